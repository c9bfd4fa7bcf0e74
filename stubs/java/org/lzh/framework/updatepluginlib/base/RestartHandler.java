/*
 * Stand-in for UpdatePlugin's base.RestartHandler (see model.Update): an app-wide hook, set on
 * UpdateConfig, that hears every update download besides the download's own callback. All its
 * callbacks do nothing unless a subclass overrides them.
 */
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public abstract class RestartHandler implements DownloadCallback {

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadComplete(File file) {
    }

    @Override
    public void onDownloadProgress(long current, long total) {
    }

    @Override
    public void onDownloadError(Throwable t) {
    }
}
