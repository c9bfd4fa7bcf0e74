package com.ralrotix.sn.user.ui.fragment.mine;

import android.app.Activity;

class UpdateDownloadCreator extends org.lzh.framework.updatepluginlib.c.a_2 {

    final MineFragment fragment;

    UpdateDownloadCreator(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public org.lzh.framework.updatepluginlib.a.b_2 a(org.lzh.framework.updatepluginlib.d.b_2 request, Activity activity) {
        return new UpdateDownloadListener(this);
    }
}
