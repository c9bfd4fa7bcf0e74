/*
 * Supplies each cell of the fragment's shortcut grid: convert() puts the item's icon resource into
 * the image view and its text into the text view. Items are bound in list order, so position 0
 * shows the first RecentInfo added in OpenDoorFragment.initData().
 */
package com.ralrotix.lotlibrary.ui.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.ralrotix.lotlibrary.R;
import com.ixdara.baselibrary.moudle.RecentInfo;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

class ActionAdapter extends CommonAdapter<RecentInfo> {
    final OpenDoorFragment fragment;

    ActionAdapter(OpenDoorFragment openDoorFragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = openDoorFragment;
    }

    @Override
    protected void convert(ViewHolder holder, RecentInfo action, int position) {
        ((ImageView) holder.getView(R.id.iv_action_picture_item)).setImageResource(action.getFunIcon());

        holder.setText(R.id.tv_action_content_item, action.getFunContent());
    }
}
