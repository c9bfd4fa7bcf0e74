/*
 * Plain data holder returned inside Result by querySocial, with one flag for each of four
 * third-party account types. A flag that the response leaves out stays false, the Java default.
 */
package com.ralrotix.sn.user.module;

public class SocialBind {

    private boolean alipay;
    private boolean weixin;
    private boolean weixinApp;
    private boolean weixinMp;

    public boolean isAlipay() {
        return alipay;
    }

    public void setAlipay(boolean alipay) {
        this.alipay = alipay;
    }

    public boolean isWeixin() {
        return weixin;
    }

    public void setWeixin(boolean weixin) {
        this.weixin = weixin;
    }

    public boolean isWeixinApp() {
        return weixinApp;
    }

    public void setWeixinApp(boolean weixinApp) {
        this.weixinApp = weixinApp;
    }

    public boolean isWeixinMp() {
        return weixinMp;
    }

    public void setWeixinMp(boolean weixinMp) {
        this.weixinMp = weixinMp;
    }
}
