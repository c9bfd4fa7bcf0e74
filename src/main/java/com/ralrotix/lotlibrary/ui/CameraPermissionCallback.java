/*
 * Reacts to the camera permission request made from the upload-method picker. A grant opens the
 * camera through the activity. A plain refusal shows an explanation dialog whose button asks
 * again, and a permanent refusal shows the activity's denied-permission dialog.
 */
package com.ralrotix.lotlibrary.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.XPermissionUtils;

class CameraPermissionCallback implements XPermissionUtils.OnPermissionListener {
    final PickerItemClickListener parent;

    CameraPermissionCallback(PickerItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPermissionGranted() {
        parent.activity.takePhoto();
    }

    @Override
    public void onPermissionDenied(String[] frequentPermissions, boolean refusedAndNeverAsk) {
        if (refusedAndNeverAsk) {
            parent.activity.showPermissionDeniedDialog("");
        } else {
            // The refused permissions from this callback are handed to the retry listener, so the
            // second request asks for the same set.
            new MaterialDialog.
                    Builder
                    (parent.activity).title("")
                    .content("我们需要 拍照 权限才能正常使用该功能")
                    .positiveText("确定")
                    .onPositive(new CameraPermissionRetryListener(this, frequentPermissions))
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .show();
        }
    }
}
