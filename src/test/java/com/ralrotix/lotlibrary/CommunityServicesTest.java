package com.ralrotix.lotlibrary;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.PreviewOnlyActivity;
import com.ixdara.baselibrary.moudle.EventBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.lotlibrary.ui.BindedHourseActivity;
import com.ralrotix.lotlibrary.ui.ErrorInfoActivity;
import com.ralrotix.lotlibrary.ui.HelperActivity;
import com.ralrotix.lotlibrary.ui.OpinionsActivity;
import com.ralrotix.lotlibrary.ui.advice.AddAdviceActivity;
import com.ralrotix.lotlibrary.ui.advice.AddMaintainActivity;
import com.ralrotix.lotlibrary.ui.advice.AdviceDetailsActivity;
import com.ralrotix.lotlibrary.ui.advice.AdvicesActivity;
import com.ralrotix.lotlibrary.ui.advice.MaintenaceDetailsActivity;
import com.ralrotix.lotlibrary.ui.advice.MaintenanceActivity;
import com.ralrotix.lotlibrary.ui.advice.NoticeActivity;
import com.ralrotix.lotlibrary.ui.advice.NoticeDetailsActivity;
import com.ralrotix.lotlibrary.ui.fragment.OpenDoorFragment;
import com.ralrotix.sn.cloud.ui.MainActivity;
import com.ralrotix.sn.server.ServiceApi;
import com.ralrotix.sn.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

import static com.ralrotix.sn.user.Account.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, complaints, repairs, polls, helpers, the picture picker and preview, and push. */
@RunWith(RobolectricTestRunner.class)
public class CommunityServicesTest {

    private StandInServer server;

