/*
 * Permission result handler for the gallery choice: a grant opens the system image picker, and a
 * denial finishes the user center activity.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.content.Intent;
import android.provider.MediaStore;

import com.ixdara.baselibrary.base.BaseActivity;

class PickImageCallback implements BaseActivity.PermissionCallback {

    final AvatarSourceListener parent;

    PickImageCallback(AvatarSourceListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPermissionsGranted() {
        // Picks from external image media, and request code 1 comes back to the activity with the
        // chosen image.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        parent.user.startActivityForResult(intent, 1);
    }

    @Override
    public void onPermissionsDenied() {
        parent.user.finish();
    }
}
