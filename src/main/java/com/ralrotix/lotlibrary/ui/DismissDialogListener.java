/*
 * Button handler that just dismisses the dialog it belongs to and leaves the face activity's state
 * untouched.
 */
package com.ralrotix.lotlibrary.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * 弹框取消监听
 */
class DismissDialogListener implements MaterialDialog.SingleButtonCallback {
    final FaceActivity activity;

    DismissDialogListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }
}
