/*
 * Tapping the sex row opens the activity's sex selection dialog; no state is kept here.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.view.View;

class SexClickListener implements View.OnClickListener {

    final UserCenterActivityUser user;

    SexClickListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        user.showSexDialog();
    }
}
