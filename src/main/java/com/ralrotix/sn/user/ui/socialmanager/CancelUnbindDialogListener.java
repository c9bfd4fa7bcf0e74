/*
 * Closes the unbind confirmation dialog when its cancel button is pressed and sends no request, so
 * the binding stays as it was.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelUnbindDialogListener implements MaterialDialog.SingleButtonCallback {
    final OtherBindingActivity activity;
    CancelUnbindDialogListener(OtherBindingActivity dialogActivity) {
        activity = dialogActivity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
