/*
 * Binds each vote item (OpinionBean.ResultBean) into a card with labels, a nested list of options
 * and a submit button. For each card it parses the options from the JSON array in getCnt and the
 * vote counts from the comma-separated getRes. It then makes one int slot per option and passes
 * that same array to OpinionOptionAdapter, which fills it as options are tapped, and to
 * OpinionSubmitClickListener, which sends it.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.OpinionBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class OpinionAdapter extends CommonAdapter<OpinionBean.ResultBean> {
    final OpinionsActivity activity;

    OpinionAdapter(OpinionsActivity activity, Context context, int layoutId, List<OpinionBean.ResultBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final OpinionBean.ResultBean resultBean, int position) {
        holder.setText(R.id.tv_villagename, "小区：" + resultBean.getViides());
        holder.setText(R.id.tv_date, "结束时间：" + resultBean.getEnd());
        // An es value of "0" is labelled as in progress and any other value as ended; getMulti()
        // of 0 is labelled as multi-choice.
        holder.setText(R.id.tv_state, "投票状态：" + (resultBean.getEs().equals("0") ? "进行中" : "已结束"));
        holder.setText(R.id.tv_title, resultBean.getTitle());
        holder.setText(R.id.tv_type, "投票类型：" + (resultBean.getMulti() == 0 ? "多选" : "单选"));
        holder.setText(R.id.tv_count, resultBean.getNum() + "人已参加投票");
        RecyclerView rv = holder.getView(R.id.item_rv_opinions);
        // Every bind creates a new layout manager, option adapter and selection array, so choices
        // made earlier on this card start over when it is bound again.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        try {
            JSONArray array = new JSONArray(resultBean.getCnt());

            final List<String> options = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                options.add(array.getString(i));
            }
            // All slots start at 0, and a slot becomes 1 when its option is chosen; for example,
            // three options give {0,0,0}.
            final int[] selection = new int[options.size()];
            String[] res = resultBean.getRes().split(",");
            final List<Integer> votes = new ArrayList<>();
            for(int i=0;i<res.length;i++){
                votes.add(Integer.valueOf(res[i]));
            }

            // The button is disabled when the vote has ended (es "1") or the user has already
            // voted, and its text says which case applies.
            if (resultBean.getEs().equals("1") || resultBean.getVoted() == 1) {
                holder.getView(R.id.rl_btn_sumbit).setEnabled(false);
                if (resultBean.getEs().equals("1")) {
                    holder.setText(R.id.rl_btn_sumbit, "投票已结束");
                } else {
                    holder.setText(R.id.rl_btn_sumbit, "我已投票");
                }
            } else {
                holder.getView(R.id.rl_btn_sumbit).setEnabled(true);
                holder.setText(R.id.rl_btn_sumbit, "我要投票");
            }

            rv.setAdapter(new OpinionOptionAdapter(this, activity, R.layout.lot_opinion_items, options,resultBean,votes,selection));
            holder.getView(R.id.rl_btn_sumbit).setOnClickListener(new OpinionSubmitClickListener(this, selection, resultBean) );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
