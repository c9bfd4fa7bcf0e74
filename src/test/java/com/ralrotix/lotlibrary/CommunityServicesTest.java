/*
 * Robolectric tests that drive the community-service screens against TestServer: notices,
 * complaints, repair requests, polls, home helpers, the image selector and the error screen. Every
 * test begins with village 1 chosen. Screens are opened either from a tapped list row or through
 * push(), which broadcasts a notification-opened intent and returns the activity intent that
 * results. Results from child screens are handed back by calling receiveResult with the intent the
 * child was started from, which is why some tests save started before another screen replaces it.
 * The contains, first and last helpers lay out and search lists so they can be polled inside
 * TestServer.await.
 */
package com.ralrotix.lotlibrary;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.PreviewOnlyActivity;
import com.ralrotix.lotlibrary.ui.*;
import com.ralrotix.lotlibrary.ui.aboutcertification.OwnerCertificationActivity;
import com.ralrotix.lotlibrary.ui.advice.*;
import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.host.AppHost;
import com.ralrotix.sn.server.ServiceApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Notices, complaints, repairs, polls, helpers, the picture picker and preview, and push. */
@RunWith(RobolectricTestRunner.class)
public class CommunityServicesTest extends LotTest {

    /**
     * Each test runs with village 1, 阳光花园, already chosen, and the data it expects belongs to that
     * village.
     */
    @Before
    public void atTheFirstVillage() {
        chosen(1, "阳光花园");
    }

    @Test
    public void noticesArePagedReloadedAndShowTheirPictures() {
        row(communityTab().findViewById(R.id.rv_actions), "小区公告").performClick();
        // The activity is built from the intent that the row click started, and the test keeps the
        // controller so it can deliver newIntent later.
        ActivityController<NoticeActivity> c = Robolectric.buildActivity(NoticeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView list = c.get().findViewById(R.id.rv_notices);
        // The server holds three notices at first.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        notice("新通知");
        // Sending the type-0 notification again arrives at the open activity as a new intent, and
        // that makes the list reload with the added notice, for 4 rows.
        c.newIntent(push(0, NoticeActivity.class));
        TestServer.await(() -> contains(list, "新通知"));
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, "停水通知").performClick();
        NoticeDetailsActivity details = start(NoticeDetailsActivity.class);
        assertEquals("小区：阳光花园", text(details, R.id.tv_community));
        // Tapping the second image opens the preview on all three images, with index 1 selected.
        details.findViewById(R.id.iv_image2).performClick();
        ViewPager pager = start(PreviewOnlyActivity.class).findViewById(android.R.id.list);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Ten more notices bring the total to 14, and the wait holds until the newest title is
        // shown and all 14 rows are loaded.
        for (int i = 0; i < 10; i++) notice("通知" + i);
        RecyclerView paged = open(NoticeActivity.class, push(0, NoticeActivity.class)).findViewById(R.id.rv_notices);
        TestServer.await(() -> contains(paged, "通知0") && paged.getAdapter().getItemCount() == 14);
        // Only the routing is checked here: a type-7 notification opens
        // OwnerCertificationActivity, and the returned intent is dropped.
        push(7, OwnerCertificationActivity.class);
    }

    /**
     * Inserting at index 0 places the new notice first in the server's list for village 1.
     */
    private void notice(String title) {
        ServiceApi.Notice n = new ServiceApi.Notice();
        n.vid = 1;
        n.title = title;
        server.services().notices.add(0, n);
    }

    @Test
    public void aComplaintWithAPictureIsFiledAndListed() throws Exception {
        // A type-3 notification opens the complaints list, which starts with one complaint.
        AdvicesActivity advices = open(AdvicesActivity.class, push(3, AdvicesActivity.class));
        RecyclerView list = advices.findViewById(R.id.rv_advices);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, "晚上十点后广场舞音乐太吵，影响休息。").performClick();
        assertEquals("已与活动组织者沟通，九点半后停止。", text(start(AdviceDetailsActivity.class), R.id.tv_replymsg));
        advices.findViewById(R.id.tv_rightmenu).performClick();
        AddAdviceActivity add = start(AddAdviceActivity.class);
        // The form's launch intent is saved now, because the later picker start replaces started
        // and the list's result has to be matched to this intent.
        Intent form = started;
        add.findViewById(R.id.ll_btn_sumbit).performClick();
        // Submitting without a type is refused before anything is sent.
        assertEquals("请选择提交类型", getTextOfLatestToast());
        add.findViewById(R.id.ll_complaint_type).performClick();
        type(add, R.id.et_msg, "电梯坏了三天");
        add.findViewById(R.id.ll_btn_sumbit).performClick();
        // The text "电梯坏了三天" has 6 characters, below the minimum of 10, so it is refused.
        assertEquals("提交内容长度为10~100个字符", getTextOfLatestToast());

