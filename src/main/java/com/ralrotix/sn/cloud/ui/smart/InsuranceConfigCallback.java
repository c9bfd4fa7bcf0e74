/*
 * Receives the insurance config reply for InsuranceActivity. When a 200 reply has message SUCCESS
 * and non-null data, that data is saved as a list through CarStore.saveInsuranceConfigs. Nothing
 * on screen changes here.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;

import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.cloud.data.CarStore;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class InsuranceConfigCallback extends AuthCallback {
    final InsuranceActivity activity;

    InsuranceConfigCallback(InsuranceActivity activity) {
    super();
    this.activity = activity;
    }

    @Override
    public void onTokenRefreshed() {
        // A token refresh reruns the activity's whole initData.
        activity.initData();
    }

    @Override
    public void onSuccess(Call call, Response response) {
        // Any other reply, or a message other than SUCCESS, leaves the stored configs as they
        // were.
        if (response != null && response.code() == 200) {
            Result result = (Result) response.body();

            if ("SUCCESS".equals(result.getMessage()) && result.getData() != null) {
                CarStore store = new CarStore();
                Context context = (Context) this.activity;
                Object data = result.getData();
                store.saveInsuranceConfigs(context, (List) data);
            }
        }
    }

    @Override
    public void onError(Call call, Throwable t) {
        // Failures are only logged, and the stored configs stay untouched.
        Logger.logException("保险配置信息获取失败", t);
    }
}
