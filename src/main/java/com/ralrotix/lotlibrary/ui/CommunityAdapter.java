/*
 * Data-binding adapter for ChooseCommunityActivity's community list. Each VillageBean is drawn
 * with the lot_community_item layout and gets its own CommunityClickListener, which keeps this
 * adapter to reach the activity.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.databinding.AbstractItemUnbindBinding;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ralrotix.lotlibrary.ui.adapter.BaseBindingAdapter;

class CommunityAdapter extends BaseBindingAdapter<VillageBean, AbstractItemUnbindBinding> {
    final ChooseCommunityActivity activity;

    CommunityAdapter(ChooseCommunityActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.lot_community_item;
    }

    @Override
    protected void bindItem(AbstractItemUnbindBinding binding, VillageBean villageBean) {
        // The description goes to the name field and the position text goes to the address field.
        binding.tvName.setText(villageBean.getDes());
        binding.tvAddress.setText(villageBean.getPos());
        // A new listener is created on each bind, so a recycled row always carries the bean it
        // currently shows.
        binding.rootLayout.setOnClickListener(new CommunityClickListener(this, villageBean));
    }
}
