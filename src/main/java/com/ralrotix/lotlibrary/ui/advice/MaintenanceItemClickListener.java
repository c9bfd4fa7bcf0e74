/*
 * Row click handler for the maintenance list. A tap opens MaintenaceDetailsActivity for the tapped
 * entry, while long presses are left unhandled.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class MaintenanceItemClickListener implements com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener {

    final MaintenanceActivity activity;

    MaintenanceItemClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The position indexes activity.items directly, and the entry is passed under "data".
        activity.startActivity(new Intent(activity, MaintenaceDetailsActivity.class).putExtra("data", activity.items.get(position)));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves the long press unconsumed, so nothing happens here on a long
        // press.
        return false;
    }
}
