/*
 * Handles the "set default" action on an address row. It asks the adapter to make that row's
 * address the default on the server.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import android.view.View;

import com.ixdara.baselibrary.moudle.Address;

class SetDefaultClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final Address address;

    SetDefaultClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        adapter.setDefaultAddress(address);
    }
}
