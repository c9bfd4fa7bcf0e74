/*
 * Part of the Alipay SDK stand-in (see PayTask): the result maps AuthTask and PayTask return.
 */
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

final class AlipayResults {

    private AlipayResults() {
    }

    /** The answer when the Alipay service cannot be reached: nothing was authorised or paid. */
    static Map<String, String> unreachable() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错：无法连接支付宝服务");
        return result;
    }

    static Map<String, String> copy(Map<String, String> result) {
        return new HashMap<>(result);
    }
}
