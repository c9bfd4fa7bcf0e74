/*
 * Shows a fixed about screen with a transparent status bar and a toolbar title, and tapping its
 * layout view opens AboutUsActivity. initViews binds the view. The click listener is attached in
 * setNavigationBack, which reads binding, so initViews must have run before it.
 */
package com.ralrotix.sn.user.ui.about;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.AbstractAboutBinding;

public class AboutSNYActivity extends UserBaseActivity implements View.OnClickListener {
    private AbstractAboutBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractAboutBinding) bindContentView(R.layout.user_activity_about_sny);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText("关于遂宁云");
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        binding.layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AboutSNYActivity.this, AboutUsActivity.class);
        startActivity(intent);
    }
}
