/*
 * Binds the image grid of the maintenance form from the activity's list of paths, where an empty
 * string marks the add-picture slot. That slot shows a placeholder and opens the image picker.
 * Each real path is loaded with Glide and gets a delete button that removes it by position.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrotix.lotlibrary.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class AddMaintainImageAdapter extends CommonAdapter<String> {
    final AddMaintainActivity activity;

    AddMaintainImageAdapter(AddMaintainActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final String s, final int position) {
        // An empty string is the add slot, so its delete icon is hidden.
        if (s.length() == 0) {
            holder.setImageResource(R.id.item_iv_img, R.drawable.ic_lot_picture);
            holder.getView(R.id.item_iv_delect).setVisibility(View.GONE);
            holder.getView(R.id.item_iv_img).setOnClickListener(new PickMaintainImageListener(this));
        } else {
            ImageView imageView = (ImageView) holder.getView(R.id.item_iv_img);
            Glide.with(activity)
                    .load(s)
                    .into(imageView);
            holder.getView(R.id.item_iv_delect).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_iv_delect).setOnClickListener(new RemoveMaintainImageListener(this, position));

            // Clears any picker listener left on this recycled view from when it held the add
            // slot, so tapping a real image does nothing.
            imageView.setOnClickListener(null);
        }
    }
}
