package com.ralrotix.sn.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrotix.sn.server.Accounts;
import com.ralrotix.sn.server.StandInServer;
import com.ralrotix.sn.user.ui.deliveaddress.DeliveryAddressActivityUser;
import com.ralrotix.sn.user.ui.editaddress.EditAddressActivityUser;
import com.ralrotix.sn.user.ui.usercenter.UserCenterActivityUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.ralrotix.sn.user.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: the list, add and edit with the region picker, default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Set by each test before any helper runs; row, editor and save all read it.
     */
    private DeliveryAddressActivityUser list;
    private RecyclerView rows;

    /**
     * The RecyclerView is measured and laid out 5000 px tall so every row has a view. Without this
     * step findViewByPosition finds no row.
     */
    private View row(int i) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return rows.getLayoutManager().findViewByPosition(i);
    }

    private String rowText(int i, int id) {
        return ((android.widget.TextView) row(i).findViewById(id)).getText().toString();
    }

    /**
     * Opening the editor from the list's own intent gives it the same extras the list sent, such
     * as the address being edited.
     */
    private EditAddressActivityUser editor() {
        return open(EditAddressActivityUser.class, shadowOf(list).getNextStartedActivityForResult().intent);
    }

    private void pickRegion(EditAddressActivityUser e, String province, String city, String county) {
        // The area field is clicked again on each poll until the picker titled "城市选择" is on
        // screen.
        await(() -> {
            e.findViewById(R.id.et_area).performClick();
            return find(e, "城市选择") != null;
        });
        tapText(e, province);
        tapText(e, city);
        tapText(e, county);
        tapText(e, "确定");
    }

    /** Saves and hands the editor's result back to the list, as Android does when it finishes. */
    private void save(EditAddressActivityUser e, String message) {
        tap(e, R.id.tv_toolbar_right);
        // The wait for finishing comes before the toast check, so the result intent has been set
        // by the time it is read.
        await(() -> e.isFinishing());
        awaitToast(message);
        // The editor's original intent is passed along so the list can match the result to its
        // request.
        shadowOf(list).receiveResult(e.getIntent(), Activity.RESULT_OK, shadowOf(e).getResultIntent());
    }

    private void add(String name, String phone, String province, String city, String county, String detail) {
        tap(list, R.id.ll_btn_add);
        EditAddressActivityUser e = editor();
        type(e, R.id.et_receiver, name);
        type(e, R.id.et_telephone, phone);
        pickRegion(e, province, city, county);
        // The area field shows province, city and county joined with no separator.
        assertEquals(province + city + county, text(e, R.id.et_area));
        type(e, R.id.et_detail, detail);
        save(e, "保存成功");
    }

    @Test
    public void twoAreAddedOneEditedTheOtherMadeDefaultAndOneDeletedAndTheListFollows() throws Exception {
        StandInServer server = signIn();
        UserCenterActivityUser profile = open(UserCenterActivityUser.class);
        tap(profile, R.id.rlay_address);
        list = open(DeliveryAddressActivityUser.class, started());
        rows = list.findViewById(R.id.rv_address);
        // The demo user starts with one address, for receiver 张三, so after two additions the list
        // holds three.
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("张三", rowText(0, R.id.tv_receiver));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.tv_adress).getVisibility());

        add("李四", "13900139001", "广东省", "深圳市", "福田区", "深南大道2号");
        add("王五", "13900139002", "四川省", "成都市", "武侯区", "人民南路3号");
        assertEquals(3, rows.getAdapter().getItemCount());
        // New addresses are appended, so the second one added is at position 2, with its region
        // and detail joined into one full address.
        assertEquals("四川省成都市武侯区人民南路3号", rowText(2, R.id.tv_full_address));
        assertEquals(3, server.addresses(MOBILE).size());

        tap(list, R.id.tv_toolbar_right);
        row(1).findViewById(R.id.tv_edit).performClick();
        EditAddressActivityUser e = editor();
        assertEquals("李四", text(e, R.id.et_receiver));
        type(e, R.id.et_detail, "深南大道8号");
        save(e, "修改成功");
        assertEquals("广东省深圳市福田区深南大道8号", rowText(1, R.id.tv_full_address));
        assertEquals("深南大道8号", server.addresses(MOBILE).get(1).address);

        // Making row 2 the default also moves the label: row 0 loses its "默认地址" text and shows
        // "设置默认" instead.
        row(2).findViewById(R.id.tv_default).performClick();
        awaitToast("设置成功");
        assertEquals("默认地址", rowText(2, R.id.tv_default));
        assertEquals("设置默认", rowText(0, R.id.tv_default));
        assertTrue(server.addresses(MOBILE).get(2).defaultAddress);

        // Deleting row 0 leaves 李四 then 王五, so the default address moves from position 2 to
        // position 1.
        row(0).findViewById(R.id.tv_delect).performClick();
        awaitToast("删除成功");
        await(() -> rows.getAdapter().getItemCount() == 2);
        List<Accounts.Address> left = server.addresses(MOBILE);
        assertEquals(2, left.size());
        assertEquals("李四", left.get(0).reciver);
        assertEquals("王五", rowText(1, R.id.tv_receiver));
        assertEquals("默认地址", rowText(1, R.id.tv_default));
    }

    /**
     * The fields are filled one at a time, which shows the order of the checks. The region is
     * checked first, so "请完善相关信息" appears even though a phone and detail are already typed. The
     * receiver is checked next, then the phone format ("12345" is refused), then the detail.
     */
    @Test
    public void saveIsRefusedWithoutRegionReceiverGoodPhoneOrDetail() throws Exception {
        StandInServer server = signIn();
        list = open(DeliveryAddressActivityUser.class);
        tap(list, R.id.ll_btn_add);
        EditAddressActivityUser e = editor();
        type(e, R.id.et_telephone, "13900139001");
        type(e, R.id.et_detail, "深南大道2号");
        tap(e, R.id.tv_toolbar_right);
        awaitToast("请完善相关信息");
        pickRegion(e, "广东省", "深圳市", "南山区");
        tap(e, R.id.tv_toolbar_right);
        awaitToast("姓名不能为空");
        type(e, R.id.et_receiver, "李四");
        type(e, R.id.et_telephone, "12345");
        tap(e, R.id.tv_toolbar_right);
        awaitToast("电话号码不正确");
        type(e, R.id.et_telephone, "13900139001");
        type(e, R.id.et_detail, "");
        tap(e, R.id.tv_toolbar_right);
        awaitToast("请输入详细地址");
        assertFalse(e.isFinishing());
        // No refused attempt may reach the server: none of them sent a "POST address" request.
        assertFalse(server.requests().contains("POST address"));
    }
}
