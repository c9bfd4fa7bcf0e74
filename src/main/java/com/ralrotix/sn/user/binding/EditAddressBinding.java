/*
 * Binds the address edit form: the area, address, receiver and phone inputs are filled from an
 * Address, and the included toolbar has its own binding in slot 5. setAddress sets bit 0x2, and
 * invalidateAll sets bit 0x4 and also invalidates the toolbar. executeBindings swaps the flags out
 * under the lock, copies the four Address fields into the inputs if either bit is set, then runs
 * the toolbar's pending bindings.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.user.BindingConstants;
import com.ixdara.baselibrary.moudle.Address;

public class EditAddressBinding extends AbstractEditAddressBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Here the toolbar include sits in slot 5, after the four bound inputs in slots 1 to 4, so
        // only slots 6 and 7 are found by id.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
            0,
            new String[] {"user_toolbar_layout"},
            new int[] {5},
            new int[] {com.ralrotix.sn.user.R.layout.user_toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_name_tag, 6);
        viewsWithIds.put(com.ralrotix.sn.user.R.id.tv_phone_tag, 7);
    }
    // views
    private final RelativeLayout rootLayout;

    public EditAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private EditAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (TextView) bindings[6]
            , (EditText) bindings[2]
            , (TextView) bindings[7]
            , (ToolbarLayoutBinding) bindings[5]
            );
        // The root and the four bound inputs have their binding tags cleared after mapping.
        this.addressEdit.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaEdit.setTag(null);
        this.receiverEdit.setTag(null);
        this.phoneEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(Address Address) {
        this.address = Address;
        synchronized(this) {
            // Bit 0x2 marks a new address; ORing it in keeps a pending 0x4 from invalidateAll.
            dirtyFlags |= 0x2L;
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
        String addressAreaAddress = null;
        String addressGetReciver = null;
        String addressGetTelephone = null;
        Address address = this.address;

        // Mask 0x6 joins the address bit and the invalidate bit: a fresh binding has 0x4, and 0x4
        // & 0x6 = 4, so the inputs are written even before any address is set.
        if ((dirtyFlags & 0x6L) != 0) {
            // With no address the four strings stay null and each input is handed null.
            if (address != null) {
                // read address.areaAddress
                addressAreaAddress = address.getAreaAddress();
                // read address.getReciver
                addressGetReciver = address.getReciver();
                // read address.getTelephone
                addressGetTelephone = address.getTelephone();
                // read address.address
                addressAddress = address.getAddress();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The list item shows getFullAddress, but this input gets getAddress, with the area in
            // its own field.
            TextViewBindingAdapter.setText(this.addressEdit, addressAddress);
            TextViewBindingAdapter.setText(this.areaEdit, addressAreaAddress);
            TextViewBindingAdapter.setText(this.receiverEdit, addressGetReciver);
            TextViewBindingAdapter.setText(this.phoneEdit, addressGetTelephone);
        }
        // Runs after the inputs, so the toolbar's pending changes are applied in the same pass.
        executeBindingsOn(toolbar);
    }
}
