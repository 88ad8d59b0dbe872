package com.app.sjwyx.model;

import java.util.Date;

/**
 * 优惠券信息实体类
 * 包含优惠券的标题、描述、代码、规则、使用提示、图片和状态等信息
 */
public class CouponInfo {
    /**
     * Held as the given string; no format, uniqueness or expiry check happens in this class.
     */
    private String couponCode;    // 优惠券代码
    private String title;         // 优惠券标题
    private String description;   // 优惠券描述
    /**
     * The start and end setters store the caller's Date objects themselves, so later changes to
     * those Dates show up here.
     */
    private Date startTime;       // 生效开始时间
    /**
     * Nothing checks that endTime follows startTime or that the two are set together.
     */
    private Date endTime;         // 生效结束时间
    private String rules;         // 使用规则
    private String imageUrl;      // 优惠券图片URL
    /**
     * Free text. This class does not derive it from the start and end times, so it can disagree
     * with them.
     */
    private String status;        // 优惠券状态
    private String usageTip;      // 使用提示

    /**
     * 获取优惠券当前状态
     * @return 优惠券状态
     */
    public String getStatus() {
        return status;
    }

    /**
     * 设置优惠券状态
     * @param status 优惠券状态
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 设置优惠券生效开始时间
     * @param startTime 开始时间
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * 获取优惠券代码
     * @return 优惠券代码
     */
    public String getCouponCode() {
        return couponCode;
    }

    /**
     * 设置优惠券代码
     * @param couponCode 优惠券代码
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * 设置优惠券生效结束时间
     * @param endTime 结束时间
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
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
     * 获取优惠券描述
     * @return 优惠券描述
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置优惠券描述
     * @param description 优惠券描述
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取优惠券生效开始时间
     * @return 开始时间
     */
    public Date getStartTime() {
        // Returns the stored Date object, so changing it alters this coupon.
        return startTime;
    }

    /**
     * 设置优惠券使用规则
     * @param rules 使用规则
     */
    public void setRules(String rules) {
        this.rules = rules;
    }

    /**
     * 获取优惠券生效结束时间
     * @return 结束时间
     */
    public Date getEndTime() {
        // Returns the stored Date object; null when no end time has been set.
        return endTime;
    }

    /**
     * 设置优惠券图片URL
     * @param imageUrl 图片URL
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 获取优惠券使用规则
     * @return 使用规则
     */
    public String getRules() {
        return rules;
    }

    /**
     * 设置优惠券使用提示
     * @param usageTip 使用提示
     */
    public void setUsageTip(String usageTip) {
        this.usageTip = usageTip;
    }

    /**
     * 获取优惠券图片URL
     * @return 优惠券图片URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 获取优惠券使用提示
     * @return 使用提示
     */
    public String getUsageTip() {
        return usageTip;
    }
}
