/*
 * Positive-button callback passed by BaseFragment.showContentDialog; it holds the fragment that
 * created the dialog.
 */
package com.ixdara.baselibrary.base;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FragmentDialogDismissListener implements MaterialDialog.SingleButtonCallback {

  private final BaseFragment fragment;

  FragmentDialogDismissListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {

  }
}
