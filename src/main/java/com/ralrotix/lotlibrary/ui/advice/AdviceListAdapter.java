package com.ralrotix.lotlibrary.ui.advice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.AdviceBean;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c_2;

import java.util.List;

/**
 * Rows of the advice list.
 */
class AdviceListAdapter extends a_2<AdviceBean.ResultBean> {
    final AdvicesActivity activity;

    AdviceListAdapter(AdvicesActivity activity, Context context, int layoutId, List<AdviceBean.ResultBean> advices) {
        super(context, layoutId, advices);
        this.activity = activity;
    }

    @Override
    protected void a(c_2 holder, AdviceBean.ResultBean bean, int position) {
        // Type 0 is a complaint. Any other value is shown as an advice.
        if (bean.getType() == 0) {
            holder.a(R.id.item_tv_type, "投诉");
            holder.b(R.id.item_iv_type, R.drawable.ic_lot_complaints);
        } else {
            holder.a(R.id.item_tv_type, "建议");
            holder.b(R.id.item_iv_type, R.drawable.ic_lot_advice);
        }
        holder.a(R.id.item_tv_des, bean.getDes());
        holder.a(R.id.item_tv_date, bean.getTime());
        // A reply status of 0 means no reply yet. Any other value counts as replied.
        holder.a(R.id.item_tv_status, "回复：" + (bean.getReplyStatus() == 0 ? "未回复" : "已回复"));
        holder.a(R.id.item_tv_msg, bean.getMessage());

        // With no URL string, the whole image row is hidden.
        if (bean.getImgUrl() == null) {
            holder.b(R.id.rl_imgs, false);
        } else {
            holder.b(R.id.rl_imgs, true);

            // URLs are comma-separated. One or two URLs fill that many slots, and three or more
            // fill all three, ignoring any extras.
            String[] imgs = bean.getImgUrl().split(",");

            if (imgs.length == 1) {
                ImageView imageView1 = (ImageView) holder.c(R.id.iv_advice_1);
                Glide.with(activity)
                        .load(imgs[0])
                        .into(imageView1);
                holder.c(R.id.iv_advice_1).setVisibility(View.VISIBLE);
                // INVISIBLE keeps the empty slots' space, so the first images keep their size and
                // place.
                holder.c(R.id.iv_advice_2).setVisibility(View.INVISIBLE);
                holder.c(R.id.iv_advice_3).setVisibility(View.INVISIBLE);
            } else if (imgs.length == 2) {
                ImageView imageView1 = (ImageView) holder.c(R.id.iv_advice_1);
                ImageView imageView2 = (ImageView) holder.c(R.id.iv_advice_2);
                Glide.with(activity)
                        .load(imgs[0])
                        .into(imageView1);
                Glide.with(activity)
                        .load(imgs[1])
                        .into(imageView2);
                holder.c(R.id.iv_advice_1).setVisibility(View.VISIBLE);
                holder.c(R.id.iv_advice_2).setVisibility(View.VISIBLE);
                holder.c(R.id.iv_advice_3).setVisibility(View.INVISIBLE);
            } else {
                ImageView imageView1 = (ImageView) holder.c(R.id.iv_advice_1);
                ImageView imageView2 = (ImageView) holder.c(R.id.iv_advice_2);
                ImageView imageView3 = (ImageView) holder.c(R.id.iv_advice_3);
                Glide.with(activity)
                        .load(imgs[0])
                        .into(imageView1);
                Glide.with(activity)
                        .load(imgs[1])
                        .into(imageView2);
                Glide.with(activity)
                        .load(imgs[2])
                        .into(imageView3);
                // Every branch sets all three visibilities because rows are recycled and may hold
                // an earlier item's state.
                holder.c(R.id.iv_advice_1).setVisibility(View.VISIBLE);
                holder.c(R.id.iv_advice_2).setVisibility(View.VISIBLE);
                holder.c(R.id.iv_advice_3).setVisibility(View.VISIBLE);
            }
        }

        // The listener is rebuilt on each bind so it carries the bean now shown in this row.
        holder.a.setOnClickListener(new AdviceItemClickListener(this, bean));
    }
}
