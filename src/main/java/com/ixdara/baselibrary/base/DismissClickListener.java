/*
 * Positive-button callback used by showAlertDialog; on click it calls closeDialog, dismissing
 * whichever dialog the activity tracks at that moment.
 */
package com.ixdara.baselibrary.base;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissClickListener implements MaterialDialog.SingleButtonCallback {

  private final BaseActivity activity;

  DismissClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    activity.closeDialog();
  }
}
