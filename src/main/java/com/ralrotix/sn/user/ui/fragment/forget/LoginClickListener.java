package com.ralrotix.sn.user.ui.fragment.forget;

import android.view.View;

/**
 * Click listener for the toolbar navigation button.
 * <p>
 * Asks the presenter to go back to login.
 * </p>
 */
class LoginClickListener implements View.OnClickListener {

    final ForgetFragment fragment;

    LoginClickListener(ForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The presenter makes the same call after a successful reset, so both paths leave the
        // screen the same way.
        fragment.presenter.goToLogin();
    }


}
