/*
 * Shipping address as a value object: nine fields, getters, setters for all fields but uuid,
 * field-by-field equality and Parcelable support. The Parcel constructor and writeToParcel must
 * handle the fields in the same order, because Parcel data carries no names. CREATOR rebuilds
 * instances on the receiving side.
 */
package com.ixdara.baselibrary.moudle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 收货地址：列表中的一项，也以 Parcelable 在地址列表和编辑页之间传递，以 JSON 发给服务器。
 */
public class Address implements Parcelable {

    private String uuid;
    private String reciver;
    private String telephone;
    private String province;
    private String city;
    private String county;
    /** 详细地址 */
    private String address;
    /** 省市区加详细地址 */
    private String fullAddress;
    private boolean defaultAddress;

    /**
     * No-argument constructor for building an address one field at a time.
     */
    public Address() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes, so a new field has to be added at the
     * same position in both.
     */
    protected Address(Parcel in) {
        uuid = in.readString();
        reciver = in.readString();
        telephone = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        address = in.readString();
        fullAddress = in.readString();
        // The boolean travels as one byte, and any nonzero value reads as true.
        defaultAddress = in.readByte() != 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public String getReciver() {
        return reciver;
    }

    public void setReciver(String reciver) {
        this.reciver = reciver;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getProvince() {
        return province;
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    /** 所在地区：省市区 */
    public String getAreaAddress() {
        // Joins province, city and county with no separator, e.g. 广东省, 广州市 and 天河区 give 广东省广州市天河区;
        // a null province gives null.
        return province == null ? null : province + city + county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Address)) return false;
        Address other = (Address) o;
        // Equal only if all nine fields match, with two nulls counting as equal; a copy that
        // differs only in defaultAddress is not equal.
        return defaultAddress == other.defaultAddress && Objects.equals(uuid, other.uuid)
                && Objects.equals(reciver, other.reciver) && Objects.equals(telephone, other.telephone)
                && Objects.equals(province, other.province) && Objects.equals(city, other.city)
                && Objects.equals(county, other.county) && Objects.equals(address, other.address)
                && Objects.equals(fullAddress, other.fullAddress);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal addresses hash alike in
        // HashSet and HashMap.
        return Objects.hash(uuid, reciver, telephone, province, city, county, address, fullAddress, defaultAddress);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(reciver);
        dest.writeString(telephone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(address);
        dest.writeString(fullAddress);
        dest.writeByte((byte) (defaultAddress ? 1 : 0));
    }
}
