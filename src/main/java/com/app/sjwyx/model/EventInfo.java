package com.app.sjwyx.model;

import java.util.Date;

/**
 * 礼包详细信息实体类
 * 包含礼包的编号、名称、游戏、时间、人数、下载地址和介绍
 */
public class EventInfo {
    private String prodId;        // 礼包编号
    /**
     * The setters keep the caller's Date object rather than a copy, so changing that Date later
     * also changes this gift's time.
     */
    private Date openTime;        // 开服时间
    private String gameName;      // 游戏名称
    private String siteUrl;       // 官网地址
    private String iconUrl;       // 图标URL
    /**
     * Nothing checks that robTime is after openTime, or that either is set.
     */
    private Date robTime;         // 抢号时间
    private String gameDownUrl;   // 游戏下载地址
    /**
     * Kept as the server sends it.
     */
    private String userCount;     // 使用人数
    private String surplusCount;  // 剩余数量
    private String giftIntro;     // 礼包介绍
    private String name;          // 礼包名称

    /**
     * 获取礼包编号
     * @return 礼包编号
     */
    public String getProdId() {
        return prodId;
    }

    /**
     * 设置开服时间
     * @param openTime 开服时间
     */
    public void setOpenTime(Date openTime) {
        // Null is accepted and clears the start time.
        this.openTime = openTime;
    }

    /**
     * 设置礼包编号
     * @param prodId 礼包编号
     */
    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    /**
     * 获取游戏名称
     * @return 游戏名称
     */
    public String getGameName() {
        return gameName;
    }

    /**
     * 设置礼包名称
     * @param name 礼包名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置抢号时间
     * @param robTime 抢号时间
     */
    public void setRobTime(Date robTime) {
        this.robTime = robTime;
    }

    /**
     * 获取图标URL
     * @return 图标URL
     */
    public String getIconUrl() {
        // Returns null when no button text has been set; callers must supply their own default.
        return iconUrl;
    }

    /**
     * 设置游戏名称
     * @param gameName 游戏名称
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * 获取开服时间
     * @return 开服时间
     */
    public Date getOpenTime() {
        return openTime;
    }

    /**
     * 设置官网地址
     * @param siteUrl 官网地址
     */
    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * 获取抢号时间
     * @return 抢号时间
     */
    public Date getRobTime() {
        // Returns the stored Date object itself, so modifying it alters this event.
        return robTime;
    }

    /**
     * 设置图标URL
     * @param iconUrl 图标URL
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 获取游戏下载地址
     * @return 游戏下载地址
     */
    public String getGameDownUrl() {
        return gameDownUrl;
    }

    /**
     * 设置使用人数
     * @param userCount 使用人数
     */
    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    /**
     * 获取礼包介绍
     * @return 礼包介绍
     */
    public String getGiftIntro() {
        return giftIntro;
    }

    /**
     * 设置剩余数量
     * @param surplusCount 剩余数量
     */
    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    /**
     * 设置游戏下载地址
     * @param gameDownUrl 游戏下载地址
     */
    public void setGameDownUrl(String gameDownUrl) {
        this.gameDownUrl = gameDownUrl;
    }

    /**
     * 设置礼包介绍
     * @param giftIntro 礼包介绍
     */
    public void setGiftIntro(String giftIntro) {
        this.giftIntro = giftIntro;
    }
}
