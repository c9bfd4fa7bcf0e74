/*
 * Lists the family accounts of the stored house. initViews sets up a recycler view with
 * FamilyHouseAdapter over the families list. initData shows a loading dialog and queries family
 * members by the user's community id and the stored house id, and FamilyHouseListCallback handles
 * the reply. A child activity that returns RESULT_OK for request code 100 makes the screen run the
 * same query again.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.FamilyHouseActivityBinding;
import com.ralrotix.lotlibrary.module.FamilyDataBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class FamilyHouseActivity extends LotBaseActivity {

    private FamilyHouseActivityBinding binding;
    List<FamilyDataBean> families = new ArrayList<>();
    CommonAdapter<FamilyDataBean> adapter;

    @Override public void initViews() {
        setStatusBarTransparent();
        binding = (FamilyHouseActivityBinding) bindContentView(R.layout.lot_activity_family_house);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("家庭账户管理");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(
            adapter = new FamilyHouseAdapter(this, this, R.layout.lot_family_item, families));
    }

    @Override public void initData() {
        showContentDialog("请稍候", "正在刷新数据");
        // Both ids are turned into strings by concatenating them with an empty string.
        // getStoreName() must not return null here, or the call throws.
        LotRetrofitLoader.getInstance().queryFamilyMember(
            "" + getUserConfig().getCommunityId(), "" + getStoreName().getId(),
            new FamilyHouseListCallback(this));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results that are not RESULT_OK, leave the list as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            initData();
        }
    }
}
