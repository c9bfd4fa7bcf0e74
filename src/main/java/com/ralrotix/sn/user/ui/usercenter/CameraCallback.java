/*
 * Permission result handler for the camera choice: a grant starts photo capture, and a denial
 * finishes the whole user center activity.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.ixdara.baselibrary.base.BaseActivity;

class CameraCallback implements BaseActivity.PermissionCallback {

    final AvatarSourceListener parent;

    CameraCallback(AvatarSourceListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPermissionsGranted() {
        parent.user.takePhoto();
    }

    @Override
    public void onPermissionsDenied() {
        parent.user.finish();
    }
}
