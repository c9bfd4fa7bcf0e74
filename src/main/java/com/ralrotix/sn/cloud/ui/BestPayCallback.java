/*
 * Handles the reply to the request for the BestPay page address. On a 200 reply whose message is
 * "SUCCESS", it loads the returned address with the user's mobile appended into the web view. It
 * also saves that address plus ":" and the current day of the month under "url" in shared
 * preferences. Any other message is shown as a toast of the server error. After a token refresh
 * the activity's initData runs again; an unauthorized refresh shows the login-timeout prompt.
 */
package com.ralrotix.sn.cloud.ui;

import android.webkit.WebView;
import android.widget.Toast;

import com.ralrotix.sn.cloud.R;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Result;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Calendar;

public final class BestPayCallback extends AuthCallback<Result<String>> {
    final BestPayActivity activity;

    BestPayCallback(BestPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<Result<String>> call, Response<Result<String>> result) {
        // The dialog is closed first so that it goes away even when the response is null or not
        // 200.
        activity.closeDialog();
        if (result == null) return;
        // Non-200 responses are dropped silently once the dialog has closed.
        if (result.code() == 200) {
            Result<String> body = result.body();
            if (Intrinsics.areEqual(body.getMessage(), "SUCCESS")) {
                WebView bestPay_webView = (WebView) activity.findCachedView(R.id.bestPay_webView);
                bestPay_webView.loadUrl(body.getData() + activity.getUserConfig().getMobile());
                // The saved value is the loaded address followed by the day suffix. For example,
                // data "P" and mobile "138" on the 5th store "P138:5".
                SharedPrefsUtil.putString(activity, "url", body.getData() + activity.getUserConfig().getMobile() + ":" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            } else {
                WebView bestPay_webView = (WebView) activity.findCachedView(R.id.bestPay_webView);
                Toast.makeText(bestPay_webView.getContext(), body.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onError(Call<Result<String>> call, Throwable throwable) {
        activity.closeDialog();
        Logger.logError("queryBestPayPath——onFail:" + (throwable != null ? throwable.getMessage() : null));
    }

    @Override
    public void onTokenRefreshed() {
        // Unlike the other paths, no dialog is closed here; the activity's initData is simply
        // entered again with the refreshed token.
        activity.initData();
    }

    @Override
    public void onRefreshUnauthorized() {
        activity.closeDialog();
        activity.showLoginTimeout();
    }
}
