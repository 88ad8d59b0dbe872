package com.app.sjwyx.model;

/**
 * 资讯列表项
 * 包含文章的编号、标题、分类、点击数和发布时间，以及分类列表
 */
public class AddressInfo {

    /**
     * No field is checked for format or emptiness, and all start as null.
     */
    private String articleId;     // 文章编号
    private String classList;     // 分类列表
    private String title;         // 标题
    /**
     * Stored as the text the server sends.
     */
    private String addTime;       // 发布时间
    private String clickSum;      // 点击数
    private String className;     // 分类名称

    /**
     * 获取分类列表
     * @return 分类列表
     */
    public String getClassList() {
        return classList;
    }

    /**
     * 设置分类列表
     * @param classList 分类列表
     */
    public void setClassList(String classList) {
        // Null is accepted.
        this.classList = classList;
    }

    /**
     * 获取文章编号
     * @return 文章编号
     */
    public String getArticleId() {
        return articleId;
    }

    /**
     * 设置文章编号
     * @param articleId 文章编号
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * 获取标题
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取分类名称
     * @return 分类名称
     */
    public String getClassName() {
        return className;
    }

    /**
     * 设置分类名称
     * @param className 分类名称
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * 获取发布时间
     * @return 发布时间
     */
    public String getAddTime() {
        return addTime;
    }

    /**
     * 获取点击数
     * @return 点击数
     */
    public String getClickSum() {
        return clickSum;
    }

    /**
     * 设置点击数
     * @param clickSum 点击数
     */
    public void setClickSum(String clickSum) {
        this.clickSum = clickSum;
    }

    /**
     * 设置发布时间
     * @param addTime 发布时间
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
