/*
 * LoadSir state page for no data; onCreateView supplies the empty layout's resource id.
 */
package com.ixdara.baselibrary.callback;

import com.ixdara.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载状态页：没有数据。
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
