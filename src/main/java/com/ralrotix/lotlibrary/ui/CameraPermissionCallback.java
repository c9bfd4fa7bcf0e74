package com.ralrotix.lotlibrary.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.a_2;

class CameraPermissionCallback implements a_2.a_3 {
    final PickerItemClickListener parent;

    CameraPermissionCallback(PickerItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        parent.activity.takePhoto();
    }

    @Override
    public void a(String[] frequentPermissions, boolean refusedAndNeverAsk) {
        if (refusedAndNeverAsk) {
            parent.activity.showPermissionDeniedDialog("");
        } else {
            new MaterialDialog.
                    Builder
                    (parent.activity).a("")
                    .b("我们需要 拍照 权限才能正常使用该功能")
                    .c("")
                    .a(new CameraPermissionRetryListener(this, frequentPermissions))
                    .a(true)
                    .b(true)
                    .c();
        }
    }
}
