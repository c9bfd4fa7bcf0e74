package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrotix.sn.user.R;

/**
 * Binding of user_fragment_mine, the "mine" page: the included toolbar and update offer, and the
 * rows of the page inside contentLayout (where the load-state pages show).
 */
public class FragmentMineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"user_toolbar_layout", "user_upgrade_layout"},
                new int[] {1, 2}, new int[] {R.layout.user_toolbar_layout, R.layout.user_upgrade_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.rl_iv_headimg, 4);
        sViewsWithIds.put(R.id.rl_tv_nick, 5);
        sViewsWithIds.put(R.id.rl_tv_name, 6);
        sViewsWithIds.put(R.id.rlay_userInfo, 7);
        sViewsWithIds.put(R.id.rlay_phone, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.rlay_bind, 10);
        sViewsWithIds.put(R.id.rlay_moneyBag, 11);
        sViewsWithIds.put(R.id.rlay_check, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
        sViewsWithIds.put(R.id.rlay_about, 14);
    }

    // views
    public final ToolbarLayoutBinding titleBar;
    public final UpgradeLayoutBinding updateDialog;
    public final ScrollView contentLayout;
    public final ImageView headImage;
    public final TextView nickText;
    public final TextView usernameText;
    public final RelativeLayout userInfoLayout;
    public final RelativeLayout phoneLayout;
    public final TextView phoneText;
    public final RelativeLayout bindLayout;
    public final RelativeLayout moneyBagLayout;
    public final RelativeLayout checkLayout;
    public final TextView versionText;
    public final RelativeLayout aboutLayout;
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.titleBar = (ToolbarLayoutBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.updateDialog = (UpgradeLayoutBinding) bindings[2];
        setContainedBinding(this.updateDialog);
        this.contentLayout = (ScrollView) bindings[3];
        this.headImage = (ImageView) bindings[4];
        this.nickText = (TextView) bindings[5];
        this.usernameText = (TextView) bindings[6];
        this.userInfoLayout = (RelativeLayout) bindings[7];
        this.phoneLayout = (RelativeLayout) bindings[8];
        this.phoneText = (TextView) bindings[9];
        this.bindLayout = (RelativeLayout) bindings[10];
        this.moneyBagLayout = (RelativeLayout) bindings[11];
        this.checkLayout = (RelativeLayout) bindings[12];
        this.versionText = (TextView) bindings[13];
        this.aboutLayout = (RelativeLayout) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        updateDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings() || updateDialog.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(updateDialog);
    }
}
