/*
 * Handles taps on the recently used grid. It logs the position and id, looks up the tapped entry
 * in the fragment's recentItems to log its label, and then shows the fragment's under-development
 * dialog.
 */
package com.ralrotix.sn.cloud.ui.fragment.life;

import android.view.View;
import android.widget.AdapterView;

import com.ralrotix.sn.cloud.data.LogUtil;
import com.ixdara.baselibrary.moudle.RecentInfo;

class CloudLifeItemClickListener implements AdapterView.OnItemClickListener {
    final CloudLifeFragment fragment;

    CloudLifeItemClickListener(CloudLifeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.logDebug(CloudLifeFragment.TAG, "postion: " + position + "  id: " + id);
        // A position at or past the size, such as 4 with four items, returns before get() could
        // throw, and no dialog appears.
        if (position >= fragment.recentItems.size())
            return;
        RecentInfo info = fragment.recentItems.get(position);
        LogUtil.logDebug(CloudLifeFragment.TAG, info.getFunContent());

        fragment.showUnderDevelopmentDialog();
    }
}
