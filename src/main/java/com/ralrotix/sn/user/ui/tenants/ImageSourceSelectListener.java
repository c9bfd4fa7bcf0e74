/*
 * Handles the camera-or-gallery chooser for one image slot. It keeps that slot's two request codes
 * and asks for the permission the chosen source needs before handing off to the matching action.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.Manifest;

import com.ixdara.baselibrary.base.BaseActivity;

class ImageSourceSelectListener implements BaseActivity.ItemSelectListener {
    final TenantsActivity activity;
    final int pickRequestCode;
    final int cameraRequestCode;

    ImageSourceSelectListener(TenantsActivity activity, int pickRequestCode, int cameraRequestCode) {
        this.activity = activity;
        this.pickRequestCode = pickRequestCode;
        this.cameraRequestCode = cameraRequestCode;
    }

    @Override
    public void onItemSelected(int which) {
        // Index 1 is the second item, the gallery, which needs storage read access. Any other
        // index takes the camera path.
        if (which == 1) {
            this.activity.requestPermissions(new PickImageAction(this),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }

        this.activity.requestPermissions(new CaptureImageAction(this),
                Manifest.permission.CAMERA);
    }
}
