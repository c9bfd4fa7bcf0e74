/*
 * Binds each image slot of the advice form to a grid cell. An empty string marks the add slot,
 * which shows a placeholder picture, hides the delete icon and opens the picker on tap. Any other
 * string is loaded with Glide and gets a delete icon bound to its position.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrotix.lotlibrary.R;

import java.util.List;

class AddAdviceImageAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<String> {

    final AddAdviceActivity activity;

    AddAdviceImageAdapter(AddAdviceActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String item, int position) {
        if (item.length()==0){
            holder.setImageResource(R.id.item_iv_img, R.drawable.ic_lot_picture);
            holder.getView(R.id.item_iv_delect).setVisibility(View.GONE);
            holder.getView(R.id.item_iv_img).setOnClickListener(new PickImageClickListener(this));
        }else {
            ImageView img = (ImageView) holder.getView(R.id.item_iv_img);
            Glide.with(activity).load(item).into(img);
            holder.getView(R.id.item_iv_delect).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_iv_delect).setOnClickListener(new RemoveAdviceImageListener(this, position));
            // Rows are recycled, so an image row must drop any picker listener left over from an
            // earlier add-slot binding.
            img.setOnClickListener(null);
        }

    }
}
