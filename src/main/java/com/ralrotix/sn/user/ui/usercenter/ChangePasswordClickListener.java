/*
 * Starts the change-password screen as a plain activity, so nothing is returned to the user
 * center, unlike the phone and verification screens.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.ui.changepassword.ChangePasswordActivityUser;

class ChangePasswordClickListener implements View.OnClickListener {

    final UserCenterActivityUser user;

    ChangePasswordClickListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        user.startActivity(new Intent(user, ChangePasswordActivityUser.class));
    }
}
