/*
 * Drives MainActivity's home tab through a full activity lifecycle against the test server. Each
 * test starts with Glide torn down, both location permissions granted and a network fix at one
 * point. Tests then check the carousel and static picture when signed out, the weather and date
 * lines and how they follow a moved device, the shortcut rows and the screens they start when
 * signed in, and what remains when ads, services and weather are all withdrawn. The controller
 * field holds the opened activity so close() can destroy it.
 */
package com.ralrotix.sn.cloud;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdara.baselibrary.util.LocationHelper;
import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.services.TimeService;
import com.ralrotix.sn.cloud.ui.MainActivity;
import com.ralrotix.sn.cloud.ui.RoadActivity;
import com.ralrotix.sn.server.StandInServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab as MainActivity opens it: carousel, static picture, weather line and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * One application object, shared by permission grants, location planting and the
     * started-service checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Stays null in a test that never opens MainActivity, which is why close() checks it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void device() {
        server = TestServer.get();
        Glide.tearDown(); // its singleton would keep an earlier test's application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        place(22.54, 113.95);
    }

    @After
    public void close() {
        // Pauses, stops and destroys the activity in that order, so its lifecycle ends before the
        // next test opens a new one.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void loggedOutItShowsTheServersCarouselAndStaticPictureAndAsksNoServices() {
        MainActivity main = open();
        // The Banner's first child is its ViewPager. Its adapter count is the number of carousel
        // pages shown.
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        ImageView picture = main.findViewById(R.id.iv_home_walmart);
        TestServer.await(() -> pages.getAdapter().getCount() == 4 && picture.getDrawable() != null);
        // While signed out, the home tab must never ask for the services list.
        assertFalse(server.requests().contains("GET pageConfig/services"));
    }

    @Test
    public void theWeatherLineShowsTheDevicesAreaAndFollowsItHourly() {
        MainActivity main = open();
        // Opening MainActivity must have started TimeService before anything else is checked.
        assertEquals(TimeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        TextView weather = main.findViewById(R.id.rl_tv_weatherInfo);
        TestServer.await(() -> weather.getText().toString().startsWith("南山区 "));
        // The weather line must read: the district, a space, a low and high temperature (each may
        // be negative) joined by ~, three spaces, then a fixed humidity of 72%.
        assertTrue(weather.getText().toString().matches("南山区 -?\\d+℃~-?\\d+℃   湿度 72%"));
        String date = ((TextView) main.findViewById(R.id.rl_tv_dateInfo)).getText().toString();
        // The date line is a two-digit month and day followed by the weekday in Chinese. The
        // string is passed as the failure message so a mismatch shows the actual text.
        assertTrue(date, date.matches("\\d\\d月\\d\\d日 星期[日一二三四五六]"));

        // Moves the planted fix to a second location, so the next locate finds a different
        // district.
        place(39.92, 116.44);
        LocationHelper.requestPending = true; // as TimeService does at the top of each hour
        // Advances the main looper by a minute of virtual time, which lets the pending location
        // request run and the weather reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        TestServer.await(() -> weather.getText().toString().startsWith("朝阳区 "));
    }

    @Test
    public void signedInTheServersShortcutsOpenTheirScreensAndTheRoadPageTitlesItsScreen() throws Exception {
        signIn();
        MainActivity main = open();
        ViewGroup home = main.findViewById(R.id.main_view);
        // Waits for the signed-in layout's five child rows, which the services response fills in.
        TestServer.await(() -> home.getChildCount() == 5);
        String[][] targets = {{"智慧金融", "smart.FinanceActivity"}, {"话费充值", "smart.MoreCreditActivity"},
                {"路况查询", "RoadActivity"}, {"翼支付", "BestPayActivity"}};
        // Each tap must start its own activity. getNextStartedActivity removes the intent from the
        // queue, so every iteration checks only the one it caused.
        for (String[] target : targets) {
            shortcut(home, target[0]).performClick();
            assertEquals("com.ralrotix.sn.cloud.ui." + target[1],
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        shortcut(home, "路况查询").performClick();
        // Builds RoadActivity from the intent the shortcut started, so the screen receives exactly
        // the extras MainActivity sent.
        RoadActivity road = Robolectric.buildActivity(RoadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView page = road.findViewById(R.id.road_webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "road/index.html", url);
        shadowOf(page).getWebViewClient().onPageFinished(page, url); // Robolectric's WebView gives its address as title
        assertEquals(url, ((TextView) road.findViewById(R.id.road_top_layout).findViewById(R.id.tv_title)).getText().toString());
        // The finance shortcut's row holds exactly two cells, and no shortcut titled with the
        // wallet label exists.
        assertEquals(2, ((ViewGroup) shortcut(home, "智慧金融").getParent()).getChildCount());
        assertNull(shortcut(home, "钱包"));
        // The community shortcut opens no new screen. Instead it selects the main tab whose title
        // is the community label.
        shortcut(home, "智慧社区").performClick();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals("社区", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void withoutAdsServicesOrWeatherItShowsNoPicturesRowsNorWeather() throws Exception {
        // Withdraws ads and services and breaks weather before signing in and opening, so the
        // first requests already get the empty or failed answers.
        server.cloud().withdrawAds();
        server.cloud().withdrawServices();
        server.cloud().breakWeather();
        signIn();
        MainActivity main = open();
        // Waits until each request has been made. Weather must be asked at least twice before the
        // empty state is checked.
        TestServer.await(() -> count("GET v3/weather/weatherInfo") >= 2 && count("GET pageConfig/services") >= 1
                && count("GET advertisement/carousel") >= 1 && count("GET advertisement/static") >= 1);
        // Real time passes so the network responses arrive. The looper is then idled so their
        // callbacks update the views before anything is asserted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(0, pages.getAdapter().getCount());
        assertNull(((ImageView) main.findViewById(R.id.iv_home_walmart)).getDrawable());
        // Without services the home view keeps three child rows, where the signed-in test sees
        // five.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.main_view)).getChildCount());
        assertEquals("", ((TextView) main.findViewById(R.id.rl_tv_weatherInfo)).getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.rl_tv_dateInfo)).getText().toString());
    }

    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Plants a network fix with the current time, with the provider enabled, so later location
     * reads in the app return these coordinates.
     */
    private void place(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** Signs the demo user in at the server and keeps the answer as the sign-in screen does. */
    private void signIn() throws Exception {
        TestServer.signIn();
    }

    /**
     * Scans two levels of the home view, rows and then their direct cells, and returns the first
     * TextView whose text equals the title exactly. It returns null when none matches, and the
     * loop condition skips rows that are not ViewGroups.
     */
    private static View shortcut(ViewGroup home, String title) {
        for (int i = 0; i < home.getChildCount(); i++) {
            View row = home.getChildAt(i);
            for (int j = 0; row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                View cell = ((ViewGroup) row).getChildAt(j);
                if (cell instanceof TextView && title.equals(((TextView) cell).getText().toString())) return cell;
            }
        }
        return null;
    }

    /**
     * Counts exact matches in the server's request log, so repeated requests of the same path each
     * add one.
     */
    private int count(String request) {
        int n = 0;
        for (String r : server.requests()) if (r.equals(request)) n++;
        return n;
    }
}
