package com.app.sjwyx.model;

/**
 * 用户凭证实体类
 * 存储用户名和密码信息
 */
public class Credentials {
    private String username;  // 用户名
    /**
     * Kept as the plain String passed in. Nothing here hashes, masks or clears it.
     */
    private String password;  // 密码

    /**
     * 获取用户名
     * @return 用户名
     */
    public String getUsername() {
        return username;
    }

    /**
     * 设置用户名
     * @param username 用户名
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 获取密码
     * @return 密码
     */
    public String getPassword() {
        return password;
    }

    /**
     * 设置密码
     * @param password 密码
     */
    public void setPassword(String password) {
        // Null is accepted.
        this.password = password;
    }
}
