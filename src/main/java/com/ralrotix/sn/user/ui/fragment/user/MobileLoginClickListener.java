/*
 * Forwards a tap on the mobile-number login entry to the presenter, which posts the matching
 * navigation event.
 */
package com.ralrotix.sn.user.ui.fragment.user;

import android.view.View;

class MobileLoginClickListener implements View.OnClickListener{
    final UserFragment fragment;
    MobileLoginClickListener(UserFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.openMobileLogin();
    }
}
