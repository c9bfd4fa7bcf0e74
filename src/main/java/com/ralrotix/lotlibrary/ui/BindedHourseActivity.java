/*
 * Lists the houses bound to the user's account. initViews sets up the toolbar and a RecyclerView
 * whose adapter wraps bindList. initData shows a progress dialog and queries the bound houses for
 * the user's community, and BindedHouseListCallback receives the reply. markUnbind sets the unbind
 * flag on every bean of a list and returns that same list, so it can be passed straight to addAll.
 * A RESULT_OK return for request code 100 or 101 reruns initData to refresh the list.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractRoomsBinding;
import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 已绑定房产列表
 * 
 */
public class BindedHourseActivity extends LotBaseActivity {

    private AbstractRoomsBinding binding;
    CommonAdapter<HourseBindedBean.BindBean> adapter;
    /**
     * createAdapter passes this same list object to the adapter, so updates must change it in
     * place and then notify the adapter; assigning a new list would leave the adapter showing the
     * old one.
     */
    List<HourseBindedBean.BindBean> bindList = new ArrayList<>();
    boolean needChoose = false;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractRoomsBinding) bindContentView(R.layout.lot_activity_binded_hourse);

        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText("房间管理");
        binding.toolbar.tvRightMenu.setText("添加房间");
        binding.toolbar.tvRightMenu.setVisibility(View.VISIBLE);

        binding.roomsList.setLayoutManager(new LinearLayoutManager(BindedHourseActivity.this));
        binding.roomsList.setAdapter(adapter = createAdapter());

    }

    @Override
    public void initData() {
        needChoose = getIntent().getBooleanExtra("needChoose", false);

        // With needChoose set, the add-room menu that initViews made visible is hidden again.
        if (needChoose)
            binding.toolbar.tvRightMenu.setVisibility(View.GONE);

        showContentDialog("请稍候", "正在刷新数据");

        // The community id is turned into a string by concatenation, and the callback gets this
        // activity so it can fill bindList.
        LotRetrofitLoader.getInstance().queryBindHourse(getUserConfig().getCommunityId() + "",
                new BindedHouseListCallback(this));
    }

    Collection<? extends HourseBindedBean.BindBean> markUnbind(List<HourseBindedBean.BindBean> list) {
        for(HourseBindedBean.BindBean h : list){
            // The beans are changed in place, so the returned collection is the very list passed
            // in, with every element flagged.
            h.setUnbind(true);
        }

        return list;
    }


    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        binding.toolbar.tvRightMenu.setOnClickListener(new AddHouseClickListener(this));
    }

    private CommonAdapter<HourseBindedBean.BindBean> createAdapter(){
        return new BindedHouseAdapter(this, BindedHourseActivity.this, R.layout.lot_community_item, bindList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same refresh, which shows the progress dialog again. Any
        // other code, or a cancelled result, leaves the list as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            initData();
        }
        else if(requestCode == 101 && resultCode == RESULT_OK){
            initData();
        }
    }


}
