package com.ralrotix.sn.user.ui.fragment.mine;

import java.io.File;

import org.lzh.framework.updatepluginlib.a.b_2;

class UpdateDownloadListener implements b_2 {

    final UpdateDownloadCreator parent;

    UpdateDownloadListener(UpdateDownloadCreator parent) {
        this.parent = parent;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(File file) {
        parent.fragment.progressDialog.dismiss();
    }

    @Override
    public void a(long current, long total) {
        parent.fragment.progressDialog.a("正在下载最新版APP\n已下载" + (int)(current * 1.0f / total * 100) + "%");
    }

    @Override
    public void a(Throwable e) {
        parent.fragment.progressDialog.dismiss();
    }
}
