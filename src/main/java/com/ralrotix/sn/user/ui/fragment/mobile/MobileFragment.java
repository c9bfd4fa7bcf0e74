/*
 * Phone-number login screen. It builds the title bar, loads a captcha image, and wires its buttons
 * to small listener classes that call the presenter, while the presenter and its callbacks drive
 * the screen back through the MobileView methods. The login button starts disabled and is enabled
 * only by setCodeButtonState(false), which GetCodeCallback calls after a successful SMS code
 * request.
 */
package com.ralrotix.sn.user.ui.fragment.mobile;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.UserFragmentMobileBinding;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.NetworkUtil;

public class MobileFragment extends BaseFragment implements View.OnClickListener, MobileContract.MobileView {

    /**
     * Created with the fragment, so it holds this fragment as its view from the start; the
     * listeners reach it through this package-visible field.
     */
    MobileContract.MobilePresenterApi presenter = new MobilePresenter(this);
    UserFragmentMobileBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_mobile;
    }

    @Override
    public void bindViews(ViewDataBinding viewDataBinding) {
        // Every other method reads this binding, so bindViews must run before initData and
        // initListener.
        this.binding = (UserFragmentMobileBinding) viewDataBinding;
        binding.titleBar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.cyan_back));
        ((UserBaseActivity)getActivity()).setStatusBarPaddingAndHeight(binding.titleBar.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.titleBar.toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.titleBar.titleText.setText("手机登录");
    }

    @Override
    public void initData() {
        loadCaptcha();
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            showToast("当前未能连接网络，请检查网络设置");
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        binding.imgCodeImage.setOnClickListener(new CaptchaRefreshListener(this));
        binding.getCodeButton.setOnClickListener(new SendCodeClickListener(this));
        binding.loginButton.setEnabled(false);
        binding.loginButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public void onClick(View view) {
        showBetaDialog();
    }

    @Override
    public void startActivityAndFinish(Class<?> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtra("isFormLogin", true);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void setCodeButtonText(String text) {
        binding.getCodeButton.setText(text);
    }

    /**
     * false means a code was just sent: the get-code button stays locked during the countdown and
     * login becomes possible; true only unlocks the get-code button.
     */
    @Override
    public void setCodeButtonState(boolean canReget) {
        if (canReget) {
            binding.getCodeButton.setEnabled(true);
        } else {
            binding.getCodeButton.setEnabled(false);
            binding.loginButton.setEnabled(true);
        }
    }

    @Override
    public void resetCodeButton() {
        binding.getCodeButton.setEnabled(true);
    }

    @Override
    public String getSessionId() {
        // The device id returned here is what the presenter sends with the image code when
        // requesting an SMS code.
        return AppInfoHelper.getInstance().getDeviceId(getContext());
    }

    final void loadCaptcha() {
        // Both Glide caches are skipped so every call fetches a new captcha image instead of
        // showing the previous one.
        Glide.with(this.getContext())
                .load(getCaptchaUrl())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                )
                .into(binding.imgCodeImage);
    }
}
