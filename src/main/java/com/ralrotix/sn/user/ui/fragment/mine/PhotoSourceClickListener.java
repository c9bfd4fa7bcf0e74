/*
 * Reacts to a choice in the two-item avatar source list: position 1 asks for storage read
 * permission for the gallery, and any other position asks for camera permission, with each path
 * continuing in its own permission listener.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import android.Manifest;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.XPermissionUtils;

class PhotoSourceClickListener implements MaterialDialog.ListCallback {

    final MineFragment fragment;

    PhotoSourceClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence photoSource) {
        dialog.dismiss();
        // Request code 1 goes with the gallery path here and with the retry in
        // RetryPermissionClickListener; code 2 is used for the camera request.
        if (position == 1){
            XPermissionUtils.requestPermissions(fragment.getActivity(),
                    1,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    new PickPermissionCallback(this));

        }else {
            XPermissionUtils.requestPermissions(fragment.getContext(),
                    2,
                    new String[]{
                            Manifest.permission.CAMERA
                    },
                    new CameraPermissionListener(this));
        }
    }
}
