package com.app.sjwyx.model;

import android.graphics.drawable.Drawable;

/**
 * 应用信息实体类
 * 包含安装包的名称、图标、大小、包名、版本、文件路径和安装状态
 */
public class AppInfo {
    private String versionName;       // 版本名称
    private String packageName;       // 包名
    private String filePath;          // 文件路径
    /**
     * Holds a reference to the Drawable itself, so the object stays in memory as long as this
     * instance does.
     */
    private Drawable icon;            // 应用图标
    private String title;             // 应用名称
    /**
     * No range is enforced; any int, including negatives, is stored as is.
     */
    private int versionCode;          // 版本号
    /**
     * Defaults to false until setInstalled runs.
     */
    private boolean installed;        // 是否已安装
    /**
     * Kept as a long, so sizes beyond the int range fit; the unit is set by whoever fills it.
     */
    private long size;                // 应用大小

    /**
     * 获取应用名称
     * @return 应用名称
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置版本号
     * @param versionCode 版本号
     */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * 设置应用大小
     * @param size 应用大小
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * 设置应用图标
     * @param icon 图标Drawable对象
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * 设置应用名称
     * @param title 应用名称
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置是否已安装
     * @param installed 是否已安装
     */
    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    /**
     * 获取应用大小
     * @return 应用大小
     */
    public long getSize() {
        return size;
    }

    /**
     * 设置文件路径
     * @param filePath 文件路径
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 获取应用图标
     * @return 图标Drawable对象
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * 设置包名
     * @param packageName 包名
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 获取文件路径
     * @return 文件路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 设置版本名称
     * @param versionName 版本名称
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * 获取包名
     * @return 包名
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 获取版本号
     * @return 版本号
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * 获取版本名称
     * @return 版本名称
     */
    public String getVersionName() {
        return versionName;
    }
}
