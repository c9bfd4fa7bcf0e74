/*
 * LoadSir state page for a failed load, shown with the error layout that onCreateView returns.
 */
package com.ixdara.baselibrary.callback;

import com.ixdara.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载状态页：加载失败（如没有网络），点击重新加载。
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
