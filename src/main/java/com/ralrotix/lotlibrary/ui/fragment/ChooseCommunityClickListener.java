/*
 * Opens ChooseCommunityActivity from the fragment's context with the boolean extra "isFirst" set
 * to true. OpenDoorFragment attaches it to its choose-community control in initViews().
 */
package com.ralrotix.lotlibrary.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.ui.ChooseCommunityActivity;

/**
 * 点击切换社区的事件
 */

class ChooseCommunityClickListener implements View.OnClickListener {
    final OpenDoorFragment fragment;

    ChooseCommunityClickListener(OpenDoorFragment openDoorFragment) {
        this.fragment = openDoorFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getContext(), ChooseCommunityActivity.class).putExtra("isFirst", true));
    }
}
