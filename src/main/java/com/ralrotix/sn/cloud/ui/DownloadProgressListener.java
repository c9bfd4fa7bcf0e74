/*
 * Reports update-plugin download events into the dialog held by its UpdateListenerFactory.
 * Progress rewrites the dialog text with a percentage, and completion or error dismisses the
 * dialog; start does nothing.
 */
package com.ralrotix.sn.cloud.ui;

import java.io.File;

class DownloadProgressListener implements org.lzh.framework.updatepluginlib.base.DownloadCallback {
    final UpdateListenerFactory owner;

    DownloadProgressListener(UpdateListenerFactory owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadProgress(long current, long max) {
        // For example, current 512 and max 2048 give 0.25 × 100, shown as 25%. The int cast
        // truncates the float, so 33.9 shows as 33.
        owner.dialog.setContent("正在下载最新版APP" + "\n" + "已下载" + (int) (current * 1.0f / max * 100) + "%");
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadComplete(File file) {
        owner.dialog.dismiss();
    }

    @Override
    public void onDownloadError(Throwable throwable) {
        owner.dialog.dismiss();
    }

}
