/*
 * Address book screen. initData fetches the saved addresses into AddressAdapter, and the "管理" text
 * switches on edit mode. Adds and edits return from the editor through onActivityResult, where
 * editIndex tells whether to append the address or replace one. Changes go straight into the
 * adapter's observable list, which redraws the affected rows. Back in edit mode leaves edit mode
 * instead of closing the screen.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.AbstractAddressItemBinding;
import com.ralrotix.sn.user.binding.AbstractAddressListBinding;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Address;
import com.ixdara.baselibrary.moudle.UserBean;

import java.util.List;

public class DeliveryAddressActivityUser extends UserBaseActivity {

    AbstractAddressListBinding binding;
    BaseBindingAdapter<Address, AbstractAddressItemBinding> adapter;
    Gson gson = new Gson();
    /**
     * The list from the last load, separate from the adapter's items. AddressListCallback fills
     * it.
     */
    List<Address> addresses;
    /**
     * Read by AddressAdapter on each bind. Flipping it needs notifyDataSetChanged to take effect.
     */
    boolean editMode = false;
    /**
     * Position of the current default address in the adapter's list, or -1 when there is none.
     */
    int defaultIndex = -1;
    /**
     * Position of the row being edited while the editor is open, or -1 for an add.
     */
    int editIndex = -1;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = ((AbstractAddressListBinding) bindContentView(R.layout.user_activity_delivery_address));
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText("我的地址簿");
        binding.toolbar.rightText.setText("管理");
        binding.toolbar.rightText.setVisibility(View.VISIBLE);

        binding.addressList.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed both as the owner, for editMode and the callbacks, and as the
        // Context used to inflate rows.
        adapter = new AddressAdapter(this, this);
        binding.addressList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        String userJson = SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), "userConfig", "");
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(userJson, UserBean.class);
        // The token is read from the saved user JSON, and AddressListCallback fills the list when
        // the reply comes.
        UserRetrofitLoader.getInstance().getAddress(userBean.getAccess_token(), new AddressListCallback(this));
    }

    @Override
    public void setNavigationBack() {
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackClickListener(this));

        binding.addButton.setOnClickListener(new AddAddressClickListener(this));

        binding.toolbar.rightText.setOnClickListener(new ToggleEditClickListener(this));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back press in edit mode returns to the plain list, restores the title and rebinds
        // every row. Returning true keeps the press from closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            editMode = false;
            binding.toolbar.titleText.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 从地址编辑页返回，将编辑应用到数据上，并更新UI
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The request code is not checked, since both the add and edit
        // launches use 100.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The editor returns the saved address as the "data" extra.
        Address address = data.getParcelableExtra("data");
        if (editIndex == -1) {
            //新增
            adapter.getItems().add(address);
        } else {
            //编辑
            adapter.getItems().set(editIndex, address);
            // Reset so that the next return from the editor counts as an add unless a row edit
            // sets it again.
            editIndex = -1;
        }
    }

    /*
         删除一项地址
         */
    void deleteAddress(final Address address) {
        String userJson = SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), "userConfig", "");
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(userJson, UserBean.class);
        UserRetrofitLoader.getInstance().delectAddress(userBean.getAccess_token(), address.getUuid(), new DeleteAddressCallback(this, address));
    }
}
