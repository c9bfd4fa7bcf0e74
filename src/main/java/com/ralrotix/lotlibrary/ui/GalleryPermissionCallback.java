package com.ralrotix.lotlibrary.ui;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.a_2;

class GalleryPermissionCallback implements a_2.a_3 {
    final PickerItemClickListener parent;

    GalleryPermissionCallback(PickerItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        parent.activity.startActivityForResult(pickIntent, 101);
    }

    @Override
    public void a(String[] frequentPermissions, boolean refusedAndNeverAsk) {
        if (refusedAndNeverAsk) {
            parent.activity.showPermissionDeniedDialog("");
        } else {
            new MaterialDialog.Builder
                    (parent.activity).a("")
                    .b("我们需要 存储文件 权限才能正常使用该功能")
                    .c("")
                    .a(new StoragePermissionRetryListener(this, frequentPermissions))
                    .a(true)
                    .b(true)
                    .c();
        }
    }
}
