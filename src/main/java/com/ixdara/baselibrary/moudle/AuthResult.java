/*
 * Reads resultStatus and the result string from a raw authorization map. It then splits result on
 * '&' into key=value pairs and keeps only auth_code and result_code. With removeBrackets set, each
 * value loses one pair of surrounding double quotes.
 */
package com.ixdara.baselibrary.moudle;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：由 AuthTask.authV2 返回的结果（resultStatus、result）解析而来。
 * result 形如 success=true&auth_code=xxx&result_code=200&alipay_open_id=xxx&user_id=xxx。
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult      authV2 返回的结果
     * @param removeBrackets 是否去掉 result 中各值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        // Stays null if the map has no result entry, and parsing then stops with only resultStatus
        // set.
        String result = null;
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            }
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits on the first '=' only, so a value that contains '=' keeps it. Pieces without
            // '=' are skipped, and a repeated key keeps its last value.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            // E.g. auth_code="A1" gives A1 when removeBrackets is true and "A1" with its quotes
            // when it is false.
            String value = removeBrackets ? removeBrackets(pair.substring(eq + 1)) : pair.substring(eq + 1);
            if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("result_code")) {
                resultCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        // The length check leaves a lone quote character unchanged.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /** 授权结果码，200 表示授权成功 */
    public String getResultCode() {
        return resultCode;
    }

    /** 授权码，用于换取用户信息 */
    public String getAuthCode() {
        return authCode;
    }
}
