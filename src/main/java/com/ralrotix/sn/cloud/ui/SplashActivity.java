package com.ralrotix.sn.cloud.ui;

import android.Manifest;
import android.content.Intent;
import android.widget.Toast;

import com.andsync.xpermission.XPermissionUtils;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ralrotix.sn.cloud.R;

/**
 * 启动页：申请定位、存储和手机状态权限，通过后进入主页并检查更新。
 */
public class SplashActivity extends BaseActivity {

    static final int REQUEST_PERMISSIONS = 100;
    private static final int REQUEST_SETTINGS = 900;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /** 从设置页返回后仍未授权时的提示 */
    Toast permissionDialog;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_splash);
        setStatusBarTransparent();
        permissionDialog = Toast.makeText(this, "", Toast.LENGTH_LONG);
    }

    @Override
    public void initData() {
        XPermissionUtils.requestPermissions(this, REQUEST_PERMISSIONS, PERMISSIONS, new SplashPermissionListener(this));
    }

    /** 从应用设置页（权限被永久拒绝时打开）返回后再检查一次 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS) {
            XPermissionUtils.requestPermissions(this, REQUEST_PERMISSIONS, PERMISSIONS, new SplashPermissionDeniedListener(this));
        }
    }
}
