/*
 * Validates registration input for the fragment, requests the SMS code, submits the registration
 * and then logs in, reporting back only through the view interface. The fields view,
 * countdownSeconds and countdownHandler are read directly by CountdownHandler and the network
 * callbacks. onDenied releases the presenter by clearing pending countdown ticks and nulling view
 * and handler. The callbacks then skip their work because view is null.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import android.os.Handler;
import android.text.TextUtils;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;
import com.ixdara.baselibrary.util.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenterImpl implements RegisterContract.RegisterPresenter {
    RegisterContract.RegisterView view;
    /**
     * Seconds left before another code may be requested. SendCodeCallback sets it to 60 and
     * CountdownHandler counts it down.
     */
    int countdownSeconds = 0;
    /**
     * Built with Handler's no-argument constructor, so it runs on the Looper of the thread that
     * creates the presenter, which is the thread creating the fragment.
     */
    Handler countdownHandler = new CountdownHandler(this);

    public RegisterPresenterImpl(RegisterContract.RegisterView view) {
        this.view = view;
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {
        if (countdownHandler.hasMessages(100)) {
            countdownHandler.removeMessages(100);
        }
        countdownHandler = null;
        view = null;
    }

    @Override
    public void requestCaptcha(String mobile, String imgcode) {
        if (!TextUtil.isPhoneNumber(mobile)) {
            if (TextUtils.isEmpty(mobile)) {
                view.showToast(R.string.login_user_phonenumber_empty);
            } else {
                view.showToast(R.string.login_user_phonenumber_error);
            }
            // Re-enables the get-code button, which GetCodeClickListener disabled before this
            // call.
            view.resetCodeButton();
            return;
        }
        if (!TextUtil.isImgCode(imgcode)) {
            if (TextUtils.isEmpty(imgcode)) {
                view.showToast(R.string.login_user_imgcode_empty);
            } else {
                view.showToast(R.string.login_user_imgcode_error);
            }
            view.resetCodeButton();
            return;
        }
        UserRetrofitLoader.getInstance().getCode(view.getCaptchaKey(), imgcode, mobile, new SendCodeCallback(this));
    }


    @Override
    public void register(String mobile, String password, String password2, String imgcode, String code) {
        // Checks run in the order phone, password, confirmation, image code, SMS code. The first
        // failure shows its toast, disables submit and returns. For example, a valid phone and
        // password with an empty confirmation stops at the confirmation check and shows the
        // confirm tip.
        if (!TextUtil.isPhoneNumber(mobile)) {
            if (TextUtils.isEmpty(mobile)) {
                view.showToast(R.string.login_user_phonenumber_empty);
            } else {
                view.showToast(R.string.login_user_phonenumber_error);
            }
            view.disableSubmitButton();
            return;
        }
        //验证密码
        if (!TextUtil.isPassword(password)) {
            if (TextUtils.isEmpty(password)) {
                view.showToast(R.string.login_user_password_empty);
                view.disableSubmitButton();
            } else {
                view.showToast(R.string.login_user_password_tip);
                //判断用户密码格式是否正确
                view.disableSubmitButton();
            }
            return;
        }
        //验证确认密码一致与否
        if (!password2.equals(password)) {
            //判断确认密码是否为空
            if (TextUtils.isEmpty(password2)) {
                view.showToast(R.string.login_user_password_confirm_tip);
                view.disableSubmitButton();
            } else {
                view.showToast(R.string.login_user_password_confirm_error);
                //判断两个密码是否一致
                view.disableSubmitButton();
            }
            return;
        }
        //验证图片验证码
        if (!TextUtil.isImgCode(imgcode)) {
            if (TextUtils.isEmpty(imgcode)) {
                view.showToast(R.string.login_user_imgcode_empty);
                //判断是否为空
            } else {
                view.showToast(R.string.login_user_imgcode_error);
            }
            view.disableSubmitButton();
            return;
        }
        //验证短信验证码
        if (!TextUtil.isSmsCode(code)) {
            if (TextUtils.isEmpty(code)) {
                view.showToast(R.string.login_user_smgcode_empty);//判断验证码是否为空
            } else {
                view.showToast(R.string.login_user_smgcode_error);
            }
            view.disableSubmitButton();
            return;
        }

        // The image code is checked above, but only password, phone and SMS code are sent. Phone
        // and password are also kept for the login that follows.
        UserRetrofitLoader.getInstance().regster(password, mobile, code, new RegisterCallback(this, mobile, password));
    }


    @Override
    public void goToLogin() {
        // Only posts USER_LOGIN on the default EventBus; the actual switch is left to its
        // subscribers.
        EventBus.getDefault().post(BaseFragment.LoginType.USER_LOGIN);
    }


    /**
     * 注册成功后登录
     *
     * @param mobile
     * @param password
     */
    public void loginAfterRegister(String mobile, String password) {
        UserRetrofitLoader.getInstance().login(mobile, password, new LoginCallback(this));
    }


}
