/*
 * Handles the confirm button of the storage explanation dialog: it closes the dialog and requests
 * the denied permissions again through XPermissionUtils, reaching the fragment through the two
 * parent links.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.XPermissionUtils;

class RetryPermissionClickListener implements MaterialDialog.SingleButtonCallback {

    final PickPermissionCallback parent;

    final String[] permission;

    RetryPermissionClickListener(PickPermissionCallback parent, String[] permission) {
        this.parent = parent;
        this.permission = permission;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // Uses request code 1, the same code as the first gallery request.
        XPermissionUtils.requestPermissionsAgain(parent.parent.fragment.getActivity(),
                permission,1);
    }
}
