/*
 * Hosts the reset-password screen: it binds the layout, loads a fresh captcha image, and wires
 * each widget to a small listener class. Each listener either edits the views directly or forwards
 * field text to a ForgetPresenterImpl created with this fragment as its view. The presenter and
 * its request callbacks then update the screen through the ForgetView methods. The listeners and
 * loadCaptcha read binding, so bindViews must run before they do.
 */
package com.ralrotix.sn.user.ui.fragment.forget;

import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.UserFragmentForgetBinding;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.NetworkUtil;

public class ForgetFragment extends BaseFragment implements View.OnClickListener, ForgetContract.ForgetView {

    ForgetContract.ForgetPresenter presenter = new ForgetPresenterImpl(this);

    UserFragmentForgetBinding binding;
    @Override
    public int getLayoutId(){
        return R.layout.user_fragment_forget;
    }

    @Override
    public void bindViews(ViewDataBinding binding) {
        this.binding = (UserFragmentForgetBinding) binding;
        this.binding.toolbarLayout.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.cyan_back));
        ((UserBaseActivity) getActivity()).setStatusBarPaddingAndHeight(this.binding.toolbarLayout.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(this.binding.toolbarLayout.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.binding.toolbarLayout.title.setText("重置密码");
    }

    @Override
    public void initData() {
        // The captcha load is started before the connectivity check, and going offline only adds a
        // warning toast.
        loadCaptcha();
        if (!NetworkUtil.isNetworkConnected(getContext()))
            showToast("当前未能连接网络，请检查网络设置");
    }

    @Override
    public void initListener() {


        binding.ivCaptcha.setOnClickListener(new CaptchaClickListener(this));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new LoginClickListener(this));
        binding.btnSendCode.setOnClickListener(new SendCodeClickListener(this));
        // The reset button starts disabled. setSendButtonEnabled(false), which GetCodeCallback
        // calls after a successful code request, is what turns it on.
        binding.btnReset.setEnabled(false);
        binding.btnReset.setOnClickListener(new ResetPasswordClickListener(this));
        binding.ivPasswordVisible.setOnClickListener(new PasswordVisibilityListener(this));
        binding.ivPasswordConfirmVisible.setOnClickListener(new ConfirmPasswordVisibilityListener(this));
    }

    @Override
    public void onClick(View v) {
        showBetaDialog();
    }


    @Override
    public void setSendButtonText(String msg) {
        binding.btnSendCode.setText(msg);
    }

    @Override
    public void setSendButtonEnabled(boolean isEnable) {
        // Disabling the send button also enables the reset button, so reset becomes available once
        // a countdown starts. Enabling touches only the send button.
        if(isEnable){
            binding.btnSendCode.setEnabled(true);
        }else{
            binding.btnSendCode.setEnabled(false);
            binding.btnReset.setEnabled(true);
        }
    }


    @Override
    public void enableSendButton() {
        binding.btnSendCode.setEnabled(true);
    }

    /**
     * Skipping both the disk and memory caches makes each call fetch a new image from the URL
     * returned by getCaptchaUrl, so tapping the captcha gives a new challenge.
     */
    final void loadCaptcha() {
        Glide.with(getContext()).load(getCaptchaUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)).into(binding.ivCaptcha);
    }



    @Override
    public String getDeviceId() {
        // This id is sent with the sms code request, together with the captcha text.
        return AppInfoHelper.getInstance().getDeviceId(getContext());
    }


}
