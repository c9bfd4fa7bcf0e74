/*
 * Maps the repair-detail screen's views into public fields and keeps a dirty flag that drives
 * rebinding. The static tables tell mapBindings where each view goes in a 13-slot array: slot 0 is
 * the root, slot 1 the included toolbar's binding, and slots 2 to 12 the views found by id. The
 * private constructor casts each slot into its field, then calls invalidateAll to mark the binding
 * dirty and request a rebind. executeBindings clears the flag and runs only the toolbar's
 * bindings.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralrotix.lotlibrary.R;

/**
 * Binds lot_activity_maintenace_details: the repair, its pictures and the response.
 */
public class ActivityMaintenaceDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 must equal the slot count passed to mapBindings and cover every index used
        // in the constructor, 0 through 12.
        sIncludes = new IncludedLayouts(13);
        // The toolbar layout is included under the view in slot 0, the root, and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_type, 2);
        sViewsWithIds.put(R.id.tv_type_name, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.iv_image1, 8);
        sViewsWithIds.put(R.id.iv_image2, 9);
        sViewsWithIds.put(R.id.iv_image3, 10);
        sViewsWithIds.put(R.id.ll_response, 11);
        sViewsWithIds.put(R.id.tv_response, 12);
    }

    public final ToolbarBinding toolbarLayout;
    public final ImageView ivType;
    public final TextView tvTypeName;
    public final TextView tvDescription;
    public final TextView tvTime;
    public final TextView tvStatus;
    public final TextView tvContent;
    public final ImageView ivImage1;
    public final ImageView ivImage2;
    public final ImageView ivImage3;
    public final LinearLayout llResponse;
    public final TextView tvResponse;

    private final LinearLayout mRoot;
    /**
     * Starts at -1, so the binding already counts as dirty before the constructor's invalidateAll
     * runs. invalidateAll then sets it to 0x2, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityMaintenaceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMaintenaceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.ivType = (ImageView) bindings[2];
        this.tvTypeName = (TextView) bindings[3];
        this.tvDescription = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[6];
        this.tvContent = (TextView) bindings[7];
        this.ivImage1 = (ImageView) bindings[8];
        this.ivImage2 = (ImageView) bindings[9];
        this.ivImage3 = (ImageView) bindings[10];
        this.llResponse = (LinearLayout) bindings[11];
        this.tvResponse = (TextView) bindings[12];
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has used it to locate the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each write or read of mDirtyFlags in this class happens while holding the lock on this
        // binding.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending work. Only when the flag is 0 does the toolbar's own
            // state decide the answer.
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
        // The flag is cleared before the toolbar runs. No value is set on this layout's own views
        // here.
        executeBindingsOn(toolbarLayout);
    }
}
