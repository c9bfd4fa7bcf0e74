/*
 * Handles the reply to an open-door request sent by OpenDoorClickListener. It reaches the fragment
 * through that listener to show the outcome. It first dismisses the loading dialog the listener
 * opened, in every outcome including failure, so the dialog never outlives the call.
 */
package com.ralrotix.lotlibrary.ui.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OpenDoorCallback implements Callback<LotResult> {
    final OpenDoorClickListener listener;
    final MaterialDialog dialog;

    OpenDoorCallback(OpenDoorClickListener openDoorClickListener, MaterialDialog materialDialog) {
        this.listener = openDoorClickListener;
        this.dialog = materialDialog;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        this.dialog.dismiss();
        // There are three outcomes. HTTP 200 with body code 200 shows a toast. HTTP 200 with any
        // other body code shows a dialog carrying the server's message. Any non-200 HTTP status
        // shows a dialog with an empty title.
        if (response.code() == 200) {
            Logger.logError("返回结果：" + response.body().getCode() + response.body().getMsg());
            LotResult lotResult = response.body();
            if (lotResult.getCode() == 200) {
                this.listener.fragment.toast.setText("开门成功");
                this.listener.fragment.toast.show();
                return;
            }
            this.listener.fragment.showContentDialog("开门失败", lotResult.getMsg());
            return;
        }
        this.listener.fragment.showContentDialog("", "开门失败");
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable throwable) {
        // A network failure is only logged, so the user sees the dialog close with no message.
        this.dialog.dismiss();
        Logger.logError("开门失败" + throwable.getMessage());
    }
}
