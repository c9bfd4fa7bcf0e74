/*
 * Screen that binds or unbinds a room after SMS verification. The activity holds the shared state:
 * the view binding, the sessionId written by SmsCodeCallback, and the countdown that UnBindHandler
 * decrements. Its listeners and callbacks read and write these package-private fields directly.
 * The "data" intent extra is required. The optional "hourse" extra changes the shown text and the
 * submit request.
 */
package com.ralrotix.lotlibrary.ui.unbind;

import android.os.Handler;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.AbstractCommunityBindBinding;
import com.ralrotix.lotlibrary.module.FamilyDataBean;
import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.LotResult;

import retrofit2.Callback;

public class UnBindActivity extends LotBaseActivity {
    AbstractCommunityBindBinding binding;
    /**
     * Starts empty; only a successful SMS reply with session_id replaces it.
     */
    String sessionId = "";
    /**
     * Set to 90 by SmsCodeCallback and lowered by one per UnBindHandler tick.
     */
    int countdownSeconds = 0;
    /**
     * Created in a field initializer, so the handler is built while the activity is constructed.
     */
    Handler countdownHandler = new UnBindHandler(this);
    HourseBindedBean.BindBean bindInfo;
    FamilyDataBean familyData;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractCommunityBindBinding) bindContentView(R.layout.lot_activity_un_bind);
        initToolbar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText("解绑房间");
    }

    @Override
    public void initData() {
        // Required: this extra is dereferenced immediately, and initData needs binding from
        // initViews.
        bindInfo = getIntent().getParcelableExtra("data");
        // An unbound room switches this screen into bind mode
        if(bindInfo.isUnbind()) {
            binding.toolbarLayout.tvTitle.setText("绑定房间");
            binding.btnSubmit.setText("提交绑定");
        }
        familyData = getIntent().getParcelableExtra("hourse");
        // Without familyData, all three text rows come from bindInfo. With it, the address row is
        // hidden because familyData supplies no position.
        if(familyData==null){
            binding.tvName.setText(bindInfo.getDes());
            binding.tvDetail.setText(bindInfo.getDet());
            binding.tvAddress.setText(bindInfo.getPos());
        }else{
            binding.tvName.setText(familyData.getDes());
            binding.tvDetail.setText(familyData.getDet());
            binding.tvAddress.setVisibility(View.GONE);
            binding.addressRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        binding.btnGetCode.setOnClickListener(new SmsCodeClickListener(this));
        binding.btnSubmit.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Each call builds a fresh SmsCodeCallback bound to this activity.
     */
    final Callback<LotResult> createCallback(){
        return new SmsCodeCallback(this);
    }
}
