/*
 * Forwards a tap on the Alipay login button to the presenter, then disables the button so it
 * cannot be tapped again.
 */
package com.ralrotix.sn.user.ui.fragment.user;

import android.view.View;

class AlipayLoginClickListener implements View.OnClickListener {
    final UserFragment fragment;
    AlipayLoginClickListener(UserFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.openAlipayLogin();
        fragment.binding.alipayLogin.setEnabled(false);
    }
}
