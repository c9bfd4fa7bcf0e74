/*
 * Stand-in for UpdatePlugin's base.DownloadCallback (see model.Update): hears how the download of
 * an update goes. Every call arrives on the main thread.
 */
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface DownloadCallback {

    void onDownloadStart();

    void onDownloadComplete(File file);

    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable t);
}
