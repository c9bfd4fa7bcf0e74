/*
 * Places the invite screen's root, included toolbar binding and two entry rows into fields from a
 * four-slot array built by mapBindings. The toolbar goes in slot 1, the business-binding row in
 * slot 2 and the choose-house row in slot 3, each found by id. The constructor finishes with
 * invalidateAll to mark the binding dirty and request a rebind. executeBindings clears the flag
 * and only runs the toolbar's bindings.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.ralrotix.lotlibrary.R;

/**
 * Binds lot_activity_invite_bind: the toolbar and the two entries.
 */
public class InviteBindActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots match the count given to mapBindings and the indexes 0 to 3 read in the
        // constructor.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // rl_bind_business and rl_choose_house map to slots 2 and 3. The constructor casts both
        // slots to RelativeLayout.
        sViewsWithIds.put(R.id.rl_bind_business, 2);
        sViewsWithIds.put(R.id.rl_choose_house, 3);
    }

    public final ToolbarBinding toolbarLayout;
    public final RelativeLayout bindBusinessView;
    public final RelativeLayout chooseHouseView;

    private final LinearLayout mRoot;
    /**
     * -1 leaves the binding dirty from creation until executeBindings sets the flag to 0.
     */
    private long mDirtyFlags = -1L;

    public InviteBindActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InviteBindActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.bindBusinessView = (RelativeLayout) bindings[2];
        this.chooseHouseView = (RelativeLayout) bindings[3];
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has used it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well keeps hasPendingBindings true until its bindings have
        // run.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The two entry rows receive no values here. The only work is running the toolbar's
        // bindings.
        executeBindingsOn(toolbarLayout);
    }
}
