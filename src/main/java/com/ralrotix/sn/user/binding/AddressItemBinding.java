/*
 * Binds one address row: the receiver, phone and full address texts are filled from an Address,
 * and the other views are only located. setAddress stores the model, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock and rewrites the three texts when either bit is set. There is no included layout,
 * so no nested binding is refreshed.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.user.BindingConstants;
import com.ixdara.baselibrary.moudle.Address;

public class AddressItemBinding extends AbstractAddressItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 0 to 3 are views found by their binding tags; slots 4 to 9 have no expressions and
        // are found by id instead.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_adress, 4);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.rl_edit, 5);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.line, 6);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_default, 7);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_delect, 8);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_edit, 9);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView phoneText;

    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The four bound views (root, phone, address, receiver) have their binding tags cleared
        // once mapped, and setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.receiverText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAddress(Address Address) {
        this.address = Address;
        synchronized(this) {
            // Bit 0x1 means the address changed; ORing it in keeps a pending 0x2 from
            // invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingConstants.address);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String addressAddress = null;
        String addressGetTelephone = null;
        String addressGetReciver = null;
        Address address = this.address;

        // Mask 0x3 covers both bits: after setAddress 0x1 & 0x3 = 1, and after invalidateAll 0x2 &
        // 0x3 = 2, so either case refreshes all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null address the three strings stay null, and each text view is passed null.
            if (address != null) {
                addressGetReciver = address.getReciver();
                addressAddress = address.getFullAddress();
                addressGetTelephone = address.getTelephone();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, addressGetTelephone);
            TextViewBindingAdapter.setText(this.addressText, addressAddress);
            TextViewBindingAdapter.setText(this.receiverText, addressGetReciver);
        }
    }

}
