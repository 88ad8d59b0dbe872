package com.app.sjwyx.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详细信息实体类
 * 包含游戏的基本信息、评分、评论、下载信息以及相关游戏等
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
    private String category;          // 游戏分类
    private String fileSize;          // 文件大小
    /**
     * A single string, not a list; any splitting into several screenshot URLs happens outside this
     * class.
     */
    private String screenshots;       // 游戏截图URL
    /**
     * Starts as an empty raw list, so getComments never returns null unless setComments is given
     * null.
     */
    private List comments = new ArrayList();        // 评论列表
    private boolean free;             // 是否免费
    private String downloadUrl;       // 下载地址
    private String updateTime;        // 更新时间
    private String videoUrl;          // 视频URL
    private String previewUrl;        // 预览URL
    private String publishDate;       // 发布日期
    private String packageName;       // 包名
    /**
     * Starts as an empty raw list and has no setter, so callers add related games to the list that
     * getRelatedGames returns.
     */
    private List relatedGames = new ArrayList();    // 相关游戏列表
    private boolean installed;        // 是否已安装
    private String ratingCount;       // 评分人数
    /**
     * Kept as one string, not a list; this class does not parse it.
     */
    private String permissions;       // 权限列表
    private String author;            // 作者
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
     * 设置评论列表
     * @param comments 评论列表
     */
    public void setComments(List comments) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // up here. Passing null makes getComments return null.
        this.comments = comments;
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
     * 获取相关游戏列表
     * @return 相关游戏列表
     */
    public List getRelatedGames() {
        // Returns the live list, not a copy, so changes by the caller change this object.
        return relatedGames;
    }

    /**
     * 设置评分人数
     * @param ratingCount 评分人数
     */
    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * 设置是否免费
     * @param free 是否免费
     */
    public void setFree(boolean free) {
        this.free = free;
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
     * 设置更新时间
     * @param updateTime 更新时间
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 获取发布日期
     * @return 发布日期
     */
    public String getPublishDate() {
        return publishDate;
    }

    /**
     * 设置作者
     * @param author 作者
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * 获取评论列表
     * @return 评论列表
     */
    public List getComments() {
        return comments;
    }

    /**
     * 设置游戏分类
     * @param category 游戏分类
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 获取更新时间
     * @return 更新时间
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * 设置游戏ID
     * @param gameId 游戏ID
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * 获取作者
     * @return 作者
     */
    public String getAuthor() {
        return author;
    }

    /**
     * 设置游戏名称
     * @param gameName 游戏名称
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * 获取游戏分类
     * @return 游戏分类
     */
    public String getCategory() {
        return category;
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
     * 设置下载地址
     * @param downloadUrl 下载地址
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 设置文件大小
     * @param fileSize 文件大小
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * 获取是否免费
     * @return 是否免费
     */
    public boolean isFree() {
        return free;
    }

    /**
     * 获取游戏ID
     * @return 游戏ID
     */
    public String getGameId() {
        return gameId;
    }

    /**
     * 设置包名
     * @param packageName 包名
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 获取游戏名称
     * @return 游戏名称
     */
    public String getGameName() {
        return gameName;
    }

    /**
     * 设置权限列表
     * @param permissions 权限列表
     */
    public void setPermissions(String permissions) {
        this.permissions = permissions;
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
     * 获取下载地址
     * @return 下载地址
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * 设置截图URL
     * @param screenshots 截图URL
     */
    public void setScreenshots(String screenshots) {
        this.screenshots = screenshots;
    }

    /**
     * 获取包名
     * @return 包名
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 设置预览URL
     * @param previewUrl 预览URL
     */
    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    /**
     * 获取权限列表
     * @return 权限列表
     */
    public String getPermissions() {
        return permissions;
    }

    /**
     * 设置视频URL
     * @param videoUrl 视频URL
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * 获取预览URL
     * @return 预览URL
     */
    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * 获取视频URL
     * @return 视频URL
     */
    public String getVideoUrl() {
        return videoUrl;
    }
}
