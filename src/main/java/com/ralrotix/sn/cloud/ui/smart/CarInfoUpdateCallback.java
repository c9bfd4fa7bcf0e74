/*
 * Handles the reply to saving edited car details from CarInfoActivity. A 200 reply with message
 * "SUCCESS" shows a confirmation, sets RESULT_OK with the activity's own launching intent, and
 * closes the activity. Any other message shows the server error in a dialog. Transport failures
 * are only logged, and a token refresh submits the car again through the activity.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.app.Activity;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

public final class CarInfoUpdateCallback extends AuthCallback<Result<Object>> {
    final CarInfoActivity activity;

    CarInfoUpdateCallback(final CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<Result<Object>> call, Response<Result<Object>> response) {
        if (response != null && response.code() == 200) {
            Result<Object> result = response.body();
            if ("SUCCESS".equals(result.getMessage())) {
                activity.showMessage("车辆信息修改成功");
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
            } else {
                activity.showAlertDialog(result.getError());
            }
        }
    }

    @Override
    public void onError(Call<Result<Object>> call, Throwable throwable) {
        Logger.logException("车辆信息修改失败", throwable);
    }

    @Override
    public void onTokenRefreshed() {
        activity.submitCar();
    }
}
