/*
 * Starts a community search when the Enter key goes down. It returns false, so the event is not
 * consumed and default handling still runs.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final ChooseCommunityActivity activity;

    SearchKeyListener(ChooseCommunityActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking for ACTION_DOWN keeps one key press from searching twice, once on press and
        // once on release.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.search();
        }
        return false;
    }
}
