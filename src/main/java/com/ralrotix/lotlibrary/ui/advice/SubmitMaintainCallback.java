package com.ralrotix.lotlibrary.ui.advice;

import android.app.Activity;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of submitting a maintain request.
 */
class SubmitMaintainCallback implements Callback<LotResult> {
    final AddMaintainActivity activity;

    SubmitMaintainCallback(AddMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        // closeDialog() runs first on every outcome, before any finish() or message.
        activity.closeDialog();

        // The body is read only when response.code() is 200. Codes other than 200 and 300 leave the
        // screen as is.
        if (response.code() == 200) {
            LotResult result = response.body();
            if (result.getCode() == 200) {
                activity.showMessage("提交成功");
                // RESULT_OK is returned to the caller before the screen closes.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable throwable) {
        activity.closeDialog();
        Logger.logError(throwable.getMessage());
    }
}
