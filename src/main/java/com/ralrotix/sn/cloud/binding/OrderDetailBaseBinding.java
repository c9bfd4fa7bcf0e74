/*
 * Base binding for a top-up order detail screen, with public final fields for the included toolbar
 * binding and ten text views, assigned once by the constructor from objects a subclass has already
 * resolved.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Typed view holders for the top-up order detail layout, including the included toolbar binding.
 */
public abstract class OrderDetailBaseBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view, so it has its own invalidate and execute cycle.
     */
    public final AbstractAppToolbarBinding appToolbar;
    public final TextView tvPayMoney;
    public final TextView tvState;
    public final TextView tvPayDescribe;
    public final TextView tvStateTip;
    public final TextView tvChannel;
    public final TextView tvRechargeMoney;
    public final TextView tvOperator;
    public final TextView tvCreateTime;
    public final TextView tvOrderId;
    public final TextView tvThirdTransactionId;

    /**
     * Arguments are positional: swapping two TextViews still compiles but puts each value in the
     * wrong view.
     */
    protected OrderDetailBaseBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount, AbstractAppToolbarBinding appToolbar, TextView tvPayMoney, TextView tvState
        , TextView tvPayDescribe, TextView tvStateTip, TextView tvChannel, TextView tvRechargeMoney
        , TextView tvOperator, TextView tvCreateTime, TextView tvOrderId, TextView tvThirdTransactionId) {
        super(bindingComponent, root, localFieldCount);
        this.appToolbar = appToolbar;
        // Registering the toolbar as a contained binding makes its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.appToolbar);
        this.tvPayMoney = tvPayMoney;
        this.tvState = tvState;
        this.tvPayDescribe = tvPayDescribe;
        this.tvStateTip = tvStateTip;
        this.tvChannel = tvChannel;
        this.tvRechargeMoney = tvRechargeMoney;
        this.tvOperator = tvOperator;
        this.tvCreateTime = tvCreateTime;
        this.tvOrderId = tvOrderId;
        this.tvThirdTransactionId = tvThirdTransactionId;
    }
}
