package com.app.sjwyx.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详细信息实体类
 * 包含游戏的基本信息、简介图片、下载信息以及本机安装信息等
 */
public class GameDetail {
    /**
     * All text fields start as null and accept null. Numbers such as rating, downloads,
     * ratingCount and fileSize are kept as strings, so no parsing or range check happens here.
     */
    private String gameId;            // 游戏唯一标识
    private String gameName;          // 游戏名称
    private String iconUrl;           // 游戏图标URL
    /**
     * The Drawable and iconUrl are set independently. Setting one never fills or clears the other.
     */
    private Drawable icon;            // 游戏图标
    private String rating;            // 游戏评分
    private String downloads;         // 下载量
    private String versionCode;       // 版本号
    private String fileSize;          // 文件大小
    /**
     * The last path segment of the download URL.
     */
    private String apkName;           // 安装包文件名
    /**
     * Starts as an empty raw list, so getIntroImageUrls never returns null unless
     * setIntroImageUrls is given null.
     */
    private List introImageUrls = new ArrayList();  // 简介图片地址
    private boolean expanded;         // 菜单是否展开
    private String packageName;       // 包名
    private String appLabel;          // 应用名称
    private String clickNum;          // 点击次数
    private String siteUrl;           // 官网地址
    private String publishDate;       // 发布日期
    private String userCount;         // 使用人数
    /**
     * Starts as an empty raw list and has no setter, so callers add the loaded images to the list
     * that getIntroImages returns.
     */
    private List introImages = new ArrayList();     // 简介图片
    private boolean installed;        // 是否已安装
    private String ratingCount;       // 评分人数
    /**
     * Kept as one string; this class does not parse it.
     */
    private String downUrl;           // 下载地址
    private String version;           // 版本名称
    private String changelog;         // 更新日志

    /**
     * 设置游戏图标
     * @param icon 图标Drawable对象
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * 设置游戏评分
     * @param rating 评分
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * 设置简介图片地址
     * @param introImageUrls 简介图片地址
     */
    public void setIntroImageUrls(List introImageUrls) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // up here. Passing null makes getIntroImageUrls return null.
        this.introImageUrls = introImageUrls;
    }

    /**
     * 设置是否已安装
     * @param installed 是否已安装
     */
    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    /**
     * 获取是否已安装
     * @return 是否已安装
     */
    public boolean isInstalled() {
        return installed;
    }

    /**
     * 获取简介图片
     * @return 简介图片
     */
    public List getIntroImages() {
        // Returns the live list, not a copy, so changes by the caller change this object.
        return introImages;
    }

    /**
     * 设置评分人数
     * @param ratingCount 评分人数
     */
    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * 设置菜单是否展开
     * @param expanded 菜单是否展开
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * 获取游戏评分
     * @return 评分
     */
    public String getRating() {
        return rating;
    }

    /**
     * 设置下载量
     * @param downloads 下载量
     */
    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    /**
     * 获取评分人数
     * @return 评分人数
     */
    public String getRatingCount() {
        return ratingCount;
    }

    /**
     * 设置发布日期
     * @param publishDate 发布日期
     */
    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    /**
     * 获取下载量
     * @return 下载量
     */
    public String getDownloads() {
        return downloads;
    }

    /**
     * 设置应用名称
     * @param appLabel 应用名称
     */
    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    /**
     * 获取发布日期
     * @return 发布日期
     */
    public String getPublishDate() {
        return publishDate;
    }

    /**
     * 设置版本名称
     * @param version 版本名称
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 获取简介图片地址
     * @return 简介图片地址
     */
    public List getIntroImageUrls() {
        return introImageUrls;
    }

    /**
     * 设置版本号
     * @param versionCode 版本号
     */
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * 获取应用名称
     * @return 应用名称
     */
    public String getAppLabel() {
        return appLabel;
    }

    /**
     * 设置游戏ID
     * @param gameId 游戏ID
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * 获取版本名称
     * @return 版本名称
     */
    public String getVersion() {
        return version;
    }

    /**
     * 设置游戏名称
     * @param gameName 游戏名称
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * 获取版本号
     * @return 版本号
     */
    public String getVersionCode() {
        return versionCode;
    }

    /**
     * 设置图标URL
     * @param iconUrl 图标URL
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 获取游戏图标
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
     * 设置文件大小
     * @param fileSize 文件大小
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * 获取菜单是否展开
     * @return 菜单是否展开
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * 获取游戏ID
     * @return 游戏ID
     */
    public String getGameId() {
        return gameId;
    }

    /**
     * 设置使用人数
     * @param userCount 使用人数
     */
    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    /**
     * 获取游戏名称
     * @return 游戏名称
     */
    public String getGameName() {
        return gameName;
    }

    /**
     * 设置下载地址
     * @param downUrl 下载地址
     */
    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    /**
     * 获取图标URL
     * @return 图标URL
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * 设置更新日志
     * @param changelog 更新日志
     */
    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    /**
     * 获取包名
     * @return 包名
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 设置安装包文件名
     * @param apkName 安装包文件名
     */
    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    /**
     * 获取使用人数
     * @return 使用人数
     */
    public String getUserCount() {
        return userCount;
    }

    /**
     * 设置官网地址
     * @param siteUrl 官网地址
     */
    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * 获取下载地址
     * @return 下载地址
     */
    public String getDownUrl() {
        return downUrl;
    }

    /**
     * 设置点击次数
     * @param clickNum 点击次数
     */
    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * 获取官网地址
     * @return 官网地址
     */
    public String getSiteUrl() {
        return siteUrl;
    }

    /**
     * 获取点击次数
     * @return 点击次数
     */
    public String getClickNum() {
        return clickNum;
    }
}
