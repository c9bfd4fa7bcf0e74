/*
 * Scroll listener for the certification list. Each scroll event goes to the base class first, and
 * then the activity's layout manager is asked for its first visible item position.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final OwnerCertificationActivity activity;

    LoadMoreScrollListener(OwnerCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // activity.layoutManager must be set before the first scroll event arrives.
        activity.layoutManager.findFirstVisibleItemPosition();
    }
}
