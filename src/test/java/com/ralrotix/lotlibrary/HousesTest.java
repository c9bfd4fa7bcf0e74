/*
 * Robolectric tests for the home shortcuts that manage a user's houses, checked against the
 * server's stored state through TestServer. They cover making and using invite codes, unbinding
 * and adding rooms with SMS codes, owner certification, unbinding family members, property phone
 * numbers, and uploading face photos. Each test first chooses village 1 and then opens a screen
 * through shortcut. The helper hids reads the user's bindings back from the server. submitCode,
 * pickRoom and choosePhoto perform the repeated form steps, and photo draws the test images with
 * java.awt. The form's launch intent is saved from started before the next screen replaces it, so
 * receiveResult can be matched to the right request.
 */
package com.ralrotix.lotlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotix.lotlibrary.ui.BindBusinessActivity;
import com.ralrotix.lotlibrary.ui.BindedHourseActivity;
import com.ralrotix.lotlibrary.ui.CallManagementActivity;
import com.ralrotix.lotlibrary.ui.ChooseHourseActivity;
import com.ralrotix.lotlibrary.ui.FaceActivity;
import com.ralrotix.lotlibrary.ui.FamilyHouseActivity;
import com.ralrotix.lotlibrary.ui.InviteBindActivity;
import com.ralrotix.lotlibrary.ui.aboutcertification.AddCertificationActivity;
import com.ralrotix.lotlibrary.ui.aboutcertification.OwnerCertificationActivity;
import com.ralrotix.lotlibrary.ui.unbind.UnBindActivity;
import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.server.LotApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's shortcuts to invitations, rooms, certification, family, contacts and faces. */
@RunWith(RobolectricTestRunner.class)
public class HousesTest extends LotTest {

    @Test
    public void anInviteCodeIsMadeForAHouseAndAnotherOneBindsTheUser() throws Exception {
        chosen(1, "阳光花园");
        InviteBindActivity invite = shortcut(communityTab(), "绑定邀请", InviteBindActivity.class);
        invite.findViewById(R.id.rl_choose_house).performClick();
        ChooseHourseActivity houses = start(ChooseHourseActivity.class);
        // The house chooser offers exactly one room.
        TestServer.await(() -> ((RecyclerView) houses.findViewById(R.id.rv_rooms)).getAdapter().getItemCount() == 1);
        row(houses.findViewById(R.id.rv_rooms), "1栋1单元101").performClick();
        BindBusinessActivity create = start(BindBusinessActivity.class);
        // A new invite code has four digits, and the refresh button stays disabled while the
        // countdown runs.
        TestServer.await(() -> text(create, R.id.tv_inviteCode).matches("\\d{4}"));
        assertFalse(create.findViewById(R.id.btn_timer).isEnabled());
        // Advancing the main looper by 60 seconds lets the countdown end, after which the code is
        // masked as **** and the button offers a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("点我重新获取邀请码", text(create, R.id.btn_timer));
        assertEquals("****", text(create, R.id.tv_inviteCode));
        create.findViewById(R.id.btn_timer).performClick();
        TestServer.await(() -> text(create, R.id.tv_inviteCode).matches("\\d{4}"));

        // The code is fetched over HTTP as user 20002 for house 103, and the regex keeps only the
        // digits of the "code" field in the JSON reply.
        String code = new OkHttpClient().newCall(new Request.Builder() // as the member of room 103 asks
                .url(server.baseUrl() + "lot/invite/code?uid=20002&hid=103").build()).execute().body().string()
                .replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
        invite.findViewById(R.id.rl_bind_business).performClick();
        BindBusinessActivity input = start(BindBusinessActivity.class);
        ((TextView) ((ViewGroup) input.findViewById(R.id.icv_code)).getChildAt(0)).setText(code);
        input.findViewById(R.id.btn_bind).performClick();
        TestServer.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(input.isFinishing());
        // Binding with that code adds house 103 after the user's existing 101 and 201.
        assertEquals("[101, 201, 103]", hids());
    }

