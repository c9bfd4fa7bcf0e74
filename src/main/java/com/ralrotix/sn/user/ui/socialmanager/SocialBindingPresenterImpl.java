/*
 * Does the social account screen's work against the user API, using the access token from the user
 * JSON that login stored in shared preferences. Status queries, binds and unbinds each use an
 * AuthCallback subclass that repeats its own call after a token refresh. Alipay authorization is a
 * blocking SDK call run on a single background thread. WeChat authorization is sent through the
 * app's WeChat API. onDenied must be called on destroy.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.AuthResult;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class SocialBindingPresenterImpl implements SocialBindingContract.SocialBindingPresenter {
    Activity activity;
    SocialBindingContract.SocialBindingView view;
    ScheduledExecutorService executor;

    public SocialBindingPresenterImpl(SocialBindingContract.SocialBindingView view, Activity activity) {
        // A single thread, so Alipay auth tasks run one at a time and off the UI thread.
        executor = Executors.newSingleThreadScheduledExecutor();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDenied() {
        this.activity = null;
        this.view = null;
        executor.shutdown();
    }

    @Override
    public void onGranted() {

    }

    public void loadSocialStatus() {
        UserRetrofitLoader.getInstance().querySocial(getCurrentUser().getAccess_token(), new QuerySocialCallback(this));
    }

    /**
     * Parses the stored userConfig JSON on each call; callers read the token from the result, so a
     * login must have stored user data first.
     */
    public UserBean getCurrentUser(){
        String userData = SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), "userConfig", "");
        return new Gson().fromJson(userData, UserBean.class);
    }

    public void startAlipayAuth() {
        UserRetrofitLoader.getInstance().getAlipaySign(new AlipaySignCallback(this));
    }

    class AlipayAuthTask implements Runnable {
        final SocialBindingPresenterImpl presenter = SocialBindingPresenterImpl.this;
        private Activity activity;
        private String authInfo;

        public AlipayAuthTask(Activity activity, String authInfo) {
            this.activity = activity;
            this.authInfo = authInfo;
        }

        @Override
        public void run() {
            AuthTask authTask = new AuthTask(activity);
            Map<String, String> authResult = authTask.authV2(authInfo, true);
            AuthResult result = new AuthResult(authResult, true);
            String resultStatus = result.getResultStatus();
            // Only status 9000 together with result code 200 counts as success; the auth code is
            // then sent to the Alipay login endpoint.
            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(result.getResultCode(), "200")) {
                UserRetrofitLoader.getInstance().loginByAlipay(AppInfoHelper.getInstance().getDeviceId(activity), result.getAuthCode(), new ManagerCallback(this));
            } else if (TextUtils.equals(resultStatus, "60001")) {
                if (TextUtils.equals(result.getAuthCode(), "1005")){
                    showMessage("账户已冻结，如有疑问，请联系支付宝");
                } else if (TextUtils.equals(result.getAuthCode(), "2002")) {
                    showMessage("系统异常，请稍后再试或联系支付宝");
                }
            } else {
                showMessage("系统异常或者网络连接异常");
            }
        }

        /** This runs on the executor, so the message is shown on the UI thread. */
        private void showMessage(final String message) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.showMessage(message);
                }
            });
        }
    }

    public void startWechatAuth() {
        // Without the WeChat app installed, no request is sent and a short toast is shown instead.
        if(!BaseApplication.getInstance().wxApi.isWXAppInstalled()){
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        }else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            BaseApplication.getInstance().wxApi.sendReq(req);
        }
    }

    public void unbindSocial(int bindType) {
        // Type 1 maps to the alipay name and any other type to weixinApp; the callback keeps the
        // type so it can retry and update the right label.
        UserRetrofitLoader.getInstance().unBindSocial(getCurrentUser().getAccess_token(), bindType == 1 ? "alipay" : "weixinApp", new UnbindCallback(this, bindType));
    }

    /**
     * A FAIL message leads to a bind request for the same type. Otherwise the returned user is
     * compared by username with the stored user. A match marks the type as bound, and a different
     * user shows an alert that the social account is tied to another account.
     */
    final void handleBindResult(Result bindResult, int bindType) {
        if(bindResult.getMessage().equals("FAIL")){
            bindSocial(bindType);
        }else {
            String userData = new Gson().toJson(bindResult.getData());
            UserBean boundUser =  new Gson().fromJson(userData, UserBean.class);
            if(boundUser.getUsername().equals(getCurrentUser().getUsername())) {
                if(bindType == 1) {
                    view.setAlipayBound(true);
                } else {
                    view.setWechatBound(true);
                }
            }else {
                String msg = bindType == 1? "当前支付宝账号已经关联其它账号，请重新选择" : "当前微信账号已经关联其它账号，请重新选择";
                view.showAlertDialog(msg);
            }
        }
    }
    final void bindSocial(int bindType) {
        // Only the token and device ID are sent; BindSocialCallback keeps the type, both to set
        // the label and to retry.
        UserRetrofitLoader.getInstance().bindSocial(getCurrentUser().getAccess_token(), AppInfoHelper.getInstance().getDeviceId(BaseApplication.getInstance()), new BindSocialCallback(this, bindType));
    }

    public void wechatLogin(String code) {
        // Takes the code from a successful WeChat authorization; WechatLoginCallback passes the
        // reply on as type 2.
        UserRetrofitLoader.getInstance().loginByWechart(AppInfoHelper.getInstance().getDeviceId(activity), code, new WechatLoginCallback(this));
    }
}
