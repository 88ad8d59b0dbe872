package com.app.sjwyx.model;

/**
 * 地址信息实体类
 * 包含用户的收货地址信息，如收货人、联系电话、地址等
 */
public class AddressInfo {

    /**
     * The address parts are kept separately with no combined form. No field is checked for format
     * or emptiness, and all start as null.
     */
    private String province;      // 省份
    private String receiver;      // 收货人姓名
    private String city;          // 城市
    /**
     * Stored as text, so leading zeros and separators are kept unchanged.
     */
    private String phone;         // 联系电话
    private String street;        // 街道地址
    private String district;      // 区/县

    /**
     * 获取收货人姓名
     * @return 收货人姓名
     */
    public String getReceiver() {
        return receiver;
    }

    /**
     * 设置收货人姓名
     * @param receiver 收货人姓名
     */
    public void setReceiver(String receiver) {
        // Null is accepted.
        this.receiver = receiver;
    }

    /**
     * 获取省份信息
     * @return 省份
     */
    public String getProvince() {
        return province;
    }

    /**
     * 设置省份信息
     * @param province 省份
     */
    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * 获取城市信息
     * @return 城市
     */
    public String getCity() {
        return city;
    }

    /**
     * 设置城市信息
     * @param city 城市
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 获取区县信息
     * @return 区县
     */
    public String getDistrict() {
        return district;
    }

    /**
     * 设置区县信息
     * @param district 区县
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * 获取联系电话
     * @return 联系电话
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 获取街道地址
     * @return 街道地址
     */
    public String getStreet() {
        return street;
    }

    /**
     * 设置街道地址
     * @param street 街道地址
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * 设置联系电话
     * @param phone 联系电话
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
