/*
 * Shows home-service entries in a four-column grid. initViews binds HelperAdapter to the helpers
 * list. initData requests the entries with the user's access token, and HelperLoadCallback handles
 * the reply. setNavigationBack attaches HelperItemClickListener to the adapter.
 */
package com.ralrotix.lotlibrary.ui;

import android.support.v7.widget.GridLayoutManager;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.HelperActivityBinding;
import com.ralrotix.lotlibrary.module.HelpBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelperActivity extends LotBaseActivity {
    private HelperActivityBinding binding;
    List<HelpBean> helpers = new ArrayList<>();
    CommonAdapter<HelpBean> adapter;

    @Override public void initViews() {
        setStatusBarTransparent();
        binding = (HelperActivityBinding) bindContentView(R.layout.lot_activity_helper);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("上门服务");

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(
            adapter = new HelperAdapter(this, this, R.layout.lot_helper_item, helpers));

    }

    @Override public void initData() {
        loadHelpInfos();
    }

    final void loadHelpInfos() {
        // No loading dialog is opened for this request.
        LotRetrofitLoader.getInstance().queryHelpInfos(
            getUserConfig().getAccess_token(), new HelperLoadCallback(this));
    }

    @Override public void setNavigationBack() {
        super.setNavigationBack();
        // The adapter is created in initViews, so this has to run after it or the call is made on
        // null.
        adapter.setOnItemClickListener(new HelperItemClickListener(this));
    }
}
