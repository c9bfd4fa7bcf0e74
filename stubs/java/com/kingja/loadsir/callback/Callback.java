/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir), which Maven Central does not serve. Written
 * from the app's callers: a callback is one state page (empty, error, ...) whose layout comes from
 * onCreateView(); a tap on it asks the registered OnReloadListener to load again.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** The layout resource of this state page; 0 when {@link #onBuildView} builds it in code. */
    protected abstract int onCreateView();

    /** Builds the page in code; null means the layout of {@link #onCreateView} is inflated. */
    protected View onBuildView(Context context) {
        return null;
    }

    /** Returns true when the callback handled the tap itself, so the reload listener is not told. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called when the page is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called when another page replaces this one. */
    public void onDetach() {
    }

    public View getRootView() {
        return rootView;
    }

    /** Creates this page's view for one registered target (one view per target). */
    public View createView(final Context context, OnReloadListener listener) {
        this.onReloadListener = listener;
        if (rootView == null) {
            View built = onBuildView(context);
            rootView = built != null ? built
                    : LayoutInflater.from(context).inflate(onCreateView(), null, false);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    /** A fresh instance of the same page for another target. */
    public Callback copy() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("A LoadSir callback needs a no-argument constructor: " + getClass(), e);
        }
    }
}
