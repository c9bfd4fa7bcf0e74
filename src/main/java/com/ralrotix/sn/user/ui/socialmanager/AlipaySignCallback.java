/*
 * Receives the signed authorization string for Alipay and starts the Alipay auth task on the
 * presenter's single background executor.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import com.google.gson.Gson;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AlipaySignCallback implements Callback<Object> {
    final SocialBindingPresenterImpl presenter;
    AlipaySignCallback(SocialBindingPresenterImpl socialBindingPresenterImpl) {
        presenter = socialBindingPresenterImpl;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any other status, or a body without a data string, is dropped without a message to the
        // user.
        if(response.code() == 200){
            try {
                // The body arrives as a generic object, so it is turned back into JSON to read its
                // data field.
                String body = new Gson().toJson(response.body());
                String authInfo = new JSONObject(body).getString("data");
                presenter.executor.execute(presenter.new AlipayAuthTask(presenter.activity, authInfo));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
