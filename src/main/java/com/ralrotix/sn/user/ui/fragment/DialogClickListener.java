/*
 * Callback for the confirm button of the notice dialog in BaseFragment; it holds the fragment but
 * takes no action on click.
 */
package com.ralrotix.sn.user.ui.fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DialogClickListener implements MaterialDialog.SingleButtonCallback {

    final BaseFragment fragment;

    DialogClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
    }

}
