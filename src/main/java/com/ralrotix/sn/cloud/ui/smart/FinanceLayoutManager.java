package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FinanceLayoutManager extends LinearLayoutManager {
    final FinanceActivity activity;

    FinanceLayoutManager(FinanceActivity activity, Context context) {
    super(context);
    this.activity = activity;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // When getChildCount() is above 10, only row 0 is measured. setMeasuredDimension() then gets the spec width and ten row
        // heights, so a 60 px row gives 600.
        if (getChildCount() > 10) {
            View view = recycler.getViewForPosition(0);
            measureChild(view, widthSpec, heightSpec);
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), view.getMeasuredHeight() * 10);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }

    }
}
