/*
 * Positive-button callback for the feature-not-yet-open dialog; its onClick body is empty, so
 * pressing the button adds no action beyond the dialog's own handling.
 */
package com.ralrotix.sn.cloud.ui.fragment.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ComingSoonDialogListener implements MaterialDialog.SingleButtonCallback {

    final UserFragment fragment;

    ComingSoonDialogListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

    }
}
