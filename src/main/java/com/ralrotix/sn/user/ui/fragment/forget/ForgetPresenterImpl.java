/*
 * Validates the forgot-password form and issues its two server calls. sendSmsCode checks phone and
 * captcha before requesting a code, and resetPassword checks all five fields before resetting. The
 * results arrive in GetCodeCallback and ResetPasswordCallback, which read view, countdown and
 * countdownHandler directly, and CountdownHandler also decrements countdown. onDenied releases the
 * view and the handler, after which the callbacks skip their updates.
 */
package com.ralrotix.sn.user.ui.fragment.forget;

import android.os.Handler;
import android.text.TextUtils;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;
import com.ixdara.baselibrary.util.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class ForgetPresenterImpl implements ForgetContract.ForgetPresenter {


    ForgetContract.ForgetView view;

    /**
     * Seconds left before another code may be requested. It is set to 60 on a successful request
     * and counted down to 0.
     */
    int countdown = 0;

    Handler countdownHandler = new CountdownHandler(this);


    public ForgetPresenterImpl(ForgetContract.ForgetView view) {
        this.view = view;


    }

    @Override
    public void onGranted() {

    }

    /**
     * Stops the countdown and releases the view.
     */
    @Override
    public void onDenied() {
        // Removing the pending message 100 stops the tick chain, so CountdownHandler does not
        // reach the view after it is cleared.
        if (countdownHandler.hasMessages(100))
            countdownHandler.removeMessages(100);
        countdownHandler = null;
        view = null;
    }

    @Override
    public void sendSmsCode(String phone,String imgCode) {
        if (!TextUtil.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(phone)) {
                view.showToast(R.string.login_user_phonenumber_empty);
            } else {
                view.showToast(R.string.login_user_phonenumber_error);
            }
            // SendCodeClickListener disabled the button before calling, so each rejected input
            // re-enables it here; otherwise it would stay disabled.
            view.enableSendButton();
            return;
        }


        if (!TextUtil.isImgCode(imgCode)) {
            if (TextUtils.isEmpty(imgCode)) {
                view.showToast(R.string.login_user_imgcode_empty);
            } else {
                view.showToast(R.string.login_user_imgcode_error);
            }
            view.enableSendButton();
            return;
        }

        UserRetrofitLoader.getInstance().getCode(view.getDeviceId(),imgCode,phone,new GetCodeCallback(this));
    }

    @Override
    public void resetPassword(String phone,String password,String passwordConfirm,String captcha,String smsCode) {


        // Checks run in form order and stop at the first failure with a single toast. For example,
        // a valid phone with an empty password reports only the empty password.
        if (!TextUtil.isPhoneNumber(phone)) {
            if (TextUtils.isEmpty(phone)) {
                view.showToast(R.string.login_user_phonenumber_empty);
            } else {
                view.showToast(R.string.login_user_phonenumber_error);
            }
            return;
        }

        if (!TextUtil.isPassword(password)) {
            if (TextUtils.isEmpty(password)) {
                view.showToast(R.string.login_user_password_empty);
            } else {
                view.showToast(R.string.login_user_password_tip);
            }
            return;
        }

        // An empty confirmation against a valid password fails equals and gets the confirm tip.
        // Any other mismatch gets the mismatch message.
        if (!passwordConfirm.equals(password)) {
            if (TextUtils.isEmpty(passwordConfirm)) {
                view.showToast(R.string.login_user_password_confirm_tip);
            } else {
                view.showToast(R.string.login_user_password_confirm_error);
            }
            return;
        }

        if (!TextUtil.isImgCode(captcha)) {
            if (TextUtils.isEmpty(captcha)) {
                view.showToast(R.string.login_user_imgcode_empty);
            } else {
                view.showToast(R.string.login_user_imgcode_error);
            }
            return;
        }


        if (!TextUtil.isSmsCode(smsCode)) {
            if (TextUtils.isEmpty(smsCode)) {
                view.showToast(R.string.login_user_smgcode_empty);
            } else {
                view.showToast(R.string.login_user_smgcode_error);
            }
            return;
        }

        // The captcha is checked only for its format and is not sent with this request.
        UserRetrofitLoader.getInstance().restPassword(password,phone,smsCode,new ResetPasswordCallback(this));

    }

    @Override
    public void goToLogin() {
        EventBus.getDefault().post(BaseFragment.LoginType.USER_LOGIN);
    }


}
