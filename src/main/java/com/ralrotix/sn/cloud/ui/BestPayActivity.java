/*
 * Shows a payment page in a WebView with JavaScript, DOM storage, database and geolocation turned
 * on. initData reuses a URL cached in shared preferences when its day suffix matches today.
 * Otherwise it shows a loading dialog and asks CloudApiClient for a fresh URL, and the result goes
 * to BestPayCallback. Views are looked up through findCachedView and kept in viewCache.
 */
package com.ralrotix.sn.cloud.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import java.util.Calendar;
import java.util.HashMap;

public final class BestPayActivity extends BaseActivity {
    /**
     * Maps autoboxed view ids to the View found for them; created lazily by findCachedView.
     */
    private HashMap viewCache;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews() {
        setContentView(R.layout.activity_bestpay);

        ((WebView) findCachedView(R.id.bestPay_webView)).setWebChromeClient(new GeolocationChromeClient());
        ((WebView) findCachedView(R.id.bestPay_webView)).setWebViewClient(new WebViewClient());
        ((WebView) findCachedView(R.id.bestPay_webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findCachedView(R.id.bestPay_webView)).getSettings().setDomStorageEnabled(true);
        ((WebView) findCachedView(R.id.bestPay_webView)).getSettings().setDatabaseEnabled(true);
        ((WebView) findCachedView(R.id.bestPay_webView)).getSettings().setGeolocationEnabled(true);
        ((WebView) findCachedView(R.id.bestPay_webView)).getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void initData() {
        String url = SharedPrefsUtil.getStringDefault(this, "url", "");
        if (!url.isEmpty()) {
            // The cached value carries the day of month it was stored on after the ':'
            int index = kotlin.text.StringsKt.lastIndexOf(url, ":", kotlin.text.StringsKt.getLastIndex(url), false);
            // Everything after the last ':' is taken as the day, e.g. a value ending "pay:17"
            // gives day "17" and loads the part before the colon; only the day of month is
            // compared, so a value from the same day of another month also matches.
            String day = url.subSequence(index + 1, url.length()).toString();
            // Calendar.DATE is the day of month, 1 to 31, with no zero padding, so the stored
            // suffix must be unpadded too.
            String today = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
            if (day.equals(today)) {
                ((WebView) findCachedView(R.id.bestPay_webView)).loadUrl(url.substring(0, index));
                return;
            }
        }
        showLoadingDialog("正在加载数据");
        // Reached only when no URL is cached or the cached one carries a different day.
        CloudApiClient.getInstance().getBestPayUri(getUserConfig().getAccess_token(), new BestPayCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after super.onDestroy; findCachedView still returns it from the
        // cache.
        super.onDestroy();
        ((WebView) findCachedView(R.id.bestPay_webView)).destroy();
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null from findViewById is stored too, but get then returns null, so the view is looked
        // up again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
