/*
 * Paged list of repair requests for the user's community and current store, shown through
 * MaintenanceAdapter over the items list. Page 1 is loaded on start, on a new intent, and after a
 * successful return from request 100. Each load opens a wait dialog and hands the page number to a
 * MaintenanceResponseCallback. Scroll events go to MaintenancePageScrollListener and item taps to
 * MaintenanceItemClickListener, and both are given this activity.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.ActivityMaintenanceBinding;
import com.ralrotix.lotlibrary.module.MaintenanceBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障报修
 */
public class MaintenanceActivity extends LotBaseActivity {
    private ActivityMaintenanceBinding binding;

    CommonAdapter<MaintenanceBean.ResultBean> adapter;
    List<MaintenanceBean.ResultBean> items = new ArrayList<>();

    MaintenanceBean maintenanceBean;
    LinearLayoutManager layoutManager;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (ActivityMaintenanceBinding) bindContentView(R.layout.lot_activity_maintenance);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText("故障维修");
        binding.toolbar.tvRightMenu.setText("添加");
        binding.toolbar.tvRightMenu.setVisibility(View.VISIBLE);

        // Stored in layoutManager as well as set on the list, so code holding this activity can
        // read it.
        binding.maintenanceList.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        binding.maintenanceList.setAdapter(adapter = new MaintenanceAdapter(this, this, R.layout.lot_advice_item, items));
    }

    @Override
    public void initData() {
        loadMaintenances(1);
    }

    @Override
    public void setNavigationBack() {
        // Uses binding and adapter, so initViews must have run first.
        super.setNavigationBack();
        binding.toolbar.tvRightMenu.setOnClickListener(new MaintenanceAddClickListener(this));

        binding.maintenanceList.addOnScrollListener(new MaintenancePageScrollListener(this));
        adapter.setOnItemClickListener(new MaintenanceItemClickListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        loadMaintenances(1);
    }

    final void loadMaintenances(int page) {
        showContentDialog("请稍候", "正在刷新数据");
        // The community id, store id and page are sent as strings; unlike the advice list, no page
        // size is passed.
        LotRetrofitLoader.getInstance().querymaintenance("" + getUserConfig().getCommunityId(),
                "" + getStoreName().getId(), "" + page, new MaintenanceResponseCallback(this, page));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 100 refreshes the list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadMaintenances(1);
        }
    }
}
