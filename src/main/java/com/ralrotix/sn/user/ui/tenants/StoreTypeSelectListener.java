/*
 * Applies the join-type choice: it writes the position into the presenter's bean, shows or hides
 * the referrer row and sets the join label. The cast relies on the activity's constructor creating
 * a TenantsPresenterImpl.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.view.View;

import com.ixdara.baselibrary.base.BaseActivity;

class StoreTypeSelectListener implements BaseActivity.ItemSelectListener {
    final TenantsActivity activity;

    StoreTypeSelectListener(TenantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int
                                       pos) {
        ((TenantsPresenterImpl) this.activity.presenter).tenantsBean.setType(pos);
        // Position 0 hides the referrer row. Position 1 shows it with one label, and any other
        // position shows it with the other label.
        if (pos == 0) {
            this.activity.binding.llReferrer.setVisibility(View.GONE);
            this.activity.binding.tvJoinType.setText("自主加入");
            return;
        }
        this.activity.binding.llReferrer.setVisibility(View.VISIBLE);
        if (pos == 1) {
            this.activity.binding.tvReferrerLabel.setText("员工工号");
            this.activity.binding.tvJoinType.setText("员工推荐");
            return;
        }
        this.activity.binding.tvReferrerLabel.setText("推荐人电话");
        this.activity.binding.tvJoinType.setText("已有商家推荐");
    }
}
