/*
 * Maps a publish form layout to the typed fields of AbstractPublishFormBinding and keeps its
 * included toolbar in step. mapBindings walks the root view into 16 slots: 0 is the root, 1 is the
 * toolbar binding, and 2 to 15 are the fourteen ids in viewsWithIds. The private constructor casts
 * each slot in the parent's parameter order. invalidateAll, hasPendingBindings and executeBindings
 * then share dirtyFlags under this object's lock and forward to the toolbar binding.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;

public class PublishFormBinding extends AbstractPublishFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedViews = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray viewsWithIds;

    static {
        // the toolbar layout is included at binding index 1
        includedViews.setIncludes(0, new String[] {"lot_toolbar_layout"}, new int[] {1}, new int[] {R.layout.lot_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_tv_hourse, 2);
        viewsWithIds.put(R.id.iv_hourse, 3);
        viewsWithIds.put(R.id.iv_Waterelectricity, 4);
        viewsWithIds.put(R.id.iv_commonality, 5);
        viewsWithIds.put(R.id.rl_line_top, 6);
        viewsWithIds.put(R.id.rl_tv_name, 7);
        viewsWithIds.put(R.id.rl_et_call, 8);
        viewsWithIds.put(R.id.rl_line_center, 9);
        viewsWithIds.put(R.id.rl_tv_phone, 10);
        viewsWithIds.put(R.id.rl_et_mobile, 11);
        viewsWithIds.put(R.id.rl_line_bottom, 12);
        viewsWithIds.put(R.id.et_msg, 13);
        viewsWithIds.put(R.id.rv_imgs, 14);
        viewsWithIds.put(R.id.ll_btn_sumbit, 15);
    }

    // pending rebind flags; -1 marks everything dirty
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PublishFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedViews, viewsWithIds));
    }
    private PublishFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // To trace the order: the first argument is bindings[13], mapped from R.id.et_msg, and it
        // becomes etMsg. The divider views at slots 12, 9 and 6 become lineBottom, lineCenter and
        // lineTop, so their slot numbers run opposite to the field order.
        super(bindingComponent, root, 1
            , (EditText) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (EditText) bindings[8]
            , (EditText) bindings[11]
            , (View) bindings[12]
            , (View) bindings[9]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[14]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root tag is set only after the parent has stored every view, so a lookup through the
        // root finds a complete binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The toolbar's own pending work also keeps this binding pending.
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
            this.dirtyFlags = 0;
        }
        // The toolbar's bindings run inside this binding's pass.
        executeBindingsOn(toolbarLayout);
    }
}
