/*
 * Handles the invite code request for the business binding screen. Body code 300 shows the server
 * message. Code 200 shows the returned code, starts the countdown, disables the timer button and
 * reveals the info text.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.ralrotix.lotlibrary.module.InviteCode;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InviteCodeCallback implements Callback<LotResult<InviteCode>> {
    final BindBusinessActivity activity;

    InviteCodeCallback(BindBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult<InviteCode>> call, Response<LotResult<InviteCode>> response) {
        if (response.code() == 200) {
            LotResult<InviteCode> result = response.body();
            if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            } else if (result.getCode() == 200) {
                activity.binding.inviteCodeText.setText(result.getResult().getCode());
                // The counter is reset before the handler gets its first message, so the countdown
                // it drives starts from 60.
                activity.counter = 60;
                activity.countdownHandler.sendEmptyMessage(100);
                activity.binding.btnTimer.setEnabled(false);
                activity.binding.layoutInfoText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<InviteCode>> call, Throwable t) {
        // This callback neither opens nor closes a loading dialog, so a failure is only logged.
        Logger.logError(t.getMessage());
    }
}
