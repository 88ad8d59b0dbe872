package com.app.sjwyx.model;

import java.util.Date;

/**
 * 礼包信息实体类
 * 包含礼包的编号、名称、图标、开服和抢号时间、人数、激活码和使用提示
 */
public class CouponInfo {
    /**
     * Held as the given string; no format, uniqueness or expiry check happens in this class.
     */
    private String prodId;        // 礼包编号
    private String title;         // 优惠券标题
    private String iconUrl;       // 图标URL
    /**
     * The start and end setters store the caller's Date objects themselves, so later changes to
     * those Dates show up here.
     */
    private Date openTime;        // 开服时间
    /**
     * Nothing checks that robTime follows openTime or that the two are set together.
     */
    private Date robTime;         // 抢号时间
    private String userCount;     // 使用人数
    private String surplusCount;      // 剩余数量
    /**
     * Free text, as the server sends it.
     */
    private String code;          // 激活码
    private String usageTip;      // 使用提示

    /**
     * 获取激活码
     * @return 激活码
     */
    public String getCode() {
        return code;
    }

    /**
     * 设置激活码
     * @param code 激活码
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 设置优惠券开服时间
     * @param openTime 开服时间
     */
    public void setOpenTime(Date openTime) {
        this.openTime = openTime;
    }

    /**
     * 获取礼包编号
     * @return 礼包编号
     */
    public String getProdId() {
        return prodId;
    }

    /**
     * 设置礼包编号
     * @param prodId 礼包编号
     */
    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    /**
     * 设置优惠券抢号时间
     * @param robTime 抢号时间
     */
    public void setRobTime(Date robTime) {
        this.robTime = robTime;
    }

    /**
     * 获取优惠券标题
     * @return 优惠券标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置优惠券标题
     * @param title 优惠券标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取图标URL
     * @return 图标URL
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * 设置图标URL
     * @param iconUrl 图标URL
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 获取优惠券开服时间
     * @return 开服时间
     */
    public Date getOpenTime() {
        // Returns the stored Date object, so changing it alters this coupon.
        return openTime;
    }

    /**
     * 设置优惠券使用人数
     * @param userCount 使用人数
     */
    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    /**
     * 获取优惠券抢号时间
     * @return 抢号时间
     */
    public Date getRobTime() {
        // Returns the stored Date object; null when no rob time has been set.
        return robTime;
    }

    /**
     * 设置剩余数量
     * @param surplusCount 剩余数量
     */
    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    /**
     * 获取优惠券使用人数
     * @return 使用人数
     */
    public String getUserCount() {
        return userCount;
    }

    /**
     * 设置优惠券使用提示
     * @param usageTip 使用提示
     */
    public void setUsageTip(String usageTip) {
        this.usageTip = usageTip;
    }

    /**
     * 获取剩余数量
     * @return 剩余数量
     */
    public String getSurplusCount() {
        return surplusCount;
    }

    /**
     * 获取优惠券使用提示
     * @return 使用提示
     */
    public String getUsageTip() {
        return usageTip;
    }
}
