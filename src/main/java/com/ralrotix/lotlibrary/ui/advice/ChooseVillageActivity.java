/*
 * Village picker built from the user's bound houses. initData shows a loading dialog and requests
 * the community's bound houses with a VillageBindCallback. toVillageList turns a list of bound
 * houses into one VillageBean per village id, and the villages list backs VillageListAdapter.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.support.v7.widget.LinearLayoutManager;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractVillagesBinding;
import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseVillageActivity extends LotBaseActivity {
    private AbstractVillagesBinding binding;

    CommonAdapter<VillageBean> adapter;
    List<VillageBean> villages = new ArrayList<>();

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractVillagesBinding) bindContentView(R.layout.lot_activity_choose_village);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText("选择小区");

        binding.villagesList.setLayoutManager(new LinearLayoutManager(this));
        binding.villagesList.setAdapter(adapter = new VillageListAdapter(this, this, R.layout.lot_changehourse_item, villages));

    }

    @Override
    public void initData() {
        loadBindHouses();
    }

    private void loadBindHouses() {
        showContentDialog("", "正在加载数据");
        LotRetrofitLoader.getInstance().queryBindHourse("" + getUserConfig().getCommunityId(),
                new VillageBindCallback(this));
    }

    // 按小区 id 去重，把绑定的房屋转换为小区列表
    List<VillageBean> toVillageList(List<HourseBindedBean.BindBean> bindBeans) {
        // A new list is returned; the villages field is not touched here.
        List<VillageBean> villages = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // Keeps the first house seen for each vid and keeps the input order. For example, vids [5,
        // 5, 7] yield villages 5 then 7, with des, pos, lat and lng taken from the first house
        // with vid 5.
        for (int i = 0; i < bindBeans.size(); i++) {
            if (!ids.contains(bindBeans.get(i).getVid())) {
                VillageBean village = toVillage(bindBeans.get(i));
                villages.add(village);
                ids.add(village.getId());
            }
        }
        return villages;
    }

    /**
     * Copies only des, vid as id, pos, lat and lng; other house fields are dropped.
     */
    private VillageBean toVillage(HourseBindedBean.BindBean bindBean) {
        VillageBean v = new VillageBean();
        v.setDes(bindBean.getDes());
        v.setId(bindBean.getVid());
        v.setPos(bindBean.getPos());
        v.setLat(bindBean.getLat());
        v.setLng(bindBean.getLng());
        return v;
    }
}
