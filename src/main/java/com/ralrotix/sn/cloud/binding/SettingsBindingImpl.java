/*
 * Finds a screen's rows, labels and two included layouts in one 19-slot walk, then keeps both
 * included bindings in step with this one. The root FrameLayout at slot 0 includes the upgrade
 * layout at slot 3, and the LinearLayout at slot 1 includes the toolbar at slot 2. The fifteen id
 * entries fill slots 4 to 18. invalidateAll(), hasPendingBindings() and executeBindings() each
 * handle this binding's own flags, then forward to the toolbar and then the upgrade binding.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

public class SettingsBindingImpl extends AbstractSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Include entries are keyed by the parent's slot. This one sits inside the content
        // LinearLayout at slot 1, not under the root.
        sIncludes.setIncludes(1, new String[] { "app_toolbar_layout" }, new int[] { 2 }
            , new int[] { R.layout.app_toolbar_layout });
        // The upgrade layout is included directly under the root FrameLayout, and its binding goes
        // to slot 3.
        sIncludes.setIncludes(0, new String[] { "upgrade_layout" }, new int[] { 3 }
            , new int[] { R.layout.upgrade_layout });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlay_userInfo, 4);
        sViewsWithIds.put(R.id.tv_userInfo, 5);
        sViewsWithIds.put(R.id.rlay_phone, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.rlay_bind, 8);
        sViewsWithIds.put(R.id.tv_bind, 9);
        sViewsWithIds.put(R.id.rlay_changePassword, 10);
        sViewsWithIds.put(R.id.tv_changePassword, 11);
        sViewsWithIds.put(R.id.rlay_general, 12);
        sViewsWithIds.put(R.id.tv_general, 13);
        sViewsWithIds.put(R.id.rlay_check, 14);
        sViewsWithIds.put(R.id.tv_check, 15);
        sViewsWithIds.put(R.id.rlay_about, 16);
        sViewsWithIds.put(R.id.tv_about, 17);
        sViewsWithIds.put(R.id.ll_btn_login, 18);
    }

    private long mDirtyFlags = -1;
    private final FrameLayout frameLayoutRoot;
    private final LinearLayout llContent;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root, the content layout, two included bindings and fifteen id
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 hold bindings rather than views. Every other slot is a view whose cast
        // must match its type in the layout.
        super(bindingComponent, root, 2
            , (AbstractAppToolbarBinding) bindings[2]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (UpgradeDialogBaseBinding) bindings[3]);
        this.frameLayoutRoot = (FrameLayout) bindings[0];
        this.frameLayoutRoot.setTag(null);
        // Slot 1 has no id entry above, so mapBindings locates it through its tag, which is
        // cleared here in the same way as the root's.
        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is this binding's own bit; each included binding is reset through its own
            // invalidateAll() below.
            mDirtyFlags = 0x4L;
        }
        appToolbar.invalidateAll();
        // Both included bindings must be invalidated, because each keeps separate flags and would
        // otherwise be left out of the next pass.
        upgradeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        // The toolbar is checked before the upgrade panel, and the first one with pending work
        // ends the search with true.
        if (upgradeLayout.hasPendingBindings()) {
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
        executeBindingsOn(appToolbar);
        // Both included bindings settle during this pass, toolbar first, so after
        // executePendingBindings() on this binding neither has work left until new changes arrive.
        executeBindingsOn(upgradeLayout);
    }
}
