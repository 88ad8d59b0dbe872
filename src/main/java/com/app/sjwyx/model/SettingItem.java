package com.app.sjwyx.model;

/**
 * 帐号操作的结果
 */
public class SettingItem {

    private String authToken;     // 登录令牌
    private String message;       // 失败原因
    private String account;       // 帐号
    private String mid;           // 用户编号
    private String cpAuthToken;   // 礼包接口令牌
    /**
     * Defaults to false until setSuccess runs.
     */
    private boolean success;      // 是否成功

    /**
     * 设置失败原因
     * @param message 失败原因
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 设置是否成功
     * @param success 是否成功
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 获取是否成功
     * @return 是否成功
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * 获取失败原因
     * @return 失败原因
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置登录令牌
     * @param authToken 登录令牌
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * 获取帐号
     * @return 帐号
     */
    public String getAccount() {
        return account;
    }

    /**
     * 设置帐号
     * @param account 帐号
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 设置用户编号
     * @param mid 用户编号
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * 设置礼包接口令牌
     * @param cpAuthToken 礼包接口令牌
     */
    public void setCpAuthToken(String cpAuthToken) {
        this.cpAuthToken = cpAuthToken;
    }
}
