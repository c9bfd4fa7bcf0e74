/*
 * Applies a choice from the options dialog: it sends the position to the presenter and shows the
 * matching label.
 */
package com.ralrotix.sn.user.ui.tenants;

import com.ixdara.baselibrary.base.BaseActivity;

class OptionItemSelectListener implements BaseActivity.ItemSelectListener {
    final TenantsActivity activity;
    final String[] options;

    OptionItemSelectListener(TenantsActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onItemSelected(int pos) {
        this.activity.presenter.selectJoinType(pos);
        // The position indexes the same array the dialog listed, so the label shown always matches
        // the position sent.
        this.activity.binding.tvStoreType.setText(this.options[pos]);
    }
}
