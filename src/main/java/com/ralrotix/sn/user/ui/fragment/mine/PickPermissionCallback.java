package com.ralrotix.sn.user.ui.fragment.mine;

import android.content.Intent;
import android.provider.MediaStore;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andsync.xpermission.a_2;

class PickPermissionCallback implements a_2.a_3 {

    final PhotoSourceClickListener parent;

    PickPermissionCallback(PhotoSourceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        parent.fragment.startActivityForResult(intentFromGallery,1);
    }


    @Override
    public void a(String[] permission, final boolean realDenied) {
        if (realDenied){
            parent.fragment.showPermissionRationale("");
        }else {
            new MaterialDialog.Builder(parent.fragment.getContext())
                    .a("")
                    .b("我们需要 存储文件 权限才能正常使用该功能")
                    .c("")
                    .a(new RetryPermissionClickListener(this,permission))
                    .a(true)
                    .b(true)
                    .c();
        }
    }


}
