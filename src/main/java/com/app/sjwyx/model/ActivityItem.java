package com.app.sjwyx.model;

/**
 * 活动项实体类
 * 包含活动的标题、图片、链接和摘要信息，用于展示活动列表项
 */
public class ActivityItem {

    /**
     * Plain holder for one list entry. All four fields are null until set, and nothing checks that
     * imageUrl or linkUrl are well-formed.
     */
    private String title;      // 活动标题
    private String imageUrl;   // 活动图片URL
    private String linkUrl;    // 活动链接URL
    private String summary;    // 活动摘要

    /**
     * 获取活动标题
     * @return 活动标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置活动标题
     * @param title 活动标题
     */
    public void setTitle(String title) {
        // Accepts null and empty strings without complaint.
        this.title = title;
    }

    /**
     * 获取活动图片URL
     * @return 活动图片URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 设置活动图片URL
     * @param imageUrl 活动图片URL
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 获取活动链接URL
     * @return 活动链接URL
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * 设置活动链接URL
     * @param linkUrl 活动链接URL
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * 获取活动摘要
     * @return 活动摘要
     */
    public String getSummary() {
        return summary;
    }

    /**
     * 设置活动摘要
     * @param summary 活动摘要
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }
}
