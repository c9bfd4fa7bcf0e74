/*
 * Resolves the finance layout's views for TabListBinding. mapBindings visits the inflated tree
 * once, filling twelve slots from the toolbar include and the ids in sViewsWithIds, and the
 * private constructor casts each slot to its field type. The layout has no variables, so a binding
 * pass only resets mDirtyFlags and executes the toolbar binding.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrotix.sn.cloud.R;

public class TabListBindingImpl extends TabListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 slots: 0 is the root LinearLayout, 1 the toolbar included under it, 2 to 11 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include belongs to the view in slot 0 and its binding lands in slot 1, matching the
        // cast to AbstractAppToolbarBinding below.
        sIncludes.setIncludes(0, new String[] { "app_toolbar_layout" }, new int[] { 1 }
            , new int[] { R.layout.app_toolbar_layout });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_state_layout, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.extra_list_layout, 5);
        sViewsWithIds.put(R.id.reference_list, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.first_tab_content, 8);
        sViewsWithIds.put(R.id.default_list, 9);
        sViewsWithIds.put(R.id.second_tab_content, 10);
        sViewsWithIds.put(R.id.attention_list, 11);
    }

    /**
     * Any nonzero value means pending; the constructor's invalidateAll overwrites this initial -1
     * with 0x2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public TabListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Java allows no statements before super, so the mapped array is computed in this call and
        // handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TabListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 only needs to be a View; every other slot must match its cast, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (AbstractAppToolbarBinding) bindings[1]
            , (View) bindings[2]
            , (NestedScrollView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (TabLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[11]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind refreshes both.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass.
        executeBindingsOn(toolbarLayout);
    }
}
