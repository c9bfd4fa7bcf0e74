/*
 * Forwards a tap on the WeChat login button to the presenter, which posts a start request on the
 * EventBus.
 */
package com.ralrotix.sn.user.ui.fragment.user;

import android.view.View;

class WechatLoginClickListener implements View.OnClickListener {
    final UserFragment fragment;
    WechatLoginClickListener(UserFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.openWechatLogin();
    }
}
