/*
 * Click handler that sends the bind request with the community id and password from the user
 * config and the code typed into codeView. HouseBindCallback handles the reply.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ixdara.baselibrary.moudle.UserBean;

class HouseBindClickListener implements View.OnClickListener {
    final BindBusinessActivity activity;

    HouseBindClickListener(BindBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserBean bean = activity.getUserConfig();
        // The community id is made into a string by joining it to an empty string.
        LotRetrofitLoader.getInstance().bindHourse("" + bean.getCommunityId(), bean.getPassword(), activity.binding.codeView.getInputContent(), new HouseBindCallback(this));
    }
}
