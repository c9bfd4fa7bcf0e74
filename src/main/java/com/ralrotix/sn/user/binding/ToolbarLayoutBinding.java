/*
 * Binds the title bar layout with no bound expressions. The public constructor has mapBindings
 * collect the root and three identified views into a four-slot array, and the private constructor
 * casts each slot into its field. A single dirty flag drives the rebind cycle: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.user.R;

/**
 * Binding of user_toolbar_layout, the title bar the account screens include. The screens name its
 * views differently, so the Toolbar is also {@code toolbarView} and the title is also
 * {@code toolbarTitle}, {@code title} and {@code tvTitle}: each name is the same view.
 */
public class ToolbarLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is left for the root, so these ids
        // start at 1 and the size passed to mapBindings is 4.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.tv_toolbar_right, 3);
    }

    // views
    public final Toolbar toolbar;
    public final Toolbar toolbarView;
    public final TextView titleText;
    public final TextView toolbarTitle;
    public final TextView title;
    public final TextView tvTitle;
    public final TextView rightText;
    private final RelativeLayout rootLayout;

    /**
     * -1 sets every bit, but invalidateAll in the constructor replaces it with 0x1 before the
     * constructor returns.
     */
    private long mDirtyFlags = -1;

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        // The aliases copy the reference, so toolbar == toolbarView holds and no extra lookup
        // happens.
        this.toolbarView = this.toolbar;
        this.titleText = (TextView) bindings[2];
        this.toolbarTitle = this.titleText;
        this.title = this.titleText;
        this.tvTitle = this.titleText;
        this.rightText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
