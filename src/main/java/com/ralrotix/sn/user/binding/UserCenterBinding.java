/*
 * Binds the profile screen, which has no included layout and no bound expressions. mapBindings
 * walks the view tree into a sixteen-slot array: slot 0 is the root LinearLayout and slots 1 to 15
 * hold the views listed in sViewsWithIds. The private constructor casts each slot to its field
 * type. The rebind cycle is a single flag, set by invalidateAll, reported by hasPendingBindings
 * and cleared by executeBindings.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.user.R;

/**
 * Binding of user_activity_user_center, the profile screen (UserCenterActivityUser). No toolbar.
 */
public class UserCenterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor; for example, slot 7 (rlay_sex) is
        // cast to RelativeLayout and slot 8 (tv_sex) to TextView. Reordering one side alone throws
        // a ClassCastException at construction when the types differ, or silently binds the wrong
        // view when they match.
        sViewsWithIds.put(R.id.rl_iv_headimg, 1);
        sViewsWithIds.put(R.id.rl_tv_nick, 2);
        sViewsWithIds.put(R.id.rl_tv_name, 3);
        sViewsWithIds.put(R.id.rlay_authentication, 4);
        sViewsWithIds.put(R.id.tv_authentication, 5);
        sViewsWithIds.put(R.id.ibtn_authentication, 6);
        sViewsWithIds.put(R.id.rlay_sex, 7);
        sViewsWithIds.put(R.id.tv_sex, 8);
        sViewsWithIds.put(R.id.rlay_born, 9);
        sViewsWithIds.put(R.id.tv_birthday, 10);
        sViewsWithIds.put(R.id.rlay_phone, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.rlay_change, 13);
        sViewsWithIds.put(R.id.rlay_address, 14);
        sViewsWithIds.put(R.id.ll_btn_login, 15);
    }

    // views
    public final ImageView avatarView;
    public final TextView nicknameText;
    public final TextView usernameText;
    public final RelativeLayout authenticationLayout;
    public final TextView authenticationText;
    public final ImageView authenticationIcon;
    public final RelativeLayout sexLayout;
    public final TextView sexText;
    public final RelativeLayout birthdayLayout;
    public final TextView birthdayText;
    public final RelativeLayout phoneLayout;
    public final TextView phoneText;
    /**
     * passwordLayout is bound to rlay_change and deliveryAddressLayout to rlay_address; search by
     * those ids in the layout.
     */
    public final RelativeLayout passwordLayout;
    public final RelativeLayout deliveryAddressLayout;
    /**
     * Slot 15, id ll_btn_login, cast to Button.
     */
    public final Button logoutButton;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public UserCenterBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is one slot for the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatarView = (ImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.usernameText = (TextView) bindings[3];
        this.authenticationLayout = (RelativeLayout) bindings[4];
        this.authenticationText = (TextView) bindings[5];
        this.authenticationIcon = (ImageView) bindings[6];
        this.sexLayout = (RelativeLayout) bindings[7];
        this.sexText = (TextView) bindings[8];
        this.birthdayLayout = (RelativeLayout) bindings[9];
        this.birthdayText = (TextView) bindings[10];
        this.phoneLayout = (RelativeLayout) bindings[11];
        this.phoneText = (TextView) bindings[12];
        this.passwordLayout = (RelativeLayout) bindings[13];
        this.deliveryAddressLayout = (RelativeLayout) bindings[14];
        this.logoutButton = (Button) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag attaches this binding to the
        // root so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
