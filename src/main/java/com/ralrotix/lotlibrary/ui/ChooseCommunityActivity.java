/*
 * Screen for picking a community. It lists the communities bound to the user, a history of cached
 * communities minus the bound ones, and the results of a keyword search. initData requests the
 * bound houses, and the list named bound is what the bound adapter and excludeBound read. A click
 * routed to onClick, or the key listener on the search box, leads to search, which hides the bound
 * list, shows the results layout and queries by keyword. isChange and isFirst are read from the
 * intent into package-visible fields.
 */
package com.ralrotix.lotlibrary.ui;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractItemUnbindBinding;
import com.ralrotix.lotlibrary.databinding.AbstractSearchBinding;
import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ralrotix.lotlibrary.ui.adapter.BaseBindingAdapter;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCommunityActivity extends LotBaseActivity implements View.OnClickListener {

    AbstractSearchBinding binding;
    List<VillageBean> villages;
    BaseBindingAdapter<VillageBean, AbstractItemUnbindBinding> communityAdapter;
    CommonAdapter<VillageBean> searchAdapter;
    boolean isChange = false;
    boolean isFirst = false;
    /**
     * Backs the bound-community adapter and is the reference list for excludeBound; it starts
     * empty.
     */
    List<VillageBean> bound = new ArrayList<>();

    @Override
    public void initViews() {
        setStatusBarTransparent();
        //初始化布局
        binding = (AbstractSearchBinding) bindContentView(R.layout.lot_activity_choose_community);

        isChange = getIntent().getBooleanExtra("isChange", false);
        isFirst = getIntent().getBooleanExtra("isFirst", false);

        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText("选择小区");

        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultsList.setAdapter(communityAdapter = new CommunityAdapter(this, ChooseCommunityActivity.this));

        // INVISIBLE, not GONE, so the caption keeps its space in the layout before results are
        // shown.
        binding.resultText.setVisibility(View.INVISIBLE);

        binding.villagesList.setLayoutManager(new LinearLayoutManager(this));
        binding.villagesList.setAdapter(searchAdapter = new CommunityCheckAdapter(this, ChooseCommunityActivity.this, R.layout.lot_changehourse_item, bound));
        binding.villagesList.addItemDecoration(new DividerItemDecoration(ChooseCommunityActivity.this, DividerItemDecoration.VERTICAL));

        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        
    }


    @Override
    public void setNavigationBack() {
        super.setNavigationBack();

        binding.searchIcon.setOnClickListener(this);
        binding.searchText.setOnKeyListener(new SearchKeyListener(ChooseCommunityActivity.this));

    }

    /**
     * Removes entries whose id equals the stored community's id and returns the same list object;
     * a community must be stored, since its id is read directly.
     */
    ArrayList<VillageBean> excludeCurrent(ArrayList<VillageBean> list) {
        // 获取当前
        VillageBean current = getStoreName();
        int cid = current.getId();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == cid)
                list.remove(i);
        }
        return list;
    }


    @Override
    public void initData() {
        // 尝试获取已绑定
        loadBoundHouses();
    }


    @Override
    public void onClick(View view) {
        // Any click delivered here starts a search; in this class only the search icon registers
        // this activity as its listener.
        search();
    }

    final void search() {
        binding.villageScroll.setVisibility(View.GONE);
        binding.resultsLayout.setVisibility(View.VISIBLE);
        // The keyword is sent as typed, with no trimming or empty check.
        String keyword = binding.searchText.getText().toString();
        // 搜索到列表
        LotRetrofitLoader.getInstance().searchVillage(keyword, new VillageQueryCallback(this));
    }

    private void loadBoundHouses() {
        // BindedHouseCallback receives the houses bound in the user's community.
        LotRetrofitLoader.getInstance().queryBindHourse(getUserConfig().getCommunityId() + "", new BindedHouseCallback(this));
    }


    /**
     * Builds one VillageBean per distinct vid in first-seen order; later houses of an already-seen
     * community are skipped.
     */
    List<VillageBean> toVillageList(List<HourseBindedBean.BindBean> bindedHourselist) {
        List<VillageBean> villageList = new ArrayList<>();

        VillageBean cBean=getStoreName();
        List<Integer> vids = new ArrayList<>();
        for(int i = 0 ; i < bindedHourselist.size(); ++i){
            if(!vids.contains(bindedHourselist.get(i).getVid())){
                VillageBean village = toVillage(bindedHourselist.get(i));
                villageList.add(village);

                vids.add(village.getId());
            }
        }

        return villageList;
    }

    private VillageBean toVillage(HourseBindedBean.BindBean bindBean) {
        // Only description, id, position and coordinates are copied from the house.
        VillageBean villageBean = new VillageBean();
        villageBean.setDes(bindBean.getDes());
        villageBean.setId(bindBean.getVid());
        villageBean.setPos(bindBean.getPos());
        villageBean.setLat(bindBean.getLat());
        villageBean.setLng(bindBean.getLng());

        return villageBean;
    }

    final void loadCachedCommunities(){
        // The cached list is parsed with the generic type from CommunityListToken; bound
        // communities are dropped only if bound has been filled by then.
        ArrayList<VillageBean> list = SharedPrefsUtil.getListDefault(ChooseCommunityActivity.this, "listcommunityinfo",  new CommunityListToken().getType());

        list = excludeBound(list);

        binding.historyList.setAdapter(new CommunityListAdapter(this, ChooseCommunityActivity.this, R.layout.lot_changehourse_item, list));
    }


    /**
     * In-place removal of cached entries whose id is in bound. Example: ids [2,6,8] with bound
     * [2,8]. At i=0 id 2 is removed and i becomes -1, then 0 checks 6, which stays; at i=1 id 8 is
     * removed, leaving [6].
     */
    private ArrayList<VillageBean> excludeBound(ArrayList<VillageBean> list) {
        for(int i = 0; i < list.size(); ++i){
            for(int k = 0; k < bound.size(); ++k){
                if(list.get(i).getId() == bound.get(k).getId()){
                    list.remove(i);
                    // 删除后下一项移到当前位置
                    i--;
                    break;
                }
            }
        }
        return list;
    }


}
