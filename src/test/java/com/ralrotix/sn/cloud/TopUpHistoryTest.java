/*
 * Tests the top-up history screen, its record detail and the BestPay page, with the demo user
 * signed in and its access token kept. The history test first places ten orders straight through
 * the server's HTTP API using the token, then pages the list by scrolling and opens a record's
 * detail through Screens.follow. The BestPay test opens the screen twice and checks that the page
 * address is asked for only once. Screens destroys every opened activity after each test.
 */
package com.ralrotix.sn.cloud;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.ui.BestPayActivity;
import com.ralrotix.sn.cloud.ui.smart.CreditDetailActivity;
import com.ralrotix.sn.cloud.ui.smart.CreditHistoryActivity;
import com.ralrotix.sn.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The top-up history with a record's detail, and BestPay from the home shortcut. */
@RunWith(RobolectricTestRunner.class)
public class TopUpHistoryTest {

    private final Screens screens = new Screens();
    private StandInServer server;
    /**
     * The bearer token from sign-in, needed to place orders on the server outside the app.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        server = TestServer.get();
        token = Screens.signIn(server);
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void theHistoryPagesThroughTheMonthsAndShowsARecordsDetail() throws Exception {
        // Posts ten recharge orders with a bearer token and form fields. Each response is closed
        // so its connection is released.
        for (int i = 0; i < 10; i++) {
            Request order = new Request.Builder().url(server.baseUrl() + "mobileRecharge/recharge").header("Authorization", "Bearer " + token)
                    .post(new FormBody.Builder().add("amount", "100").add("mobile", "13800138000").build()).build();
            new OkHttpClient().newCall(order).execute().close();
        }
        CreditHistoryActivity history = screens.open(CreditHistoryActivity.class);
        RecyclerView records = history.findViewById(R.id.ll_rv_history);
        // The first page holds twelve items. Row 0 is the current month's header.
        TestServer.await(() -> records.getAdapter().getItemCount() == 12);
        assertEquals("本月记录", text(records.getChildAt(0), R.id.item_tv_title));
        // The money line of the first row shows the amount paid (49.75) followed by the credit
        // received (50.0).
        assertEquals("支出 ¥49.75     实际得到话费 ¥50.0", text(records.getChildAt(0), R.id.item_tv_money));

        // Scrolling to the last loaded position makes the list fetch the next page, which brings
        // the count from twelve to fourteen.
        records.scrollToPosition(11);
        TestServer.await(() -> records.getAdapter().getItemCount() == 14);
        // Scrolls further and waits until position 12 is laid out, so findViewByPosition returns
        // views for both 11 and 12.
        records.scrollToPosition(13);
        TestServer.await(() -> records.getLayoutManager().findViewByPosition(12) != null);
        View paid = records.getLayoutManager().findViewByPosition(11);
        assertEquals("交易成功", text(paid, R.id.item_tv_state));
        // Position 12 is the history header that starts the older records, and position 11 above
        // it is a successful order.
        assertEquals("历史记录", text(records.getLayoutManager().findViewByPosition(12), R.id.item_tv_title));

        paid.performClick();
        // Follows the detail screen the tap started, checking its class and opening it with the
        // same intent.
        CreditDetailActivity detail = screens.follow(history, CreditDetailActivity.class);
        assertEquals("49.75", text(detail.getWindow().getDecorView(), R.id.tv_pay_money));
        assertEquals("50.0 元", text(detail.getWindow().getDecorView(), R.id.tv_recharge_money));
        assertEquals("支付宝", text(detail.getWindow().getDecorView(), R.id.tv_channel));
        assertEquals("202401050930120001", text(detail.getWindow().getDecorView(), R.id.tv_order_id));
        detail.findViewById(R.id.tv_rightmenu).performClick();
        // Hands the detail screen's result code back to the history screen as the result of its
        // for-result start. After that the history screen must be finishing.
        shadowOf(history).receiveResult(shadowOf(history).getNextStartedActivityForResult().intent, shadowOf(detail).getResultCode(), null);
        assertEquals(true, history.isFinishing());
    }

    @Test
    public void bestPayLoadsTheServersPageForTheUserAndKeepsItForTheDay() {
        BestPayActivity bestPay = screens.open(BestPayActivity.class);
        WebView page = bestPay.findViewById(R.id.bestPay_webView);
        // The page loads only after the address comes back from the server, hence the wait before
        // comparing.
        TestServer.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The loaded address carries the signed-in user's mobile number as a query parameter.
        assertEquals(server.baseUrl() + "bestPay/index.html?mobile=13800138000", shadowOf(page).getLastLoadedUrl());

        // A second BestPay screen loads the same address at once.
        BestPayActivity again = screens.open(BestPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), BestPayActivity.class));
        assertEquals(server.baseUrl() + "bestPay/index.html?mobile=13800138000",
                shadowOf((WebView) again.findViewById(R.id.bestPay_webView)).getLastLoadedUrl());
        // The page address was requested from the server exactly once across both openings.
        assertEquals(1, server.requests().stream().filter(r -> r.equals("GET bestPay/uri")).count());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
