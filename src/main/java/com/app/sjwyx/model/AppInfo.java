package com.app.sjwyx.model;

import android.graphics.drawable.Drawable;

/**
 * 应用信息实体类
 * 包含应用的基本信息、版本、下载地址、MD5校验值、安装状态以及下载进度等
 */
public class AppInfo {
    /**
     * Kept as the given text; nothing here checks its length or hex format.
     */
    private String md5;               // 应用MD5校验值
    private String downloadUrl;       // 下载地址
    private String version;           // 版本号
    /**
     * Holds a reference to the Drawable itself, so the object stays in memory as long as this
     * instance does.
     */
    private Drawable icon;            // 应用图标
    private String title;             // 应用名称
    /**
     * No range is enforced; any int, including negatives or values above 100, is stored as is.
     */
    private int progress;             // 下载进度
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
     * 设置下载进度
     * @param progress 下载进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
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
     * 设置版本号
     * @param version 版本号
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 获取应用图标
     * @return 图标Drawable对象
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * 设置下载地址
     * @param downloadUrl 下载地址
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 获取版本号
     * @return 版本号
     */
    public String getVersion() {
        return version;
    }

    /**
     * 设置MD5校验值
     * @param md5 MD5校验值
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * 获取下载地址
     * @return 下载地址
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * 获取下载进度
     * @return 下载进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 获取MD5校验值
     * @return MD5校验值
     */
    public String getMd5() {
        return md5;
    }
}
