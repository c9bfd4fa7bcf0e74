/*
 * Lets the user pick a room. initViews puts a linear RecyclerView over familyList through
 * ChooseHouseAdapter. initData requests family account data for the user's community id and the
 * stored community's id, and FamilyBindCallback handles the reply.
 */
package com.ralrotix.lotlibrary.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractRoomListBinding;
import com.ralrotix.lotlibrary.module.FamilyBindInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择房间
 */
public class ChooseHourseActivity extends LotBaseActivity {

    AbstractRoomListBinding binding;

    CommonAdapter<FamilyBindInfo> adapter;

    /**
     * The adapter is built over this same list, which starts empty until the reply fills it.
     */
    List<FamilyBindInfo> familyList = new ArrayList<>();

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractRoomListBinding) bindContentView(R.layout.lot_activity_choose_hourse);

        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText("选择房间");

        binding.roomsList.setLayoutManager(new LinearLayoutManager(ChooseHourseActivity.this));
        binding.roomsList.setAdapter(adapter = createAdapter());

    }

    @Override
    public void initData() {

        // The ids go as numbers here, not strings, and a community must be stored because its id
        // is read directly.
        LotRetrofitLoader.getInstance().queryFimalyAccount(getUserConfig().getCommunityId(), getStoreName().getId(), new FamilyBindCallback(this));

    }

    final CommonAdapter<FamilyBindInfo> createAdapter(){
        return new ChooseHouseAdapter(this, ChooseHourseActivity.this, R.layout.lot_hourse_item, familyList);

    }






}
