/*
 * Shows the user's owner certification requests in a list and opens the add form from the
 * toolbar's right menu. initData shows a loading dialog and queries by community id and device id,
 * and OwnerCertificationCallback receives the reply. The adapter renders the shared certifications
 * list. A full reload runs when request 100 returns RESULT_OK and whenever a new intent arrives.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.OwnerCertificationBinding;
import com.ralrotix.lotlibrary.module.OwnerCertification;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主认证
 */

public class OwnerCertificationActivity extends LotBaseActivity {
    private OwnerCertificationBinding binding;
    LinearLayoutManager layoutManager;
    CommonAdapter<OwnerCertification> adapter;
    /**
     * The adapter is built over this same instance, so changes must be made to this list rather
     * than by replacing the field.
     */
    List<OwnerCertification> certifications = new ArrayList<>();

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (OwnerCertificationBinding) bindContentView(R.layout.lot_activity_owner_certification);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("认证列表");
        binding.toolbarLayout.tvRightMenu.setText("添加认证");
        binding.toolbarLayout.tvRightMenu.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new OwnerListAdapter(this, this, R.layout.lot_certification_item, certifications));
    }

    @Override
    public void initData() {
        showContentDialog("请稍候", "正在加载数据");
        // Reloads the whole list and is also the reload path for onActivityResult and onNewIntent.
        LotRetrofitLoader.getInstance().queryOwnerInfo(getUserConfig().getCommunityId() + "",
                AppInfoHelper.getInstance().getDeviceId(this),
                new OwnerCertificationCallback(this));
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        binding.toolbarLayout.tvRightMenu.setOnClickListener(new AddCertificationClickListener(this));
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 100 reloads; a cancelled add form leaves the
        // list as it is.
        if (requestCode == 100 && resultCode == RESULT_OK)
            initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this existing instance triggers a full reload.
        initData();
    }
}
