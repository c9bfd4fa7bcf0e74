/*
 * Positive-button callback for the permission-denied dialog: closes the tracked dialog and opens
 * the system details page for this app, where the user can enable the permission.
 */
package com.ixdara.baselibrary.base;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 提示打开权限设置
 */
class OpenSettingsListener implements MaterialDialog.SingleButtonCallback {
  private final BaseActivity activity;

  OpenSettingsListener(BaseActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.closeDialog();
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.parse("package:" + activity.getPackageName()));//"package:"表示要操作的是哪个应用
        // The settings screen is started with request code 900, so its return arrives in
        // onActivityResult with that code.
        activity.startActivityForResult(i, 900);
    }
}
