/*
 * Maps a house information form layout to the typed fields of AbstractHouseInfoBinding and ties it
 * to its included toolbar. mapBindings walks the root view into 14 slots: 0 is the root, 1 is the
 * toolbar binding, and 2 to 13 are the views in viewsWithIds. The private constructor casts each
 * slot and passes it in the parent's order. Afterwards invalidateAll, hasPendingBindings and
 * executeBindings read and write dirtyFlags under this object's lock and forward to the toolbar.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;

public class HouseInfoBinding extends AbstractHouseInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray viewsWithIds;

    static {
        // the toolbar layout is included at binding index 1
        includedViews.setIncludes(0, new String[] {"lot_toolbar_layout"}, new int[] {1}, new int[] {R.layout.lot_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_villagename, 2);
        viewsWithIds.put(R.id.tv_date, 3);
        viewsWithIds.put(R.id.tv_building, 4);
        viewsWithIds.put(R.id.tv_units, 5);
        viewsWithIds.put(R.id.tv_floor, 6);
        viewsWithIds.put(R.id.tv_house, 7);
        viewsWithIds.put(R.id.et_phone, 8);
        viewsWithIds.put(R.id.et_name, 9);
        viewsWithIds.put(R.id.rl_code, 10);
        viewsWithIds.put(R.id.tv_code, 11);
        viewsWithIds.put(R.id.et_code, 12);
        viewsWithIds.put(R.id.ll_btn_sumbit, 13);
    }

    // pending rebind flags; -1 marks everything dirty
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public HouseInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedViews, viewsWithIds));
    }
    private HouseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // To trace one slot: etCode receives bindings[12], which viewsWithIds maps from
        // R.id.et_code. btnSubmit receives bindings[13] from R.id.ll_btn_sumbit cast to TextView,
        // so that view must be a TextView in the layout or the cast fails.
        super(bindingComponent, root, 1
            , (EditText) bindings[12]
            , (EditText) bindings[9]
            , (EditText) bindings[8]
            , (TextView) bindings[13]
            , (ToolbarBinding) bindings[1]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well keeps its separate flags in step with this binding.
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
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the same lock that invalidateAll uses means no invalidation is lost
            // between reading and clearing.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
