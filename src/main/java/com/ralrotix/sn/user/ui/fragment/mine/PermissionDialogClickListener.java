/*
 * Handles the positive button of the permission reminder dialog: it closes the dialog, then asks
 * again for the permissions that were denied, from the activity of the fragment reached through
 * the parent listener, with request code 2.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PermissionDialogClickListener implements MaterialDialog.SingleButtonCallback {

    final CameraPermissionListener parent;
    final String[] permissions;

    PermissionDialogClickListener(CameraPermissionListener parent, String[] permissions) {
        this.parent = parent;
        this.permissions = permissions;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        com.andsync.xpermission.XPermissionUtils.requestPermissionsAgain(parent.holder.fragment.getActivity(), permissions, 2);
    }
}
