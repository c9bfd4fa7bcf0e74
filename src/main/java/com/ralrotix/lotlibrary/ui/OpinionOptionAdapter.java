/*
 * Binds the options of one vote card in one of two modes. If the vote has ended or the user has
 * voted, a row shows the option, its vote count, a percentage from calcPercent and a progress bar.
 * Otherwise a row shows only a tappable label with a single- or multi-choice icon. The selections
 * array, which OpinionSubmitClickListener also holds, and selectedIndex keep the choices, and
 * OpinionOptionClickListener updates both.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.OpinionBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

class OpinionOptionAdapter extends CommonAdapter<String> {

    final OpinionBean.ResultBean bean;
    /**
     * Vote counts indexed like the option list; it is a raw List, so each entry is cast to int
     * when read.
     */
    final List votes;
    final int[] selections;
    final OpinionAdapter owner;
    /**
     * Row of the current single-choice pick, or -1 if none is picked; it is read on every bind to
     * choose each row's icon.
     */
    public int selectedIndex = -1;

    OpinionOptionAdapter(OpinionAdapter owner, Context context, int layoutId, List<String> datas, OpinionBean.ResultBean bean, List votes, int[] selections) {
        super(context, layoutId, datas);
        this.owner = owner;
        this.bean = bean;
        this.votes = votes;
        this.selections = selections;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        if (bean.getEs().equals("1") || bean.getVoted() == 1) {
            holder.setText(R.id.item_tv_describe, s);

            // position must be within votes, so getRes needs at least one count per option.
            int votesCount = (int) votes.get(position);
            holder.setText(R.id.item_tv_number, votesCount + "票");

            int percent = this.owner.activity.calcPercent(votesCount,bean);

            holder.setText(R.id.item_tv_percent, percent+"%");

            ProgressBar pb = holder.getView(R.id.progressBar);
            // Here es "0" means the user voted while the vote is still open, so the fixed #E83410
            // colour is used; an ended vote takes the cyan colour resource.
            if (bean.getEs().equals("0")) {
                holder.setTextColor(R.id.item_tv_percent,Color.parseColor("#E83410"));

                ClipDrawable d = new ClipDrawable(new ColorDrawable(Color.parseColor("#E83410")),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL);
                pb.setProgressDrawable(d);
                // ClipDrawable levels run from 0 to 10000, so percent*100 maps 0–100 percent onto
                // that range; for example, 37 percent gives level 3700, which shows 37 percent of
                // the width.
                d.setLevel(percent * 100);
                pb.setProgressDrawable(d);
                pb.setProgress(percent);
            } else {
                holder.setTextColor(R.id.item_tv_percent,this.owner.activity.getResources().getColor(R.color.cyan));

                ClipDrawable d = new ClipDrawable(new ColorDrawable(this.owner.activity.getResources().getColor(R.color.cyan)),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL);
                pb.setProgressDrawable(d);
                d.setLevel(percent * 100);
                pb.setProgressDrawable(d);
                pb.setProgress(percent);
            }
        } else {
            // Choice mode hides the result views and shows only tv_choose with the option text.
            holder.getView(R.id.item_tv_describe).setVisibility(View.GONE);
            holder.getView(R.id.progressBar).setVisibility(View.GONE);
            holder.getView(R.id.item_tv_number).setVisibility(View.GONE);
            holder.getView(R.id.item_tv_percent).setVisibility(View.GONE);
            TextView textView = holder.getView(R.id.tv_choose);

            textView.setVisibility(View.VISIBLE);
            textView.setText(s);

            boolean singleChoice = true;
            // Multi-choice rows are bound with the icon of their slot in selections. The click
            // listener switches the icon itself, without a rebind.
            if (bean.getMulti() == 0) {
                singleChoice = false;
                setRightDrawable(textView, selections[position] == 1 ? R.drawable.ic_lot_multi_select : R.drawable.ic_lot_multi_unchick);
            } else {
                if (selectedIndex == position) {
                    setRightDrawable(textView,R.drawable.ic_lot_single_select);
                }else {
                    setRightDrawable(textView,R.drawable.ic_lot_single_unchick);
                }
            }

            textView.setOnClickListener(new OpinionOptionClickListener(this, singleChoice, position, textView));
        }
    }

    /**
     * setCompoundDrawables draws only within the bounds already set on the drawable, so the bounds
     * are set first to the drawable's minimum size.
     */
    final void setRightDrawable(TextView textView, int drawableResId) {
        Drawable drawableRight = owner.activity.getResources().getDrawable(drawableResId);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawableRight, null);
    }
}
