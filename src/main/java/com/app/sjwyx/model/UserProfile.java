package com.app.sjwyx.model;

/**
 * 新版本信息
 * 包含版本号、版本名称、更新说明和安装包地址
 */
public class UserProfile {
    /**
     * Plain holder with no validation: every field stays null until its setter runs, and each
     * setter accepts null.
     */
    private String versionCode;   // 版本号
    private String versionName;   // 版本名称
    private String description;   // 更新说明
    private String apkUrl;        // 安装包地址

    /**
     * 获取版本号
     * @return 版本号
     */
    public String getVersionCode() {
        return versionCode;
    }

    /**
     * 设置版本号
     * @param versionCode 版本号
     */
    public void setVersionCode(String versionCode) {
        // Stored exactly as given; nothing here trims or checks the token format.
        this.versionCode = versionCode;
    }

    /**
     * 获取版本名称
     * @return 版本名称
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 设置版本名称
     * @param versionName 版本名称
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * 获取更新说明
     * @return 更新说明
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置更新说明
     * @param description 更新说明
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取安装包地址
     * @return 安装包地址文本
     */
    public String getApkUrl() {
        return apkUrl;
    }

    /**
     * 设置安装包地址
     * @param apkUrl 安装包地址
     */
    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
