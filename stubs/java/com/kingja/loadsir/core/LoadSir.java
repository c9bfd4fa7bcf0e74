/*
 * Stand-in for LoadSir (com.kingja.loadsir), which Maven Central does not serve. Written from the
 * app's callers: a LoadSir holds the state pages (callbacks) and registers targets; each register
 * wraps the target view in a LoadLayout that swaps it for a state page and back.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir defaultLoadSir;

    private final List<Callback> callbacks;

    private LoadSir(Builder builder) {
        this.callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
    }

    /** The app-wide LoadSir set by {@link Builder#commit()}; without one, a LoadSir with no pages. */
    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new Builder().build();
                }
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    /**
     * Wraps the target (a View, or an Activity whose content is wrapped) and returns the service
     * that switches its state pages.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        LoadLayout layout = LoadLayout.wrap(target);
        return new LoadService(layout, onReloadListener, callbacks);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder() {
        }

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes these pages the app-wide LoadSir returned by {@link LoadSir#getDefault()}. */
        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
