/*
 * Lets the user enter the old password, the new one and a confirmation, with an icon beside each
 * field that switches that field between masked and plain text. The submit button passes the three
 * strings to ChangePasswordPresenterImpl, which checks them and sends the request. On success the
 * presenter calls onPasswordChanged and the screen closes.
 */
package com.ralrotix.sn.user.ui.changepassword;

import android.view.View;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.AbstractPasswordBinding;

/**
 * 修改密码页面
 */
public class ChangePasswordActivityUser extends UserBaseActivity implements View.OnClickListener, ChangePasswordContract.ChangePasswordView {

    private ChangePasswordContract.ChangePasswordPresenter presenter;

    /**
     * Package-private so that the three toggle listeners can reach the icons and fields. It is set
     * in initViews and must exist before any listener fires.
     */
    AbstractPasswordBinding binding;

    @Override
    public void initData() {
        presenter = new ChangePasswordPresenterImpl(this);
    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractPasswordBinding) bindContentView(R.layout.user_activity_change_password);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText("修改密码");
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        binding.registerButton.setOnClickListener(this);

        binding.oldPsdIcon.setOnClickListener(new OldPasswordToggle(this));
        binding.newPsdIcon.setOnClickListener(new NewPasswordToggle(this));
        binding.confirmIcon.setOnClickListener(new ConfirmPasswordToggle(this));
    }

    @Override
    public void onPasswordChanged() {
        finish();
    }

    @Override
    public void onClick(View view) {
        String oldPsdStr = binding.oldPsdEdit.getText().toString();
        String newPsdStr = binding.newPsdEdit.getText().toString();
        String rePsdStr = binding.confirmEdit.getText().toString();
        presenter.changePassword(oldPsdStr, newPsdStr, rePsdStr);
    }
}
