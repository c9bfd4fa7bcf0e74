/*
 * Stand-in for LoadSir's LoadLayout (see LoadSir): the frame put in the target's place that holds
 * the target and the state pages and shows one of them.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context) {
        super(context);
    }

    /**
     * Puts a LoadLayout in the target's place (same parent, index and layout params) with the
     * target inside it; a target that is already wrapped keeps its LoadLayout.
     */
    static LoadLayout wrap(Object target) {
        View content;
        if (target instanceof Activity) {
            ViewGroup contentParent = ((Activity) target).findViewById(android.R.id.content);
            content = contentParent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir can register an Activity or a View, not " + target);
        }
        if (content == null) {
            throw new IllegalStateException("The target has no view to wrap yet");
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent instanceof LoadLayout) {
            LoadLayout existing = (LoadLayout) parent;
            // A new registration brings its own pages: the pages of the earlier one are dropped.
            for (int i = existing.getChildCount() - 1; i >= 0; i--) {
                if (existing.getChildAt(i) != content) {
                    existing.removeViewAt(i);
                }
            }
            existing.callbacks.clear();
            existing.callbacks.put(SuccessCallback.class, new SuccessCallback(content));
            content.setVisibility(VISIBLE);
            existing.currentCallback = SuccessCallback.class;
            return existing;
        }
        LoadLayout layout = new LoadLayout(content.getContext());
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            if (params != null) {
                parent.addView(layout, index, params);
            } else {
                parent.addView(layout, index);
            }
        }
        layout.callbacks.put(SuccessCallback.class, new SuccessCallback(content));
        layout.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.currentCallback = SuccessCallback.class;
        return layout;
    }

    void setOnReloadListener(Callback.OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    void showCallback(final Class<? extends Callback> callbackClass) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallback(callbackClass);
                }
            });
            return;
        }
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName()
                    + " was not added to LoadSir (addCallback)");
        }
        if (currentCallback != null && currentCallback != callbackClass) {
            Callback previous = callbacks.get(currentCallback);
            if (previous != null) {
                previous.onDetach();
            }
        }
        View page = callback.createView(getContext(), onReloadListener);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != page) {
                child.setVisibility(GONE);
            }
        }
        if (page.getParent() != this) {
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        page.setVisibility(VISIBLE);
        currentCallback = callbackClass;
        callback.onAttach(getContext(), page);
    }
}
