/*
 * Handles the reply to the SMS code request. On success it starts the 90-second resend countdown
 * and keeps the session id that the bind request will need.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import com.google.gson.Gson;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SmsCallback implements Callback<LotResult> {
    private final AddCertificationActivity activity;

    SmsCallback(AddCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        // Unlike the other callbacks, this one never calls closeDialog.
        if (response.code() != 200) return;
        LotResult result = response.body();
        if (result.getCode() == 200) {
            // The count is set before the first tick is posted, so CountdownHandler shows 89 one
            // second later; the button is disabled to block repeat requests meanwhile.
            activity.countdown = 90;
            activity.binding.tvCode.setText(90 + "秒后重新获取");
            activity.countdownHandler.sendEmptyMessageDelayed(100, 1000);
            activity.binding.tvCode.setEnabled(false);

            // The untyped result is serialised again with Gson and parsed as a JSON object to read
            // session_id; if the key is missing, the error is logged and sessionId keeps its
            // previous value.
            String json = new Gson().toJson(response.body().getResult());
            try {
                JSONObject object = new JSONObject(json);
                activity.sessionId = object.getString("session_id");
            } catch (JSONException e) {
                Logger.logException("session_id获取失败", e);
            }
        } else if (result.getCode() == 300) {
            // Code 300 shows the server message without starting the countdown, so the button
            // stays usable.
            activity.showAlertDialog(result.getMsg());
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
