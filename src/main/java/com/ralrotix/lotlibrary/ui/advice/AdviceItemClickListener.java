/*
 * Opens AdviceDetailsActivity for one list row, passing that row's advice under the "data" extra;
 * it reaches the starting activity through the adapter that created it.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.module.AdviceBean;

class AdviceItemClickListener implements View.OnClickListener {
    final AdviceListAdapter owner;
    final AdviceBean.ResultBean advice;

    AdviceItemClickListener(AdviceListAdapter owner, AdviceBean.ResultBean advice) {
        this.owner = owner;
        this.advice = advice;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(owner.activity, AdviceDetailsActivity.class)
                .putExtra("data", advice));
    }
}
