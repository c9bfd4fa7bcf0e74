/*
 * Handles the server reply that carries an Alipay order string for MoreCreditActivity. On success
 * the string goes to the Alipay SDK on the activity's executor. The outcome is then posted back to
 * the UI thread as AlipaySuccessRunnable or AlipayFailureRunnable. After a token refresh the whole
 * payment request is repeated through the activity for the same order number.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ixdara.baselibrary.moudle.AlipayResult;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.util.Logger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

class AlipayCallback extends AuthCallback<Result> {
    final MoreCreditActivity activity;
    final String orderNo;

    AlipayCallback(final MoreCreditActivity activity, final String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(final Call<Result> call, final Response<Result> response) {
        // payV2 waits until the Alipay flow ends, so it runs on the executor and not on the thread
        // that delivered this callback.
        activity.executor.execute(() -> startAlipay(response));
    }

    private void startAlipay(final Response<Result> response) {
        PayTask alipay = new PayTask(activity);
        String payForm = (String) response.body().getData();
        Map<String, String> resultMap = alipay.payV2(payForm, true);

        AlipayResult result = new AlipayResult(resultMap);
        // Only status "9000" takes the success path; any other status, or none at all, shows the
        // failure toast.
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            activity.runOnUiThread(new AlipaySuccessRunnable(this));
        } else {
            activity.runOnUiThread(new AlipayFailureRunnable(this));
        }
    }

    @Override
    public void onError(final Call<Result> call, final Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        activity.payWithAlipay(orderNo);
    }
}
