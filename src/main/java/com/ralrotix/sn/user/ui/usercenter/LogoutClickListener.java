/*
 * Logs the user out and returns to the login screen.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ixdara.baselibrary.moudle.EventBean;

import org.greenrobot.eventbus.EventBus;

class LogoutClickListener implements View.OnClickListener {

    final UserCenterActivityUser user;

    LogoutClickListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The presenter clears all stored preferences and posts its exit event before the
        // EventBean with code 1 goes out; only then does login open and this activity finish.
        user.presenter.logout();
        EventBus.getDefault().post(new EventBean().setCode(1));
        Intent intent = new Intent(user, LoginActivityUser.class);
        user.startActivity(intent);
        user.finish();
    }
}
