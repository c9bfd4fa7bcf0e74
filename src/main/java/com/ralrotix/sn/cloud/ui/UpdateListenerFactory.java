/*
 * Download notifier for the update plugin that carries the loading dialog shown by
 * VersionCheckCallback. For each download it creates a DownloadProgressListener, which writes
 * progress into that dialog and dismisses it at the end.
 */
package com.ralrotix.sn.cloud.ui;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

class UpdateListenerFactory extends org.lzh.framework.updatepluginlib.base.DownloadNotifier {
    final VersionCheckCallback owner;
    final MaterialDialog dialog;

    UpdateListenerFactory(VersionCheckCallback owner, MaterialDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public org.lzh.framework.updatepluginlib.base.DownloadCallback create(org.lzh.framework.updatepluginlib.model.Update request, Activity activity) {
        return new DownloadProgressListener(this);
    }

}
