/*
 * Handles the reply to getAlipaySign. On HTTP 200 it takes the body's data string and runs a new
 * AuthRunnable with it on the activity's executor, off the UI thread. Other codes and failed
 * requests do nothing.
 */
package com.ralrotix.sn.user.ui;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AlipaySignCallback implements Callback<Object> {
    final LoginActivityUser activity;

    AlipaySignCallback(LoginActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            // The body arrives as an untyped Object, so it is written back to JSON text that
            // JSONObject can read.
            String alipaySign = new Gson().toJson(response.body());
            try {
                alipaySign = new JSONObject(alipaySign).getString("data");
                activity.executor.execute(activity.new AuthRunnable(activity, alipaySign));
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showErrorMessage("系统异常或者网络连接异常");
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
