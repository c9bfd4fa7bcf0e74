/*
 * Maps a list item layout with an icon, an unbind image and three text lines to the fields of
 * AbstractItemUnbindBinding. mapBindings fills 6 slots: the root RelativeLayout at 0 and the five
 * ids of viewsWithIds at 1 to 5. There are no includes and no bound expressions, so the dirty
 * flags are the only state.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;

public class ItemUnbindBinding extends AbstractItemUnbindBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_icon, 1);
        viewsWithIds.put(R.id.tv_commuinty_name, 2);
        viewsWithIds.put(R.id.tv_commuinty_details, 3);
        viewsWithIds.put(R.id.tv_commuinty_address, 4);
        viewsWithIds.put(R.id.iv_unbind, 5);
    }

    // pending rebind flags; -1 marks everything dirty
    private long dirtyFlags = -1L;

    public ItemUnbindBinding(DataBindingComponent bindingComponent, View root) {
        // The six slots are the root plus the five ids mapped in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedViews, viewsWithIds));
    }
    private ItemUnbindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Uses the inherited rootLayout, which the parent constructor fills from bindings[0]
        // before this line runs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending; executeBindings resets it to 0
                // without touching a view.
                dirtyFlags = 0x2L;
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
            this.dirtyFlags = 0;
        }
    }
}
