package com.ralrotix.sn.user.ui.socialmanager;

import com.a.a.k;
import com.ixdara.baselibrary.util.Logger;

import e.b_2;
import e.d_2;
import e.u;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the signed auth string from the reply's "data" field and runs the Alipay auth on the
 * presenter's executor.
 */
class AlipaySignCallback implements d_2<Object> {
    final SocialBindingPresenterImpl presenter;
    AlipaySignCallback(SocialBindingPresenterImpl socialBindingPresenterImpl) {
        presenter = socialBindingPresenterImpl;
    }

    @Override
    public void onResponse(b_2 call, u response) {
        if(response.a() == 200){
            try {
                String body = new k().a(response.b());
                String authInfo = new JSONObject(body).getString("data");
                // presenter.activity is read at this moment and kept by the task. A JSON error is
                // only printed, and no auth starts.
                presenter.executor.execute(presenter.new AlipayAuthTask(presenter.activity, authInfo));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(b_2 call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
