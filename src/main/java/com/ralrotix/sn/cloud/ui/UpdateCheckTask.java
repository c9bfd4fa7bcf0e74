/*
 * File checker for the update plugin that approves every download before it starts and runs no
 * check before install.
 */
package com.ralrotix.sn.cloud.ui;

class UpdateCheckTask extends org.lzh.framework.updatepluginlib.base.FileChecker {
    final VersionCheckCallback owner;

    UpdateCheckTask(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    protected boolean onCheckBeforeDownload() throws Exception {
        return true;
    }

    @Override
    protected void onCheckBeforeInstall() throws Exception {

    }
}
