/*
 * Reacts to the outcome of a camera permission request for the holder's fragment. A grant starts
 * taking a photo. A permanent denial shows the fragment's rationale for opening the camera. Any
 * other denial shows a reminder dialog whose button asks again for the same denied permissions
 * through PermissionDialogClickListener.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import com.afollestad.materialdialogs.MaterialDialog;

class CameraPermissionListener implements com.andsync.xpermission.XPermissionUtils.OnPermissionListener {

    final PhotoSourceClickListener holder;

    CameraPermissionListener(PhotoSourceClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void onPermissionGranted() {
        //成功获取权限
        holder.fragment.takePhoto();
    }

    @Override
    public void onPermissionDenied(String[] denyPermission, boolean isAlwaysDeny) {
        //失败获取权限
        if (isAlwaysDeny) {
            //总是禁止弹出权限申请框
            holder.fragment.showPermissionRationale("打开摄像头");
        } else {
            //弹出一个对话框提醒用户请求权限的缘由, 再次申请权限
            new MaterialDialog.Builder(holder.fragment.getContext())
                    .title("温馨提示")
                    .content("我们需要拍照权限、存储照片权限才能正常使用该功能")
                    .positiveText("验证权限")
                    .onPositive(new PermissionDialogClickListener(this, denyPermission))
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .show();
        }
    }
}
