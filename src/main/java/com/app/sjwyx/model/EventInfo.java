package com.app.sjwyx.model;

import java.util.Date;

/**
 * 活动详细信息实体类
 * 包含活动的标题、时间、组织者、状态等相关信息
 */
public class EventInfo {
    private String title;         // 活动标题
    /**
     * The setters keep the caller's Date object rather than a copy, so changing that Date later
     * also changes this event's time.
     */
    private Date startTime;       // 开始时间
    private String imageUrl;      // 活动图片URL
    private String linkUrl;       // 活动链接URL
    private String buttonText;    // 按钮文本
    /**
     * Nothing checks that endTime is after startTime, or that either is set.
     */
    private Date endTime;         // 结束时间
    private String organizer;     // 组织者
    /**
     * Free text; this class defines no fixed set of status values.
     */
    private String status;        // 活动状态
    private String location;      // 活动地点
    private String contact;       // 联系方式
    private String summary;       // 活动摘要

    /**
     * 获取活动标题
     * @return 活动标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置活动开始时间
     * @param startTime 开始时间
     */
    public void setStartTime(Date startTime) {
        // Null is accepted and clears the start time.
        this.startTime = startTime;
    }

    /**
     * 设置活动标题
     * @param title 活动标题
     */
    public void setTitle(String title) {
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
     * 设置活动摘要
     * @param summary 活动摘要
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 设置活动结束时间
     * @param endTime 结束时间
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * 获取按钮文本
     * @return 按钮文本
     */
    public String getButtonText() {
        // Returns null when no button text has been set; callers must supply their own default.
        return buttonText;
    }

    /**
     * 设置活动图片URL
     * @param imageUrl 活动图片URL
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 获取活动开始时间
     * @return 开始时间
     */
    public Date getStartTime() {
        return startTime;
    }

    /**
     * 设置活动链接URL
     * @param linkUrl 活动链接URL
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * 获取活动结束时间
     * @return 结束时间
     */
    public Date getEndTime() {
        // Returns the stored Date object itself, so modifying it alters this event.
        return endTime;
    }

    /**
     * 设置按钮文本
     * @param buttonText 按钮文本
     */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * 获取组织者
     * @return 组织者
     */
    public String getOrganizer() {
        return organizer;
    }

    /**
     * 设置活动状态
     * @param status 活动状态
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 获取联系方式
     * @return 联系方式
     */
    public String getContact() {
        return contact;
    }

    /**
     * 设置活动地点
     * @param location 活动地点
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 设置组织者
     * @param organizer 组织者
     */
    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    /**
     * 设置联系方式
     * @param contact 联系方式
     */
    public void setContact(String contact) {
        this.contact = contact;
    }
}
