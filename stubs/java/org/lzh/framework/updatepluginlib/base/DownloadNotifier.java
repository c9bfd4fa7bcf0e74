/*
 * Stand-in for UpdatePlugin's base.DownloadNotifier (see model.Update): creates, for one download,
 * the callback that shows its progress to the user.
 */
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class DownloadNotifier {

    /**
     * @param activity the activity on top when the download starts (null when none is known)
     * @return the callback that hears this download, or null
     */
    public abstract DownloadCallback create(Update update, Activity activity);
}
