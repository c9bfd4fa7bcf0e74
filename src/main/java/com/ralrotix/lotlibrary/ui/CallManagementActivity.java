/*
 * Shows the property-management contacts of the bound community. initViews wraps a
 * CallContactAdapter over the contacts list in a LoadMoreWrapperAdapter with error and empty
 * layouts. initData reads the stored community from preferences and queries its contacts, and
 * CallContactCallback handles the reply.
 */
package com.ralrotix.lotlibrary.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractCallsBinding;
import com.ralrotix.lotlibrary.module.ContactsSN;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ralrotix.lotlibrary.ui.adapter.LoadMoreWrapperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系物管人员列表
 * 
 */
public class CallManagementActivity extends LotBaseActivity {

	AbstractCallsBinding binding;
	LoadMoreWrapperAdapter adapter;
	List<ContactsSN> contacts = new ArrayList<>();

	@Override
	public void initViews() {

		setStatusBarTransparent();
		binding = (AbstractCallsBinding) bindContentView(R.layout.lot_activity_call_management);

		initToolbar(binding.toolbar.toolbar);
		binding.toolbar.tvTitle.setText("联系物管");

		binding.callsList.setLayoutManager(new LinearLayoutManager(CallManagementActivity.this));
		// The inner adapter holds the contacts list, which starts empty, and the wrapper is what
		// the RecyclerView actually gets.
		adapter = new LoadMoreWrapperAdapter<ContactsSN>(new CallContactAdapter(this,
				CallManagementActivity.this, R.layout.lot_call_item, contacts));
		adapter.setEmptyViewFullSpanLayout(R.layout.layout_error);
		adapter.setEmptyViewLayout(R.layout.layout_empty);
		binding.callsList.setAdapter(adapter);

	}

	@Override
	public void initData() {
		// 在这个界面 请求联系人数据
		VillageBean cBean=getStoreName();
		long communityId = getUserConfig().getCommunityId();
		// Both ids are sent as strings made by concatenation.
		LotRetrofitLoader.getInstance().queryProperty(cBean.getId()+"",communityId+"",
				new CallContactCallback(this));

	}




}
