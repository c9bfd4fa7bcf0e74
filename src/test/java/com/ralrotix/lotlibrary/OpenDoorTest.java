/*
 * Drives the community tab end to end against the test server. Each test sets the prefs the app
 * reads, opens the tab or a chooser screen, and clicks through it. Answers arrive asynchronously,
 * so every check on server data waits with TestServer.await, which idles the main looper until the
 * condition holds or ten seconds pass. Tests then check both the views and the server's side. That
 * side is server.lot().openings, whose entries start with the uid and the village id, and the
 * village history in the "listcommunityinfo" pref.
 */
package com.ralrotix.lotlibrary;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.lotlibrary.ui.ChangeBindActivity;
import com.ralrotix.lotlibrary.ui.ChooseCommunityActivity;
import com.ralrotix.sn.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The community tab: village, door device, opening the door, choosing and switching. */
@RunWith(RobolectricTestRunner.class)
public class OpenDoorTest extends LotTest {

    /**
     * Village 1 is chosen before the tab opens, so the home loads its device and can open the
     * door.
     */
    @Test
    public void theHomeShowsTheVillagesDeviceAndShortcutsAndOpensTheDoor() {
        chosen(1, "阳光花园");
        View home = communityTab();
        // The address is filled from the server's answer, so the test waits for it before reading
        // the village name or clicking.
        TestServer.await(() -> text(home, R.id.tv_address).equals("阳光花园东门"));
        assertEquals("阳光花园", text(home, R.id.tv_village));
        // All ten shortcuts are counted in the adapter, whether or not they are laid out.
        assertEquals(10, ((RecyclerView) home.findViewById(R.id.rv_actions)).getAdapter().getItemCount());
        home.findViewById(R.id.iv_icon).performClick();
        TestServer.await(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one opening was recorded, for the signed-in uid and village 1, after iv_icon was
        // clicked.
        assertEquals("[" + uid + "/1/1001]", server.lot().openings.toString());
    }

    @Test
    public void aVillageFoundBySearchIsChosenAndKeptInTheHistory() {
        View home = communityTab();
        // With no village chosen the empty state is showing, and its bind button leads to the
        // chooser.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_nohourse).getVisibility());
        home.findViewById(R.id.rl_btn_bind).performClick();
        ChooseCommunityActivity choose = start(ChooseCommunityActivity.class);
        // The bound-village count is awaited first, then the search answer below; both come from
        // the server's data.
        TestServer.await(() -> text(choose, R.id.tv_devices_count).equals("已绑定2处小区"));
        ((EditText) choose.findViewById(R.id.et_desc)).setText("阳光");
        choose.findViewById(R.id.iv_search).performClick();
        TestServer.await(() -> text(choose, R.id.tv_recult).equals("为你找到2处小区"));
        row(choose.findViewById(R.id.rv_results), "阳光新城").performClick();
        // Choosing a result finishes the chooser and updates the home that is still open, with no
        // result handed back by the test.
        assertTrue(choose.isFinishing());
        assertEquals(View.GONE, home.findViewById(R.id.rl_nohourse).getVisibility());
        assertEquals("阳光新城", text(home, R.id.tv_village));
        TestServer.await(() -> text(home, R.id.tv_address).equals("阳光新城南门"));
        // The chosen village is also added to the history pref.
        assertTrue(SharedPrefsUtil.getStringDefault(app, "listcommunityinfo", "").contains("阳光新城"));
    }

    @Test
    public void theHistoryKeepsTheFiveLatestVillages() {
        StringBuilder history = new StringBuilder("[");
        // Builds [{"id":11},{"id":12},...,{"id":15}]. A comma goes before every entry but the
        // first, so the history holds five villages.
        for (int id = 11; id <= 15; id++) history.append(id > 11 ? "," : "").append("{\"id\":").append(id).append("}");
        SharedPrefsUtil.putString(app, "listcommunityinfo", history + "]");
        // Opened directly with isFirst set, not through the home screen.
        ChooseCommunityActivity choose = open(ChooseCommunityActivity.class, new Intent().putExtra("isFirst", true));
        ((EditText) choose.findViewById(R.id.et_desc)).setText("翠湖");
        choose.findViewById(R.id.iv_search).performClick();
        TestServer.await(() -> text(choose, R.id.tv_recult).equals("为你找到1处小区"));
        row(choose.findViewById(R.id.rv_results), "翠湖苑").performClick();
        String kept = SharedPrefsUtil.getStringDefault(app, "listcommunityinfo", "");
        // Passes only when id 11 is gone, the list starts at 12, and the chosen village (id 2)
        // follows 15 at the end. So the oldest entry drops out and the new one is appended. On
        // failure the message shows the kept text.
        assertTrue(kept, kept.matches("\\[\\{\"id\":12.*\\{\"id\":15[^\\]]*\\},\\{\"id\":2,.*"));
    }

    @Test
    public void changeBindingSwitchesTheDeviceAndTheVillage() {
        chosen(1, "阳光花园");
        View home = communityTab();
        TestServer.await(() -> text(home, R.id.tv_address).equals("阳光花园东门"));
        // tv_change_house opens ChangeBindActivity on its device list. Picking a row finishes it
        // and sets the home's address to that device's name at once, without a wait.
        home.findViewById(R.id.tv_change_house).performClick();
        ChangeBindActivity devices = start(ChangeBindActivity.class);
        TestServer.await(() -> text(devices, R.id.tv_devices_count).equals("已绑定2套门口机"));
        row(devices.findViewById(R.id.rv_hourses), "阳光花园1栋门口机").performClick();
        assertTrue(devices.isFinishing());
        assertEquals("阳光花园1栋门口机", text(home, R.id.tv_address));

        home.findViewById(R.id.tv_change_village).performClick();
        // The same activity opened from tv_change_village comes up on the village tab, with the
        // third and fourth tabs disabled.
        ChangeBindActivity villages = start(ChangeBindActivity.class);
        TabLayout tabs = villages.findViewById(R.id.tab);
        assertEquals("切换小区", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // A TabLayout's first child is the strip holding one view per tab, in order.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        assertFalse(tabViews.getChildAt(2).isEnabled() || tabViews.getChildAt(3).isEnabled());
        TestServer.await(() -> text(villages, R.id.tv_devices_count).equals("已绑定2处小区"));
        row(villages.findViewById(R.id.rv_villages), "翠湖苑").performClick();
        assertTrue(villages.isFinishing());
        assertEquals("翠湖苑", text(home, R.id.tv_village));
        TestServer.await(() -> text(home, R.id.tv_address).equals("翠湖苑北门"));
        home.findViewById(R.id.iv_icon).performClick();
        TestServer.await(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the switch the door opens in village 2.
        assertEquals("[" + uid + "/2/2001]", server.lot().openings.toString());
    }

    @Test
    public void theDoorStaysShutForAnUnknownDeviceOrAVillageTheUserIsNotBoundTo() {
        chosen(1, "阳光花园");
        View home = communityTab();
        TestServer.await(() -> text(home, R.id.tv_address).equals("阳光花园东门"));
        // The device is removed on the server only after the home has shown it, so the app still
        // asks to open it and gets the failure dialog.
        server.lot().village(1).devices.remove(0);
        home.findViewById(R.id.iv_icon).performClick();
        TestServer.await(() -> failure().equals("门口机不存在"));

        // The kept device pref is cleared before village 3 is chosen and a second tab is opened.
        SharedPrefsUtil.removeKey(app, "devicesInfo");
        chosen(3, "阳光新城");
        View other = communityTab();
        TestServer.await(() -> text(other, R.id.tv_address).equals("阳光新城南门"));
        other.findViewById(R.id.iv_icon).performClick();
        // In village 3 the server refuses too, and neither attempt is recorded as an opening.
        TestServer.await(() -> failure().equals("您未绑定该小区的房间，无法开门"));
        assertTrue(server.lot().openings.isEmpty());
    }

    /**
     * Opened with no extras and nothing typed into et_desc, the search is refused with a toast and
     * the result line stays empty.
     */
    @Test
    public void anEmptySearchIsRefused() {
        ChooseCommunityActivity choose = open(ChooseCommunityActivity.class, new Intent());
        choose.findViewById(R.id.iv_search).performClick();
        TestServer.await(() -> "请输入小区名称".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(choose, R.id.tv_recult));
    }
}
