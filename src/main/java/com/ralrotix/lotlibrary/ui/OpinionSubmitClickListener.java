/*
 * Submit handler for one vote card. It joins the selections array into a bit string, so {0,1,0}
 * becomes "0,1,0," with a trailing comma. It then sends that string with the community id and the
 * item's viid and id through sumbitOpinion, and shows a progress dialog while it waits.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.module.OpinionBean;

class OpinionSubmitClickListener implements View.OnClickListener {
    final int[] selections;
    final OpinionBean.ResultBean bean;
    final OpinionAdapter owner;

    OpinionSubmitClickListener(OpinionAdapter owner, int[] selection, OpinionBean.ResultBean bean) {
        this.owner = owner;
        selections = selection;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        StringBuilder builder = new StringBuilder();

        for (int bit : selections) {
            builder.append(bit + ",");
        }

        String bits = builder.toString();
        // 没有选中任何选项时不提交
        if (!bits.contains("1")) {
            return;
        }

        // OpinionSubmitCallback calls closeDialog on every reply and failure.
        owner.activity.showContentDialog("", "正在提交数据");
        LotRetrofitLoader.getInstance().sumbitOpinion(owner.activity.getUserConfig().getCommunityId() + "", bean.getViid() + "", bean.getId() + "", bits,  new OpinionSubmitCallback(this));
    }
}
