/*
 * Tests the main screen's account tab and the profile screens it opens, with a user signed in
 * through Account's helpers against the test server. Each test opens a fresh MainActivity through
 * openTab, which selects a tab by its title and keeps the view of that tab's fragment in page;
 * text and tapAndSee then read and click inside that view. Taps that start another screen are
 * checked by the class name of the started intent, and result-returning screens are answered with
 * receiveResult by hand. Server failures are injected with failNext before the page loads, and the
 * page's error view is tapped to load again.
 */
package com.ralrotix.sn.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.sn.cloud.ui.MainActivity;
import com.ralrotix.sn.cloud.ui.SettingActivity;
import com.ralrotix.sn.cloud.ui.fragment.user.UserFragment;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ralrotix.sn.user.ui.usercenter.UserCenterActivityUser;
import com.ralrotix.sn.server.StandInServer;
import com.ralrotix.sn.user.ui.about.AboutSNYActivity;
import com.ralrotix.sn.user.ui.changephone.ChangePhoneActivityUser;
import com.ralrotix.sn.user.ui.fragment.mine.MineFragment;
import com.ralrotix.sn.user.ui.socialmanager.OtherBindingActivity;
import com.ralrotix.sn.user.ui.usercenter.NickNameActivity;
import com.ralrotix.sn.user.ui.usercenter.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.ralrotix.sn.user.Account.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" page (MineFragment, the main screen's "账户" tab). */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    /**
     * The activity from the last openTab call; page is the view of the chosen tab's fragment.
     */
    private MainActivity main;
    private View page;

    /**
     * The account tab, titled "账户", shown by MineFragment.
     */
    private View openTab() {
        return openTab("账户", MineFragment.class);
    }

    /**
     * Each call opens a new MainActivity, so the second call in the me-tab test reads the state
     * after the prefs were cleared.
     */
    private View openTab(String title, Class<?> fragment) {
        main = open(MainActivity.class);
        TabLayout tabs = main.findViewById(com.ralrotix.sn.cloud.R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by their shown text; String.valueOf turns a null title into "null",
            // so a tab without text is just skipped.
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        // page is only assigned on a match, so without a matching fragment it keeps its earlier
        // value, null on the first call.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) page = f.getView();
        }
        return page;
    }

    /**
     * Looks the id up in page, not in the whole activity, so it only sees views of the selected
     * tab.
     */
    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row and returns the class name of the intent that started() returns, for comparison
     * with the expected screen.
     */
    private String tapAndSee(int id) {
        page.findViewById(id).performClick();
        return started().getComponent().getClassName();
    }

    @Test
    public void thePageShowsTheProfileAndOpensTheAccountScreensAndTheWallet() throws Exception {
        // signIn returns the test server the signed-in user belongs to.
        StandInServer server = signIn();
        openTab();
        // The nickname comes from the server's profile, so the test waits for it instead of
        // reading at once.
        await(() -> text(R.id.rl_tv_nick).equals("演示用户"));
        assertEquals(MOBILE, text(R.id.tv_phone));

        page.findViewById(R.id.rl_tv_nick).performClick();
        // The nickname screen is started for a result; Robolectric only records it, so the test
        // answers it itself.
        Intent nick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(NickNameActivity.class.getName(), nick.getComponent().getClassName());
        assertEquals("演示用户", nick.getStringExtra("nickname"));
        // A RESULT_OK with a "nick" extra is enough for the page to show the new name, with no
        // server request involved.
        shadowOf(main).receiveResult(nick, Activity.RESULT_OK, new Intent().putExtra("nick", "阿明"));
        assertEquals("阿明", text(R.id.rl_tv_nick));

        assertEquals(UserCenterActivity.class.getName(), tapAndSee(R.id.rlay_userInfo));
        // Tapping the user info row stores the profile under "userCenter", which holds the mobile.
        assertTrue(SharedPrefsUtil.getStringDefault(main, "userCenter", "").contains(MOBILE));
        assertEquals(ChangePhoneActivityUser.class.getName(), tapAndSee(R.id.rlay_phone));
        assertEquals(OtherBindingActivity.class.getName(), tapAndSee(R.id.rlay_bind));
        // The wallet screen is named by its class name string rather than a class literal.
        assertEquals("com.ralrotix.sn.cloud.ui.moneybag.MoneyBagActivity", tapAndSee(R.id.rlay_moneyBag));
        assertEquals(AboutSNYActivity.class.getName(), tapAndSee(R.id.rlay_about));

        // The read permission is granted first so the head image tap goes on to the chooser
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        page.findViewById(R.id.rl_iv_headimg).performClick();
        pick(dialog(), 1); // the second of the chooser's two (blank) items: the gallery
        answerGallery(main);
        await(() -> server.user(MOBILE).avatar != null);
        // The file stored under the new avatar address must hold exactly the bytes of PHOTO.
        assertArrayEquals(PHOTO, server.uploadedFile(server.user(MOBILE).avatar));
        awaitStoredAvatar();
    }

    @Test
    public void anUploadThatAnswersNoAddressLeavesTheProfileAlone() throws Exception {
        StandInServer server = signIn();
        openTab();
        await(() -> text(R.id.rl_tv_nick).equals("演示用户"));
        // The upload answers 200 with a body that carries only a message, the "no address" case in
        // this test's name.
        server.failNext("uploadFtp", 200, "{\"message\":\"SUCCESS\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        page.findViewById(R.id.rl_iv_headimg).performClick();
        pick(dialog(), 1);
        answerGallery(main);
        long sent = System.currentTimeMillis();
        // The fault alone would end the wait early; the extra 500 ms gives a late profile update
        // time to be sent.
        await(() -> server.requests().contains("FAULT uploadFtp") && System.currentTimeMillis() > sent + 500);
        // No profile update follows an upload without an address.
        assertFalse(server.requests().contains("PUT user/updateUserMessage"));
    }

    @Test
    public void checkUpdateOffersTheStoredNewerVersion() throws Exception {
        signIn();
        // The newer version is stored before the tab opens, so the check button offers it instead
        // of reporting the latest.
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "version",
                "{\"versionNum\":\"9.9.9\",\"description\":\"新功能\",\"url\":\"x\"}");
        openTab();
        await(() -> text(R.id.rl_tv_nick).length() > 0);
        page.findViewById(R.id.rlay_check).performClick();
        // The update offer is a view inside the page, not a separate dialog.
        View offer = page.findViewById(R.id.update_dialog);
        assertEquals(View.VISIBLE, offer.getVisibility());
        assertTrue(((TextView) offer.findViewById(R.id.tv_describe)).getText().toString().endsWith("新功能"));
        offer.findViewById(R.id.ll_btn_cancel).performClick();
        assertEquals(View.GONE, offer.getVisibility());
    }

    @Test
    public void offlineTheErrorPageShowsAndATapLoadsAgain() throws Exception {
        StandInServer server = signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored later in the test.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the tab shows its error view at once, without a server request.
        shadowOf(cm).setActiveNetworkInfo(null);
        openTab();
        View error = page.findViewById(R.id.tv_load_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        page.findViewById(R.id.rl_tv_nick).performClick();
        // A tap on the nickname before any data arrived only gives this toast.
        assertEquals("没有获取到数据，无法继续操作！", toast());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, tapping the error view loads the profile again.
        error.performClick();
        await(() -> text(R.id.rl_tv_nick).equals("演示用户"));
        assertTrue(server.requests().contains("GET user/findUserMessage"));
    }

    @Test
    public void aServerErrorOnTheProfileShowsTheErrorPageAndATapLoadsAgain() throws Exception {
        StandInServer server = signIn();
        // The profile request fails once with a 500 and an empty body.
        server.failNext("user/findUserMessage", 500, "");
        openTab();
        View error = page.findViewById(R.id.tv_load_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        error.performClick();
        await(() -> text(R.id.rl_tv_nick).equals("演示用户"));
    }

    @Test
    public void aNetworkFailureOnTheProfileShowsTheErrorPage() throws Exception {
        StandInServer server = signIn();
        // A status of 0 is used for the network failure this test names.
        server.failNext("user/findUserMessage", 0, "");
        openTab();
        View error = page.findViewById(R.id.tv_load_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        // The fault is cleared before the retry tap so the reload succeeds.
        server.clearFault("user/findUserMessage");
        error.performClick();
        await(() -> text(R.id.rl_tv_nick).equals("演示用户"));
    }

    @Test
    public void theSecondProfileScreenRefusesAFutureBirthdayAndReturnsTheEditedProfile() throws Exception {
        StandInServer server = signIn();
        openTab();
        await(() -> text(R.id.rl_tv_nick).length() > 0);
        page.findViewById(R.id.rlay_userInfo).performClick();
        // The user info screen is started for a result; its intent is kept to open the screen by
        // hand and to return its result.
        Intent info = shadowOf(main).getNextStartedActivityForResult().intent;
        UserCenterActivity a = open(UserCenterActivity.class, info);
        assertEquals("男", Account.text(a, R.id.tv_sex));

        a.findViewById(R.id.rlay_born).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so this is 1 January of next year, a date in the
        // future.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog().getContentView().getText().toString().contains("请填写正确出生日期"));
        // The refused date leaves the server's birthday at the demo user's "1990-1-1".
        assertEquals("1990-1-1", server.user(MOBILE).birthday);

        a.findViewById(R.id.rlay_born).performClick();
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 and day 5 come out as "2000-1-5": the month is shown from 1 and neither part is
        // zero-padded.
        date.updateDate(2000, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "2000-1-5".equals(server.user(MOBILE).birthday));
        a.findViewById(R.id.rlay_sex).performClick();
        pick(dialog(), "女");
        // Choosing "女" is stored on the server as sex false.
        await(() -> Boolean.FALSE.equals(server.user(MOBILE).sex));
        await(() -> Account.text(a, R.id.tv_sex).equals("女"));

        // The back key makes the profile screen set its result intent, which is handed to main on
        // the next line.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(main).receiveResult(info, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("演示用户", text(R.id.rl_tv_nick));
        // The returned "data" extra carries the edited profile, here with the new birthday.
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("data").contains("2000-1-5"));
    }

    @Test
    public void theMeTabOpensTheProfileAndSettingsWhenSignedInAndLoginWhenNot() throws Exception {
        signIn();
        // The "我的" tab is the cloud module's UserFragment, not the login UserFragment.
        openTab("我的", UserFragment.class);
        assertEquals("演示用户", text(com.ralrotix.sn.cloud.R.id.tv_nickname));
        assertNotNull(((ImageView) page.findViewById(com.ralrotix.sn.cloud.R.id.civ_user_head)).getDrawable()); // no avatar: the default head
        assertEquals(UserCenterActivityUser.class.getName(), tapAndSee(com.ralrotix.sn.cloud.R.id.rlay_user_head));
        assertEquals(SettingActivity.class.getName(), tapAndSee(com.ralrotix.sn.cloud.R.id.iv_user_settings));

        // Clearing all prefs removes the stored user, so the reopened tab shows the signed-out
        // state.
        SharedPrefsUtil.clearAll(main);
        openTab("我的", UserFragment.class);
        assertEquals("点击登录", text(com.ralrotix.sn.cloud.R.id.tv_nickname));
        assertEquals(LoginActivityUser.class.getName(), tapAndSee(com.ralrotix.sn.cloud.R.id.rlay_user_head));
        // Opening login from the signed-out tab also finishes MainActivity.
        assertTrue(main.isFinishing());
    }
}
