package com.app.sjwyx.model;

/**
 * 资讯内容
 * 包含文章的编号、标题、内容和发布时间，以及所属游戏的信息
 */
public class ShareInfo {
    private String articleId;       // 文章编号
    private String title;           // 标题
    private String content;         // 内容
    private String addTime;         // 发布时间
    private String android;         // 安卓
    private String netId;           // 游戏编号
    private String gameName;        // 游戏名称
    private String points;          // 积分
    private String downSum;         // 下载次数
    private String iconUrl;         // 图标URL

    /**
     * 获取内容
     * @return 内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置文章编号
     * @param articleId 文章编号
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置内容
     * @param content 内容
     */
    public void setContent(String content) {
        // Stored as given, with no URL or encoding check.
        this.content = content;
    }

    /**
     * 设置发布时间
     * @param addTime 发布时间
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * 设置游戏编号
     * @param netId 游戏编号
     */
    public void setNetId(String netId) {
        this.netId = netId;
    }

    /**
     * 设置游戏名称
     * @param gameName 游戏名称
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * 设置积分
     * @param points 积分
     */
    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * 设置下载次数
     * @param downSum 下载次数
     */
    public void setDownSum(String downSum) {
        this.downSum = downSum;
    }

    /**
     * 设置图标URL
     * @param iconUrl 图标URL
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 设置安卓
     * @param android 安卓
     */
    public void setAndroid(String android) {
        this.android = android;
    }
}
