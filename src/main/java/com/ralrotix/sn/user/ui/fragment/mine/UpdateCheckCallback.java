package com.ralrotix.sn.user.ui.fragment.mine;

import org.lzh.framework.updatepluginlib.a.i;

class UpdateCheckCallback extends i {

    final MineFragment fragment;

    UpdateCheckCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void b() throws Exception {

    }

    @Override
    protected boolean a() throws Exception {
        return true;
    }
}
