/*
 * Holds typed references to a toolbar and its title and right-menu text views; a concrete subclass
 * finds them in the inflated layout and passes them to the protected constructor, which stores
 * each in a final field.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ToolbarBinding extends ViewDataBinding {

    // views
    public final Toolbar toolbar;
    protected ToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        , AppCompatTextView tvRightMenu
        , AppCompatTextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tvRightMenu = tvRightMenu;
        this.tvTitle = tvTitle;
    }
    public final AppCompatTextView tvRightMenu;
    public final AppCompatTextView tvTitle;


}
