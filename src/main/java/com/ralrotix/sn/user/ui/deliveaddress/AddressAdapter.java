/*
 * Adapter for the address list. Each row binds an Address and switches between a plain view and an
 * edit view, depending on the activity's editMode. The plain view shows a default badge. The edit
 * view has set-default, delete and edit actions whose click listeners carry the row's Address.
 * Setting a default goes through setDefaultAddress, and SetDefaultCallback then updates the shared
 * item list.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.gson.Gson;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.binding.AbstractAddressItemBinding;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Address;
import com.ixdara.baselibrary.moudle.UserBean;

class AddressAdapter extends BaseBindingAdapter<Address, AbstractAddressItemBinding> {

    /**
     * Gives access to editMode, resources, the activity's list and its methods, all of which the
     * row listeners and callbacks use.
     */
    final DeliveryAddressActivityUser activity;

    AddressAdapter(DeliveryAddressActivityUser activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.address_item;
    }

    @Override
    protected void bindItem(AbstractAddressItemBinding binding, final Address item) {
        binding.setAddress(item);
        // Applies the bound address to the row right away, before the visibility and style changes
        // below run on the same row.
        binding.executePendingBindings();
        // In edit mode makeDefaultText carries the default state and the set-default action,
        // deleteText triggers deletion, and editText opens the editor.
        if (activity.editMode) {
            binding.defaultText.setVisibility(View.GONE);
            binding.editLayout.setVisibility(View.VISIBLE);
            // The default row is shown selected, with a highlighted colour and icon. Other rows
            // show the "set default" action with a grey colour and icon.
            if (item.isDefaultAddress()) {
                binding.makeDefaultText.setText("默认地址");
                binding.makeDefaultText.setTextColor(Color.parseColor("#0de2be"));
                Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.address_selected);
                binding.makeDefaultText.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
            } else {
                binding.makeDefaultText.setText("设置默认");
                binding.makeDefaultText.setTextColor(Color.parseColor("#999999"));
                Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.address_choose);
                binding.makeDefaultText.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
            }
            // New listeners are created on every bind, so a recycled row always acts on the
            // address it currently shows.
            binding.makeDefaultText.setOnClickListener(new SetDefaultClickListener(this, item));
            binding.deleteText.setOnClickListener(new DeleteClickListener(this, item));
            binding.editText.setOnClickListener(new EditAddressClickListener(this, item));
        } else {
            // Outside edit mode, only the default address shows its badge, and the edit controls
            // are hidden.
            binding.defaultText.setVisibility(item.isDefaultAddress() ? View.VISIBLE : View.GONE);
            binding.editLayout.setVisibility(View.GONE);
        }
    }

    /*
   设置默认地址
    */
    void setDefaultAddress(final Address address) {
        // The token is read from the saved user JSON on every call, so a retry from
        // SetDefaultCallback picks up a refreshed token.
        String userJson = SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), "userConfig", "");
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(userJson, UserBean.class);
        UserRetrofitLoader.getInstance().setDefaultAddress(userBean.getAccess_token(), address.getUuid(), new SetDefaultCallback(this, address));
    }
}
