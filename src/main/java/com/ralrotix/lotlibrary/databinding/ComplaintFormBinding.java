/*
 * Maps a complaint and advice form layout to typed fields and keeps it in step with its included
 * toolbar. mapBindings fills a 13-slot array from the root view, and the private constructor casts
 * each slot to its widget type and passes it to the parent in the parent's parameter order. After
 * setup the constructor marks the binding dirty. Later rebind passes only clear the flags and run
 * the toolbar's pending bindings.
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

/**
 * Binds the complaint form: the root, the included toolbar at slot 1 and eleven views at slots 2 to
 * 12.
 */
public class ComplaintFormBinding extends ActivityAddAdviceBinding {

    /**
     * The size of 13 must match the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedViews = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray viewsWithIds;

    static {
        // the toolbar layout is included at binding index 1
        includedViews.setIncludes(0, new String[] {"lot_toolbar_layout"}, new int[] {1}, new int[] {R.layout.lot_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_villagename, 2);
        viewsWithIds.put(R.id.iv_advice, 3);
        viewsWithIds.put(R.id.iv_complaints, 4);
        viewsWithIds.put(R.id.et_msg, 5);
        viewsWithIds.put(R.id.iv_pic1, 6);
        viewsWithIds.put(R.id.iv_pic2, 7);
        viewsWithIds.put(R.id.iv_pic3, 8);
        viewsWithIds.put(R.id.rv_imgs, 9);
        viewsWithIds.put(R.id.ll_btn_sumbit, 10);
        viewsWithIds.put(R.id.ll_advice_type, 11);
        viewsWithIds.put(R.id.ll_complaint_type, 12);
    }

    // pending rebind flags; -1 marks everything dirty
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ComplaintFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedViews, viewsWithIds));
    }
    /**
     * As an example of the slot order, the first argument is bindings[5], which viewsWithIds ties
     * to R.id.et_msg. So the message EditText is passed first even though it sits in slot 5.
     */
    private ComplaintFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[10]
            , (ToolbarBinding) bindings[1]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view after the slots are assigned, so a later lookup
        // from that view finds a fully built binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The toolbar keeps separate flags, so invalidating this binding alone would leave the
        // toolbar's state untouched.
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
        // Pending work in the included toolbar counts as pending for this binding too.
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
        executeBindingsOn(toolbarLayout);
    }
}
