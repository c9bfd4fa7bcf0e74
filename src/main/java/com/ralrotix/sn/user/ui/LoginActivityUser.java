/*
 * Hosts the login fragments and carries out the WeChat and Alipay logins, driven by EventBus
 * events on the main thread. For Alipay, onAlipay fetches sign data, AlipaySignCallback runs
 * AuthRunnable on the executor, and an accepted auth code goes to loginByAlipay. For WeChat, an
 * ERR_OK result goes to loginByWechart. Both replies end in handleLoginResponse, which either
 * saves the user and opens the main screen, or marks the failure and returns to fragment 0.
 */
package com.ralrotix.sn.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.AbstractFrameBinding;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;
import com.ralrotix.sn.user.ui.fragment.FragmentSwitcher;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.AlipayBean;
import com.ixdara.baselibrary.moudle.AuthResult;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.moudle.WXLoginResult;

import retrofit2.Response;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivityUser extends UserBaseActivity {
    private FragmentSwitcher loginFragment;
    private AbstractFrameBinding loginBinding;
    /**
     * Set to true when the server answers a login with FAIL and cleared in onDestroy. Because it
     * is static, it holds across instances until then.
     */
    public static boolean loginFailed;
    /**
     * A single worker thread, so Alipay authorizations queued by AlipaySignCallback run one after
     * another, off the UI thread. After onDestroy shuts it down, execute rejects new tasks.
     */
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();


    @Override
    public void setNavigationBack() {

    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        loginBinding = (AbstractFrameBinding) bindContentView(R.layout.user_activity_login);
        loginFragment = FragmentSwitcher.getInstance(this, R.id.flayout_contair, true);
        loginFragment.switchTo(0);
    }

    @Override
    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseFragment.LoginType type) {
        // Each LoginType maps to a fixed fragment index: USER_LOGIN 0, MOBILE_LOGIN 1, RIGSTER 2,
        // FORGET 3. Any other value leaves the current fragment in place.
        switch (type) {
            case USER_LOGIN:
                loginFragment.switchTo(0);
                break;
            case MOBILE_LOGIN:
                loginFragment.switchTo(1);
                break;
            case RIGSTER:
                loginFragment.switchTo(2);
                break;
            case FORGET:
                loginFragment.switchTo(3);
                break;
        }
    }

    //  微信登录后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginResult(WXLoginResult result) {
        Logger.logError(new Gson().toJson(result));
        // Only ERR_OK carries a code that can be exchanged with the server. Denied and cancelled
        // results both end in closeDialog without a new request.
        switch (result.getResult()) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                closeDialog();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                closeDialog();
                break;
            case BaseResp.ErrCode.ERR_OK:
                UserRetrofitLoader.getInstance().loginByWechart(AppInfoHelper.getInstance()
                        .getDeviceId(this), result.getCode(), new LoginCallback(this));
                break;
            default:
                // 其他结果时重新发起微信授权
                IWXAPI iwxapi = BaseApplication.getInstance().wxApi;
                // Without the WeChat client, no request is sent and the method returns before a
                // loading dialog is shown.
                if (!iwxapi.isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoadingDialog("登录中...");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                iwxapi.sendReq(req);
                break;
        }
    }

    /**
     * Acts only on HTTP 200, and any other code changes nothing here. It is called from the
     * Retrofit callbacks, which Retrofit delivers on the main thread on Android.
     */
    void handleLoginResponse(Response<Result> response) {
        if (response.code() == 200) {
            Result result = response.body();

            // A message of exactly FAIL marks a failed login: the flag is set, fragment 0 is shown
            // again and the dialog is closed. Any other message is taken as success.
            if (result.getMessage().equals("FAIL")) {
                loginFailed = true;
                loginFragment.switchTo(0);
                closeDialog();
            } else {
                // getData is untyped here, so it is written out as JSON. That text is stored under
                // userConfig and read back into a UserBean, whose username is stored under alias.
                String userJson = new Gson().toJson(result.getData());
                SharedPrefsUtil.putString(BaseApplication.getInstance(), "userConfig", userJson);
                UserBean userBean = new Gson().fromJson(userJson, UserBean.class);
                SharedPrefsUtil.putString(BaseApplication.getInstance(), "alias", userBean.getUsername());

                closeDialog();
                try {
                    // The main screen is loaded by class name, so this module needs no
                    // compile-time reference to it. If the class is absent, the error is only
                    // printed and this screen stays open.
                    Intent intent = new Intent(this, Class.forName("com.ralrotix.sn.cloud.ui.MainActivity"));
                    startActivity(intent);
                    finish();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An inner class, so run can use the activity's helpers. AlipaySignCallback builds it with the
     * sign data as authInfo, and it runs on the executor thread.
     */
    class AuthRunnable implements Runnable {

        private String authInfo;
        private Activity activity;

        public AuthRunnable(Activity activity, String authInfo) {
            this.activity = activity;
            this.authInfo = authInfo;
        }

        @Override
        public void run() {
            // Runs the Alipay authorization with authInfo on this worker thread and returns its
            // result map, which AuthResult reads.
            Map<String, String> map = new AuthTask(activity).authV2(authInfo, true);
            AuthResult aliPayResult = new AuthResult(map, true);
            String code = aliPayResult.getAuthCode();
            String result = aliPayResult.getResultStatus();

            // The auth code is sent to the server only when the status is 9000 and the result code
            // is 200. For example, status 9000 with result code 400 goes to the else branch and,
            // since the status is not 60001, shows the generic error.
            if (TextUtils.equals(result, "9000") && TextUtils.equals(aliPayResult.getResultCode(), "200")) {
                Logger.logError("code值为：" + code);
                UserRetrofitLoader.getInstance().loginByAlipay(AppInfoHelper.getInstance()
                        .getDeviceId(LoginActivityUser.this), aliPayResult.getAuthCode(), new AlipayLoginCallback(LoginActivityUser.this));
            } else {
                // Under status 60001, only auth codes 1005 and 2002 show a message, and any other
                // auth code shows nothing.
                if (TextUtils.equals(result, "60001")) {
                    if (TextUtils.equals(aliPayResult.getAuthCode(), "1005")) {
                        showErrorMessage("账户已冻结，如有疑问，请联系支付宝");
                    } else if ((TextUtils.equals(aliPayResult.getAuthCode(), "2002"))) {
                        showErrorMessage("系统异常，请稍后再试或联系支付宝");
                    }
                } else {
                    showErrorMessage("系统异常或者网络连接异常");
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlipay(AlipayBean bean) {
        // Code 1 starts Alipay login by fetching sign data from the server. Code 2 and any other
        // value do nothing here.
        if (bean.getCode() == 1) {
            showLoadingDialog("登录中...");
            UserRetrofitLoader.getInstance().getAlipaySign(new AlipaySignCallback(this));
        } else if ((bean.getCode() == 2)) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared switcher and the static flag, so the next login screen starts from a
        // clean state, and ends the Alipay thread.
        FragmentSwitcher.reset();
        loginFailed = false;
        executor.shutdown();
    }


    public void showErrorMessage(String message) {
        // AuthRunnable calls this from the executor thread, so that call is posted to the UI
        // thread. The UI thread is the one of the main Looper (its name is not always "main").
        if (Looper.myLooper() == Looper.getMainLooper()) {
            closeDialog();
            showMessage(message);
        } else {
            // ShowMessageRunnable calls back into this method on the UI thread, where the first
            // branch shows the message.
            runOnUiThread(new ShowMessageRunnable(this, message));
        }
    }
}
