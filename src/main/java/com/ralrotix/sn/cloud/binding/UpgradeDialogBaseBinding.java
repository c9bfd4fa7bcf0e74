package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Holder for the update offer (upgrade_layout) that the settings layout includes: the description
 * and the update and cancel buttons, each set once in the constructor.
 */
public abstract class UpgradeDialogBaseBinding extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnUpdate;
    public final TextView tvDescription;

    protected UpgradeDialogBaseBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount, TextView btnCancel, TextView btnUpdate, TextView tvDescription) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.tvDescription = tvDescription;
    }
}
