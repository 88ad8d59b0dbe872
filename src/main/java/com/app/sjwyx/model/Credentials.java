package com.app.sjwyx.model;

/**
 * 帐号服务的应答
 * 包含结果和数据
 */
public class Credentials {
    private String result;    // 结果，"success" 为成功
    private String data;      // 数据，失败时为原因

    /**
     * 获取结果
     * @return 结果
     */
    public String getResult() {
        return result;
    }

    /**
     * 设置结果
     * @param result 结果
     */
    public void setResult(String result) {
        this.result = result;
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
}
