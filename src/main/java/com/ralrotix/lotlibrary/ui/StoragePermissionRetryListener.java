/*
 * Positive-button handler for the storage explanation dialog: it dismisses the dialog and asks
 * again, with request code 100, for the permissions the gallery callback reported as refused,
 * reaching the activity through the picker listener.
 */
package com.ralrotix.lotlibrary.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.XPermissionUtils;

/**
 * 存储权限重试监听
 */
class StoragePermissionRetryListener implements MaterialDialog.SingleButtonCallback {
    final GalleryPermissionCallback parent;
    final String[] frequentPermissions;

    StoragePermissionRetryListener(GalleryPermissionCallback parent, String[] frequentPermissions) {
        this.parent = parent;
        this.frequentPermissions = frequentPermissions;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
        XPermissionUtils.requestPermissionsAgain(parent.parent.activity, frequentPermissions, 100);
    }
}
