/*
 * Wires a 14-slot view map to AbstractHouseItemBinding. The static tables place the root
 * LinearLayout in slot 0, the included lot_toolbar_layout binding in slot 1, and the views with
 * the listed ids in slots 2 to 13. The private constructor casts each slot to the type the
 * parent's constructor takes. The overrides keep this binding's dirty flags and the pending work
 * of the inherited toolbarLayout binding in step.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrotix.lotlibrary.R;

public class FeedbackItemBinding extends AbstractHouseItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots are passed out of order; for example, slot 5 (item_tv_date) is the second view
        // argument and slot 3 (item_tv_des) is the third.
        sViewsWithIds.put(R.id.item_iv_type, 2);
        sViewsWithIds.put(R.id.item_tv_des, 3);
        sViewsWithIds.put(R.id.item_tv_type, 4);
        sViewsWithIds.put(R.id.item_tv_date, 5);
        sViewsWithIds.put(R.id.item_tv_status, 6);
        sViewsWithIds.put(R.id.item_tv_msg, 7);
        sViewsWithIds.put(R.id.iv_pic1, 8);
        sViewsWithIds.put(R.id.iv_pic2, 9);
        sViewsWithIds.put(R.id.iv_pic3, 10);
        sViewsWithIds.put(R.id.rl_reply, 11);
        sViewsWithIds.put(R.id.tv_hint, 12);
        sViewsWithIds.put(R.id.tv_replymsg, 13);
    }
    // views
    private final LinearLayout mRoot;
    /**
     * This starts with every bit set, and the constructor's invalidateAll replaces it with 0x2L
     * before any bind can run.
     */
    private long mDirtyFlags = -1L;

    public FeedbackItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FeedbackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.ralrotix.lotlibrary.databinding.ToolbarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the inherited toolbarLayout binding too, then requestRebind schedules
        // executeBindings.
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock invalidateAll uses, so an
        // invalidation arriving after this point leaves them nonzero for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(toolbarLayout);
    }
}
