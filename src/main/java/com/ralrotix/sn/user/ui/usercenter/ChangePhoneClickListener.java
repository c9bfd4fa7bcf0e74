/*
 * Opens the change-phone screen for a result; onActivityResult receives request code 3 for it,
 * distinct from codes 1 and 4 used elsewhere in this package.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.ui.changephone.ChangePhoneActivityUser;

class ChangePhoneClickListener implements View.OnClickListener {

    final UserCenterActivityUser user;

    ChangePhoneClickListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        user.startActivityForResult(new Intent(user, ChangePhoneActivityUser.class), 3);
    }
}
