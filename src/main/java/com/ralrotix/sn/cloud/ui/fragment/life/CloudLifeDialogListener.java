/*
 * Positive-button callback for the dialog that CloudLifeFragment shows. It holds the fragment that
 * created it, and its onClick body runs no statements.
 */
package com.ralrotix.sn.cloud.ui.fragment.life;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CloudLifeDialogListener implements MaterialDialog.SingleButtonCallback {
    final CloudLifeFragment fragment;

    CloudLifeDialogListener(CloudLifeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

    }
}
