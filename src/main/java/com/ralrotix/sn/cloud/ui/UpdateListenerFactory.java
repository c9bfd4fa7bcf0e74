package com.ralrotix.sn.cloud.ui;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

class UpdateListenerFactory extends org.lzh.framework.updatepluginlib.c.a_2 {
    final VersionCheckCallback owner;
    final MaterialDialog dialog;

    UpdateListenerFactory(VersionCheckCallback owner, MaterialDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public org.lzh.framework.updatepluginlib.a.b_2 a(org.lzh.framework.updatepluginlib.d.b_2 request, Activity activity) {
        return new DownloadProgressListener(this);
    }

}
