/*
 * Presenter for the change-phone flow. It checks input, starts the SMS-code and phone-change
 * requests, and owns the resend countdown. SendCodeCallback starts the countdown by setting
 * countdown and posting message 100. CountdownHandler then counts it down once a second and drives
 * the view. onDenied removes pending ticks and drops view and handler; the callbacks check view
 * for null before touching it.
 */
package com.ralrotix.sn.user.ui.changephone;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.util.TextUtil;
import com.ixdara.baselibrary.moudle.UserBean;

public class ChangePhonePresenter implements ChangePhoneContract.Presenter {

    /**
     * Set to null by onDenied. The network callbacks check it before updating the screen.
     */
    ChangePhoneContract.ChangePhoneView view;
    /**
     * Message 100 on this handler is the one-second countdown tick that CountdownHandler handles.
     */
    Handler handler = new CountdownHandler(this);
    /**
     * Seconds left before a new code can be asked for. SendCodeCallback sets it, and
     * CountdownHandler decrements it.
     */
    int countdown = 0;//倒计时

    public ChangePhonePresenter(ChangePhoneContract.ChangePhoneView view) {
        this.view = view;
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {
        //倒计时未完成，停止倒计时runnable
        if (handler.hasMessages(100)) {
            handler.removeMessages(100);
        }
        handler = null;
        view = null;
    }

    @Override
    public void sendCode(String phone, String imgCode) {
        //电话有效性验证
        if (!TextUtil.isPhoneNumber(phone)) {
            // The phone failed the check, so an empty field gets the "empty" message and any other
            // value gets the "invalid" message.
            if (TextUtils.isEmpty(phone)) {
                view.showToast(R.string.login_user_phonenumber_empty);
                return;
            }
            view.showToast(R.string.login_user_phonenumber_error);
            return;
        }

        //图形验证码有效性验证
        if (!TextUtil.isImgCode(imgCode)) {
            // The same empty-or-invalid split applies to the captcha text.
            if (TextUtils.isEmpty(imgCode)) {
                view.showToast(R.string.login_user_imgcode_empty);
                return;
            }
            view.showToast(R.string.login_user_imgcode_error);
            return;
        }
        // Sends the device id along with the captcha text and phone. SendCodeCallback starts the
        // countdown only when the reply says SUCCESS.
        UserRetrofitLoader.getInstance().getCode(AppInfoHelper.getInstance().getDeviceId(BaseApplication.getInstance()), imgCode, phone, new SendCodeCallback(this));
    }


    @Override
    public void changePhone(String phone, String msgCode) {
        //电话有效性验证
        if (!TextUtil.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(phone)) {
                view.showToast(R.string.login_user_phonenumber_empty);
                return;
            }
            view.showToast(R.string.login_user_phonenumber_error);
            return;
        }

        //短信验证码有效性验证
        if (!TextUtil.isSmsCode(msgCode)) {
            // The same empty-or-invalid split applies to the SMS code.
            if (TextUtils.isEmpty(msgCode)) {
                view.showToast(R.string.login_user_smgcode_empty);
                return;
            }
            view.showToast(R.string.login_user_smgcode_error);
            return;
        }
        // The request itself lives in doChangePhone so that ChangePhoneCallback can resend it
        // after a token refresh without checking the input again.
        doChangePhone(phone, msgCode);
    }

    /**
     * The access token is read from the saved "userConfig" user JSON on every call, not cached, so
     * each retry sees the latest stored token.
     */
    void doChangePhone(final String phone, final String code) {
        String userJson = SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), "userConfig", "");
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(userJson, UserBean.class);
        UserRetrofitLoader.getInstance().changePhone(userBean.getAccess_token(), phone, code, new ChangePhoneCallback(this, phone, code));
    }
}
