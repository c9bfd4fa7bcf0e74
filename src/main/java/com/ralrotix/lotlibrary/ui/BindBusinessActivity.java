/*
 * Activity for binding by invite code, run in one of two modes chosen by the iscreate intent
 * extra. Create mode shows the invite-creation layout and requests a code from the server for the
 * user's community and the hid extra. Input mode shows the code-entry layout instead. The timer
 * and bind buttons get their listeners in setNavigationBack.
 */
package com.ralrotix.lotlibrary.ui;

import android.os.Handler;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractBindCodeBinding;

public class BindBusinessActivity extends LotBaseActivity {

    AbstractBindCodeBinding binding;
    private boolean isCreate = false;


    @Override
    public void initViews() {
        //透明状态栏
        setStatusBarTransparent();
        //初始化布局
        binding = (AbstractBindCodeBinding) bindContentView(R.layout.lot_activity_bind_business);

        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText("邀请码绑定");

        // initData branches on this value, so it has to be read here before initData runs; a
        // missing extra means input mode.
        isCreate = getIntent().getBooleanExtra("iscreate", false);
        // 生成邀请码
        if (isCreate) {
            binding.createInviteLayout.setVisibility(View.VISIBLE);
        } else {
            // 输入邀请码
            binding.inputBindLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // 生成邀请码
        if (isCreate) {
            requestInviteCode();
        }
    }


    /**
     * 生成邀请码
     */
    final void requestInviteCode(){
        // A missing hid extra gives -1, which is sent to the request unchanged; the long community
        // id is narrowed to int by the cast.
        int hid=getIntent().getIntExtra("hid",-1);
        long communityId=getUserConfig().getCommunityId();
        LotRetrofitLoader.getInstance().getInviteCode((int)communityId,hid,new InviteCodeCallback(this));
    }


    @Override
    public void setNavigationBack() {
        super.setNavigationBack();

        binding.btnTimer.setOnClickListener(new BindBusinessSubmitListener(this));

        // 绑定
        binding.btnBind.setOnClickListener(new HouseBindClickListener(this));

    }


    /**
     * Built when the activity object is created, so it exists before initViews or any click can
     * use it.
     */
    Handler countdownHandler = new CountdownHandler(this);

    int counter = 0;

}
