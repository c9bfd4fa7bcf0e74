/*
 * Toolbar back-navigation handler: a tap does not finish the activity itself; it asks the
 * presenter to post the user-login event.
 */
package com.ralrotix.sn.user.ui.fragment.mobile;

import android.view.View;

class BackNavigationListener implements View.OnClickListener {

    final MobileFragment fragment;

    BackNavigationListener(MobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.notifyUserLogin();
    }
}
