package com.app.sjwyx.model;

/**
 * 联系信息实体类
 * 包含联系人的姓名、电话和电子邮箱信息
 */
public class ContactInfo {

    /**
     * Plain holder. Neither the phone nor the email format is checked, and every field may be
     * null.
     */
    private String name;      // 联系人姓名
    private String phone;     // 联系电话
    private String email;     // 电子邮箱

    /**
     * 获取联系人姓名
     * @return 联系人姓名
     */
    public String getName() {
        return name;
    }

    /**
     * 设置联系人姓名
     * @param name 联系人姓名
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取联系电话
     * @return 联系电话
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 设置联系电话
     * @param phone 联系电话
     */
    public void setPhone(String phone) {
        // Stored as text, so leading zeros and symbols such as + are kept.
        this.phone = phone;
    }

    /**
     * 获取电子邮箱
     * @return 电子邮箱
     */
    public String getEmail() {
        return email;
    }

    /**
     * 设置电子邮箱
     * @param email 电子邮箱
     */
    public void setEmail(String email) {
        this.email = email;
    }
}
