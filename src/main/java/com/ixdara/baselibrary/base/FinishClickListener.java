/*
 * Toolbar navigation click handler, installed by setNavigationBack, that finishes the activity it
 * holds.
 */
package com.ixdara.baselibrary.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

  private final BaseActivity activity;

  FinishClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
