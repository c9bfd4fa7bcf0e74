/*
 * Binds each HelpBean into a row. Glide loads its image asynchronously into item_iv_img, and its
 * name is set as the row text.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.HelpBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

class HelperAdapter extends CommonAdapter<HelpBean> {
    final HelperActivity activity;


    HelperAdapter(HelperActivity activity,Context context, int layoutId, List<HelpBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, HelpBean helpBean, int position) {
        // Glide.with(itemView) ties the load to the row view, and a new into() on the same
        // ImageView replaces any load still pending from the row's earlier item.
        Glide.with(holder.itemView).load(helpBean.getImage()).into((ImageView) holder.getView(R.id.item_iv_img));
        holder.setText(R.id.item_tv_name, helpBean.getName());
    }
}
