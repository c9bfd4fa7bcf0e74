/*
 * Stand-in for LoadSir's LoadService (see LoadSir): switches one registered target between itself
 * (success) and the state pages.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.List;

public class LoadService<T> {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout, Callback.OnReloadListener onReloadListener, List<Callback> callbacks) {
        this.loadLayout = loadLayout;
        loadLayout.setOnReloadListener(onReloadListener);
        for (Callback callback : callbacks) {
            loadLayout.addCallback(callback.copy());
        }
    }

    /** Shows the registered target again. */
    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    /** Shows the state page of this class, which must have been added to the LoadSir. */
    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }
}
