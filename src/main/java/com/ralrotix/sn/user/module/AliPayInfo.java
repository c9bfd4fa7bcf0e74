/*
 * Plain holder for a bound Alipay account's image URL and nickname, exposed only through getters.
 */
package com.ralrotix.sn.user.module;

/**
 * 绑定的支付宝账号。
 */
public class AliPayInfo {

    private String imageUrl;
    private String nickName;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
