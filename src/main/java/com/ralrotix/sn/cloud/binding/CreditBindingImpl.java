/*
 * Finds a screen's views and its embedded toolbar in one walk of the layout, then hands them to
 * the abstract class. The static tables tell mapBindings which of 15 slots each view fills, with
 * the toolbar layout included at slot 1 under the root at slot 0. This binding binds no
 * expressions of its own. executeBindings() only clears its flags and runs the toolbar's pending
 * bindings, while invalidateAll() and hasPendingBindings() also forward to the toolbar.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

public class CreditBindingImpl extends AbstractCreditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 15 slots; only slot 0 declares an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root at slot 0 contains one include whose binding goes to slot 1. mapBindings
        // creates that toolbar binding while it walks the root.
        sIncludes.setIncludes(0, new String[] { "app_toolbar_layout" }, new int[] { 1 }
            , new int[] { R.layout.app_toolbar_layout });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_credit_layout, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.tv_et_hint, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.rv_monies, 6);
        sViewsWithIds.put(R.id.ll_credit_after_layout, 7);
        sViewsWithIds.put(R.id.iv_creditafter, 8);
        sViewsWithIds.put(R.id.tv_mobile, 9);
        sViewsWithIds.put(R.id.tv_successinfo, 10);
        sViewsWithIds.put(R.id.tv_order_number, 11);
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.tv_timehint, 13);
        sViewsWithIds.put(R.id.tv_hint, 14);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public CreditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a binding object, not a view, so it is cast to AbstractAppToolbarBinding.
        // Any change to the include slot in the table above must be mirrored here.
        super(bindingComponent, root, 1
            , (AbstractAppToolbarBinding) bindings[1]
            , (Button) bindings[12]
            , (EditText) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[13]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this binding's own bit; the toolbar is reset through its own invalidateAll()
            // below.
            mDirtyFlags = 0x2L;
        }
        // The toolbar keeps separate flags. Without this call, it would not be marked for the next
        // pass.
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, so a caller checking this
        // binding also sees the state of the included layout.
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass, so a single
        // executePendingBindings() on this binding also settles the toolbar.
        executeBindingsOn(appToolbar);
    }
}
