/*
 * Tests phone top-up on MoreCreditActivity with a signed-in user, contacts permission granted and
 * a one-row contacts provider registered under the contacts authority. The main test picks a
 * contact, opens the pay sheet for a package, pays once with no payment result set and once with a
 * success result, starts a second payment with the other pay option, and then follows to the
 * history to check the newest record. A second test shows that an incomplete number offers nothing
 * to pay. later() advances the main looper inside each wait, because the app filters the packages
 * after a delay.
 */
package com.ralrotix.sn.cloud;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.ui.smart.CreditHistoryActivity;
import com.ralrotix.sn.cloud.ui.smart.MoreCreditActivity;
import com.ralrotix.sn.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone top-up from the home shortcut: the packages of a number, a contact, the pay sheet and the order. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    /** The phone book: one contact. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[]{Phone.DISPLAY_NAME, Phone.NUMBER};
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = Phone.NUMBER.equals(columns[i]) ? "13912345678" : "张三";
            cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Screens screens = new Screens();
    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.get();
        Screens.signIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers PhoneBook under the contacts authority, so the contact URI handed back by the
        // pick resolves to it.
        Robolectric.buildContentProvider(PhoneBook.class).create("com.android.contacts");
    }

    @After
    public void close() {
        // Clears the payment result set on PayTask so a paid answer cannot carry into the next
        // test. Screens then destroys the activities.
        PayTask.setTestResult(null);
        screens.closeAll();
    }

    @Test
    public void aContactsTopUpIsRefusedAsUnpaidThenPaidAndListed() {
        MoreCreditActivity topUp = screens.open(MoreCreditActivity.class);
        RecyclerView packages = topUp.findViewById(R.id.rv_monies);
        // The number field starts with the signed-in user's number, grouped 3-4-4 with spaces.
        assertEquals("138 0013 8000", text(topUp, R.id.et_mobile));
        // the packages may come before the allowed amounts: the app filters them half a second later
        TestServer.await(() -> later() && packages.getAdapter().getItemCount() == 4);

        // Taps the contact icon. The pick is answered with a data URI from the registered
        // provider, so the field takes the provider's number.
        topUp.findViewById(R.id.imageView).performClick();
        Intent pick = shadowOf(topUp).getNextStartedActivityForResult().intent;
        shadowOf(topUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        assertEquals("139 1234 5678", text(topUp, R.id.et_mobile));
        TestServer.await(() -> {
            packages.getChildAt(0).performClick(); // taken once the number's packages are in
            return ShadowDialog.getLatestDialog() != null;
        });
        // Exactly three package queries must have been made by this point.
        assertEquals(3, server.requests().stream().filter(r -> r.equals("GET mobilerecharge/query")).count());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The pay sheet's hint must read exactly this text for the first package.
        assertEquals("29.8530", text(sheet, R.id.tv_hint));
        sheet.findViewById(R.id.btn_sumbit).performClick();
        // With no payment result set, the pay attempt ends in the failure toast, while the Alipay
        // order POST still reaches the server.
        TestServer.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().stream().anyMatch(r -> r.matches("POST AliPay/appPay/\\d+/app")));

        // paid (the test sets Alipay's answer): the success page shows the number
        PayTask.setTestResult(Map.of("resultStatus", "9000"));
        // The same package is tapped again. This time the payment succeeds and the after-payment
        // layout shows the picked number.
        packages.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sumbit).performClick();
        TestServer.await(() -> topUp.findViewById(R.id.ll_credit_after_layout).getVisibility() == View.VISIBLE);
        assertEquals("139 1234 5678", text(topUp, R.id.tv_mobile));

        packages.getChildAt(1).performClick();
        sheet = ShadowDialog.getLatestDialog();
        // Selects the other pay option before submitting, so the order goes to the wx path
        // instead.
        sheet.findViewById(R.id.iv_pay_wechart).performClick();
        sheet.findViewById(R.id.btn_sumbit).performClick();
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.matches("POST wx/sm/pay/\\d+/APP")));

        topUp.findViewById(R.id.tv_rightmenu).performClick();
        CreditHistoryActivity history = screens.follow(topUp, CreditHistoryActivity.class);
        RecyclerView records = history.findViewById(R.id.ll_rv_history);
        TestServer.await(() -> records.getAdapter().getItemCount() > 3);
        // The second row of the history is the newest record: the picked number, closed, 49.75.
        TextView newest = records.getChildAt(1).findViewById(R.id.item_tv_number);
        assertEquals("号码：13912345678", newest.getText().toString());
        assertEquals("交易关闭", ((TextView) records.getChildAt(1).findViewById(R.id.item_tv_state)).getText().toString());
        assertEquals("￥49.75", ((TextView) records.getChildAt(1).findViewById(R.id.item_tv_money)).getText().toString());
    }

    @Test
    public void anIncompleteNumberOffersNothingToPay() {
        MoreCreditActivity topUp = screens.open(MoreCreditActivity.class);
        RecyclerView packages = topUp.findViewById(R.id.rv_monies);
        TestServer.await(() -> later() && packages.getAdapter().getItemCount() == 4);
        ((TextView) topUp.findViewById(R.id.et_mobile)).setText("139 1234");
        assertEquals("", text(topUp, R.id.tv_et_hint));
        packages.getChildAt(0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Advances the main looper by 100 ms of virtual time and always returns true. Placed at the
     * front of a wait condition, it moves time on with each poll.
     */
    private static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
