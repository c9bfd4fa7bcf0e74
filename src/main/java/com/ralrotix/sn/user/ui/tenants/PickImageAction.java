/*
 * Handles the storage permission request. When granted it opens the system image picker, and the
 * result arrives in onActivityResult under the slot's odd gallery code; when denied it finishes
 * the activity.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.content.Intent;
import android.provider.MediaStore;

import com.ixdara.baselibrary.base.BaseActivity;

class PickImageAction implements BaseActivity.PermissionCallback {
    final ImageSourceSelectListener parent;

    PickImageAction(ImageSourceSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPermissionsGranted() {
        Intent pickIntent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.parent.activity.startActivityForResult(pickIntent,
                this.parent.pickRequestCode);
    }

    @Override
    public void onPermissionsDenied() {
        this.parent.activity.finish();
    }
}
