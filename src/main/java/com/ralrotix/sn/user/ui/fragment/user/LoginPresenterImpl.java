/*
 * Carries out the login screen's actions. A password login goes to the user API with a
 * LoginCallback. Register, mobile login, forgotten password, WeChat and Alipay requests are only
 * posted on the default EventBus for a subscriber to handle.
 */
package com.ralrotix.sn.user.ui.fragment.user;

import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;
import com.ixdara.baselibrary.moudle.AlipayBean;
import com.ixdara.baselibrary.moudle.WXLoginResult;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    /**
     * Read by LoginCallback when a reply arrives; onDenied sets it to null so that a late reply
     * finds no view.
     */
    LoginContract.LoginView view;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
    }

    @Override
    public void onDenied() {
        this.view = null;
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void login(String username, String rawPassword) {
        UserRetrofitLoader.getInstance().login(username, rawPassword, new LoginCallback(this));
    }

    @Override
    public void openRegister() {
        EventBus.getDefault().post(BaseFragment.LoginType.RIGSTER);
    }

    @Override
    public void openMobileLogin() {
        EventBus.getDefault().post(BaseFragment.LoginType.MOBILE_LOGIN);
    }

    @Override
    public void openForgetPassword() {
        EventBus.getDefault().post(BaseFragment.LoginType.FORGET);
    }

    @Override
    public void openWechatLogin() {
        WXLoginResult wxResult = new WXLoginResult(2, "发起微信登录");
        EventBus.getDefault().post(wxResult);
    }

    @Override
    public void openAlipayLogin() {
        AlipayBean alipayBean = new AlipayBean(1, "");
        EventBus.getDefault().post(alipayBean);
    }
}
