package com.app.sjwyx.model;

/**
 * 用户个人资料实体类
 * 包含用户令牌、昵称、头像链接和个性签名信息
 */
public class UserProfile {
    /**
     * Plain holder with no validation: every field stays null until its setter runs, and each
     * setter accepts null.
     */
    private String token;         // 用户身份令牌
    private String nickname;      // 用户昵称
    private String avatarUrl;     // 头像URL
    private String signature;     // 个性签名

    /**
     * 获取用户令牌
     * @return 身份验证令牌
     */
    public String getToken() {
        return token;
    }

    /**
     * 设置用户令牌
     * @param token 身份验证令牌
     */
    public void setToken(String token) {
        // Stored exactly as given; nothing here trims or checks the token format.
        this.token = token;
    }

    /**
     * 获取用户昵称
     * @return 昵称
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 设置用户昵称
     * @param nickname 昵称
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 获取头像URL
     * @return 头像图片地址
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * 设置头像URL
     * @param avatarUrl 头像图片地址
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * 获取个性签名
     * @return 个性签名文本
     */
    public String getSignature() {
        return signature;
    }

    /**
     * 设置个性签名
     * @param signature 个性签名文本
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }
}
