/*
 * Runs when the user confirms the unbind dialog: it dismisses the dialog first, then asks the
 * presenter to unbind the account type captured when the dialog was built.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmUnbindDialogListener implements MaterialDialog.SingleButtonCallback {
    final OtherBindingActivity activity;
    final int bindType;
    ConfirmUnbindDialogListener(OtherBindingActivity dialogActivity, int t) {
        activity = dialogActivity;
        bindType = t;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        activity.presenter.unbindSocial(bindType);
    }
}
