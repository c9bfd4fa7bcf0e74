/*
 * Handles the server reply to an SMS code request started by SmsCodeClickListener, writing into
 * UnBindActivity's shared fields. Success starts the 90-second resend countdown that UnBindHandler
 * runs and stores the session_id that SubmitClickListener later sends. Code 300 shows an alert,
 * and other outcomes leave the button enabled.
 */
package com.ralrotix.lotlibrary.ui.unbind;

import com.google.gson.Gson;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SmsCodeCallback implements Callback<LotResult> {
    final UnBindActivity activity;

    SmsCodeCallback(UnBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        // Enabled first so every non-success outcome leaves the button usable; the success branch
        // disables it again for the countdown.
        activity.binding.btnGetCode.setEnabled(true);
        if (response.code() == 200) {
            LotResult lotResult = response.body();
            if (lotResult.getCode() == 200) {
                activity.countdownSeconds = 90;
                activity.binding.btnGetCode.setText("90秒后重新获取");
                // Message 100 is the tick UnBindHandler counts down, so 90 ticks one second apart
                // bring the label back.
                activity.countdownHandler.sendEmptyMessageDelayed(100, 1000);
                activity.binding.btnGetCode.setEnabled(false);
                // The session id issued with the SMS code is needed when submitting
                String jsonResult = new Gson().toJson(response.body().getResult());
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    activity.sessionId = jsonObject.getString("session_id");
                } catch (JSONException e) {
                    Logger.logException("session_id获取失败", e);
                }
                Logger.logError(jsonResult);
            }else if(lotResult.getCode()==300){
                String msg = lotResult.getMsg();
                // A 300 reply without msg still gets a fixed alert text.
                if(msg==null){
                    msg = "指定时间内发送数量超限";
                }
                activity.showAlertDialog(msg);
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable t) {
        activity.binding.btnGetCode.setEnabled(true);
        Logger.logError(t.getMessage());
    }
}
