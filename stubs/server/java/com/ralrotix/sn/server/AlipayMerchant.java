// Part of the backend stand-in (see StandInServer).
package com.ralrotix.sn.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The stand-in's Alipay merchant: builds the signed auth info that the app hands to Alipay's
 * AuthTask for a login (ali/login/info), and the signed order string it hands to PayTask. The
 * real merchant's ids and private key are not here, so it signs with an RSA key of its own, made
 * when the server starts; Alipay (its stand-in in the app) never accepts it anyway.
 */
final class AlipayMerchant {

    static final String APP_ID = "2021000000000001";
    static final String PID = "2088000000000001";

    private final KeyPair keys;

    AlipayMerchant() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The auth info of one login request: the parameters of the app-login authorisation in key
     * order, a fresh target_id, and the RSA2 (SHA256withRSA) signature of that text, URL-encoded.
     */
    String loginAuthInfo() {
        Map<String, String> params = new TreeMap<>();
        params.put("apiname", "com.alipay.account.auth");
        params.put("app_id", APP_ID);
        params.put("app_name", "mc");
        params.put("auth_type", "AUTHACCOUNT");
        params.put("biz_type", "openservice");
        params.put("method", "alipay.open.auth.sdk.code.get");
        params.put("pid", PID);
        params.put("product_id", "APP_FAST_LOGIN");
        params.put("scope", "kuaijie");
        params.put("sign_type", "RSA2");
        params.put("target_id", UUID.randomUUID().toString().replace("-", ""));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(p.getKey()).append('=').append(p.getValue());
        }
        return text + "&sign=" + sign(text.toString());
    }

    /**
     * The order string of an app payment (alipay.trade.app.pay) that the app hands to Alipay's
     * PayTask: the parameters in key order with URL-encoded values, and their RSA2 signature.
     */
    String appPayOrder(String outTradeNo, String totalAmount, String subject) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", APP_ID);
        params.put("biz_content", "{\"out_trade_no\":\"" + outTradeNo + "\",\"total_amount\":\"" + totalAmount
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        params.put("version", "1.0");
        StringBuilder signed = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (signed.length() > 0) {
                    signed.append('&');
                    encoded.append('&');
                }
                signed.append(p.getKey()).append('=').append(p.getValue());
                encoded.append(p.getKey()).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return encoded + "&sign=" + sign(signed.toString());
    }

    /** The RSA2 (SHA256withRSA) signature of the text, Base64, URL-encoded. */
    private String sign(String text) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(signature.sign());
            return URLEncoder.encode(sign, "UTF-8");
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
