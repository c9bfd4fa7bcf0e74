/*
 * Serves as the download notifier for the in-app update; create ignores its request and activity
 * arguments and returns a new UpdateDownloadListener bound to this notifier, through which it
 * reaches the fragment.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import android.app.Activity;

class UpdateDownloadCreator extends org.lzh.framework.updatepluginlib.base.DownloadNotifier {

    final MineFragment fragment;

    UpdateDownloadCreator(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public org.lzh.framework.updatepluginlib.base.DownloadCallback create(org.lzh.framework.updatepluginlib.model.Update request, Activity activity) {
        return new UpdateDownloadListener(this);
    }
}
