package com.app.sjwyx.model;

/**
 * 用户信息实体类
 * 存储用户的基本信息，包括等级、昵称、个性签名、头像URL和城市等
 */
public class UserInfo {
    /**
     * Defaults to 0 until set; no range is enforced.
     */
    private int level;              // 用户等级
    /**
     * ChangeNameActivity builds an instance with only the nickname set, so the other fields can be
     * null or 0 when the object reaches its submit task.
     */
    private String nickname;        // 用户昵称
    private String signature;       // 个性签名
    private String avatarUrl;       // 头像URL
    private String city;            // 所在城市

    /**
     * 获取用户等级
     * @return 用户等级
     */
    public int getLevel() {
        return level;
    }

    /**
     * 设置用户等级
     * @param level 用户等级
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 设置用户昵称
     * @param nickname 用户昵称
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 获取用户昵称
     * @return 用户昵称
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 设置个性签名
     * @param signature 个性签名
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * 获取个性签名
     * @return 个性签名
     */
    public String getSignature() {
        return signature;
    }

    /**
     * 设置头像URL
     * @param avatarUrl 头像URL
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * 获取头像URL
     * @return 头像URL
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * 设置所在城市
     * @param city 所在城市
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 获取所在城市
     * @return 所在城市
     */
    public String getCity() {
        // Returns null when no city has been set.
        return city;
    }
}
