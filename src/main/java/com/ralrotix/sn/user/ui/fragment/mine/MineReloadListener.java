/*
 * Connects the LoadSir error page's reload action back to the fragment, so tapping it sends the
 * user info request again through loadUserInfo.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

class MineReloadListener implements Callback.OnReloadListener {

     final MineFragment fragment;

     MineReloadListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        fragment.loadUserInfo();
    }
}
