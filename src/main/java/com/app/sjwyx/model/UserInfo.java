package com.app.sjwyx.model;

/**
 * 用户信息实体类
 * 存储用户的基本信息，包括类型、昵称、帐号、密码和用户编号
 */
public class UserInfo {
    /**
     * Defaults to 0 until set; no range is enforced.
     */
    private int type;               // 用户类型
    /**
     * ChangeNameActivity builds an instance with only the nickname set, so the other fields can be
     * null or 0 when the object reaches its submit task.
     */
    private String nickname;        // 用户昵称
    private String account;         // 帐号
    private String password;        // 密码
    private String mid;             // 用户编号

    /**
     * 获取用户类型
     * @return 用户类型
     */
    public int getType() {
        return type;
    }

    /**
     * 设置用户类型
     * @param type 用户类型
     */
    public void setType(int type) {
        this.type = type;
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
     * 设置帐号
     * @param account 帐号
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 获取帐号
     * @return 帐号
     */
    public String getAccount() {
        return account;
    }

    /**
     * 设置密码
     * @param password 密码
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 获取密码
     * @return 密码
     */
    public String getPassword() {
        return password;
    }

    /**
     * 设置用户编号
     * @param mid 用户编号
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * 获取用户编号
     * @return 用户编号
     */
    public String getMid() {
        // Returns null when no mid has been set.
        return mid;
    }
}
