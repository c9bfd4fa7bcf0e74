/*
 * Wires the bind-code layout to AbstractBindCodeBinding. The static tables give mapBindings a
 * 14-slot array: slot 0 is the root RelativeLayout, slot 1 is the included toolbar binding, and
 * slots 2 to 13 are the views with the listed ids. The private constructor casts each slot and
 * passes it in the parent's parameter order. The overrides keep this binding's dirty flags and the
 * toolbar's pending bindings in step, since this binding has no variables of its own to bind.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrotix.lotlibrary.R;

public class BindCodeBinding extends AbstractBindCodeBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout, not the parent's field order; for example, slot 6
        // (btn_bind) is passed first as btnBind, and slot 2 (rl_inputbind) is passed ninth as
        // inputBindLayout.
        sViewsWithIds.put(R.id.rl_inputbind, 2);
        sViewsWithIds.put(R.id.icv_code, 3);
        sViewsWithIds.put(R.id.ll_number_layout, 4);
        sViewsWithIds.put(R.id.rl_tv_hint, 5);
        sViewsWithIds.put(R.id.btn_bind, 6);
        sViewsWithIds.put(R.id.rl_createinvite, 7);
        sViewsWithIds.put(R.id.tv_layoutinfo, 8);
        sViewsWithIds.put(R.id.tv_hint, 9);
        sViewsWithIds.put(R.id.tv_inviteCode, 10);
        sViewsWithIds.put(R.id.ll_time, 11);
        sViewsWithIds.put(R.id.iv_icon, 12);
        sViewsWithIds.put(R.id.btn_timer, 13);
    }
    // views
    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public BindCodeBinding(DataBindingComponent bindingComponent, View root) {
        // The 14 here must equal the size given to IncludedLayouts, so every slot index up to 13
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BindCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[13]
            , (com.tuo.customview.VerificationCodeView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ralrotix.lotlibrary.databinding.ToolbarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // view so it can be looked up from that view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(toolbar);
    }
}
