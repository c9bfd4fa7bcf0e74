/*
 * Acts as the file checker handed to the update download: onCheckBeforeDownload always answers
 * true and onCheckBeforeInstall performs no checks, so neither step adds a condition of its own.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import org.lzh.framework.updatepluginlib.base.FileChecker;

class UpdateCheckCallback extends FileChecker {

    final MineFragment fragment;

    UpdateCheckCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onCheckBeforeInstall() throws Exception {

    }

    @Override
    protected boolean onCheckBeforeDownload() throws Exception {
        return true;
    }
}
