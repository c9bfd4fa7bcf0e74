/*
 * Shows the password login screen and acts as the view for the LoginPresenterImpl it creates in
 * its constructor. After it receives the data binding it sets up the toolbar. It then attaches one
 * listener object per control, and each listener reaches back into this fragment's binding and
 * presenter fields. A successful login returns through navigateTo, which also closes the hosting
 * activity.
 */
package com.ralrotix.sn.user.ui.fragment.user;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.binding.UserFragmentLoginBinding;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;

public class UserFragment extends BaseFragment implements View.OnClickListener, LoginContract.LoginView {

    UserFragmentLoginBinding binding;
    LoginContract.LoginPresenter presenter;

    public UserFragment(){
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindViews(ViewDataBinding v) {
        // Every listener reads this field directly, so initListener must not run before this
        // method.
        binding = (UserFragmentLoginBinding) v;
        ((UserBaseActivity)getActivity()).setStatusBarPaddingAndHeight(binding.toolbarLayout.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbarTitle.setText("登录");
    }

    @Override
    public void initListener() {
        // After a failed social login the social-bind tip is made visible; otherwise it keeps the
        // visibility set in the layout.
        if(LoginActivityUser.loginFailed) {
            binding.socialBindTip.setVisibility(View.VISIBLE);
        }
        binding.loginButton.setOnClickListener(new LoginClickListener(this));
        binding.register.setOnClickListener(new RegisterClickListener(this));
        binding.mobileLogin.setOnClickListener(new MobileLoginClickListener(this));
        binding.wechatLogin.setOnClickListener(new WechatLoginClickListener(this));
        binding.alipayLogin.setOnClickListener(new AlipayLoginClickListener(this));
        binding.forgetPassword.setOnClickListener(new ForgetPasswordClickListener(this));
        binding.passwordToggle.setOnClickListener(new PasswordVisibilityListener(this));
    }

    @Override
    public void onClick(View v) {
        showBetaDialog();
    }

    @Override
    public void navigateTo(Class c) {
        // The extra marks the start as coming from login, and finishing the activity takes the
        // login screen off the back stack.
        startActivity(new Intent(getContext(), c).putExtra("isFormLogin", true));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter so that a login reply arriving later does nothing.
        presenter.onDenied();
    }
}
