/*
 * Positive-button handler for the camera explanation dialog: it dismisses the dialog and asks
 * again for the permissions passed in by the denial callback. It reuses request code 100, the same
 * code the picker used for the first request.
 */
package com.ralrotix.lotlibrary.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.XPermissionUtils;

class CameraPermissionRetryListener implements MaterialDialog.SingleButtonCallback {
    final CameraPermissionCallback parent;
    final String[] frequentPermissions;

    CameraPermissionRetryListener(CameraPermissionCallback parent, String[] frequentPermissions) {
        this.parent = parent;
        this.frequentPermissions = frequentPermissions;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
        XPermissionUtils.requestPermissionsAgain(parent.parent.activity, frequentPermissions, 100);
    }
}