    @Test
    public void aRoomIsUnboundWithAnSmsCodeAndAnotherAddedThroughTheForm() {
        chosen(1, "阳光花园");
        BindedHourseActivity rooms = shortcut(communityTab(), "绑定房间", BindedHourseActivity.class);
        RecyclerView list = rooms.findViewById(R.id.rv_rooms);
        // The list shows three rooms, including A座1单元801 in 翠湖苑.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        row(list, "A座1单元801").findViewById(R.id.iv_unbind).performClick();
        UnBindActivity unbind = start(UnBindActivity.class);
        assertEquals("翠湖苑", text(unbind, R.id.tv_commuinty_name));
        // Saved so the unbind result reaches the rooms list under its original request.
        Intent unbinding = started;
        submitCode(unbind);
        TestServer.await(() -> "解除成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(rooms).receiveResult(unbinding, Activity.RESULT_OK, shadowOf(unbind).getResultIntent());
        // After unbinding A座1单元801, only hid 101 is left on the server.
        assertEquals("[101]", hids());

        rooms.findViewById(R.id.tv_rightmenu).performClick();
        AddCertificationActivity form = start(AddCertificationActivity.class);
        assertEquals("添加房间", text(form, R.id.tv_title));
        // On the server, the room picked here is stored as hid 103.
        pickRoom(form, "2栋", "1单元", "1层", "101");
        type(form, R.id.et_phone, "13800138000");
        submitCode(form);
        TestServer.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[101, 103]", hids());
    }

    @Test
    public void anOwnerCertificationNeedsANameAndIsListedAsPending() {
        chosen(1, "阳光花园");
        OwnerCertificationActivity list = shortcut(communityTab(), "业主认证", OwnerCertificationActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_certifications);
        // There are two certifications, and the rejected one shows its reason.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(contains(row(rows, "状态：未通过"), "理由：房产信息不符"));
        list.findViewById(R.id.tv_rightmenu).performClick();
        AddCertificationActivity form = start(AddCertificationActivity.class);
        Intent adding = started;
        pickRoom(form, "2栋", "1单元", "1层", "101");
        form.findViewById(R.id.ll_btn_sumbit).performClick();
        // A missing owner name is refused on the client side.
        assertEquals("业主名称不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "张三");
        form.findViewById(R.id.ll_btn_sumbit).performClick();
        TestServer.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // RESULT_OK makes the list reload, and the new entry shows up as 审核中.
        shadowOf(list).receiveResult(adding, Activity.RESULT_OK, null);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(contains(row(rows, "房间：阳光花园2栋1单元1层101"), "状态：审核中"));
    }

    @Test
    public void aFamilyMemberIsUnbound() {
        chosen(1, "阳光花园");
        FamilyHouseActivity family = shortcut(communityTab(), "家庭账户", FamilyHouseActivity.class);
        RecyclerView houses = family.findViewById(R.id.rv_houses);
        // The family screen shows one house, whose row holds a nested list of members.
        TestServer.await(() -> houses.getAdapter().getItemCount() == 1);
        RecyclerView members = row(houses, "阳光花园1栋1单元101").findViewById(R.id.rv_persons);
        // The user's own row, 演示用户, has no unbind button, so only other members can be removed.
        assertEquals(View.GONE, row(members, "演示用户").findViewById(R.id.iv_unbind).getVisibility());
        row(members, "李阿姨").findViewById(R.id.iv_unbind).performClick();
        UnBindActivity unbind = start(UnBindActivity.class);
        Intent unbinding = started;
        submitCode(unbind);
        TestServer.await(() -> "解除成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(family).receiveResult(unbinding, Activity.RESULT_OK, shadowOf(unbind).getResultIntent());
        // After the result, the house's member list drops to one person.
        TestServer.await(() -> ((RecyclerView) row(houses, "阳光花园1栋1单元101").findViewById(R.id.rv_persons))
                .getAdapter().getItemCount() == 1);
        // The server no longer holds any binding for user 20001.
        assertTrue(server.lot().bindingsOf(20001).isEmpty());
    }

    @Test
    public void thePropertyContactsAreListedAndDialled() {
        chosen(1, "阳光花园");
        CallManagementActivity calls = shortcut(communityTab(), "联系物管", CallManagementActivity.class);
        // The title shows the number of property phone numbers, which here is 2.
        TestServer.await(() -> text(calls, R.id.tv_phonecount).equals("物业电话（2）"));
        row(calls.findViewById(R.id.rv_calls), "保安室").performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        // The number is opened in the dialer with ACTION_DIAL; the test does not call it.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075586001002", dial.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFacePhotoIsCheckedUploadedListedAndCleared() throws Exception {
        // The permissions are granted ahead of time so the screen's camera and gallery steps can
        // run without asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chosen(1, "阳光花园");
        FaceActivity face = shortcut(communityTab(), "人脸录入", FaceActivity.class);
        TestServer.await(() -> text(face, R.id.tv_title).equals("没有头像"));
        // The sky-only picture contains no face and is rejected with a dialog.
        choosePhoto(face, photo("sky.png", false));
        TestServer.await(() -> dialogText().equals("当前未检测到人脸，请选择正确的照片"));
        // The next detect call fails once with 403, so the picture with a face passes only on a
        // later attempt.
        server.failNext("facepp/v3/detect", 403, ""); // busy: the check is tried again after a while
        choosePhoto(face, photo("me.png", true));
        // The dialog shown during the check is closed with a BACK press, which sends both key down
        // and key up.
        View checking = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestServer.await(checking::isAttachedToWindow);
        checking.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        checking.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The main looper is advanced by 500 ms on every poll so the delayed retry runs until the
        // state reads valid.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return text(face, R.id.tv_face_state).equals("当前图片有效");
        });
        // Each of the user's bindings receives a face image name.
        for (LotApi.Binding b : server.lot().bindingsOf(uid)) assertNotNull(b.faceImgName);

        FaceActivity again = shortcut(communityTab(), "人脸录入", FaceActivity.class);
        TestServer.await(() -> ((RecyclerView) again.findViewById(R.id.rv_faces)).getAdapter().getItemCount() == 2);
        // This is the server path of the face image for the second binding, A座1单元801.
        String image = "files/" + server.lot().bindingsOf(uid).get(1).faceImgName;
        // A status of 0 makes the image request fail as if there were no connection; the dialog
        // then closes without showing the image.
        server.failNext(image, 0, ""); // no connection to the image
        row(again.findViewById(R.id.rv_faces), "A座1单元801").findViewById(R.id.iv_state).performClick();
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With the fault cleared, the same tap loads the image, hides the list and shows the
        // state.
        server.clearFault(image);
        row(again.findViewById(R.id.rv_faces), "A座1单元801").findViewById(R.id.iv_state).performClick();
        TestServer.await(() -> again.findViewById(R.id.ll_faces).getVisibility() == View.GONE);
        assertEquals("当前图片有效", text(again, R.id.tv_face_state));
        assertTrue(server.requests().contains("GET files/" + server.lot().bindingsOf(uid).get(1).faceImgName));
        Toolbar toolbar = again.findViewById(R.id.tb_toolbar);
        // The toolbar's ImageButton is tapped, and this brings the two-row face list back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        TestServer.await(() -> again.findViewById(R.id.ll_faces).getVisibility() == View.VISIBLE
                && ((RecyclerView) again.findViewById(R.id.rv_faces)).getAdapter().getItemCount() == 2);
        // The delete request gets HTTP 200 with body code 300, so the screen shows the message and
        // keeps the faces.
        server.failNext("lot/face/delete", 200, "{\"code\":300,\"msg\":\"清除失败\"}");
        again.findViewById(R.id.tv_rightmenu).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestServer.await(() -> dialogText().equals("清除失败"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_faces).getVisibility());
        again.findViewById(R.id.tv_rightmenu).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The second delete succeeds, and every binding's face image name becomes null.
        TestServer.await(() -> text(again, R.id.tv_title).equals("没有头像"));
        for (LotApi.Binding b : server.lot().bindingsOf(uid)) assertEquals(null, b.faceImgName);
    }

