/*
 * Places the notice screen's root, included toolbar binding, content frame and notice list into
 * fields through a four-slot array filled by mapBindings. The toolbar lands in slot 1 and the two
 * views found by id in slots 2 and 3. The constructor ends with invalidateAll, so the binding
 * starts dirty and a rebind is requested. executeBindings then clears the dirty flag and only runs
 * the toolbar's bindings.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ralrotix.lotlibrary.R;

/**
 * Binds lot_activity_notice: the toolbar and the notice list in its frame.
 */
public class ActivityNoticeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots cover the root, the toolbar and the two ids. The same count is passed to
        // mapBindings.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // fl_content and rv_notices go to slots 2 and 3, which the constructor casts to
        // FrameLayout and RecyclerView.
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.rv_notices, 3);
    }

    public final ToolbarBinding titleBar;
    public final FrameLayout contentLayout;
    public final RecyclerView recyclerView;

    private final LinearLayout mRoot;
    /**
     * Nonzero from creation, and reset to 0x2 by invalidateAll, so hasPendingBindings returns true
     * until executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityNoticeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.contentLayout = (FrameLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has read it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before the rebind request, so both are marked when that
        // request is handled.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing under the lock and then running the toolbar is all the work this binding does
        // on a rebind.
        executeBindingsOn(titleBar);
    }
}
