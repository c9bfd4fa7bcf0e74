package com.ralrotix.sn.cloud.ui;

import java.io.File;

class DownloadProgressListener implements org.lzh.framework.updatepluginlib.a.b_2 {
    final UpdateListenerFactory owner;

    DownloadProgressListener(UpdateListenerFactory owner) {
        this.owner = owner;
    }

    @Override
    public void a(long current, long max) {
        owner.dialog.a("正在下载最新版APP" + "\n" + "已下载" + (int) (current * 1.0f / max * 100) + "%");
    }

    @Override
    public void a() {

    }

    @Override
    public void a(File file) {
        owner.dialog.dismiss();
    }

    @Override
    public void a(Throwable throwable) {
        owner.dialog.dismiss();
    }

}
