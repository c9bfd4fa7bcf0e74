/*
 * Positive-button handler of the delete-all-faces confirmation: it dismisses the dialog first,
 * then calls the face activity's deleteAllFaces to carry out the deletion.
 */
package com.ralrotix.lotlibrary.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * 删除所有人脸确定监听
 */
class ConfirmDialogListener implements MaterialDialog.SingleButtonCallback {
    final FaceActivity activity;

    ConfirmDialogListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
        activity.deleteAllFaces();
    }
}
