/*
 * Single-choice callback for showSingleChoiceDialog: on a selection it closes the activity's
 * tracked dialog, then passes the zero-based position to the caller's ItemSelectListener.
 */
package com.ixdara.baselibrary.base;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ListItemClickListener implements MaterialDialog.ListCallbackSingleChoice {

  private final BaseActivity activity;
  private final BaseActivity.ItemSelectListener itemListener;

  ListItemClickListener(BaseActivity activity, BaseActivity.ItemSelectListener itemListener) {
    this.activity = activity;
    this.itemListener = itemListener;
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    activity.closeDialog();
    itemListener.onItemSelected(position);
    // Returning true lets the dialog accept the chosen item.
    return true;
  }
}
