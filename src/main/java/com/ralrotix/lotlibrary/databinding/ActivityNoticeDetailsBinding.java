/*
 * Maps the notice-detail screen's views into public fields from a nine-slot array built by
 * mapBindings. Slot 0 is the root, slot 1 the included toolbar's binding, and slots 2 to 8 the
 * title, time, community, content and three image views. The private constructor casts the slots
 * in that order, registers the toolbar as a child and calls invalidateAll. invalidateAll and
 * executeBindings set and clear one dirty flag, and hasPendingBindings reads that flag and then
 * the toolbar's state.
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
 * Binds lot_activity_notice_details: the notice and up to three pictures.
 */
public class ActivityNoticeDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count given to mapBindings and the indexes 0 to 8 used below.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The view with id tv_notice_title lands in slot 2, which the constructor stores in
        // tvTitle.
        sViewsWithIds.put(R.id.tv_notice_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_community, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        // The three image ids fill slots 6 to 8 in order. Changing their order here changes which
        // field each picture view ends up in.
        sViewsWithIds.put(R.id.iv_image1, 6);
        sViewsWithIds.put(R.id.iv_image2, 7);
        sViewsWithIds.put(R.id.iv_image3, 8);
    }

    public final ToolbarBinding titleBar;
    public final TextView tvTitle;
    public final TextView tvTime;
    public final TextView tvCommunity;
    public final TextView tvContent;
    public final ImageView ivImage1;
    public final ImageView ivImage2;
    public final ImageView ivImage3;

    private final LinearLayout mRoot;
    /**
     * -1 marks the binding as dirty before the first bind. The values 0x2 and 0 are written by
     * invalidateAll and executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityNoticeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityNoticeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Passing the field only after the cast ensures the contained binding is the toolbar, not
        // null.
        setContainedBinding(this.titleBar);
        this.tvTitle = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.tvCommunity = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[5];
        this.ivImage1 = (ImageView) bindings[6];
        this.ivImage2 = (ImageView) bindings[7];
        this.ivImage3 = (ImageView) bindings[8];
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has located the root through it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding's own flag is clear, the toolbar binding decides whether anything is
        // still pending.
        return titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the toolbar's bindings run. The notice views get no values from this method.
        executeBindingsOn(titleBar);
    }
}
