package com.ralrotix.sn.cloud;

import android.webkit.WebView;
import android.widget.TextView;

import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.ui.RoadActivity;
import com.ralrotix.sn.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The road page from the home "amap" shortcut. */
@RunWith(RobolectricTestRunner.class)
public class RoadTest {

    private final Screens screens = new Screens();

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void theRoadPageOfTheServerLoadsAndTitlesTheScreen() throws Exception {
        StandInServer server = TestServer.get();
        RoadActivity road = screens.open(RoadActivity.class);
        WebView page = road.findViewById(R.id.road_webView);
        assertEquals(server.baseUrl() + "road/index.html", shadowOf(page).getLastLoadedUrl());
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build()).execute()) {
            assertTrue(answer.body().string().contains("<title>路况查询</title>"));
        }
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(page.getTitle(), ((TextView) road.findViewById(R.id.road_top_layout).findViewById(R.id.tv_title)).getText().toString());
    }
}
