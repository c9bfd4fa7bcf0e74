/*
 * Asks the presenter to switch to login; the fragment sets this listener on the toolbar's
 * navigation icon.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import android.view.View;

class GoToLoginListener implements View.OnClickListener {
    final RegisterFragment fragment;

    GoToLoginListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mPresenter.goToLogin();
    }
}
