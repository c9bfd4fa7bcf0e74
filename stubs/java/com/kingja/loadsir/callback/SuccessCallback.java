/*
 * Stand-in for LoadSir's SuccessCallback (see Callback): the state that shows the registered
 * target itself.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {

    private final View content;

    public SuccessCallback(View content) {
        this.content = content;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        return content;
    }

    @Override
    public View createView(Context context, OnReloadListener listener) {
        // The target keeps its own listeners: a tap on it is not a reload.
        return content;
    }
}