    @Test
    public void aWrongSmsCodeAndABadPhoneAreRefused() {
        chosen(1, "阳光花园");
        BindedHourseActivity rooms = shortcut(communityTab(), "绑定房间", BindedHourseActivity.class);
        RecyclerView list = rooms.findViewById(R.id.rv_rooms);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // The row for 1栋1单元201 opens the same screen, but for binding, as its 提交绑定 button shows.
        row(list, "1栋1单元201").findViewById(R.id.iv_unbind).performClick();
        UnBindActivity bind = start(UnBindActivity.class);
        assertEquals("提交绑定", text(bind, R.id.ll_btn_sumbit));
        bind.findViewById(R.id.tv_code).performClick();
        TestServer.await(() -> text(bind, R.id.tv_code).equals("90秒后重新获取"));
        // The test picks whichever of 000000 and 111111 is different from the code that was sent,
        // so the code is always wrong.
        type(bind, R.id.et_code, "000000".equals(server.lastSmsCode("13800138000")) ? "111111" : "000000");
        bind.findViewById(R.id.ll_btn_sumbit).performClick();
        TestServer.await(() -> dialogText().equals("短信验证码错误"));
        // The wrong code leaves the bindings as they were, [101, 201].
        assertEquals("[101, 201]", hids());

        rooms.findViewById(R.id.tv_rightmenu).performClick();
        AddCertificationActivity form = start(AddCertificationActivity.class);
        pickRoom(form, "1栋", "1单元", "2层", "201");
        // A 7-digit number is refused by the format check before any code is requested.
        type(form, R.id.et_phone, "1380013");
        form.findViewById(R.id.tv_code).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
    }

