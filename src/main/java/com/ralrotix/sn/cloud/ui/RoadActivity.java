package com.ralrotix.sn.cloud.ui;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.ixdara.baselibrary.api.BaseApi;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ralrotix.sn.cloud.R;

import java.util.HashMap;

/**
 * 路况查询（首页 amap 服务）：网页的标题显示在标题栏。网页地址可由系统属性 sn.road.url 指定，默认在服务器地址下。
 */
public final class RoadActivity extends BaseActivity {

    static final String ROAD_URL = System.getProperty("sn.road.url", BaseApi.BASE_URL + "road/index.html");

    private HashMap viewCache;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews() {
        setStatusBarTransparent();
        setContentView(R.layout.activity_road);
        initToolbar((Toolbar) findCachedView(R.id.road_top_layout).findViewById(R.id.tb_toolbar));
        WebView webView = (WebView) findCachedView(R.id.road_webView);
        webView.setWebViewClient(new RoadWebViewClient(this));
        webView.setWebChromeClient(new RoadChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
    }

    @Override
    public void initData() {
        ((WebView) findCachedView(R.id.road_webView)).loadUrl(ROAD_URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((WebView) findCachedView(R.id.road_webView)).destroy();
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
