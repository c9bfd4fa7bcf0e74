/*
 * Places the certification screen's root, included toolbar binding and list into fields from a
 * three-slot array built by mapBindings. The toolbar binding goes in slot 1 and the list found by
 * id rv_certifications in slot 2. invalidateAll, called last in the constructor, sets the dirty
 * flag, invalidates the toolbar and requests a rebind. executeBindings resets the flag to 0 and
 * only runs the toolbar's bindings.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.ralrotix.lotlibrary.R;

/**
 * Binds lot_activity_owner_certification: the toolbar and the list.
 */
public class OwnerCertificationBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots cover the root, the toolbar and rv_certifications. Adding a view here means
        // raising this size and the count passed to mapBindings.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_certifications, 2);
    }

    public final ToolbarBinding toolbarLayout;
    public final RecyclerView recyclerView;

    private final LinearLayout mRoot;
    /**
     * Starts at -1, so the binding counts as dirty before its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public OwnerCertificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OwnerCertificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Uses the field just assigned, so the registered child is the toolbar binding.
        setContainedBinding(this.toolbarLayout);
        this.recyclerView = (RecyclerView) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its views are refreshed on the same rebind.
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
        // A dirty toolbar keeps this true even after this binding's own flag is 0.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
