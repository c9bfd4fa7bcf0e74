/*
 * Single-choice callback that dismisses the sex dialog and sends the pick to the presenter, with
 * item 0 as true and any other item as false.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SexDialogListener implements MaterialDialog.ListCallbackSingleChoice {

    final UserCenterActivityUser user;

    SexDialogListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        dialog.dismiss();
        user.presenter.updateSex(position == 0);
        return false;
    }
}
