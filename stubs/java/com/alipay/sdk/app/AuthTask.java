/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app). The Alipay service cannot be had
 * here, so an authorisation never succeeds: authV2 answers "6002" (network error, the service is
 * unreachable) with a memo saying so. Only a test may set another answer, through setTestResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    private static volatile Map<String, String> testResult;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer every later authV2 gives, or null to go back to the real one. */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /**
     * Runs the authorisation described by authInfo (blocking: call it off the main thread) and
     * returns the SDK's result map: "resultStatus", "result" and "memo".
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = testResult;
        if (result != null) {
            return AlipayResults.copy(result);
        }
        return AlipayResults.unreachable();
    }
}
