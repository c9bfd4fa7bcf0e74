/*
 * Holds a payment order result: a msg object carrying the prepay fields app id, partner id, prepay
 * id, nonce, timestamp, package and signature. All values are strings with getters only. The
 * SerializedName annotation shows the tree is filled by Gson from JSON.
 */
package com.ixdara.baselibrary.moudle;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单结果。
 */
public class WXPayResult {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Gson maps the JSON key package to this field, because package is a Java keyword and
         * can't be used as a field name.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
