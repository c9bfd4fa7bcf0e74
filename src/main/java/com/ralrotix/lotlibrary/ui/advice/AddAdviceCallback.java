/*
 * Handles the server's reply to an advice submission made by SubmitAdviceClickListener. It first
 * closes the progress dialog that the listener opened. A body code of 200 shows a success message,
 * returns RESULT_OK to the caller and finishes the form. A body code of 300 shows the server's
 * message in an alert. A network failure only closes the dialog and logs the error.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.app.Activity;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddAdviceCallback implements Callback<LotResult> {
    /**
     * Gives access to the form's activity through owner.activity.
     */
    final SubmitAdviceClickListener owner;
    final com.afollestad.materialdialogs.MaterialDialog progressDialog;

    AddAdviceCallback(SubmitAdviceClickListener owner, com.afollestad.materialdialogs.MaterialDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        // The dialog is closed before any result handling; a null dialog is allowed and skipped.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // The body is read only when response.code() is 200. Any other value leaves the form open
        // without a message.
        if (response.code() == 200) {
            LotResult result = response.body();
            if (result.getCode() == 200) {
                owner.activity.showMessage("添加成功");
                owner.activity.setResult(Activity.RESULT_OK);
                owner.activity.finish();
            } else if (result.getCode() == 300) {
                owner.activity.showAlertDialog(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Logger.logError(throwable.getMessage());
    }
}
