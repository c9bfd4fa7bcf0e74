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
 * AuthTask for a login (ali/login/info). The real merchant's ids and private key are not here, so
 * it signs with an RSA key of its own, made when the server starts; Alipay (its stand-in in the
 * app) never accepts it anyway.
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
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(text.toString().getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(signature.sign());
            return text + "&sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
