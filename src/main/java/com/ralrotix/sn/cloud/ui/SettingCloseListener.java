/*
 * Toolbar navigation handler for SettingActivity that finishes the screen with RESULT_CANCELED, so
 * any caller waiting for a result receives a cancel.
 */
package com.ralrotix.sn.cloud.ui;

import android.app.Activity;
import android.view.View;

class SettingCloseListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingCloseListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
