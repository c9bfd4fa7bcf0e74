/*
 * Shows the door-opening home screen: the current village, its lock device, a four-column grid of
 * ten shortcuts and an open-door button. bindLayout() sets up the binding and the adapter.
 * initViews() attaches the listeners and needs that adapter to exist already. initData() fills the
 * grid and restores cached state. The village and device are kept as JSON in the "communityinfo"
 * and "devicesInfo" preferences, which are shared with the helper listeners and callbacks in this
 * package. EventBus delivers a newly chosen village to freshen() and a device to updateAddress().
 */
package com.ralrotix.lotlibrary.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.databinding.LotFragmentOpenDoorBinding;
import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ixdara.baselibrary.base.BaseFragment;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.RecentInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenDoorFragment extends BaseFragment {

    /**
     * Package-private so that the listeners, callbacks and runnable in this package can reach the
     * views. It is set in bindLayout().
     */
    LotFragmentOpenDoorBinding binding;
    private CommonAdapter<RecentInfo> adapter;
    /**
     * Backs the adapter. It is filled once, and the order of items decides which activity each
     * grid position opens.
     */
    private List<RecentInfo> recentInfos = new ArrayList<>();

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroy(), so events stop reaching this fragment after that.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lot_fragment_open_door;
    }

    @Override
    public void bindLayout(ViewDataBinding dataBinding) {

        binding = (LotFragmentOpenDoorBinding) dataBinding;

        String communityInfo = SharedPrefsUtil.getStringDefault(getContext(), "communityinfo", "");
        // With no cached village, the empty layout is shown. freshen() hides it once a village
        // arrives.
        if (communityInfo.length() == 0)
            binding.layoutNoCommunity.setVisibility(View.VISIBLE);

        setStatusBarPadding(binding.toolbar);

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Four columns, so the ten shortcuts take three rows of 4, 4 and 2.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new ActionAdapter(this, getContext(), R.layout.lot_actions_item, recentInfos);
        binding.recyclerView.setAdapter(adapter);

        // Posting defers the scroll until the view's queued work has run, instead of scrolling
        // before the content is laid out.
        binding.scrollView.post(new ScrollToTopRunnable(this));
    }

    @Override
    public void initViews() {
        // Relies on the adapter created in bindLayout().
        adapter.setOnItemClickListener(new ActionItemClickListener(this));

        binding.chooseCommunity.setOnClickListener(new ChooseCommunityClickListener(this));


        binding.changeVillage.setOnClickListener(new ChangeVillageClickListener(this));

        binding.changeDevice.setOnClickListener(new ChangeBindClickListener(this));

        binding.openDoor.setOnClickListener(new OpenDoorClickListener(this));

    }

    /**
     * Only the label changes here. The "devicesInfo" cache that the open-door button reads is not
     * written.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(LockDeviceBean lockDeviceBean) {

        binding.tvDevice.setText(lockDeviceBean.getDes());
    }


    /**
     * Receives a newly chosen village: hides the empty layout, caches the village, drops the
     * previous village's device, then queries the village's devices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshen(VillageBean villageBean) {

        binding.layoutNoCommunity.setVisibility(View.GONE);

        // This Gson is passed to LockDeviceCallback, which uses it to serialise the device it
        // caches.
        final Gson gson = new Gson();
        binding.tvVillage.setText(villageBean.getDes());

        // This JSON is what showCommunityInfo() and OpenDoorClickListener parse back as a
        // VillageBean.
        SharedPrefsUtil.putString(getContext(), "communityinfo", new Gson().toJson(villageBean));

        Logger.logError("保存内容：" + SharedPrefsUtil.getStringDefault(getContext(), "communityinfo", ""));
        // The cached device belongs to the previous village; the reply brings this village's.
        SharedPrefsUtil.removeKey(getContext(), "devicesInfo");
        binding.tvDevice.setText("");

        loadDevices(gson, villageBean);

    }

    /**
     * Queries the devices of the given village, sending the user's community id and the village id
     * as strings. The reply goes to LockDeviceCallback, which fills tvDevice and the device cache.
     */
    private void loadDevices(final Gson gson, VillageBean villageBean) {

        final LotRetrofitLoader mLoader = LotRetrofitLoader.getInstance();

        mLoader.queryDevicesInfo
                (
                        // 参数
                        getUserConfig().getCommunityId() + "",
                        villageBean.getId() + "",
                        // 回调
                        new LockDeviceCallback(this, gson)
                );

    }

    @Override
    public void initData() {
        // The list is a field that survives repeated initData() calls. The size check stops the
        // ten items from being added twice.
        if (recentInfos.size() == 0) {

            RecentInfo bind_invite = new RecentInfo(R.mipmap.lot_bind_invite, "绑定邀请");
            RecentInfo mine_info = new RecentInfo(R.mipmap.lot_mine_info, "小区公告");
            RecentInfo owner_certification = new RecentInfo(R.mipmap.lot_owner_certification, "业主认证");
            RecentInfo bind_rooms = new RecentInfo(R.mipmap.lot_bind_rooms, "绑定房间");
            RecentInfo family_account = new RecentInfo(R.mipmap.lot_family_account, "家庭账户");
            RecentInfo face_entry = new RecentInfo(R.mipmap.lot_face_entry, "人脸录入");
            RecentInfo contact_property = new RecentInfo(R.mipmap.lot_contact_property, "联系物管");
            RecentInfo suggestions = new RecentInfo(R.mipmap.lot_suggestions, "投诉建议");
            RecentInfo comments = new RecentInfo(R.mipmap.lot_comments, "意见征集");
            RecentInfo doorToDoor = new RecentInfo(R.mipmap.lot_doortodoor, "上门服务");

            recentInfos.add(bind_invite);
            recentInfos.add(mine_info);
            recentInfos.add(owner_certification);
            recentInfos.add(bind_rooms);
            recentInfos.add(family_account);
            recentInfos.add(face_entry);
            recentInfos.add(contact_property);
            recentInfos.add(suggestions);
            recentInfos.add(comments);
            recentInfos.add(doorToDoor);


            // Needed because the list was changed after it was handed to the adapter.
            adapter.notifyDataSetChanged();

        }

        String communityinfo = SharedPrefsUtil.getStringDefault(getContext(), "communityinfo", "");
        // With no cached village, nothing more is shown, and the empty layout from bindLayout()
        // stays visible.
        if (communityinfo.length() > 0) {

            showCommunityInfo();
        }

    }

    /**
     * Shows the cached village. It then uses the cached device without a network call, or queries
     * the server when no device is cached.
     */
    private void showCommunityInfo() {
        String communityInfo = SharedPrefsUtil.getStringDefault(getContext(), "communityinfo", "");
        final Gson gson = new Gson();
        VillageBean villageBean = gson.fromJson(communityInfo, VillageBean.class);
        binding.tvVillage.setText(villageBean.getDes());

        String devicesInfo = SharedPrefsUtil.getStringDefault(getContext(), "devicesInfo", "");

        if (devicesInfo.length() == 0) {
            loadDevices(gson, villageBean);

        } else {

            LockDeviceBean deviceBean = gson.fromJson(devicesInfo, LockDeviceBean.class);

            binding.tvDevice.setText(deviceBean.getDes());

        }
    }

    /**
     * Unregisters before the super call, mirroring the register in onActivityCreated().
     */
    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

}
