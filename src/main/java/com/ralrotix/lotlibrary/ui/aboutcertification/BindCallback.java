/*
 * Handles the reply to the add-room bind request started by SubmitClickListener and reaches the
 * activity through that listener.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.app.Activity;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindCallback implements Callback<LotResult> {
    private final SubmitClickListener parent;

    BindCallback(SubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        // closeDialog runs on every reply, success included, before any check.
        parent.activity.closeDialog();
        // A non-200 HTTP status ends here with nothing shown; the body is read only after this
        // check.
        if (response.code() != 200) return;
        LotResult result = response.body();
        // Business code 200 closes the form with RESULT_OK so the caller can reload, 300 shows the
        // server message, and any other code does nothing visible.
        if (result.getCode() == 200) {
            //返回成功
            parent.activity.showMessage("添加成功");
            parent.activity.setResult(Activity.RESULT_OK);
            parent.activity.finish();
        } else if (result.getCode() == 300) {
            parent.activity.showAlertDialog(result.getMsg());
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable t) {
        // A failure only closes the dialog and logs the error, leaving the form open for another
        // try.
        parent.activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
