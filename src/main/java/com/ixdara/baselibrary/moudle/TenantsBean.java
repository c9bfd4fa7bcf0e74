/*
 * Form model for a shop application, filled through setters as the form is completed. Most fields
 * are write-only. The few getters let code read back the category, join type, city and the logo
 * and ID card addresses.
 */
package com.ixdara.baselibrary.moudle;

/**
 * 商铺入驻申请（businesses/addBusinesses 的请求体）。图片字段为 uploadFtp 返回的地址。
 */
public class TenantsBean {

    private String businessesTypeUuid;
    /** 加入方式：0 自主加入，1 员工推荐，2 已有商家推荐 */
    private int type;
    /**
     * Set separately from type; nothing in this class ties the two together.
     */
    private String salesmanNum;
    private String businessesTelephone;
    private String name;
    /**
     * imageUrl, businessesLicence, idCardFront, idCardBack and sanitaryPermit each hold a single
     * address string, one per picture.
     */
    private String imageUrl;
    private String registerNum;
    private String businessesLicence;
    private String idCardFront;
    private String idCardBack;
    private String sanitaryPermit;
    /**
     * The location is stored in four parts, province, city, county and street address, each with
     * its own setter.
     */
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * phone is separate from businessesTelephone; each has its own setter and neither has a
     * getter.
     */
    private String phone;
    private String businessTime;
    private String description;
    private String wifiName;
    private String wifiPassword;

    public String getBusinessesTypeUuid() {
        return businessesTypeUuid;
    }

    public void setBusinessesTypeUuid(String businessesTypeUuid) {
        this.businessesTypeUuid = businessesTypeUuid;
    }

    /**
     * A new instance reports 0 until setType is called, because an int field starts at 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSalesmanNum(String salesmanNum) {
        this.salesmanNum = salesmanNum;
    }

    public void setBusinessesTelephone(String businessesTelephone) {
        this.businessesTelephone = businessesTelephone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRegisterNum(String registerNum) {
        this.registerNum = registerNum;
    }

    public void setBusinessesLicence(String businessesLicence) {
        this.businessesLicence = businessesLicence;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setSanitaryPermit(String sanitaryPermit) {
        this.sanitaryPermit = sanitaryPermit;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }
}
