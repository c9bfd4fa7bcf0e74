/*
 * Finds sixteen views of a scrollable layout by id and hands them to the abstract class; slot 0
 * holds the NestedScrollView root. There are no includes and no bound values, so after
 * construction the binding tracks only one dirty bit. invalidateAll() sets that bit and asks for a
 * rebind, executeBindings() clears it, and hasPendingBindings() reports whether it is set.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

public class PersonalInfoBindingImpl extends AbstractPersonalInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 16, one for each view passed to the superclass. Slot 0 is kept for the
     * root, which is found without an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before
     * invalidateAll() runs.
     */
    private long mDirtyFlags = -1;
    private final NestedScrollView rootScrollView;

    static {
        sViewsWithIds.put(R.id.iv_headimng, 1);
        sViewsWithIds.put(R.id.tv_nickName, 2);
        sViewsWithIds.put(R.id.rlay_account, 3);
        sViewsWithIds.put(R.id.tv_account, 4);
        sViewsWithIds.put(R.id.rlay_authentication, 5);
        sViewsWithIds.put(R.id.tv_authentication, 6);
        sViewsWithIds.put(R.id.ibtn_authentication, 7);
        sViewsWithIds.put(R.id.rlay_sex, 8);
        sViewsWithIds.put(R.id.tv_sex, 9);
        sViewsWithIds.put(R.id.rlay_born, 10);
        sViewsWithIds.put(R.id.tv_birthday, 11);
        sViewsWithIds.put(R.id.rlay_phone, 12);
        sViewsWithIds.put(R.id.tv_phone, 13);
        sViewsWithIds.put(R.id.tv_changepsd, 14);
        sViewsWithIds.put(R.id.tv_adress, 15);
        sViewsWithIds.put(R.id.ll_btn_login, 16);
    }

    public PersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root plus the sixteen id entries above. The size must cover the
        // highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For example, slot 16 comes from
        // ll_btn_login and is cast to Button, so that id must name a Button in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (ImageView) bindings[1]
            , (Button) bindings[16]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[9]);
        // The root's marker tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding uses only bit 0x1; any nonzero value makes hasPendingBindings() return
            // true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound values, a pass only takes and clears the flags under the lock and leaves
        // the views untouched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
