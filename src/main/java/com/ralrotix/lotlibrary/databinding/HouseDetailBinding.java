/*
 * Maps a house detail screen layout to typed fields: a plain Toolbar, several text views and
 * images, relative and scroll containers, and a RecyclerView. No layout is included, so
 * mapBindings fills 14 slots: the root at 0 and the 13 ids in viewsWithIds at 1 to 13. The binding
 * holds only its own dirty flags.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;

public class HouseDetailBinding extends LotFragmentOpenDoorBinding {

    /**
     * This is null because the layout includes no other layout; mapBindings then fills slots only
     * from the view ids.
     */
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tb_toolbar, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.rl_nohourse, 3);
        viewsWithIds.put(R.id.rl_iv_bg, 4);
        viewsWithIds.put(R.id.rl_btn_bind, 5);
        viewsWithIds.put(R.id.ll_nestedScrollView, 6);
        viewsWithIds.put(R.id.tv_info, 7);
        viewsWithIds.put(R.id.iv_icon, 8);
        viewsWithIds.put(R.id.tv_village, 9);
        viewsWithIds.put(R.id.tv_address, 10);
        viewsWithIds.put(R.id.tv_change_house, 11);
        viewsWithIds.put(R.id.tv_change_village, 12);
        viewsWithIds.put(R.id.rv_actions, 13);
    }

    // pending rebind flags; -1 marks everything dirty
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public HouseDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedViews, viewsWithIds));
    }
    private HouseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and the toolbar at bindings[1] is a plain Toolbar widget
        // rather than an included binding, so nothing is attached as a contained binding.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (NestedScrollView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[13]
            , (Toolbar) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings return true until executeBindings clears
                // it; there is no child binding to invalidate.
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
            // Only the flags are cleared; this binding applies no values to its views, so a pass
            // just marks it clean.
            this.dirtyFlags = 0;
        }
    }
}
