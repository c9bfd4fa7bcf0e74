/*
 * Maps a form layout with a community item, a phone field, a code field and a submit view to typed
 * fields. The public constructor calls mapBindings, which walks the root view into an 11-slot
 * array: slot 0 is the root, slot 1 is the included toolbar binding, and slots 2 to 10 are the
 * views listed in viewsWithIds. invalidateAll, hasPendingBindings and executeBindings share the
 * dirtyFlags word under this object's lock, and each of them forwards to the toolbar binding.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;

public class CommunityBindBinding extends AbstractCommunityBindBinding {

    /**
     * Include group 0 means the toolbar sits directly under the root view, which is slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includedViews = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewsWithIds;

    static {
        // the toolbar layout is included at binding index 1
        includedViews.setIncludes(0, new String[] {"lot_toolbar_layout"}, new int[] {1}, new int[] {R.layout.lot_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_item, 2);
        viewsWithIds.put(R.id.iv_localtion, 3);
        viewsWithIds.put(R.id.tv_commuinty_name, 4);
        viewsWithIds.put(R.id.tv_commuinty_details, 5);
        viewsWithIds.put(R.id.tv_commuinty_address, 6);
        viewsWithIds.put(R.id.et_phone, 7);
        viewsWithIds.put(R.id.tv_code, 8);
        viewsWithIds.put(R.id.et_code, 9);
        viewsWithIds.put(R.id.ll_btn_sumbit, 10);
    }

    // pending rebind flags; -1 marks everything dirty
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public CommunityBindBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedViews, viewsWithIds));
    }
    private CommunityBindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[9]
            , (EditText) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[10]
            , (ToolbarBinding) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this call also replaces the -1 start value
                // during construction.
                dirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the word to 0 under the lock means that an invalidateAll landing after the
            // swap sets the word again and is picked up by a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass; nothing else is applied here.
        executeBindingsOn(toolbarLayout);
    }
}
