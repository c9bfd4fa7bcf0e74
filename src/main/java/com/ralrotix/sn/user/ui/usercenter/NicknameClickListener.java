/*
 * Tapping the nickname row opens the activity's nickname dialog; the listener keeps only the
 * activity reference.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.view.View;

class NicknameClickListener implements View.OnClickListener {

    final UserCenterActivityUser user;

    NicknameClickListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        user.showNickNameDialog();
    }
}
