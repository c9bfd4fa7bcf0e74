/*
 * Handles the camera permission request: when granted it opens the camera with the chooser's
 * camera request code, and when denied it finishes the whole activity.
 */
package com.ralrotix.sn.user.ui.tenants;

import com.ixdara.baselibrary.base.BaseActivity;

class CaptureImageAction implements BaseActivity.PermissionCallback {
    final ImageSourceSelectListener parent;

    CaptureImageAction(ImageSourceSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPermissionsGranted() {
        this.parent.activity.openCamera(this.parent.cameraRequestCode);
    }

    @Override
    public void onPermissionsDenied() {
        this.parent.activity.finish();
    }
}
