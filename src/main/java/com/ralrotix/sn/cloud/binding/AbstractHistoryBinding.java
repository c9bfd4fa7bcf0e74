/*
 * Exposes a screen's list view and its embedded toolbar binding as public final fields. It
 * registers the toolbar as contained, so the toolbar's rebind requests pass through this binding.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractHistoryBinding extends ViewDataBinding {
    public final AbstractAppToolbarBinding appToolbar;
    public final RecyclerView rvHistory;

    protected AbstractHistoryBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount, AbstractAppToolbarBinding appToolbar, RecyclerView rvHistory) {
        super(bindingComponent, root, localFieldCount);
        this.appToolbar = appToolbar;
        setContainedBinding(this.appToolbar);
        this.rvHistory = rvHistory;
    }
}
