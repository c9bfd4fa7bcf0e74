/*
 * Reacts to the storage read permission request from the upload-method picker. A grant launches
 * the system image picker for a result. A plain refusal shows an explanation dialog whose button
 * asks again, and a permanent refusal shows the activity's denied-permission dialog.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.XPermissionUtils;

class GalleryPermissionCallback implements XPermissionUtils.OnPermissionListener {
    final PickerItemClickListener parent;

    GalleryPermissionCallback(PickerItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPermissionGranted() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back to the activity under request code 101, which keeps it apart
        // from the 100 used for permission requests.
        parent.activity.startActivityForResult(pickIntent, 101);
    }

    @Override
    public void onPermissionDenied(String[] frequentPermissions, boolean refusedAndNeverAsk) {
        if (refusedAndNeverAsk) {
            parent.activity.showPermissionDeniedDialog("");
        } else {
            new MaterialDialog.Builder
                    (parent.activity).title("")
                    .content("我们需要 存储文件 权限才能正常使用该功能")
                    .positiveText("确定")
                    .onPositive(new StoragePermissionRetryListener(this, frequentPermissions))
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .show();
        }
    }
}
