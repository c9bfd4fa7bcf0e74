/*
 * Screen for changing the account phone number. It shows a captcha image, asks for an SMS code
 * using the phone and captcha, then submits the phone with that SMS code. Taps reach
 * ChangePhonePresenter through listener classes that read the binding fields and
 * activity.presenter directly. The presenter answers through the ChangePhoneView methods here. On
 * success, the phone field's text goes back to the caller as the "phone" extra with RESULT_OK.
 */
package com.ralrotix.sn.user.ui.changephone;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.AbstractRegisterBinding;

public class ChangePhoneActivityUser extends UserBaseActivity implements ChangePhoneContract.ChangePhoneView {

    ChangePhoneContract.Presenter presenter;
    AbstractRegisterBinding binding;

    /**
     * Loads the captcha image from getCaptchaUrl() into codeIcon. The same load chain is repeated
     * on refresh and after submit, so change all three together.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent();
        // The cast assumes the layout's generated binding is AbstractRegisterBinding. The
        // listeners depend on that type for phoneEdit, codeEdit, msgCodeEdit, codeIcon and the
        // buttons.
        binding = (AbstractRegisterBinding) bindContentView(R.layout.user_activity_change_phone);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText("修改手机号码");
        //初始化图形验证码
        com.bumptech.glide.Glide.with(this).load(getCaptchaUrl())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(binding.codeIcon);
    }

    @Override
    public void initData() {
        // The listeners read activity.presenter only when they are clicked, so a tap before this
        // runs would find it null.
        presenter = new ChangePhonePresenter(this);
    }

    @Override
    public void setNavigationBack() {
        binding.toolbar.toolbar.setNavigationOnClickListener(new CancelClickListener(this));
        //切换验证码样式
        binding.codeIcon.setOnClickListener(new RefreshCaptchaClickListener(this));

        binding.getCodeText.setOnClickListener(new SendCodeClickListener(this));

        binding.submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void setCodeButtonText(String text) {
        binding.getCodeText.setText(text);
    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {
        // Enabling touches only the code text. Disabling it marks the start of a countdown, so the
        // submit button is enabled at that point.
        if (enabled) {
            binding.getCodeText.setEnabled(true);
        } else {
            binding.getCodeText.setEnabled(false);
            binding.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onChangeSuccess() {
        //更改完成，返回更新手机号
        setResult(RESULT_OK, getIntent().putExtra("phone", binding.phoneEdit.getText().toString()));
        showMessage("手机号码修改成功！");
        finish();
    }
}
