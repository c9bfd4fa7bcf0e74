/*
 * Collects a name and an ID number and passes them to an AuthenticationPresenterImpl, which sends
 * the request and reports back through the AuthenticationView methods. On success the screen
 * returns RESULT_OK to its caller and closes. Leaving the screen detaches the view from the
 * presenter, so a reply that arrives late shows nothing.
 */
package com.ralrotix.sn.user.ui.authentication;

import android.view.View;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.AbstractBankCardBinding;

/**
 * 实名认证
 */
public class AuthenticationActivity extends UserBaseActivity implements
        View.OnClickListener, AuthenticationContract.AuthenticationView {

    /**
     * Created by the field initializer, so the presenter holds this activity from construction,
     * before initData or initViews run.
     */
    private AuthenticationContract.AuthenticationPresenter presenter
            = new AuthenticationPresenterImpl(this);
    private AbstractBankCardBinding binding;

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractBankCardBinding) bindContentView(R.layout.user_activity_authentication);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText("实名认证");
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void onAuthenticationSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        String name = binding.nameEdit.getText().toString();
        String idNumber = binding.numberEdit.getText().toString();
        presenter.authenticate(name, idNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDenied();
    }
}
