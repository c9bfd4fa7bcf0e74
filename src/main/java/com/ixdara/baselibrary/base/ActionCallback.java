/*
 * Callback pair reporting whether a requested action was granted or denied.
 */
package com.ixdara.baselibrary.base;

public interface ActionCallback {
    void onGranted();

    void onDenied();
}
