/*
 * Mirrors update download progress in the fragment's progress dialog and closes that dialog when
 * the download completes or fails; the start event does nothing.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import java.io.File;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;

class UpdateDownloadListener implements DownloadCallback {

    final UpdateDownloadCreator parent;

    UpdateDownloadListener(UpdateDownloadCreator parent) {
        this.parent = parent;
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadComplete(File file) {
        parent.fragment.progressDialog.dismiss();
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        // The percentage uses float division and then truncates: 512 of 2048 bytes gives 0.25 ×
        // 100 = 25%, and 1 of 3 gives 33.3, shown as 33%.
        parent.fragment.progressDialog.setContent("正在下载最新版APP\n已下载" + (int)(current * 1.0f / total * 100) + "%");
    }

    @Override
    public void onDownloadError(Throwable e) {
        parent.fragment.progressDialog.dismiss();
    }
}
