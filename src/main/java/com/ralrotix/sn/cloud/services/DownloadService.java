/*
 * Bound service that downloads the app package through the system DownloadManager and installs it.
 * startDownload enqueues the request and records id to path in downloadPaths. The completion
 * receiver looks that path up and installs, and installDownloaded does the same on demand. From
 * Android O on, installing needs the permission to install unknown apps; without it the path or id
 * is posted on EventBus instead. Paths live only in memory, so an id recorded by an earlier
 * instance of the service has no path here.
 */
package com.ralrotix.sn.cloud.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.util.LongSparseArray;

import com.ralrotix.sn.user.util.ApkInstallHelper;
import com.ralrotix.sn.user.util.DownloadFileHelper;
import com.ralrotix.sn.user.util.ShellPermissionHelper;
import com.ixdara.baselibrary.util.Logger;

import java.io.File;

public class DownloadService extends Service {
    /**
     * Handed to every client from onBind; its methods act on this service's manager and path map.
     */
    private DownloadBinder binder = new DownloadBinder();
    private DownloadManager downloadManager;
    /**
     * Maps DownloadManager ids to the absolute path each download is written to; filled by
     * startDownload and read on completion and by installDownloaded.
     */
    private LongSparseArray<String> downloadPaths;
    private DownloadCompleteReceiver receiver;
    /**
     * Passed unchanged to every install call; nothing in this class changes it.
     */
    private boolean silentInstall = false;
    private Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadPaths = new LongSparseArray<>();
        receiver = new DownloadCompleteReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the service.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        context =this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public class DownloadBinder extends Binder {
        public long startDownload(String downloadUrl) {
            // Its return value is not used.
            DownloadFileHelper.getDownloadFile(DownloadService.this, "SnCloud.apk");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            // The file name is fixed, so successive downloads all point at the same path in the
            // app-specific external Downloads directory.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SnCloud.apk");

            request.setDestinationUri(Uri.fromFile(file));
            long downloadId = downloadManager.enqueue(request);
            // Recording the path under the returned id is what lets the completion receiver and
            // installDownloaded find the file later.
            downloadPaths.put(downloadId, file.getAbsolutePath());

            return downloadId;
        }

        public int queryProgress(long downloadId) {
            // Stays 0 when no row matches the id.
            int progress = 0;
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    int downloadFinished = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int fullSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Computed in float, e.g. 512 of 2048 bytes gives 0.25 * 100 = 25;
                    // DownloadManager reports a total of -1 until the size is known, so early
                    // readings can be negative.
                    progress = (int) (downloadFinished * 1.0f / fullSize * 100);
                }
            } finally {
                // Closed in finally so the cursor is released even when a column lookup throws.
                if (cursor != null) {
                    cursor.close();
                }
            }

            return progress;
        }

        public void installDownloaded(Long downloadId) {
            String apkPath = downloadPaths.get(downloadId);

            // The id must have been recorded by startDownload in this instance; otherwise get
            // returns null.
            if (!apkPath.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // canRequestPackageInstalls exists only from API 26, hence the version check;
                    // older versions install directly.
                    if (DownloadService.this.getPackageManager().canRequestPackageInstalls()) {
                        ShellPermissionHelper.grantAllPermissions(apkPath);
                        ApkInstallHelper.install(context, apkPath, silentInstall);
                    } else {
                        // No permission to install unknown apps yet: hand the path to whoever requests it
                        org.greenrobot.eventbus.EventBus.getDefault().post(apkPath);
                    }
                } else {
                    ShellPermissionHelper.grantAllPermissions(apkPath);
                    ApkInstallHelper.install(context, apkPath, silentInstall);
                }
            } else {
                Log.e("DownloadFinishReceiver", "apkPath is null");
            }
        }

        public void cancelDownload(long downloadId) {
            // Cancels the download and removes it from DownloadManager; its entry stays in
            // downloadPaths.
            downloadManager.remove(downloadId);

        }
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logError("onReceive 下载完成，开始安装");
            try {
                // Defaults to -1 when the extra is missing, and that matches no recorded id.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                String apkPath = downloadPaths.get(downloadId);
                if (!apkPath.isEmpty() ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (getPackageManager().canRequestPackageInstalls()) {
                            ShellPermissionHelper.grantAllPermissions(apkPath);
                            // Blocks the receiver's thread, the main thread for a receiver
                            // registered this way, for 300 ms between granting and installing.
                            Thread.sleep(300);

                            ApkInstallHelper.install(context, apkPath, silentInstall);
                        } else {
                            // No permission to install unknown apps yet: hand the id to whoever requests it
                            org.greenrobot.eventbus.EventBus.getDefault().post(downloadId);
                        }
                    } else {
                        ShellPermissionHelper.grantAllPermissions(apkPath);
                        Thread.sleep(300);

                        ApkInstallHelper.install(context, apkPath, silentInstall);
                    }
                } else {
                    Log.e("DownloadFinishReceiver", "apkPath is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DownloadService", "onReceive: ", e);
            }
        }
    }
}
