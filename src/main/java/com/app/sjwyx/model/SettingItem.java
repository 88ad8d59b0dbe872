package com.app.sjwyx.model;

/**
 * 设置项实体类
 */
public class SettingItem {
    /**
     * name identifies the item in code, while label is the text shown to the user; the two are set
     * independently.
     */
    private String name;          // 设置项名称标识
    private String label;         // 显示的标签文本
    /**
     * Every value is kept as a string, whatever kind of setting it is.
     */
    private String value;         // 当前设置值
    private String hint;          // 输入提示文本
    private String tip;           // 选项说明提示
    /**
     * Defaults to false until setNotifyEnabled runs.
     */
    private boolean notifyEnabled;  // 通知开关状态
    
    /**
     * 设置开关标签文本
     * @param label 标签文本
     */
    public void setLabel(String label) {
        this.label = label;
    }
    
    /**
     * 设置通知开关状态
     * @param notifyEnabled 是否启用通知
     */
    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }
    
    /**
     * 获取通知开关状态
     * @return 通知是否启用
     */
    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }
    
    /**
     * 获取标签文本
     * @return 标签文本
     */
    public String getLabel() {
        return label;
    }
    
    /**
     * 设置设置项名称
     * @param name 设置项名称
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * 获取当前设置值
     * @return 当前设置值
     */
    public String getValue() {
        return value;
    }

    /**
     * 设置当前设置值
     * @param value 设置值
     */
    public void setValue(String value) {
        this.value = value;
    }
    
    /**
     * 设置输入提示文本
     * @param hint 提示文本
     */
    public void setHint(String hint) {
        this.hint = hint;
    }
    
    /**
     * 设置选项说明提示
     * @param tip 提示文本
     */
    public void setTip(String tip) {
        this.tip = tip;
    }
}
