/*
 * Handles the permission outcome for the gallery path: when storage read access is granted, it
 * opens the system image picker with request code 1, and MineFragment.onActivityResult turns that
 * result into a file path and uploads it.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import android.content.Intent;
import android.provider.MediaStore;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.XPermissionUtils;

class PickPermissionCallback implements XPermissionUtils.OnPermissionListener {

    final PhotoSourceClickListener parent;

    PickPermissionCallback(PhotoSourceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPermissionGranted() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        parent.fragment.startActivityForResult(intentFromGallery,1);
    }


    @Override
    public void onPermissionDenied(String[] permission, final boolean realDenied) {
        // When realDenied is true, the user is sent to the settings rationale; otherwise a dialog
        // explains the need, and its confirm button asks again for the same permissions.
        if (realDenied){
            parent.fragment.showPermissionRationale("");
        }else {
            new MaterialDialog.Builder(parent.fragment.getContext())
                    .title("")
                    .content("我们需要 存储文件 权限才能正常使用该功能")
                    .positiveText("确定")
                    .onPositive(new RetryPermissionClickListener(this,permission))
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .show();
        }
    }


}
