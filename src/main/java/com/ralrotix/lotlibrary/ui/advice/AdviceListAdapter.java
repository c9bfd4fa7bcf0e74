/*
 * Binds each advice row of AdvicesActivity's list. Type 0 maps to the complaint label and icon,
 * and any other type maps to advice. Each row shows its description, time, reply state and
 * message, and fills up to three thumbnails from a comma-separated image URL field. A click on any
 * row opens its details through AdviceItemClickListener.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.AdviceBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class AdviceListAdapter extends CommonAdapter<AdviceBean.ResultBean> {
    final AdvicesActivity activity;

    AdviceListAdapter(AdvicesActivity activity, Context context, int layoutId, List<AdviceBean.ResultBean> advices) {
        super(context, layoutId, advices);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, AdviceBean.ResultBean bean, int position) {
        // Only 0 is a complaint; any other value, not just 1, is shown as advice.
        if (bean.getType() == 0) {
            holder.setText(R.id.item_tv_type, "投诉");
            holder.setImageResource(R.id.item_iv_type, R.drawable.ic_lot_complaints);
        } else {
            holder.setText(R.id.item_tv_type, "建议");
            holder.setImageResource(R.id.item_iv_type, R.drawable.ic_lot_advice);
        }
        holder.setText(R.id.item_tv_des, bean.getDes());
        holder.setText(R.id.item_tv_date, bean.getTime());
        // A replyStatus of 0 reads as not replied; any other value reads as replied.
        holder.setText(R.id.item_tv_status, "回复：" + (bean.getReplyStatus() == 0 ? "未回复" : "已回复"));
        holder.setText(R.id.item_tv_msg, bean.getMessage());

        // Only null hides the image row. An empty string still shows it and takes the one-image
        // branch, because split returns a single empty element.
        if (bean.getImgUrl() == null) {
            holder.setVisible(R.id.rl_imgs, false);
        } else {
            holder.setVisible(R.id.rl_imgs, true);

            // For example, "a.jpg,b.jpg" splits into two entries and takes the two-image branch.
            String[] imgs = bean.getImgUrl().split(",");

            if (imgs.length == 1) {
                ImageView imageView1 = (ImageView) holder.getView(R.id.iv_advice_1);
                Glide.with(activity)
                        .load(imgs[0])
                        .into(imageView1);
                holder.getView(R.id.iv_advice_1).setVisibility(View.VISIBLE);
                // Every branch sets all three slots, because a recycled row may still show images
                // from an earlier bean; INVISIBLE keeps the unused slots' space in the layout.
                holder.getView(R.id.iv_advice_2).setVisibility(View.INVISIBLE);
                holder.getView(R.id.iv_advice_3).setVisibility(View.INVISIBLE);
            } else if (imgs.length == 2) {
                ImageView imageView1 = (ImageView) holder.getView(R.id.iv_advice_1);
                ImageView imageView2 = (ImageView) holder.getView(R.id.iv_advice_2);
                Glide.with(activity)
                        .load(imgs[0])
                        .into(imageView1);
                Glide.with(activity)
                        .load(imgs[1])
                        .into(imageView2);
                holder.getView(R.id.iv_advice_1).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_advice_2).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_advice_3).setVisibility(View.INVISIBLE);
            } else {
                ImageView imageView1 = (ImageView) holder.getView(R.id.iv_advice_1);
                ImageView imageView2 = (ImageView) holder.getView(R.id.iv_advice_2);
                ImageView imageView3 = (ImageView) holder.getView(R.id.iv_advice_3);
                Glide.with(activity)
                        .load(imgs[0])
                        .into(imageView1);
                Glide.with(activity)
                        .load(imgs[1])
                        .into(imageView2);
                Glide.with(activity)
                        .load(imgs[2])
                        .into(imageView3);
                holder.getView(R.id.iv_advice_1).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_advice_2).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_advice_3).setVisibility(View.VISIBLE);
            }
        }

        // A new listener is made on each bind, so a click always carries the bean now bound to
        // this row.
        holder.itemView.setOnClickListener(new AdviceItemClickListener(this, bean));
    }
}
