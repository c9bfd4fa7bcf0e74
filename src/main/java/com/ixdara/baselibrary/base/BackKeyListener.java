/*
 * Dialog key listener that returns true for the Back key, consuming it so the dialog stays open,
 * and false for every other key.
 */
package com.ixdara.baselibrary.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

  private final BaseActivity activity;

  BackKeyListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    } else {
      return false;
    }
  }
}