    @Before
    public void signedInAtTheFirstVillage() throws Exception {
        server = signIn();
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "communityinfo", "{\"id\":1,\"des\":\"阳光花园\"}");
    }

    @Test
    public void noticesArePagedReloadedAndShowTheirPictures() {
        ActivityController<NoticeActivity> c = Robolectric.buildActivity(NoticeActivity.class, shortcut("小区公告")).setup();
        row(c.get(), "电梯年检");
        ServiceApi.Notice news = new ServiceApi.Notice();
        news.vid = 1;
        news.title = "新通知";
        server.services().notices.add(0, news);
        c.newIntent(new Intent());
        row(c.get(), "新通知");
        assertEquals(4, count(c.get(), R.id.rv_notices));
        row(c.get(), "停水通知").performClick();
        NoticeDetailsActivity details = open(NoticeDetailsActivity.class, started());
        assertEquals("小区：阳光花园", text(details, R.id.tv_community));
        tap(details, R.id.iv_image2);
        PreviewOnlyActivity preview = open(PreviewOnlyActivity.class, started());
        ViewPager pager = preview.findViewById(android.R.id.list);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        for (int i = 0; i < 10; i++) {
            ServiceApi.Notice n = new ServiceApi.Notice();
            n.vid = 1;
            n.title = "通知" + i;
            server.services().notices.add(0, n);
        }
        NoticeActivity paged = open(NoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class));
        await(() -> count(paged, R.id.rv_notices) == 14);
    }

    @Test
    public void aComplaintWithAPictureIsFiledAndListed() throws Exception {
        AdvicesActivity advices = open(AdvicesActivity.class, shortcut("投诉建议"));
        row(advices, "晚上十点后广场舞音乐太吵，影响休息。").performClick();
        assertEquals("已与活动组织者沟通，九点半后停止。", text(open(AdviceDetailsActivity.class, started()), R.id.tv_replymsg));
        tap(advices, R.id.tv_rightmenu);
        ShadowActivity.IntentForResult form = shadowOf(advices).getNextStartedActivityForResult();
        AddAdviceActivity add = open(AddAdviceActivity.class, form.intent);
        tap(add, R.id.ll_btn_sumbit);
        assertEquals("请选择提交类型", toast());
        tap(add, R.id.iv_complaints);
        type(add, R.id.et_msg, "电梯坏了三天");
        tap(add, R.id.ll_btn_sumbit);
        assertEquals("提交内容长度为10~100个字符", toast());

        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), PHOTO);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
        add.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        child(add, R.id.rv_imgs, 0).findViewById(R.id.item_iv_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        ImageSelectorActivity picker = open(ImageSelectorActivity.class, pick.intent);
        await(() -> count(picker, android.R.id.list) == 1);
        child(picker, android.R.id.list, 0).performClick();
        tap(picker, android.R.id.button1);
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(2, count(add, R.id.rv_imgs));

        type(add, R.id.et_msg, "2栋电梯坏了三天还没有修好");
        tap(add, R.id.ll_btn_sumbit);
        awaitToast("添加成功");
        shadowOf(advices).receiveResult(form.intent, shadowOf(add).getResultCode(), null);
        row(advices, "2栋电梯坏了三天还没有修好");
        ServiceApi.Advice filed = server.services().advices.get(1);
        assertEquals(0, filed.type);
        assertArrayEquals(PHOTO, server.uploadedFile(filed.imgUrl));
    }

    @Test
    public void aRepairOpenedFromItsNotificationIsFiledWithItsTypeAndListed() {
        push(2);
        MaintenanceActivity repairs = open(MaintenanceActivity.class, started());
        row(repairs, "公共设施问题");
        tap(repairs, R.id.tv_rightmenu);
        ShadowActivity.IntentForResult form = shadowOf(repairs).getNextStartedActivityForResult();
        AddMaintainActivity add = open(AddMaintainActivity.class, form.intent);
        tap(add, R.id.ll_btn_sumbit);
        assertEquals("请先选择所在房屋", dialog().getContentView().getText().toString());
        tap(add, R.id.ll_tv_hourse);
        ShadowActivity.IntentForResult choose = shadowOf(add).getNextStartedActivityForResult();
        BindedHourseActivity houses = open(BindedHourseActivity.class, choose.intent);
        row(houses, "1栋1单元101").performClick();
        shadowOf(add).receiveResult(choose.intent, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        type(add, R.id.et_msg, "厨房水管漏水");
        type(add, R.id.rl_et_call, "张先生");
        type(add, R.id.rl_et_mobile, "13800138000");
        tap(add, R.id.ll_btn_sumbit);
        await(() -> "请选择报修类型".equals(dialog().getContentView().getText().toString()));
        tap(add, R.id.iv_hourse);
        tap(add, R.id.ll_btn_sumbit);
        awaitToast("提交成功");
        shadowOf(repairs).receiveResult(form.intent, shadowOf(add).getResultCode(), null);
        await(() -> find(repairs, "房屋维修问题") != null);
        row(repairs, "厨房水管漏水").performClick();
        assertEquals("房屋维修", text(open(MaintenaceDetailsActivity.class, started()), R.id.tv_type_name));
        assertEquals("张先生", server.services().repairs.get(1).contact);
    }

    @Test
    public void aVoteIsCountedOnceAndTheResultsShowTheirShares() {
        OpinionsActivity polls = open(OpinionsActivity.class, shortcut("意见征集"));
        View ended = row(polls, "物业费调整方案");
        assertNotNull(find(ended, "29%"));
        View poll = row(polls, "是否同意增设电动车充电桩");
        find(poll, "我要投票").performClick();
        await(() -> true);
        assertTrue(server.requests().stream().noneMatch(r -> r.equals("POST lot/opinion/submit")));
        find(poll, "同意").performClick();
        find(poll, "我要投票").performClick();
        await(() -> find(row(polls, "是否同意增设电动车充电桩"), "我已投票") != null);
        View voted = row(polls, "是否同意增设电动车充电桩");
        assertNotNull(find(voted, "5人已参加投票"));
        assertNotNull(find(voted, "80%"));
        assertEquals("[4, 1]", server.services().polls.get(0).res.toString());
    }

    @Test
    public void aHelperIsReachedByPhone() {
        HelperActivity helpers = open(HelperActivity.class, shortcut("上门服务"));
        await(() -> find(helpers, "管道疏通") != null);
        row(helpers, "管道疏通").performClick();
        assertEquals("tel:13700137002", started().getDataString());
    }

    @Test
    public void theErrorScreenIsLeftToRetry() {
        ErrorInfoActivity error = open(ErrorInfoActivity.class);
        tap(error, R.id.tv_info);
        assertTrue(error.isFinishing());
    }

    @Test
    public void anOpenedNotificationOpensTheScreenOfItsType() {
        Class<?>[] screens = {NoticeActivity.class, OpinionsActivity.class, null, AdvicesActivity.class, null, null, null,
                com.ralrotix.lotlibrary.ui.aboutcertification.OwnerCertificationActivity.class};
        for (int type : new int[]{0, 1, 3, 7}) {
            push(type);
            assertEquals(screens[type].getName(), started().getComponent().getClassName());
        }
    }

    private static void push(int type) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage("com.ralrotix.sn.cloud").putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\"}"));
    }

    /** Taps the community tab's shortcut with that title; the intent it started. */
    private static Intent shortcut(String title) {
        MainActivity main = open(MainActivity.class);
        EventBus.getDefault().post(new EventBean().setCode(2));
        laidOut(main);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OpenDoorFragment) rowOf(find(f.getView(), title)).performClick();
        }
        return started();
    }

    /** Lays the screen out, as it is shown. */
    private static View laidOut(Activity a) {
        await(() -> true);
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 4000);
        return decor;
    }

    /** The list row showing that text, once it is shown. */
    private static View row(Activity a, String text) {
        await(() -> find(laidOut(a), text) != null);
        return rowOf(find(a, text));
    }

    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View child(Activity a, int list, int i) {
        return ((RecyclerView) laidOut(a).findViewById(list)).getChildAt(i);
    }

    private static int count(Activity a, int list) {
        laidOut(a);
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }
}