        RecyclerView images = add.findViewById(R.id.rv_imgs);
        // The first cell in the image grid opens the picker.
        first(images).findViewById(R.id.item_iv_img).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        // One image with bytes {1, 2, 3} is put into MediaStore so the picker finds exactly one
        // picture.
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        Uri taken = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        try (OutputStream out = app.getContentResolver().openOutputStream(taken)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The picker is built from the intent the form started, so its result can be delivered
        // back to the form with that same request.
        ActivityController<ImageSelectorActivity> c = Robolectric.buildActivity(ImageSelectorActivity.class, pick);
        RecyclerView grid = c.setup().get().findViewById(android.R.id.list);
        TestServer.await(() -> grid.getAdapter().getItemCount() == 1);
        first(grid).performClick();
        // button1 confirms the selection, and the result intent is then given to the form.
        c.get().findViewById(android.R.id.button1).performClick();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(c.get()).getResultIntent());
        // With the picture added, the image grid goes from one cell to two.
        assertEquals(2, images.getAdapter().getItemCount());

        // This text has 13 characters, which is inside the 10~100 range.
        type(add, R.id.et_msg, "2栋电梯坏了三天还没有修好");
        add.findViewById(R.id.ll_btn_sumbit).performClick();
        TestServer.await(() -> "添加成功".equals(getTextOfLatestToast()));
        // The form's result code is passed to the list with the saved launch intent, which makes
        // the list reload.
        shadowOf(advices).receiveResult(form, shadowOf(add).getResultCode(), null);
        TestServer.await(() -> contains(list, "2栋电梯坏了三天还没有修好"));
        // The complaint that already existed is at index 0, so the new one is at index 1; the
        // complaint type clicked earlier is sent as type 0.
        ServiceApi.Advice filed = server.services().advices.get(1);
        assertEquals(0, filed.type);
        // The uploaded file has to match the three bytes written into MediaStore byte for byte.
        assertArrayEquals(new byte[]{1, 2, 3}, server.uploadedFile(filed.imgUrl));
    }

    @Test
    public void thePickerLeavesOutAPictureStillDownloading() {
        // AppHost.Gallery is registered under the MediaStore authority so these inserts are stored
        // by it.
        Robolectric.buildContentProvider(AppHost.Gallery.class).create(MediaStore.AUTHORITY);
        // Of the two entries, only the one without the ".downloading" suffix may show up, so the
        // grid has to settle at 1.
        for (String name : new String[]{"done.png", "part.png.downloading"}) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DATA, app.getCacheDir() + "/" + name);
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        }
        RecyclerView grid = open(ImageSelectorActivity.class, new Intent()).findViewById(android.R.id.list);
        TestServer.await(() -> grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void complaintsReloadedFromTheFirstPageStillLoadTheNextOne() throws Exception {
        // Ten complaints plus the existing one make 11, and reaching the oldest one requires
        // scrolling to the end so the next page is loaded.
        for (int i = 0; i < 10; i++) complaint("第" + i + "条投诉：楼道灯坏了");
        ActivityController<AdvicesActivity> c = Robolectric.buildActivity(AdvicesActivity.class, new Intent()).setup();
        RecyclerView list = c.get().findViewById(R.id.rv_advices);
        TestServer.await(() -> contains(last(list), "晚上十点后广场舞音乐太吵，影响休息。"));
        complaint("新的投诉：电梯停运了");
        // After a newIntent reload with one more complaint, the list must again load past the
        // first page to reach the oldest complaint, giving 12 rows.
        c.newIntent(new Intent());
        TestServer.await(() -> contains(last(list), "晚上十点后广场舞音乐太吵，影响休息。") && list.getAdapter().getItemCount() == 12);
    }

    /** The list scrolled to its last row, where the next page is asked for. */
    private static RecyclerView last(RecyclerView list) {
        // Scrolling to index count - 1 brings the last row into view, which is where the list asks
        // for more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return list;
    }

    private void complaint(String text) throws Exception {
        // The complaint is posted straight to the server as a multipart form for this user in
        // village 1 with type 0, without using the UI. execute() blocks until the server answers,
        // and close() frees the response.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "lot/advice/add").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("uid", "" + uid).addFormDataPart("vid", "1")
                .addFormDataPart("type", "0").addFormDataPart("content", text).build()).build()).execute().close();
    }

    @Test
    public void aRepairOpenedFromItsNotificationIsFiledWithItsTypeAndListed() {
        // A type-2 notification opens the repairs list.
        MaintenanceActivity repairs = open(MaintenanceActivity.class, push(2, MaintenanceActivity.class));
        RecyclerView list = repairs.findViewById(R.id.rv_maintenance);
        TestServer.await(() -> contains(list, "公共设施问题"));
        repairs.findViewById(R.id.tv_rightmenu).performClick();
        AddMaintainActivity add = start(AddMaintainActivity.class);
        // The form's launch intent is saved before the house picker replaces started.
        Intent form = started;
        add.findViewById(R.id.ll_btn_sumbit).performClick();
        assertEquals("请先选择所在房屋", dialogText());
        add.findViewById(R.id.ll_tv_hourse).performClick();
        BindedHourseActivity houses = start(BindedHourseActivity.class);
        RecyclerView rooms = houses.findViewById(R.id.rv_rooms);
        TestServer.await(() -> contains(rooms, "1栋1单元101"));
        row(rooms, "1栋1单元101").performClick();
        // At this point started is the house picker's intent, so the chosen room goes back to the
        // form's matching request.
        shadowOf(add).receiveResult(started, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        type(add, R.id.et_msg, "厨房水管漏水");
        type(add, R.id.rl_et_call, "张先生");
        type(add, R.id.rl_et_mobile, "13800138000");
        add.findViewById(R.id.ll_btn_sumbit).performClick();
        // A submission with a room, text, contact and phone but no repair type is still refused,
        // and the next check confirms no add request reached the server.
        TestServer.await(() -> dialogText().equals("请选择报修类型"));
        assertFalse(server.requests().contains("POST lot/maintain/add"));
        // Clicking iv_hourse selects the type that is later shown as 房屋维修.
        add.findViewById(R.id.iv_hourse).performClick();
        add.findViewById(R.id.ll_btn_sumbit).performClick();
        TestServer.await(() -> "提交成功".equals(getTextOfLatestToast()));
        shadowOf(repairs).receiveResult(form, shadowOf(add).getResultCode(), null);
        TestServer.await(() -> contains(list, "房屋维修问题"));
        row(list, "厨房水管漏水").performClick();
        assertEquals("房屋维修", text(start(MaintenaceDetailsActivity.class), R.id.tv_type_name));
        // The repair that already existed is at index 0, so the one filed here is at index 1.
        assertEquals("张先生", server.services().repairs.get(1).contact);
    }

    @Test
    public void aVoteIsCountedOnceAndTheResultsShowTheirShares() {
        OpinionsActivity polls = shortcut(communityTab(), "意见征集", OpinionsActivity.class);
        RecyclerView list = polls.findViewById(R.id.rv_opinions);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // The existing poll already shows a 29% share.
        assertTrue(contains(row(list, "物业费调整方案"), "29%"));
        View poll = row(list, "是否同意增设电动车充电桩");
        // Voting before an option is chosen must not send a submit request.
        button(poll, "我要投票").performClick();
        TestServer.await(() -> true);
        assertTrue(server.requests().stream().noneMatch(r -> r.equals("POST lot/opinion/submit")));
        button(poll, "同意").performClick();
        button(poll, "我要投票").performClick();
        TestServer.await(() -> contains(row(list, "是否同意增设电动车充电桩"), "我已投票"));
        // After the vote, 4 of 5 voters chose the first option, which is 80%; the server's tally
        // is [4, 1].
        assertTrue(contains(row(list, "是否同意增设电动车充电桩"), "5人已参加投票"));
        assertTrue(contains(row(list, "是否同意增设电动车充电桩"), "80%"));
        assertEquals("[4, 1]", server.services().polls.get(0).res.toString());

        RecyclerView options = row(list, "希望增加哪些公共设施").findViewById(R.id.item_rv_opinions);
        button(options, "儿童乐园").performClick();
        // Rebinding the adapter makes the row show the new selection state.
        options.getAdapter().notifyDataSetChanged();
        TextView chosen = (TextView) button(row(options, "儿童乐园"), "儿童乐园");
        // Index 2 of getCompoundDrawables is the right drawable, and it has to be the multi-select
        // icon.
        assertEquals(R.drawable.ic_lot_multi_select, shadowOf(chosen.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void theNinthShortcutReachesAHelperByPhone() {
        HelperActivity helpers = shortcut(communityTab(), "上门服务", HelperActivity.class);
        RecyclerView list = helpers.findViewById(R.id.rv_helpers);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        row(list, "管道疏通").performClick();
        // Tapping a helper row starts an intent with that helper's tel: URI.
        assertEquals("tel:13700137002", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void theErrorScreenIsLeftToRetry() {
        ErrorInfoActivity error = open(ErrorInfoActivity.class, new Intent());
        // Tapping the info text closes the error screen.
        error.findViewById(R.id.tv_info).performClick();
        assertTrue(error.isFinishing());
    }

    /** A notification of that type opened, as the push service delivers it; the screen it starts. */
    private Intent push(int type, Class<?> screen) {
        // The broadcast is limited to the app package, and its extra carries the type as JSON, for
        // example {"type":0} for notices.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":" + type + "}"));
        // The receiver starts the screen asynchronously, so the test waits until an activity start
        // has been recorded.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The view in the row showing exactly that text. */
    private static View button(View row, String text) {
        // The search is depth-first and returns the row itself when the row is a TextView with
        // exactly that text. It returns null when no view matches.
        if (row instanceof TextView && text.equals(((TextView) row).getText().toString())) return row;
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            View found = button(((ViewGroup) row).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list's first row, laid out. */
    private static View first(RecyclerView list) {
        // contains is called only so the list gets laid out; its result is ignored, and the first
        // child is read afterwards.
        contains(list, "");
        return list.getChildAt(0);
    }

    /** Whether the list, laid out, shows that text. */
    private static boolean contains(RecyclerView list, String text) {
        // row signals a missing row with an AssertionError, and turning that into false lets the
        // check be polled inside await.
        try {
            return row(list, text) != null;
        } catch (AssertionError notYet) {
            return false;
        }
    }
}
