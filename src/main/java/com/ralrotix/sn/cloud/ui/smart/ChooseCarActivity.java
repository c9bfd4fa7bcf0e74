/*
 * Screen for picking a specific car in the purchase flow. initViews sets the layout, the toolbar,
 * the title and a four-step indicator whose first step is flagged "1", and initData loads nothing.
 * Views are looked up through findCachedView, which keeps one map from id to view for the life of
 * the activity.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.moudle.OrderStatusDescribeInfo;
import com.ralrotix.sn.cloud.ui.widget.CustomRoundTrue;
import com.ixdara.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChooseCarActivity extends BaseActivity {
    private HashMap viewCache;

    @Override
    public void initViews() {
        this.setStatusBarTransparent();
        this.setContentView(R.layout.activity_choose_car);
        final View topLayout = this.findCachedView(R.id.chooseCar_top_layout);
        Intrinsics.checkExpressionValueIsNotNull(topLayout, "chooseCar_top_layout");
        this.initToolbar((Toolbar) topLayout.findViewById(R.id.tb_toolbar));
        // Fetches the same top layout again; this call returns the cached view instead of
        // searching the view tree.
        final View titleLayout = this.findCachedView(R.id.chooseCar_top_layout);
        Intrinsics.checkExpressionValueIsNotNull(titleLayout, "chooseCar_top_layout");
        final TextView tvTitle = (TextView) titleLayout.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "chooseCar_top_layout.tv_title");
        tvTitle.setText((CharSequence)"选择具体车辆");
        final CustomRoundTrue trueView = (CustomRoundTrue)this.findViewById(R.id.rl_indicateView);
        final ArrayList<OrderStatusDescribeInfo> trueDatas = new ArrayList<>();
        trueDatas.add(new OrderStatusDescribeInfo("1", "择投保车辆"));
        trueDatas.add(new OrderStatusDescribeInfo("0", "选关系人"));
        trueDatas.add(new OrderStatusDescribeInfo("0", "选投保方案"));
        trueDatas.add(new OrderStatusDescribeInfo("0", "报价投保单"));
        // Gets the same four steps and flags as the buy mode of CarsActivity, so both screens give
        // the indicator identical data.
        trueView.setData(trueDatas);
    }

    @Override
    public void initData() {
    }

    /**
     * Creates the cache on first use. A lookup that finds nothing stores null and is retried on
     * the next call.
     */
    public View findCachedView(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
