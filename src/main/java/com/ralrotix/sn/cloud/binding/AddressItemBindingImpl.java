/*
 * Binds one address row. It finds the row's views by slot, then copies the receiver, full address
 * and telephone from the bound Address into three TextViews. invalidateAll() marks the binding
 * dirty and asks for a rebind. executeBindings() later takes and clears the flags under a lock
 * and, when a tracked bit is set, reads the Address and pushes its strings.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ixdara.baselibrary.moudle.Address;

public class AddressItemBindingImpl extends AbstractAddressItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 4 to 9 of the bindings array by id. Slots 0 to 3 (the root and the three bound
     * TextViews) have no id entry, so mapBindings finds them through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so pending work is reported from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final TextView tvTelephone;

    static {
        sViewsWithIds.put(R.id.tv_adress, 4);
        sViewsWithIds.put(R.id.rl_edit, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.tv_default, 7);
        sViewsWithIds.put(R.id.tv_delect, 8);
        sViewsWithIds.put(R.id.tv_edit, 9);
    }

    public AddressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the six id entries above, plus the root and the three views bound by
        // expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing these tags removes the binding markers mapBindings used to find the views, so
        // the views do not keep them after lookup.
        this.rootLayout.setTag(null);
        this.tvTelephone = (TextView) bindings[2];
        this.tvTelephone.setTag(null);
        this.tvFullAddress.setTag(null);
        this.tvReceiver.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        // invalidateAll() then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask tested in executeBindings() (0x2 & 0x3 = 0x2). So the
            // first pass after invalidateAll() always sets the text.
            mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing the flags inside the lock means a change flagged while
            // bindings run sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address address = this.mAddress;
        java.lang.String addressAddressFullAddress = null;
        java.lang.String addressTelephone = null;
        java.lang.String addressReciver = null;

        // If no tracked bit is set, the strings stay null, but the second test below also fails,
        // so the TextViews keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {

            // Without an Address, the three strings stay null and are still written below, so the
            // row shows no text rather than stale values.
            if (address != null) {
                // read address.reciver
                addressReciver = address.getReciver();
                // read address.fullAddress
                addressAddressFullAddress = address.getFullAddress();
                // read address.telephone
                addressTelephone = address.getTelephone();
            }
        }
        // Uses the same mask as the read above, so the values are read and written in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelephone, addressTelephone);
            TextViewBindingAdapter.setText(this.tvFullAddress, addressAddressFullAddress);
            TextViewBindingAdapter.setText(this.tvReceiver, addressReciver);
        }
    }
}
