/*
 * Turns a server response that carries an Alipay order string into a payment. onResponse logs the
 * body and hands the response to a single-thread executor. On that thread, payWithAlipay runs the
 * blocking PayTask.payV2 call against the MainActivity and reports the outcome as a toast. A
 * failed request is only logged.
 */
package com.ralrotix.sn.cloud.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.AlipayResult;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

class AlipayResponseCallback implements Callback<Result> {
    final MainActivity activity;

    AlipayResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Result> call, final Response<Result> response) {
        Logger.logError(response.body().dataToGson());
        // payV2 blocks until the payment flow ends, so it runs on its own thread rather than on
        // the thread that delivers the Retrofit callback.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(() -> payWithAlipay(response));
    }

    private void payWithAlipay(Response<Result> response) {
        PayTask aliPay = new PayTask(activity);
        // The response data must be a String order; any other type makes this cast throw on the
        // worker thread.
        Map<String, String> result = aliPay.payV2((String) response.body().getData(), true);
        AlipayResult alipayResult = new AlipayResult(result);
        String resultStatus = alipayResult.getResultStatus();
        // runs on a worker thread, so the toasts are posted to the main thread
        if (TextUtils.equals(resultStatus, "9000")) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show());
        } else {
            activity.runOnUiThread(() -> Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void onFailure(Call<Result> call, Throwable throwable) {
        Logger.logError(throwable.getMessage());

    }
}
