package com.app.sjwyx.model;

/**
 * 门户接口的应答
 * 包含状态、数据和消息
 */
public class ContactInfo {

    /**
     * Plain holder; every field may be null.
     */
    private String status;    // 状态，"1" 为成功
    private String data;      // 数据
    private String msg;       // 消息

    /**
     * 获取状态
     * @return 状态
     */
    public String getStatus() {
        return status;
    }

    /**
     * 设置状态
     * @param status 状态
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 获取数据
     * @return 数据
     */
    public String getData() {
        return data;
    }

    /**
     * 设置数据
     * @param data 数据
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * 获取消息
     * @return 消息
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 设置消息
     * @param msg 消息
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
