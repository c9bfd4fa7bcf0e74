/*
 * Takes the resultStatus entry from a raw payment result map; a null map or a map without that key
 * leaves getResultStatus returning null.
 */
package com.ixdara.baselibrary.moudle;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：由 PayTask.payV2 返回的结果中的 resultStatus 解析而来，9000 表示支付成功。
 */
public class AlipayResult {

    private String resultStatus;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals also accepts a null key without throwing.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
