/*
 * Handles the server's reply after CarInfoActivity submits a car. On a 200 reply whose message is
 * SUCCESS, it may store the car locally, shows a success message, returns RESULT_OK and closes the
 * screen. Any other message shows the server's error text in an alert.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.app.Activity;
import android.content.Context;

import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.cloud.data.CarStore;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

public final class CarInfoSaveCallback extends AuthCallback<Result<Object>> {
        final CarInfoActivity activity;

        CarInfoSaveCallback(CarInfoActivity activity) {
        super();
        this.activity = activity;
        }

        @Override
        public void onTokenRefreshed() {
        // A refreshed token repeats the whole submit through the activity.
        activity.submitCar();
        }

        @Override
        public void onSuccess(Call<Result<Object>> call, Response<Result<Object>> response) {
        // A null or non-200 response changes nothing on screen.
        if (response != null && response.code() == 200) {
        Result<Object> result = response.body();

        if ("SUCCESS".equals(result.getMessage())) {
        // The local CarStore copy is written only when the launching intent set autoSave to true,
        // which defaults to false.
        if (activity.getIntent().getBooleanExtra("autoSave", false)) {
        (new CarStore()).saveCar((Context) activity, activity.getCarBean());
        }

        activity.showMessage("车辆信息保存成功");
        // The result is set before finish() so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        } else {
        activity.showAlertDialog(result.getError());
        }
        }
        }

        @Override
        public void onError(Call<Result<Object>> call, Throwable t) {
        Logger.logException("车辆提交失败", t);
        }
        }
