package com.ralrotix.sn.cloud.ui;

class UpdateCheckTask extends org.lzh.framework.updatepluginlib.a.i {
    final VersionCheckCallback owner;

    UpdateCheckTask(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    protected boolean a() throws Exception {
        return true;
    }

    @Override
    protected void b() throws Exception {

    }
}
