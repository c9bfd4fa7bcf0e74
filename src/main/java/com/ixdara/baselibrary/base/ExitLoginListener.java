/*
 * Handles the button of the login timeout dialog: closes the tracked dialog, posts "exit" so
 * registered BaseActivity instances finish, posts an EventBean with code 1, then opens the login
 * activity in a new task.
 */
package com.ixdara.baselibrary.base;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.moudle.EventBean;

import org.greenrobot.eventbus.EventBus;

class ExitLoginListener implements MaterialDialog.SingleButtonCallback {
  private final BaseActivity activity;

  ExitLoginListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    activity.closeDialog();
    EventBus.getDefault().post("exit");
    EventBus.getDefault().post(new EventBean().setCode(1));
    try {
      // The login activity class is looked up by name at runtime; if it is absent, the stack trace
      // is printed and nothing is started.
      Class<?> aClass = Class.forName("com.ralrotix.sn.user.ui.LoginActivityUser");
      activity.startActivity(new Intent(BaseApplication.getInstance().getApplicationContext(), aClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }
}
