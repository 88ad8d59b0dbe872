package com.app.sjwyx.model;

/**
 * 领到的礼包
 * 包含礼包的名称、激活码、图标和使用提示
 */
public class ActivityItem {

    /**
     * Plain holder for one list entry. All four fields are null until set, and nothing checks that
     * imageUrl or linkUrl are well-formed.
     */
    private String title;      // 礼包名称
    private String code;       // 激活码
    private String iconUrl;    // 图标URL
    private String usageTip;   // 使用提示

    /**
     * 获取礼包名称
     * @return 礼包名称
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置礼包名称
     * @param title 礼包名称
     */
    public void setTitle(String title) {
        // Accepts null and empty strings without complaint.
        this.title = title;
    }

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
     * 获取使用提示
     * @return 使用提示
     */
    public String getUsageTip() {
        return usageTip;
    }

    /**
     * 设置使用提示
     * @param usageTip 使用提示
     */
    public void setUsageTip(String usageTip) {
        this.usageTip = usageTip;
    }
}
