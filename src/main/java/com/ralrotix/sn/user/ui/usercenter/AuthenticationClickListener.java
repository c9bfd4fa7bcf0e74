/*
 * Opens the verification screen for a result when the authentication row is tapped.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.ui.authentication.AuthenticationActivity;

class AuthenticationClickListener implements View.OnClickListener {

    final UserCenterActivityUser user;

    AuthenticationClickListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Any label other than the unverified text makes the tap a no-op, and request code 4 comes
        // back with the result.
        if (user.binding.authenticationText.getText().toString().equals("未认证"))
            user.startActivityForResult(new Intent(user, AuthenticationActivity.class), 4);
    }
}
