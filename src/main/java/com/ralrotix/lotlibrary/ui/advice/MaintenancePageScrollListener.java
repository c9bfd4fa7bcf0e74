package com.ralrotix.lotlibrary.ui.advice;

import android.support.v7.widget.RecyclerView;

/**
 * Requests the next maintenance page when scrolling stops near the end of the list.
 */
class MaintenancePageScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts at -1 and is updated only in onScrolled.
     */
    public int lastVisibleItem = -1;
    final MaintenanceActivity activity;

    MaintenancePageScrollListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Lists under 10 items never page. The next page is loaded only if the current pageNo is
        // below totalPage and lastVisibleItem + 2 reaches the layout manager's getItemCount() value.
        if (activity.items.size() >= 10 && newState == RecyclerView.SCROLL_STATE_IDLE &&
                lastVisibleItem + 2 >= activity.layoutManager.getItemCount() && activity.maintenanceBean.getPageNo() < activity.maintenanceBean.getTotalPage()) {
            activity.loadMaintenances(activity.maintenanceBean.getPageNo() + 1);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.items.size() >= 10) {
            lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();
        }
    }
}
