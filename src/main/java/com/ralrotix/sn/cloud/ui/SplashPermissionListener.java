/*
 * Handles SplashActivity's permission request result. Granting opens MainActivity with "isCheck"
 * set to true and finishes the splash. Denial builds a comma-separated list of readable names for
 * the denied groups. If the user chose never to ask again, the list goes to the activity's
 * showPermissionDeniedDialog. Otherwise a cancellable dialog explains the need, and its positive
 * button requests the same permissions again under SplashActivity.REQUEST_PERMISSIONS. Unlike
 * SplashPermissionDeniedListener, this denial path does not finish the splash.
 */
package com.ralrotix.sn.cloud.ui;

import android.Manifest;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.XPermissionUtils;

class SplashPermissionListener implements XPermissionUtils.OnPermissionListener {
    final SplashActivity activity;

    SplashPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra("isCheck", true));
        activity.finish();
    }

    @Override
    public void onPermissionDenied(String[] permissions, boolean isNeverAsk) {
        StringBuilder buffer = new StringBuilder("");
        // Each group label is added once through indexOf, except the phone-state label, which is
        // appended for every match. For example, {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}
        // gives "访问图片、文件" after trimming.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (-1 == buffer.indexOf("位置信息")) {
                    buffer.append("位置信息");
                    buffer.append(",");
                }
            }
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (-1 == buffer.indexOf("访问图片、文件")) {
                    buffer.append("访问图片、文件");
                    buffer.append(",");
                }
            }
            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                buffer.append("获取手机IMEI信息");
                buffer.append(",");
            }
        }
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        // With isNeverAsk set, asking again cannot bring back the system prompt, so the list is
        // handed to showPermissionDeniedDialog instead.
        if (isNeverAsk) {
            activity.showPermissionDeniedDialog(buffer.toString());
        } else {
            new MaterialDialog.Builder(activity)
                    .title("温馨提示")
                    .content("我们需要 " + buffer.toString() + " 权限才能正常使用该功能")
                    .positiveText("验证权限")
                    .onPositive((dialog, which) -> requestPermissionAgain(permissions, dialog, which))
                    .cancelable(true).canceledOnTouchOutside(true).show();
        }
    }

    private void requestPermissionAgain(String[] permissions, MaterialDialog dialog, DialogAction which) {
        // The dialog is dismissed before asking again, so it does not stay over the system prompt;
        // the same permissions and request code as the first request are reused.
        dialog.dismiss();
        XPermissionUtils.requestPermissionsAgain(activity, permissions, SplashActivity.REQUEST_PERMISSIONS);
    }
}
