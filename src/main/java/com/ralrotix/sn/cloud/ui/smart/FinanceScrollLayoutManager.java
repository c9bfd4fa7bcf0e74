package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FinanceScrollLayoutManager extends LinearLayoutManager {
    final FinanceActivity activity;

    FinanceScrollLayoutManager(FinanceActivity activity, Context context) {
    super(context);
    this.activity = activity;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Same rule as FinanceLayoutManager. Past 10 by getChildCount(), height is row 0's measured height
        // times ten, so a 45 px row gives 450.
        if (getChildCount() > 10) {
            View view = recycler.getViewForPosition(0);
            measureChild(view, widthSpec, heightSpec);
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), view.getMeasuredHeight() * 10);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
