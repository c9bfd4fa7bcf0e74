/*
 * Tabbed screen for switching the current lock device and the bound community. initViews builds
 * the device and village lists and reads the isVillage extra. When it is set, tab 1 is selected
 * and bound houses are loaded; otherwise tab 0 is selected and devices are loaded, each behind a
 * loading dialog. setNavigationBack wires the tab, item and search-menu listeners, and
 * loadCommunityList shows cached communities minus the bound ones. Any VillageBean event delivered
 * by EventBus on the main thread closes the screen.
 */
package com.ralrotix.lotlibrary.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractMainBinding;
import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 包括设备切换，和 已绑定小区切换
 */
public class ChangeBindActivity extends LotBaseActivity {

    AbstractMainBinding binding;

    CommonAdapter<LockDeviceBean> deviceAdapter;
    CommonAdapter<VillageBean> villageAdapter;

    /**
     * Backing lists passed to the two adapters; callbacks have to change these same objects for
     * the adapters to show the data.
     */
    List<LockDeviceBean> deviceList = new ArrayList<>();
    List<VillageBean> villageList = new ArrayList<>();

    @Override
    public void initViews() {
        //透明状态栏
        setStatusBarTransparent();
        //初始化布局
        binding = (AbstractMainBinding) bindContentView(R.layout.lot_activity_change_bind);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText("已绑定小区");
        binding.toolbar.tvRightMenu.setText("搜索小区");
        binding.toolbar.tvRightMenu.setVisibility(View.VISIBLE);
        
        // getTabAt returns null for an index past the tab count, and disableTab would then fail at
        // tab.getClass(), so the layout must define at least four tabs.
        disableTab(binding.tabLayout.getTabAt(2));
        disableTab(binding.tabLayout.getTabAt(3));

        binding.hourseList.setLayoutManager(new LinearLayoutManager(this));
        binding.hourseList.setAdapter(deviceAdapter = new DeviceListAdapter(this, ChangeBindActivity.this, R.layout.lot_changehourse_item, deviceList));
        binding.hourseList.addItemDecoration(new DividerItemDecoration(ChangeBindActivity.this, DividerItemDecoration.VERTICAL));


        binding.villageList.setLayoutManager(new LinearLayoutManager(this));
        binding.villageList.setAdapter(villageAdapter = new VillageCheckAdapter(this, ChangeBindActivity.this, R.layout.lot_changehourse_item, villageList));
        binding.villageList.addItemDecoration(new DividerItemDecoration(ChangeBindActivity.this, DividerItemDecoration.VERTICAL));

        binding.historyList.setLayoutManager(new LinearLayoutManager(this));

        // Only one of the two loads starts at creation; the other list stays empty until its tab
        // triggers a load.
        if(getIntent().getBooleanExtra("isVillage", false)){
            binding.villageScroll.setVisibility(View.VISIBLE);
            binding.hourseList.setVisibility(View.GONE);
            binding.tabLayout.getTabAt(1).select();
            showContentDialog("", "正在加载数据");
            loadBoundHouses();
        }
        else{
            binding.tabLayout.getTabAt(0).select();
            showContentDialog("", "正在加载数据");
            loadDevices();
        }
    }

    @Override
    public void initData() {}


    @Override
	public void setNavigationBack() {
		super.setNavigationBack();
        // These lines use binding and both adapters, so this method has to run after initViews has
        // created them.
        binding.tabLayout.addOnTabSelectedListener(new TabSwitchListener(ChangeBindActivity.this));
        deviceAdapter.setOnItemClickListener(new DeviceItemClickListener(ChangeBindActivity.this));
        villageAdapter.setOnItemClickListener(new BoundVillageItemClickListener(this));
        binding.toolbar.tvRightMenu.setOnClickListener(new ChooseCommunityClickListener(ChangeBindActivity.this));
	}

    final void loadCommunityList(){
        // The cached communities are read from preferences as JSON, and the token's getType
        // supplies the generic list type needed for parsing.
        ArrayList<VillageBean> list = SharedPrefsUtil.getListDefault(ChangeBindActivity.this, "listcommunityinfo",  new VillageListTypeToken(ChangeBindActivity.this).getType());

        // Filtering uses villageList, so bound villages are only excluded if the bound-house reply
        // has filled villageList before this runs.
        list = excludeBound(list);

        binding.historyList.setAdapter(new VillageAdapter(this, ChangeBindActivity.this, R.layout.lot_changehourse_item, list));
    }

    /**
     * Removes, in place, each entry whose id matches a bound village. Example: list ids [3,5,7]
     * with bound [5]. At i=1 id 5 matches and is removed, i drops to 0, the loop raises it to 1
     * and checks 7, so no entry is skipped.
     */
    private ArrayList<VillageBean> excludeBound(ArrayList<VillageBean> list) {
        for(int i = 0; i < list.size(); ++i){
            for(int k = 0; k < villageList.size(); ++k){
                if(list.get(i).getId() == villageList.get(k).getId()){
                    list.remove(i);
                    // 删除后下一项移到当前位置
                    i--;
                    break;
                }
            }
        }
        return list;
    }

    final void loadBoundHouses(){
        LotRetrofitLoader.getInstance().queryBindHourse(getUserConfig().getCommunityId() + "",new BoundVillageListCallback(this));
    }

    List<VillageBean> toVillageList(List<HourseBindedBean.BindBean> bindedHourselist) {
        // This local list shadows the field of the same name; the field is not touched here.
        List<VillageBean> villageList = new ArrayList<>();

        VillageBean cBean=getStoreName();
        List<Integer> vids = new ArrayList<>();
        for(int i = 0 ; i < bindedHourselist.size(); ++i){
         // Deduplicates by vid, so the first house of each community becomes one VillageBean and
         // later houses with the same vid are skipped. Example: vids 4, 4, 9 give two villages, 4
         // and 9, in first-seen order.
         if(!vids.contains(bindedHourselist.get(i).getVid())){
             VillageBean village = toVillage(bindedHourselist.get(i));
             villageList.add(village);

             vids.add(village.getId());
            }
        }

        return villageList;
    }

    private VillageBean toVillage(HourseBindedBean.BindBean bindBean) {
        // Only description, id, position and coordinates are copied; any other VillageBean field
        // stays at its default.
        VillageBean villageBean = new VillageBean();
        villageBean.setDes(bindBean.getDes());
        villageBean.setId(bindBean.getVid());
        villageBean.setPos(bindBean.getPos());
        villageBean.setLat(bindBean.getLat());
        villageBean.setLng(bindBean.getLng());

        return villageBean;
    }

    final void loadDevices(){
        // Needs a stored community, since getStoreName().getId() is read directly; both ids are
        // sent as strings.
        LotRetrofitLoader.getInstance().queryDevicesInfo(getUserConfig().getCommunityId() + "", getStoreName().getId() + "", new DeviceListCallback(this));
    }


    /**
     * The event's content is not read: any VillageBean delivered here simply finishes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(final VillageBean entity){
        finish();
    }


    // 通过反射取得标签的视图并禁用点击
    private void disableTab(TabLayout.Tab tab){
        // Reads the view field of TabLayout.Tab. If the field is absent or cannot be read, the
        // error is printed and the tab stays clickable.
        try {
            // getDeclaredField searches only the exact class of the tab object, not its
            // superclasses.
            Field f = tab.getClass().getDeclaredField("view");
            if(f == null){
                return;
            }
            f.setAccessible(true);
            View v = (View) f.get(tab);
            if(v == null){
                return;
            }
            // Disabling the tab's own view blocks clicks on it while the tab stays in the strip.
            v.setEnabled(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
