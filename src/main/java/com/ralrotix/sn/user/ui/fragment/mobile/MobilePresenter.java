/*
 * Validates phone login input and sends the SMS-code and login requests, handing each reply to
 * GetCodeCallback or LoginCallback. The countdown counter and its handler live here and are shared
 * with those callbacks and CountdownHandler. onDenied stops the countdown and drops the view,
 * after which the callbacks ignore late replies.
 */
package com.ralrotix.sn.user.ui.fragment.mobile;

import android.os.Handler;
import android.text.TextUtils;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;
import com.ixdara.baselibrary.util.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class MobilePresenter implements MobileContract.MobilePresenterApi {

    MobileContract.MobileView view;
    /**
     * Message 100 is the countdown tick; GetCodeCallback posts the first one and CountdownHandler
     * reposts it each second.
     */
    Handler handler = new CountdownHandler(this);
    int countdown = 0;

    public MobilePresenter(MobileContract.MobileView view) {
        this.view = view;
    }

    @Override
    public void onGranted() {

    }

    /**
     * Pending ticks are removed before the handler is cleared, so no queued message can touch the
     * released view.
     */
    @Override
    public void onDenied() {
        // 关闭已启动的倒计时, 防止内存泄露
        if (handler.hasMessages(100)) {
            handler.removeMessages(100);
        }
        handler = null;
        view = null;
    }

    @Override
    public void sendSmsCode(String mobile, String imgcode) {
        if (!TextUtil.isPhoneNumber(mobile)) {
            // An empty number and a badly formed one get different toasts; the same pattern is
            // used for each check below.
            if (TextUtils.isEmpty(mobile)) {
                view.showToast(R.string.login_user_phonenumber_empty);
            } else {
                view.showToast(R.string.login_user_phonenumber_error);
            }
            // SendCodeClickListener disabled the button before calling, so each early return must
            // enable it again.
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
        UserRetrofitLoader.getInstance().getCode(view.getSessionId(), imgcode, mobile, new GetCodeCallback(this));
    }

    @Override
    public void loginByMobile(String mobile, String smscode) {
        if (!TextUtil.isPhoneNumber(mobile)) {
            if (TextUtils.isEmpty(mobile)) {
                view.showToast(R.string.login_user_phonenumber_empty);
            } else {
                view.showToast(R.string.login_user_phonenumber_error);
            }
            // No button reset here, since the login click does not disable anything.
            return;
        }
        if (!TextUtil.isSmsCode(smscode)) {
            if (TextUtils.isEmpty(smscode)) {
                view.showToast(R.string.login_user_smgcode_empty);
            } else {
                view.showToast(R.string.login_user_smgcode_error);
            }
            return;
        }

        UserRetrofitLoader.getInstance().loginByMobile(mobile, smscode, new LoginCallback(this));
    }

    @Override
    public void notifyUserLogin() {
        EventBus.getDefault().post(BaseFragment.LoginType.USER_LOGIN);
    }
}
