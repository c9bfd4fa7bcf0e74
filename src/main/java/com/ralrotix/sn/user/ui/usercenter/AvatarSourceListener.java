/*
 * Handles the choice in the avatar source dialog by requesting the matching permission, whose
 * callback then starts the gallery pick or the camera capture.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.Manifest;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class AvatarSourceListener implements MaterialDialog.ListCallback {

    final UserCenterActivityUser user;

    AvatarSourceListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        dialog.dismiss();
        // Position 1 is the gallery; every other position, including 0, goes to the camera.
        if (position == 1)
            user.requestPermissions(new PickImageCallback(this), Manifest.permission.READ_EXTERNAL_STORAGE);
        else
            user.requestPermissions(new CameraCallback(this), Manifest.permission.CAMERA);
    }

}
