/*
 * Fills in the store application form step by step, submitting after each group of fields to check
 * the toast that names the next missing field. It then checks the map the server recorded for the
 * finished application. The helpers use the activity a and server fields, which each test sets
 * first: image() picks a gallery photo through the chooser dialog and waits for one more upload,
 * and submit() taps submit and waits for a toast. The second test covers a camera answer without a
 * file and a gallery answer without a path.
 */
package com.ralrotix.sn.user;

import android.os.Environment;

import com.ralrotix.sn.server.StandInServer;
import com.ralrotix.sn.user.ui.tenants.TenantsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Map;

import static com.ralrotix.sn.user.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store application (TenantsActivity): store types, five images, region, hours, checks, businesses/addBusinesses. */
@RunWith(RobolectricTestRunner.class)
public class StoreApplicationTest {

    private TenantsActivity a;
    private StandInServer server;

    private void image(int id) throws Exception {
        // Counts the uploads already made, so the wait below needs a new one; with 2 before, it
        // waits for a third.
        long before = server.requests().stream().filter("POST uploadFtp"::equals).count();
        tap(a, id);
        pick(dialog(), "选择照片");
        answerGallery(a);
        await(() -> server.requests().stream().filter("POST uploadFtp"::equals).count() > before);
        await(() -> true);
    }

    private void submit(String message) {
        tap(a, R.id.ll_btn_sumbit);
        awaitToast(message);
    }

    @Test
    public void aStaffReferredApplicationIsRecordedAndIncompleteOnesAreRefused() throws Exception {
        server = signIn();
        // Granted before the activity opens, because image() picks its photos from the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        a = open(TenantsActivity.class);
        // The empty form yields the first check's toast; the later submits follow the order in
        // which the form checks its fields.
        submit("请选择商铺类型");

        tap(a, R.id.tv_store_type);
        pick(dialog(), "便利超市");
        assertEquals("便利超市", text(a, R.id.tv_store_type));
        tap(a, R.id.tv_join_type);
        pick(dialog(), "员工推荐");
        // Choosing staff referral changes the referral label, and from then on an employee number
        // is required.
        assertEquals("员工工号", text(a, R.id.tv_recommended));
        submit("请填写业务员编号");
        type(a, R.id.et_employee_number, "SN0012");
        type(a, R.id.et_storename, "好邻居便利店");
        image(R.id.iv_storeimage);
        submit("请输入营业执照识别号");

        type(a, R.id.et_businesslicense_number, "91440300MA5DXXXX1K");
        image(R.id.iv_businesslicense);
        image(R.id.iv_idcard);
        image(R.id.iv_unidcard);
        image(R.id.iv_hygieniclicense);
        submit("请选择地区信息");

        // The click is repeated inside the await until the region dialog can be found, so the test
        // does not depend on the region data already being loaded.
        await(() -> {
            a.findViewById(R.id.tv_cityinfo).performClick();
            return find(a, "选择地区") != null;
        });
        tapText(a, "广东省");
        tapText(a, "深圳市");
        tapText(a, "南山区");
        tapText(a, "确定");
        assertEquals("广东省 深圳市 南山区", text(a, R.id.tv_cityinfo));
        type(a, R.id.et_address, "科技园路1号");
        // A five-digit number is refused as a contact phone, while the eleven-digit one below
        // passes.
        type(a, R.id.et_phone, "12345");
        submit("请输入正确的联系电话");
        type(a, R.id.et_phone, "13800138000");
        submit("请输入营业时间");

        // The hours picker is answered twice, start then end, each time with an hour, a minute and
        // done; 09:45 and 18:30 are joined as "09:45-18:30".
        tap(a, R.id.tv_businesshours);
        tapText(a, "09时");
        tapText(a, "45分");
        tapText(a, "完成");
        tapText(a, "18时");
        tapText(a, "30分");
        tapText(a, "完成");
        assertEquals("09:45-18:30", text(a, R.id.tv_businesshours));
        submit("请输入商铺描述");
        type(a, R.id.et_describetheshops, "日用百货");
        submit("入驻成功");

        // The first entry in the user's businesses list holds the fields sent with the
        // application.
        Map<String, String> sent = server.user(MOBILE).businesses.get(0);
        assertEquals("st-market", sent.get("businessesTypeUuid"));
        // The staff-referral choice is sent as type "1", and the chosen store type as its uuid.
        assertEquals("1", sent.get("type"));
        assertEquals("SN0012", sent.get("salesmanNum"));
        assertEquals("好邻居便利店", sent.get("name"));
        assertEquals("91440300MA5DXXXX1K", sent.get("registerNum"));
        assertEquals("13800138000", sent.get("phone"));
        assertEquals("南山区", sent.get("county"));
        assertEquals("09:45-18:30", sent.get("businessTime"));
        for (String image : new String[]{"imageUrl", "businessesLicence", "idCardFront", "idCardBack", "sanitaryPermit"}) {
            // Every image field holds a URL under the server's files path, so all five uploads
            // returned and their URLs were used.
            assertTrue(image, sent.get(image).startsWith(server.baseUrl() + "files/"));
        }
    }

    @Test
    public void aPhotoWithoutAFileOrAPathIsNotUploaded() throws Exception {
        server = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        a = open(TenantsActivity.class);

        // With external storage unmounted, the camera has no file to write to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(a, R.id.iv_storeimage);
        pick(dialog(), "拍照");
        answerCameraWithoutFile(a);
        assertEquals("照片保存失败，请手动从相册选择", toast());

        tap(a, R.id.iv_businesslicense);
        pick(dialog(), "选择照片");
        answerGalleryWithoutPath(a);
        // Neither photo led to an upload request.
        assertFalse(server.requests().contains("POST uploadFtp"));
    }
}
