package com.app.sjwyx.model;

/**
 * 分享信息实体类
 * 包含分享内容所需的所有信息，如标题、内容、链接、图片和针对不同平台的文本
 */
public class ShareInfo {
    /**
     * Each field is independent. Setting shareContent or summary fills none of the per-channel
     * texts, so each channel's text must be set on its own.
     */
    private String shareTitle;      // 分享标题
    private String shareContent;    // 分享内容
    private String shareUrl;        // 分享链接
    private String imageUrl;        // 分享图片URL
    private String summary;         // 分享摘要
    /**
     * Null until set; the Weibo, WeChat, SMS and copy texts do not fall back to one another.
     */
    private String weiboText;       // 微博分享文本
    private String wechatText;      // 微信分享文本
    private String smsText;         // 短信分享文本
    private String copyText;        // 复制链接时的文本
    /**
     * Stored separately from shareUrl; this class does not build one from the other.
     */
    private String qrUrl;           // 二维码URL

    /**
     * 获取分享链接
     * @return 分享链接
     */
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * 设置分享标题
     * @param shareTitle 分享标题
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * 设置分享内容
     * @param shareContent 分享内容
     */
    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * 设置分享链接
     * @param shareUrl 分享链接
     */
    public void setShareUrl(String shareUrl) {
        // Stored as given, with no URL or encoding check.
        this.shareUrl = shareUrl;
    }

    /**
     * 设置分享图片URL
     * @param imageUrl 分享图片URL
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 设置微博分享文本
     * @param weiboText 微博分享文本
     */
    public void setWeiboText(String weiboText) {
        this.weiboText = weiboText;
    }

    /**
     * 设置微信分享文本
     * @param wechatText 微信分享文本
     */
    public void setWechatText(String wechatText) {
        this.wechatText = wechatText;
    }

    /**
     * 设置短信分享文本
     * @param smsText 短信分享文本
     */
    public void setSmsText(String smsText) {
        this.smsText = smsText;
    }

    /**
     * 设置复制链接时的文本
     * @param copyText 复制链接时的文本
     */
    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    /**
     * 设置二维码URL
     * @param qrUrl 二维码URL
     */
    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    /**
     * 设置分享摘要
     * @param summary 分享摘要
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }
}
