/*
 * Presents two invite-binding choices: one view goes to BindBusinessClickListener and the other to
 * OpenChooseHouseListener. The screen loads no data of its own.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.InviteBindActivityBinding;

public class InviteBindActivity extends LotBaseActivity {
    private InviteBindActivityBinding binding;

    @Override public void initViews() {
        setStatusBarTransparent();
        binding = (InviteBindActivityBinding) bindContentView(R.layout.lot_activity_invite_bind);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("绑定邀请");
    }

    @Override public void initData() {
    }

    @Override public void setNavigationBack() {
        super.setNavigationBack();
        // binding is assigned in initViews, so these listeners need that method to have run first.
        binding.bindBusinessView.setOnClickListener(new BindBusinessClickListener(this));
        binding.chooseHouseView.setOnClickListener(new OpenChooseHouseListener(this));
    }
}
