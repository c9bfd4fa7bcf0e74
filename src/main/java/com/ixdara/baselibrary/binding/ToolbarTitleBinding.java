/*
 * Concrete binding for the toolbar title layout. The public constructor maps the root and the
 * title view into a two-slot array, passes them to the base class and marks the binding dirty.
 * Because this binding has no variables to push, executeBindings only resets the dirty flags.
 */
package com.ixdara.baselibrary.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixdara.baselibrary.R;

public class ToolbarTitleBinding extends AbstractToolbarTitleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The title view goes to slot 1 of the bindings array; slot 0 is filled by the tagged root
        // view.
        viewIds.put(R.id.tv_title, 1);
    }

    /**
     * Starts as all bits set, so everything counts as dirty until invalidateAll() or
     * executeBindings() resets it.
     */
    private long dirtyFlags = -1;

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an array of 2 views, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tag mapBindings used to find the root, before setRootTag stores this binding
        // on it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; setting it marks a rebind as pending until executeBindings
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flags makes hasPendingBindings return false; nothing else is bound.
            this.dirtyFlags = 0;
        }
    }
}
