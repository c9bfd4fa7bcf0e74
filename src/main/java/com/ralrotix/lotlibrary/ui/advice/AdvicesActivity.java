/*
 * Paged list of complaints and suggestions for the user's community and current store. The advices
 * list backs AdviceListAdapter, which sits inside a LoadMoreWrapperAdapter. The wrapper adds
 * error, empty and loading layouts and reports load-more requests to AdvicesLoadMoreListener. Page
 * 1 is requested on start, on a new intent, and after a successful return from request 100. Every
 * load goes through loadAdvices with an AdviceListCallback.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractAdvicesBinding;
import com.ralrotix.lotlibrary.module.AdviceBean;
import com.ralrotix.lotlibrary.ui.adapter.LoadMoreWrapperAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：投诉建议
 */
public class AdvicesActivity extends LotBaseActivity {
    private AbstractAdvicesBinding binding;

    AdviceBean adviceBean;
    List<AdviceBean.ResultBean> advices = new ArrayList<>();
    LoadMoreWrapperAdapter adapter;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractAdvicesBinding) bindContentView(R.layout.lot_activity_advices);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText("投诉建议");

        // The right menu item gets its OpenAddAdviceListener in setNavigationBack, not here.
        binding.toolbar.tvRightMenu.setText("添加");
        binding.toolbar.tvRightMenu.setVisibility(View.VISIBLE);

        binding.advicesList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoadMoreWrapperAdapter<>(createAdapter());
        adapter.setOnLoadMoreListener(new AdvicesLoadMoreListener(this));
        adapter.setEmptyViewFullSpanLayout(R.layout.layout_error);
        adapter.setEmptyViewLayout(R.layout.layout_empty);
        adapter.setLoadingViewLayout(R.layout.default_loading);
        binding.advicesList.setAdapter(adapter);
    }

    private CommonAdapter<AdviceBean.ResultBean> createAdapter() {
        return new AdviceListAdapter(this, this, R.layout.lot_advice_item, advices);
    }

    @Override
    public void initData() {
        loadAdvices(1);
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        binding.toolbar.tvRightMenu.setOnClickListener(new OpenAddAdviceListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 reloads from page 1 only when the child screen reports RESULT_OK.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadAdvices(1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        loadAdvices(1);
    }

    /**
     * Page size is fixed at 10, and all arguments are sent as strings. The callback receives the
     * page number together with this activity.
     */
    final void loadAdvices(int page) {
        LotRetrofitLoader.getInstance().queryAdvices("" + getUserConfig().getCommunityId(),
                "" + getStoreName().getId(), "" + page, "" + 10, new AdviceListCallback(this, page));
    }

}
