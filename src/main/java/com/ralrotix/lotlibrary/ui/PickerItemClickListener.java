/*
 * Handles the choice in the upload-method list. After dismissing the list, position 0 requests
 * camera and external write permission for CameraPermissionCallback. Any other position requests
 * external read permission for GalleryPermissionCallback.
 */
package com.ralrotix.lotlibrary.ui;

import android.Manifest;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.XPermissionUtils;

/**
 * 上传方式选择弹框监听
 */
class PickerItemClickListener implements MaterialDialog.ListCallback {
    final FaceActivity activity;

    PickerItemClickListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
        materialDialog.dismiss();
        if (position == 0) {//拍摄
            // Both requests use code 100, the same code the retry listeners pass when asking
            // again.
            XPermissionUtils.requestPermissions(activity, 100, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, new CameraPermissionCallback(this));
        } else {
            XPermissionUtils.requestPermissions(activity, 100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    new GalleryPermissionCallback(this));
        }
    }
}
