/*
 * Key listener for SettingActivity's download dialog that consumes the back key, so a back press
 * leaves the dialog open; every other key is passed on.
 */
package com.ralrotix.sn.cloud.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    final SettingActivity activity;

    DialogBackKeyListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
