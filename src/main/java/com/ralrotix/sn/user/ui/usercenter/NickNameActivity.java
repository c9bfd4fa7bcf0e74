/*
 * Lets the user edit the nickname passed in the "nickname" extra. On confirm it sends a
 * UserCenterBean with only the nickname set through updateUserInfo. NickNameUpdateCallback then
 * saves the result and closes the screen. Clicks on the clear icon empty the field; every other
 * click submits.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.AbstractFeedbackBinding;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.moudle.UserCenterBean;

public class NickNameActivity extends UserBaseActivity implements View.OnClickListener {
    private AbstractFeedbackBinding binding;
    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractFeedbackBinding) bindContentView(R.layout.user_activity_nick_name);
        initToolbar(binding.toolbar.toolbar);

        binding.toolbar.titleText.setText("修改昵称");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String nickname = intent.getStringExtra("nickname");
        binding.inputEdit.setText(nickname);
        // Places the cursor after the last character of the prefilled nickname.
        binding.inputEdit.setSelection(nickname.length());
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        // Only the clear icon and the confirm button get this listener. onClick therefore treats
        // any id other than fl_iv_delect as confirm.
        binding.clearIcon.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.fl_iv_delect) {
            binding.inputEdit.setText("");
        } else {
            updateNickName(binding.inputEdit.getText().toString());
        }
    }
    /**
     * Reads the token from getUserConfig on every call, which lets NickNameUpdateCallback retry
     * through this method. The same config object goes to the callback so the callback can update
     * and save it.
     */
    void updateNickName(String name) {
        UserBean userConfig = getUserConfig();
        UserCenterBean userCenter = new UserCenterBean();
        userCenter.setNickName(name);

        UserRetrofitLoader.getInstance().updateUserInfo(userConfig
                .getAccess_token(), userCenter.toString(), new NickNameUpdateCallback(this, userConfig, name));

    }
}
