/*
 * Item click handler for HelperActivity's list. Tapping a helper opens the phone dialer with that
 * helper's number filled in, and long clicks are left unhandled.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrotix.lotlibrary.module.HelpBean;

class HelperItemClickListener implements com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener {
    final HelperActivity activity;

    HelperItemClickListener(HelperActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // ACTION_DIAL only fills in the dialer; it places no call and needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        HelpBean helpBean=activity.helpers.get(position);
        intent.setData(Uri.parse("tel:"+helpBean.getPhone()));
        activity.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false reports the long click as not consumed.
        return false;
    }
}
