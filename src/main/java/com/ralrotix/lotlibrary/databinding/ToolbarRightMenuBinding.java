/*
 * Maps a toolbar layout with a title and a right-menu text view to the fields of ToolbarBinding.
 * mapBindings fills 4 slots: the root RelativeLayout at 0 and the three ids in viewsWithIds at 1
 * to 3. No layout is included and no values are bound, so the dirty flags are the only state.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrotix.lotlibrary.R;

public class ToolbarRightMenuBinding extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tb_toolbar, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_rightmenu, 3);
    }

    // pending rebind flags; -1 marks everything dirty
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ToolbarRightMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedViews, viewsWithIds));
    }
    private ToolbarRightMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order: toolbar gets bindings[1], tvRightMenu
        // gets bindings[3] and tvTitle gets bindings[2], so the two text views are swapped
        // relative to their slot numbers.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass; nothing is written to the views.
            this.dirtyFlags = 0;
        }
    }
}