    /** The user's bound house ids, as the server keeps them. */
    private String hids() {
        List<Integer> hids = new ArrayList<>();
        // The ids come back in the order of the server's binding list for the current user.
        for (LotApi.Binding b : server.lot().bindingsOf(uid)) hids.add(b.house.hid);
        return hids.toString();
    }

    /** Asks for the SMS code (tv_code), types the one the server sent and submits. */
    private void submitCode(Activity screen) {
        screen.findViewById(R.id.tv_code).performClick();
        // The countdown text appears only after the code request goes through, and only then is
        // the SMS code available to read.
        TestServer.await(() -> text(screen, R.id.tv_code).equals("90秒后重新获取"));
        // The code sent to 13800138000 is typed in, so the screen's phone must be that number.
        type(screen, R.id.et_code, server.lastSmsCode("13800138000"));
        screen.findViewById(R.id.ll_btn_sumbit).performClick();
    }

    /** Building, unit, floor and room picked in turn, each list coming from the server. */
    static void pickRoom(Activity form, String... choices) {
        // choices[i] is picked in pickers[i]. Fewer than four choices throw
        // ArrayIndexOutOfBoundsException, and any choices after the fourth are ignored.
        int[] pickers = {R.id.tv_building, R.id.tv_units, R.id.tv_floor, R.id.tv_house};
        for (int i = 0; i < pickers.length; i++) {
            View picker = form.findViewById(pickers[i]);
            // Each picker becomes enabled only after the list it depends on has loaded from the
            // previous choice.
            TestServer.await(picker::isEnabled);
            picker.performClick();
            row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), choices[i]).performClick();
        }
    }

    /** A picture: a skin-coloured face on white, or only blue sky. */
    private File photo(String name, boolean withFace) throws Exception {
        // The image is 200x200; the face is an oval 120 wide and 160 tall at (40, 20), centred at
        // x = 100 and spanning y = 20 to 180.
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(withFace ? Color.WHITE : new Color(90, 150, 230));
        g.fillRect(0, 0, 200, 200);
        if (withFace) {
            g.setColor(new Color(226, 176, 142));
            g.fillOval(40, 20, 120, 160);
        }
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** "修改图片", "选择照片", and the gallery answers with this file. */
    private void choosePhoto(FaceActivity face, File file) {
        face.findViewById(R.id.ll_btn_sumbit).performClick();
        // The bottom button opens a menu, and the row 选择照片 in it starts an ACTION_PICK intent.
        row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), "选择照片").performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.parse("content://gallery.example/images/" + file.getName());
        // For this URI the fake cursor has a first row, returns column 0 for any column name, and
        // gives the file's absolute path as every string, so the screen can read the picture from
        // that path.
        shadowOf(face.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return file.getAbsolutePath(); }
            @Override public void close() { }
        });
        // The pick result is delivered with the URI as its data, under the request of the pick
        // intent.
        shadowOf(face).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }
}
