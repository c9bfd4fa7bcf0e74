/*
 * Forwards a tap on the register link to the presenter, which posts the register navigation event
 * on the EventBus.
 */
package com.ralrotix.sn.user.ui.fragment.user;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final UserFragment fragment;

    RegisterClickListener(UserFragment userFragment) {
        fragment = userFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.openRegister();
    }
}
