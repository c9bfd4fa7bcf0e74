/*
 * Base for the Robolectric tests of the community screens. Before each test it takes the shared
 * test server back to its seed state and signs in the demo user, so every test starts from the
 * same data and a known uid. Activities are opened only through open(), which records their
 * controllers so close() can tear them all down after the test. start() follows the intent the app
 * itself started and opens that screen the same way. The static helpers read views and the latest
 * MaterialDialog, and lay out a RecyclerView so its rows can be found by their text.
 */
package com.ralrotix.lotlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdara.baselibrary.moudle.EventBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.lotlibrary.ui.fragment.OpenDoorFragment;
import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.ui.MainActivity;
import com.ralrotix.sn.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Signs in as the demo user and opens the community screens as the app does. */
public abstract class LotTest {

    /**
     * Robolectric's application. It holds the prefs the app reads and, through shadowOf, the queue
     * of intents the app started.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller open() built, in opening order; close() pauses, stops and destroys each
     * one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    StandInServer server;
    long uid;
    /** The intent of the screen start() opened last. */
    Intent started;

    @Before
    public void signIn() throws Exception {
        // This call must come first: get() starts the server when none runs yet and resets it, and
        // signIn() posts to that server's base URL.
        server = TestServer.get();
        // uid is the communityId field of the sign-in answer's data. The tests expect it at the
        // start of each recorded door opening.
        uid = TestServer.signIn().get("communityId").getAsLong();
    }

    /**
     * Runs after each test, also one that failed, so no activity outlives its test.
     */
    @After
    public void close() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** The village picked earlier, as the app keeps it. */
    void chosen(int id, String name) {
        // Writes the pref as JSON with the name inserted as is: chosen(1, "A") stores
        // {"id":1,"des":"A"}. Tests set it before opening the community tab.
        SharedPrefsUtil.putString(app, "communityinfo", "{\"id\":" + id + ",\"des\":\"" + name + "\"}");
    }

    /** MainActivity switched to its community tab (EventBean code 2); the tab's view. */
    View communityTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Posted once MainActivity has been set up. The next assertion checks that the selected
        // tab is the community one.
        EventBus.getDefault().post(new EventBean().setCode(2));
        TabLayout tabs = main.findViewById(com.ralrotix.sn.cloud.R.id.main_tabs);
        assertEquals("社区", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The tab's view is the view of whichever fragment in the manager is an OpenDoorFragment;
        // with none, the test fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OpenDoorFragment) return fragment.getView();
        }
        throw new AssertionError("no community tab");
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass also writes the component into the given intent. setup() takes the activity
        // through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(app, type)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The activity the last one started, opened with that intent. */
    <T extends Activity> T start(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // one. With none queued it returns null and the next line throws. The intent is also kept
        // in started for the test.
        Intent next = started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    static String text(Object where, int id) {
        // Looks up id under an Activity or a View; any other type throws a ClassCastException, and
        // the view found must be a TextView.
        View view = where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The content of the failure dialog shown, or "" while none. */
    static String failure() {
        // Only a showing MaterialDialog with the title 开门失败 counts. Any other dialog gives "",
        // which lets await() poll until the failure appears.
        if (!(ShadowDialog.getLatestDialog() instanceof MaterialDialog)) return "";
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        return dialog.isShowing() && "开门失败".equals(dialog.getTitleView().getText().toString())
                ? dialog.getContentView().getText().toString() : "";
    }

    /** The row of the list that shows this text. */
    static View row(RecyclerView list, String text) {
        // Measuring and laying out at 480 by 2000 pixels makes the list bind its rows. Only rows
        // that fit in that height become children and can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (contains(row, text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth first: a TextView matches only on its whole text, a plain View never, and a group when
     * any child matches.
     */
    static boolean contains(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The shortcut of the open-door home with this title, clicked, and the screen it starts. */
    <T extends Activity> T shortcut(View home, String title, Class<T> type) {
        // The shortcut's row in rv_actions is clicked, then start() checks that the screen it
        // launched is of type and opens it.
        row(home.findViewById(R.id.rv_actions), title).performClick();
        return start(type);
    }

    /** The content of the dialog showing, or "" while none. */
    static String dialogText() {
        if (!(ShadowDialog.getLatestDialog() instanceof MaterialDialog)) return "";
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Unlike failure(), any title counts; a dialog without a content view gives "".
        return dialog.isShowing() && dialog.getContentView() != null ? dialog.getContentView().getText().toString() : "";
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
