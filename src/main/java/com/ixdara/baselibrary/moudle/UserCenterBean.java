/*
 * Editable profile fields have setters, while username and usableBalance can only be read.
 * toString turns the whole object, read-only fields included, into Gson JSON.
 */
package com.ixdara.baselibrary.moudle;

import com.google.gson.Gson;

/**
 * 用户中心资料（user/findUserMessage），toString 为 JSON：既是修改资料的请求体，也存为 "userCenter"。
 */
public class UserCenterBean {

    private String username;
    private String nickName;
    private String avatar;
    private String telephone;
    /**
     * Boxed so it can be null; Gson leaves null fields out by default, so an unset sex does not
     * appear in the JSON at all.
     */
    private Boolean sex;
    private String birthday;
    /**
     * A primitive, so it reads false when the JSON lacks it.
     */
    private boolean realinfo;
    /** 可用余额，单位分 */
    private long usableBalance;

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /** true 男，false 女，null 未设置 */
    public Boolean getSex() {
        return sex;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isRealinfo() {
        return realinfo;
    }

    public void setRealinfo(boolean realinfo) {
        this.realinfo = realinfo;
    }

    /**
     * Returns cents, e.g. 1234 for 12.34 yuan, and 0 when the JSON has no balance.
     */
    public long getUsableBalance() {
        return usableBalance;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
