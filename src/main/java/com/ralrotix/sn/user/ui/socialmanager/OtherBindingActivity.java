/*
 * Shows whether the current user's Alipay and WeChat accounts are bound, and lets each one be
 * bound or unbound. Its presenter gets this activity as both view and Activity; initData asks it
 * for the status, and its callbacks call setAlipayBound and setWechatBound. Tapping a row starts
 * authorization or opens a confirmation dialog, depending on the row's status text. WeChat results
 * arrive as EventBus events.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.AbstractPaymentMethodsBinding;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.ixdara.baselibrary.moudle.WXLoginResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherBindingActivity extends UserBaseActivity implements SocialBindingContract.SocialBindingView {
    AbstractPaymentMethodsBinding binding;
    SocialBindingPresenterImpl presenter;

    public OtherBindingActivity(){
        // Built before the activity is created; the presenter keeps this reference until onDenied
        // clears it in onDestroy.
        presenter = new SocialBindingPresenterImpl(this, this);
    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractPaymentMethodsBinding) bindContentView(R.layout.activity_other_binding_user);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.toolbarTitle.setText("社交账号绑定");
    }

    @Override
    public void initData() {
        presenter.loadSocialStatus();
    }

    @Override
    public void setAlipayBound(boolean enabled) {
        // The status text set here is what the row click listeners compare against, so it must
        // match their unbound string exactly.
        if(enabled){
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.bind_alipay);
            binding.alipayLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.alipayStatus.setText("已绑定");
        }else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.unbind_alipay);
            binding.alipayLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.alipayStatus.setText("未绑定");
        }
    }

    @Override
    public void setWechatBound(boolean enabled) {
        if(enabled){
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.bind_wechart);
            binding.wechatLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.wechatStatus.setText("已绑定");
        }else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.unbind_wechart);
            binding.wechatLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.wechatStatus.setText("未绑定");
        }
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        // The rows have no click listener until this method runs.
        binding.alipayItem.setOnClickListener(new AlipayUnbindClickListener(this));
        binding.wechatItem.setOnClickListener(new WechatUnbindClickListener(this));
    }

    public void showUnbindDialog(String msg, int bindType) {
        // Tapping outside the dialog does not close it, but the back key does.
        new MaterialDialog.Builder(currentActivity)
                .content(msg)
                .positiveText("解除绑定")
                .onPositive(new ConfirmUnbindDialogListener(this, bindType))
                .negativeText("取消")
                .onNegative(new CancelUnbindDialogListener(this))
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * Delivered on the main thread. Only a success code passes the WeChat code to the presenter;
     * denial, cancel and any other code do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginResult(WXLoginResult wxLoginResult) {
        int result =  wxLoginResult.getResult();
        switch (result){
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_OK:
                presenter.wechatLogin(wxLoginResult.getCode());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's references and shuts down its executor before the base class
        // tears the activity down, so later callbacks find a null view.
        presenter.onDenied();
        super.onDestroy();
    }
}
