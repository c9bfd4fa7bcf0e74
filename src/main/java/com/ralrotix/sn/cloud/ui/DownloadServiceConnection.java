/*
 * Binds MainActivity to the DownloadService for one URL. Once connected, it stores the binder on
 * the activity, starts downloading the URL and passes the returned download id to the activity's
 * progress polling. On disconnect it clears the stored binder so the activity no longer uses it.
 */
package com.ralrotix.sn.cloud.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralrotix.sn.cloud.services.DownloadService;

class DownloadServiceConnection implements ServiceConnection {
    final MainActivity activity;
    final String url;

    DownloadServiceConnection(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.downloadService = (DownloadService.DownloadBinder) service;
        long downloadId = activity.downloadService.startDownload(url);
        activity.pollDownloadProgress(downloadId);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.downloadService = null;
    }
}
