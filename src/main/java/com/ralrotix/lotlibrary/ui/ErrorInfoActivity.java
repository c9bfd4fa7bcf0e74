/*
 * Error screen with a fixed failure title, extending BaseActivity directly rather than the library
 * base. Tapping the info text is handled by ErrorInfoRetryListener.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.databinding.AbstractInfoBinding;
import com.ixdara.baselibrary.base.BaseActivity;

public class ErrorInfoActivity extends BaseActivity {

    AbstractInfoBinding binding;
    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractInfoBinding)bindContentView(R.layout.lot_activity_error_info);

        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText("信息获取失败");
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        binding.infoText.setOnClickListener(new ErrorInfoRetryListener(ErrorInfoActivity.this));
    }

    /**
     * Nothing is loaded, since the screen only shows static content.
     */
    @Override
    public void initData() {

    }


}
