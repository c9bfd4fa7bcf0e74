/*
 * Base for a binding whose layout is a single FrameLayout, exposed as a public final field set by
 * the constructor; the local field count goes unchanged to ViewDataBinding.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractFrameBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;

    protected AbstractFrameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

}
