/*
 * Receives WeChat SDK callbacks through the application-wide wxApi and turns them into
 * WXLoginResult events on the default EventBus. onCreate and onNewIntent both pass their intent to
 * handleIntent with this activity as the handler. Through that handler, requests reach onReq and
 * responses reach onResp. Every response ends with finish().
 */
package com.ralrotix.sn.cloud.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.moudle.WXLoginResult;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        BaseApplication.getInstance().wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent() returns the newest one.
        setIntent(intent);
        BaseApplication.getInstance().wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        // A denial is posted whatever the type. Cancel and success are posted only when the type
        // equals 1, and any other error code posts nothing.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                EventBus.getDefault().post(new WXLoginResult(resp.errCode, "用户授权拒绝"));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (type == 1) {
                    EventBus.getDefault().post(new WXLoginResult(resp.errCode, "用户取消微信登录"));
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (type == 1) {
                    // The cast relies on this response being a SendAuth.Resp; its code becomes the
                    // message of the posted result.
                    String authcode = ((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new WXLoginResult(resp.errCode, authcode));
                }
                break;
        }
        // Runs after every response, including those that post nothing.
        this.finish();
    }
}
