/*
 * Hosts the registration screen and acts as the view for RegisterPresenterImpl. Click listeners
 * read the bound input fields and call the presenter; the presenter and its network callbacks call
 * back into the button, toast and navigation methods here. binding is set only in bindViews, and
 * the listeners and view methods read it, so they depend on bindViews having run first.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.binding.UserFragmentRegisterBinding;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.NetworkUtil;

public class RegisterFragment extends BaseFragment implements View.OnClickListener, RegisterContract.RegisterView {
    UserFragmentRegisterBinding binding;
    /**
     * The presenter only stores this reference when it is built. Its callbacks use binding, which
     * is set only in bindViews.
     */
    RegisterContract.RegisterPresenter mPresenter = new RegisterPresenterImpl(this);

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_register;
    }

    @Override
    public void bindViews(ViewDataBinding viewDataBinding) {
        this.binding = (UserFragmentRegisterBinding) viewDataBinding;
        binding.includeToolbar.toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.cyan_back));
        ((UserBaseActivity) getActivity()).setStatusBarPaddingAndHeight(binding.includeToolbar.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.includeToolbar.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.includeToolbar.tvTitle.setText("注册");
        // The three links cover fixed character ranges [25,41), [42,62) and [63,77) of the
        // protocol string, so they line up only while that resource keeps its wording. setSpan
        // throws if the text is shorter than 77 characters.
        String text = getResources().getString(R.string.rigster_protocol_text);
        SpannableString stringBuilder = new SpannableString(text);
        URLSpan span1 = new URLSpan("http://www.portal.example/protocol/3");
        stringBuilder.setSpan(span1, 25, 41, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        URLSpan span2 = new URLSpan("http://www.portal.example/protocol/2");
        stringBuilder.setSpan(span2, 42, 62, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        URLSpan span3 = new URLSpan("http://www.portal.example/protocol/1");
        stringBuilder.setSpan(span3, 63, 77, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the URL spans respond to taps; without it the links are drawn
        // but do not open.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocol.getPaint().linkColor = Color.parseColor("#336699");
        binding.tvProtocol.setText(stringBuilder);
    }

    @Override
    public void initData() {

        // The captcha image is requested even when offline; the toast below only warns.
        loadCaptchaImage();
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            showToast("当前未能连接网络，请检查网络设置");
        }

    }

    @Override
    public void initListener() {
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new GoToLoginListener(this));
        // The login tip is shown only after a failed login in LoginActivityUser, and nothing here
        // hides it again.
        if (LoginActivityUser.loginFailed) {
            binding.tvLoginTip.setVisibility(View.VISIBLE);
        }
        binding.btnGetCode.setOnClickListener(new GetCodeClickListener(this));
        // The register button starts disabled and is enabled only through
        // setCodeButtonEnabled(false).
        binding.btnRegister.setEnabled(false);
        binding.btnRegister.setOnClickListener(new RegisterClickListener(this));
        binding.ivImgCode.setOnClickListener(new CaptchaRefreshListener(this));
        binding.ivPasswordEye.setOnClickListener(new PasswordVisibilityListener(this));
        binding.ivPasswordConfirmEye.setOnClickListener(new ConfirmPasswordVisibilityListener(this));
    }

    @Override
    public void onClick(View v) {
        showBetaDialog();

    }

    @Override
    public void setCodeButtonText(String text) {
        binding.btnGetCode.setText(text);
    }

    @Override
    public void setCodeButtonEnabled(boolean isbale) {
        // Disabling the code button also enables the register button. SendCodeCallback calls this
        // with false once the code has been sent, which is when registering becomes possible.
        if (isbale) {
            binding.btnGetCode.setEnabled(true);
        } else {
            binding.btnGetCode.setEnabled(false);
            binding.btnRegister.setEnabled(true);
        }
    }

    @Override
    public void resetCodeButton() {
        // Called after a code request is answered or refused, undoing the disable done in
        // GetCodeClickListener.
        binding.btnGetCode.setEnabled(true);
    }

    @Override
    public String getCaptchaKey() {
        // The device id is sent as the captcha key together with the image code in requestCaptcha.
        return AppInfoHelper.getInstance().getDeviceId(getContext());
    }

    @Override
    public void disableSubmitButton() {
        binding.btnRegister.setEnabled(false);
    }

    @Override
    public void jumpToActivity(Class classbean) {
        Intent intent = new Intent(getContext(), classbean);
        // The target activity gets isFormLogin set to true, and the host activity is finished so
        // back does not return here.
        startActivity(intent.putExtra("isFormLogin", true));
        getActivity().finish();
    }

    /*加载验证码的图片了*/
    final void loadCaptchaImage() {
        // Disk and memory caching are both turned off, so each call fetches a new image from
        // getCaptchaUrl instead of reusing the previous one.
        Glide.with(this)
                .load(getCaptchaUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(binding.ivImgCode);
    }

}
