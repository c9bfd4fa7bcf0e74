/*
 * Shows a paged list of opinion polls for the user's community and the stored house. A
 * LoadMoreWrapperAdapter wraps OpinionAdapter over the opinions list, adds error, empty and
 * loading views, and asks OpinionLoadMoreListener for further pages. loadOpinions sends the page
 * number with the query and hands the same number to OpinionListCallback. Page 1 is requested on
 * start and again whenever a new intent arrives. calcPercent turns a vote count into a whole
 * percentage of the bean's total.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.OpinionsActivityBinding;
import com.ralrotix.lotlibrary.module.OpinionBean;
import com.ralrotix.lotlibrary.ui.adapter.LoadMoreWrapperAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OpinionsActivity extends LotBaseActivity {

    private OpinionsActivityBinding binding;

    LoadMoreWrapperAdapter<OpinionBean.ResultBean> adapter;
    OpinionBean opinion;
    List<OpinionBean.ResultBean> opinions = new ArrayList<>();

    @Override public void initViews() {
        setStatusBarTransparent();
        binding = (OpinionsActivityBinding) bindContentView(R.layout.lot_activity_opinions);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("意见征集");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The recycler view is given the wrapper, which holds OpinionAdapter inside it.
        adapter = new LoadMoreWrapperAdapter<>(createAdapter());
        adapter.setOnLoadMoreListener(new OpinionLoadMoreListener(this));
        adapter.setEmptyViewFullSpanLayout(R.layout.layout_error);
        adapter.setEmptyViewLayout(R.layout.layout_empty);
        adapter.setLoadingViewLayout(R.layout.default_loading);
        binding.recyclerView.setAdapter(adapter);
    }

    private CommonAdapter<OpinionBean.ResultBean> createAdapter() {
        return new OpinionAdapter(this, this, R.layout.lot_opinion_item, opinions);
    }

    @Override public void initData() {
        loadOpinions(1);
    }

    @Override public void setNavigationBack() {
        super.setNavigationBack();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads from the first page when the activity is brought back with a new intent.
        loadOpinions(1);
    }

    final void loadOpinions(final int page) {
        LotRetrofitLoader.getInstance()
            .queryOpinion(
                "" + getUserConfig().getCommunityId(),
                "" + getStoreName().getId(),
                "" + page,
                new OpinionListCallback(this, page));
    }

    /**
     * The share is rounded half up to two decimals before it is scaled. For example, 1 of 3 gives
     * 0.33 and so 33, 2 of 3 gives 0.67 and so 67, and 1 of 8 gives 0.13 and so 13. A count of 0
     * returns 0 before dividing. A total of 0 with a nonzero count makes divide throw
     * ArithmeticException.
     */
    int calcPercent(int count, OpinionBean.ResultBean bean) {
        BigDecimal votes = new BigDecimal(count);
        if (count == 0) {
            return 0;
        }

        BigDecimal total = new BigDecimal(bean.getNum());
        BigDecimal share = votes.divide(total, 2, BigDecimal.ROUND_HALF_UP);
        double percent = share.doubleValue() * 100;
        return (int) Math.round(percent);
    }
}
