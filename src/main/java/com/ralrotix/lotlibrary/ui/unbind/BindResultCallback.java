package com.ralrotix.lotlibrary.ui.unbind;

import android.app.Activity;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindResultCallback implements Callback<LotResult> {
    final SubmitClickListener submitListener;

    BindResultCallback(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        // Called on every response whatever its outcome, and again in onFailure.
        submitListener.activity.closeDialog();
        // The screen finishes only when response.code() and the result code are both 200. It returns
        // RESULT_OK with its original intent. Code 300 shows the server message, and any other
        // code shows nothing more.
        if (response.code() == 200) {
            LotResult lotResult = response.body();
            if (lotResult.getCode() == 200) {
                // The success text follows bindInfo's mode only.
                if (submitListener.activity.bindInfo.isUnbind()) {
                    submitListener.activity.showMessage("绑定成功");
                } else {
                    submitListener.activity.showMessage("解除成功");
                }
                submitListener.activity.setResult(Activity.RESULT_OK, submitListener.activity.getIntent());
                submitListener.activity.finish();
            }else if(lotResult.getCode()==300){
                submitListener.activity.showAlertDialog(lotResult.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable t) {
        submitListener.activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
