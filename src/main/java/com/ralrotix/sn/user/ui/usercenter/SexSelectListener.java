/*
 * Uses the same mapping as SexDialogListener, but the pick goes to the activity's updateSex
 * instead of a presenter: item 0 is true and the others are false.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SexSelectListener implements MaterialDialog.ListCallbackSingleChoice {

    final UserCenterActivity activity;

    SexSelectListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        dialog.dismiss();
        activity.updateSex(position == 0);
        return false;
    }
}
