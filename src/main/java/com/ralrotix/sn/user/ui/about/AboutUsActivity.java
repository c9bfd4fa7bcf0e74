/*
 * Shows a second fixed about screen. initViews binds the layout, makes the status bar transparent
 * and sets the toolbar title, and initData loads nothing.
 */
package com.ralrotix.sn.user.ui.about;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.AboutUsBinding;

public class AboutUsActivity extends UserBaseActivity {
    private AboutUsBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AboutUsBinding) bindContentView(R.layout.activity_about_us);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText("关于我们");
    }
}
