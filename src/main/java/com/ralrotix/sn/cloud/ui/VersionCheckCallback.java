/*
 * Handles MainActivity's version-check reply. A 200 reply whose message is not "FAIL" has its data
 * cached as JSON under "version", the key SettingActivity reads. If the version differs from the
 * one passed in, the upgrade panel is filled and shown and the apk URL is stored on the activity.
 * The panel's update button hides the panel and starts a forced download through the update
 * plugin, with a loading dialog. Progress and completion are handled by UpdateListenerFactory, and
 * the file check by UpdateCheckTask.
 */
package com.ralrotix.sn.cloud.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.VersionBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.HttpURLConnection;

class VersionCheckCallback implements Callback<Result<VersionBean>> {
    final MainActivity activity;
    final String currentVersion;

    VersionCheckCallback(MainActivity activity, String currentVersion) {
        this.activity = activity;
        this.currentVersion = currentVersion;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call<Result<VersionBean>> call, Response<Result<VersionBean>> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            Result<VersionBean> result = response.body();
            // A "FAIL" message returns before caching, so the stored version stays as it was from
            // the last good reply.
            if (result.getMessage().equals("FAIL")) return;
            VersionBean versionBean = response.body().getData();
            String newVersionName = versionBean.getVersionNum();
            // The cache is written before the version comparison, so an up-to-date reply also
            // refreshes it; SettingActivity compares against this copy.
            SharedPrefsUtil.putString(activity, "version", result.dataToGson());
            if (!newVersionName.equals(currentVersion)) {
                // The views are left alone once the activity is finishing or destroyed, but the
                // cache has already been written.
                if (activity.isDestroyed() || activity.isFinishing()) return;
                // The panel's own views: the "mine" tab's update panel uses the same ids.
                final View upgradeLayout = activity.findViewById(R.id.upgrade_layout);
                ((TextView) upgradeLayout.findViewById(R.id.tv_describe)).setText(activity.getString(R.string.upgrade_prompt_info) + versionBean.getDescription());
                activity.apkUrl = versionBean.getUrl();
                // Giving the panel a click listener makes it clickable, so taps on its background
                // are consumed instead of reaching the views behind it.
                upgradeLayout.setOnClickListener(VersionCheckCallback::ignoreView);
                upgradeLayout.setVisibility(View.VISIBLE);
                upgradeLayout.findViewById(R.id.ll_btn_cancel).setOnClickListener(view -> hideView(upgradeLayout, view));
                upgradeLayout.findViewById(R.id.ll_btn_update).setOnClickListener(view -> startDownload(upgradeLayout, versionBean, view));
            }
        }
    }

    private static void ignoreView(View view) {
    }

    private static void hideView(View upgradeLayout, View view) {
        upgradeLayout.setVisibility(View.GONE);
    }

    private void startDownload(View upgradeLayout, VersionBean versionBean, View view) {
        upgradeLayout.setVisibility(View.GONE);
        org.lzh.framework.updatepluginlib.model.Update request = new org.lzh.framework.updatepluginlib.model.Update();
        // The update is marked forced and not ignorable before it is handed to the plugin's
        // launcher.
        request.setForced(true);
        request.setIgnore(false);
        request.setUpdateContent(versionBean.getDescription());
        request.setUpdateUrl(versionBean.getUrl());
        request.setVersionName(versionBean.getVersionNum());
        MaterialDialog dialog = activity.showLoadingDialog("正在拼命下载中……");
        // The dialog cannot be cancelled by the user; DownloadProgressListener dismisses it when
        // the download completes or fails.
        dialog.setCancelable(false);
        org.lzh.framework.updatepluginlib.flow.Launcher.getInstance().launchDownload(request, org.lzh.framework.updatepluginlib.UpdateBuilder.create().setFileChecker(new UpdateCheckTask(this)).setDownloadNotifier(new UpdateListenerFactory(this, dialog)));
    }

    @Override
    public void onFailure(Call<Result<VersionBean>> call, Throwable throwable) {
        Logger.logError("异常信息：" + throwable.getMessage());

    }
}
