/*
 * Handles the confirm button of the session-expired dialog by closing the dialog, posting an
 * "exit" string on the default EventBus and then starting the login screen.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotix.sn.user.ui.LoginActivityUser;

import org.greenrobot.eventbus.EventBus;

class LogoutClickListener implements MaterialDialog.SingleButtonCallback {

    final MineFragment fragment;

    LogoutClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // This is a plain String event, so a subscriber must accept String and check for this
        // exact text.
        EventBus.getDefault().post("exit");
        Intent intent = new Intent(fragment.getContext().getApplicationContext(), LoginActivityUser.class);
        fragment.startActivity(intent);
    }
}
