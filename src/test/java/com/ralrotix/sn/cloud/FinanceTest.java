/*
 * Exercises the finance screen against the test server, with the demo user signed in and a network
 * location fix planted before each test. The first test waits for three lists to fill, scrolls the
 * shared NestedScrollView to its bottom to pull a second page into the nearby list, switches tabs,
 * and repeats the scroll for the all-companies list. It then taps a top-list entry, expecting a
 * dial intent and a popularity update. The second test breaks the finance service and expects the
 * empty view. The Screens field keeps the opened activities so the After step can destroy them.
 */
package com.ralrotix.sn.cloud;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdara.baselibrary.util.LocationHelper;
import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.ui.smart.FinanceActivity;
import com.ralrotix.sn.server.CarApi;
import com.ralrotix.sn.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Smart finance from the home shortcut: the top list, the nearby and all-companies tabs, a call. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    /**
     * Records every activity opened through it, so close() can pause, stop and destroy each one
     * that is not already destroyed.
     */
    private final Screens screens = new Screens();
    private StandInServer server;

    /**
     * Signs in first, because the finance lists are asked for as the demo user. Then it plants a
     * fresh last-known network fix and calls LocationHelper.locate, so the app has a location
     * before the screen opens.
     */
    @Before
    public void signInAtNanshan() throws Exception {
        server = TestServer.get();
        Screens.signIn(server);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.5402);
        here.setLongitude(113.9532);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        LocationHelper.locate(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void bothListsPageOnScrollingAndACompanyIsCalled() {
        FinanceActivity finance = screens.open(FinanceActivity.class);
        RecyclerView top = finance.findViewById(R.id.reference_list);
        RecyclerView nearby = finance.findViewById(R.id.default_list);
        RecyclerView all = finance.findViewById(R.id.attention_list);
        // Polls until all three adapters are filled. The top list must hold exactly three entries,
        // and the two paged lists at least ten each, which is their first page.
        TestServer.await(() -> top.getAdapter().getItemCount() == 3 && nearby.getAdapter().getItemCount() >= 10
                && all.getAdapter().getItemCount() >= 10);
        assertEquals("平安银行南山支行", text(nearby.getChildAt(0), R.id.item_tv_name));
        // The first nearby company's distance is shown from the planted fix and must read exactly
        // 0.0 m.
        assertEquals("0.0 m", text(nearby.getChildAt(0), R.id.item_tv_space));
        assertEquals("广东省深圳市南山区科技园科苑路15号", text(nearby.getChildAt(0), R.id.item_tv_address));

        NestedScrollView scroll = finance.findViewById(R.id.scroll_view);
        // The largest scroll offset is the content height minus the viewport height. For example,
        // 3000 px of content in a 1000 px view gives 2000, which puts the bottom in view and
        // triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // Exactly one more nearby entry arrives after the first page, so the count goes from ten
        // to eleven.
        TestServer.await(() -> nearby.getAdapter().getItemCount() == 11);
        TabLayout tabs = finance.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // Selecting the second tab hides the first tab's content, so the later scroll pages the
        // all-companies list instead.
        assertEquals(View.GONE, finance.findViewById(R.id.first_tab_content).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the tab's list is laid out
        // Scrolling to the top and back to the new bottom makes the view see a fresh scroll, since
        // the content height changed with the tab.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        TestServer.await(() -> all.getAdapter().getItemCount() == 12);

        // Taps the details icon on the top list's second row. This should start ACTION_DIAL with a
        // tel: URI and send a PUT raising that company's popularity.
        top.getChildAt(1).findViewById(R.id.item_iv_details).performClick();
        Intent dial = shadowOf(finance).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95555", dial.getDataString());
        TestServer.await(() -> server.requests().contains("PUT finance/popularity/f02"));
    }

    @Test
    public void whenTheFinanceServiceFailsTheEmptyViewShows() {
        // Makes the finance requests fail before the screen opens, so its first load already meets
        // the failure.
        CarApi.breakFinance(server);
        FinanceActivity finance = screens.open(FinanceActivity.class);
        View screen = finance.getWindow().getDecorView();
        TestServer.await(() -> findText(screen, finance.getString(R.string.empty_info)));
        assertEquals(View.GONE, finance.findViewById(R.id.content_layout).getVisibility());
    }

    /**
     * Searches the view tree depth-first for a shown TextView whose text equals the given string.
     * contentEquals is used because getText returns a CharSequence that may be styled. A hidden
     * TextView counts as no match and is not searched further.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && view.isShown()) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (findText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
