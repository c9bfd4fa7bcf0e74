/*
 * Holds the toolbar, right-hand menu text and title views as public final fields, so screens that
 * embed this layout can reach them. A subclass finds the views and passes them in through the
 * constructor with the superclass binding state.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractAppToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView tvRightMenu;
    public final TextView tvTitle;

    protected AbstractAppToolbarBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount, Toolbar toolbar, TextView tvRightMenu, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tvRightMenu = tvRightMenu;
        this.tvTitle = tvTitle;
    }
}
