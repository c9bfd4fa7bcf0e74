package com.ralrotix.lotlibrary.ui.unbind;

import com.a.a.k;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import e.b_2;
import e.d_2;
import e.u;

import org.json.JSONException;
import org.json.JSONObject;

class SmsCodeCallback implements d_2<LotResult> {
    final UnBindActivity activity;

    SmsCodeCallback(UnBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b_2<LotResult> call, u<LotResult> response) {
        // Re-enabled first so any outcome other than success leaves the button usable. Success
        // disables it again below.
        activity.binding.btnGetCode.setEnabled(true);
        if (response.a() == 200) {
            LotResult lotResult = response.b();
            if (lotResult.getCode() == 200) {
                // Starts at 90. After the first tick UnBindHandler shows "89秒后重新获取", and the
                // button is usable again 90 seconds after this response.
                activity.countdownSeconds = 90;
                activity.binding.btnGetCode.setText("90秒后重新获取");
                activity.countdownHandler.sendEmptyMessageDelayed(100, 1000);
                activity.binding.btnGetCode.setEnabled(false);
                // The session id issued with the SMS code is needed when submitting
                String jsonResult = new k().a(response.b().getResult());
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    // If session_id is missing, sessionId keeps its previous value and the submit
                    // carries that.
                    activity.sessionId = jsonObject.getString("session_id");
                } catch (JSONException e) {
                    Logger.logException("session_id获取失败", e);
                }
                Logger.logError(jsonResult);
            }else if(lotResult.getCode()==300){
                String msg = lotResult.getMsg();
                if(msg==null){
                    // Fallback text when a 300 result carries no message.
                    msg = "指定时间内发送数量超限";
                }
                activity.showBindConflict(msg);
            }
        }
    }

    @Override
    public void onFailure(b_2<LotResult> call, Throwable t) {
        activity.binding.btnGetCode.setEnabled(true);
        Logger.logError(t.getMessage());
    }
}
