package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.a_2;

/**
 * 上传方式选择弹框监听
 */
class PickerItemClickListener implements MaterialDialog.ListCallback {
    final FaceActivity activity;

    PickerItemClickListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        materialDialog.dismiss();
        if (i == 0) {//拍摄
            a_2.a(activity, 100, new String[]{},
                    new CameraPermissionCallback(this));
        } else {
            a_2.a(activity, 100, new String[]{},
                    new GalleryPermissionCallback(this));
        }
    }
}
