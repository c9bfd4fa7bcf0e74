/*
 * Keeps RoadActivity's title bar in step with its web view. Each time a page finishes loading, the
 * page's title is written into the tv_title text inside the activity's cached road_top_layout
 * view; a null web view sets a null title.
 */
package com.ralrotix.sn.cloud.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

public final class RoadWebViewClient extends WebViewClient {

    final RoadActivity activity;

    RoadWebViewClient(RoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        View road_top_layout = activity.findCachedView(R.id.road_top_layout);
        TextView textView = (TextView) road_top_layout.findViewById(R.id.tv_title);
        textView.setText(webView != null ? webView.getTitle() : null);
    }
}
