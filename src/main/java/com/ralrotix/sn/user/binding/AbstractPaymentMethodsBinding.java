package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the social accounts screen (activity_other_binding_user): the Alipay and WeChat rows
 * with their names and states, plus the included toolbar.
 */
public abstract class AbstractPaymentMethodsBinding extends ViewDataBinding {

    // views
    public final RelativeLayout alipayItem;
    public final RelativeLayout wechatItem;
    public final TextView alipayLabel;
    public final TextView alipayStatus;
    public final TextView wechatLabel;
    public final TextView wechatStatus;
    public final ToolbarLayoutBinding toolbar;

    protected AbstractPaymentMethodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout alipayItem
        , RelativeLayout wechatItem
        , TextView alipayLabel
        , TextView alipayStatus
        , TextView wechatLabel
        , TextView wechatStatus
        , ToolbarLayoutBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.alipayItem = alipayItem;
        this.wechatItem = wechatItem;
        this.alipayLabel = alipayLabel;
        this.alipayStatus = alipayStatus;
        this.wechatLabel = wechatLabel;
        this.wechatStatus = wechatStatus;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
}
