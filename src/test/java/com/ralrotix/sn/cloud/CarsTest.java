/*
 * Drives the car insurance screens and the car list against the test server. Before each test the
 * server is reset and the demo user signed in through Screens. InsuranceActivity is then opened
 * and awaited until the seeded car 川A12345 shows and the "InsuranceConfigBeansKey" pref is filled.
 * Screens are opened one at a time. Where the app starts a screen for a result, the test takes
 * that intent, opens the target itself and hands the result back with receiveResult. Outcomes are
 * checked in views and toasts and on the server, through CarApi.cars for the user's cars and
 * server.requests() for the calls made.
 */
package com.ralrotix.sn.cloud;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ralrotix.sn.cloud.ui.smart.CarDialogActivity;
import com.ralrotix.sn.cloud.ui.smart.CarInfoActivity;
import com.ralrotix.sn.cloud.ui.smart.CarsActivity;
import com.ralrotix.sn.cloud.ui.smart.ChooseCarActivity;
import com.ralrotix.sn.cloud.ui.smart.ChooseParticipantActivity;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.sn.cloud.ui.smart.InsuranceActivity;
import com.ralrotix.sn.cloud.ui.smart.InsurancePlanActivity;
import com.ralrotix.sn.cloud.ui.smart.InsurancePolicyActivity;
import com.ralrotix.sn.cloud.ui.smart.InsuranceQuoteActivity;
import com.ralrotix.sn.cloud.ui.widget.CustomRoundTrue;
import com.ralrotix.sn.server.CarApi;
import com.ralrotix.sn.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car insurance and the user's cars: add, choose, edit, delete, and the first steps of buying. */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {

    /**
     * Opens the screens and closes them all after each test.
     */
    private final Screens screens = new Screens();
    private StandInServer server;
    private InsuranceActivity insurance;
    /**
     * Bearer token from the sign-in, used to call the car API directly.
     */
    private String token;

    @Before
    public void signInAndOpenInsurance() throws Exception {
        server = TestServer.get();
        token = Screens.signIn(server);
        insurance = screens.open(InsuranceActivity.class);
        // Waits for both the car line and the pref, so no test starts before the screen's first
        // answers have arrived.
        TestServer.await(() -> text(insurance, R.id.rl_tv_carInfo).equals("当前车辆\n川A12345")
                && !SharedPrefsUtil.getStringDefault(insurance, "InsuranceConfigBeansKey", "").isEmpty());
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void insuranceShowsTheCarAndItsEntries() {
        assertEquals("管理我的车辆", text(insurance, R.id.rl_tv_carAdd));
        insurance.findViewById(R.id.rl_tv_query).performClick();
        // The query entry only shows a toast.
        assertEquals("查询保单业务", ShadowToast.getTextOfLatestToast());
        insurance.findViewById(R.id.rl_tv_buy).performClick();
        // The buy entry starts a plain activity with isBuy set. The car line below starts one for
        // a result with isFromInsurance set.
        assertTrue(shadowOf(insurance).getNextStartedActivity().getBooleanExtra("isBuy", false));
        insurance.findViewById(R.id.rl_tv_carInfo).performClick();
        assertTrue(shadowOf(insurance).getNextStartedActivityForResult().intent.getBooleanExtra("isFromInsurance", false));
    }

    @Test
    public void aCarIsAddedChosenEditedAndDeleted() {
        insurance.findViewById(R.id.rl_tv_carAdd).performClick();
        // Kept to hand CarsActivity's result back to insurance later.
        Intent toCars = shadowOf(insurance).getNextStartedActivityForResult().intent;
        CarsActivity cars = screens.open(CarsActivity.class, toCars);
        RecyclerView list = cars.findViewById(R.id.rl_rv_cars);
        TestServer.await(() -> list.getChildCount() == 1);
        // The one seeded car is shown selected.
        assertTrue(list.getChildAt(0).isSelected());

        cars.findViewById(R.id.rl_tv_add).performClick();
        Intent toForm = shadowOf(cars).getNextStartedActivityForResult().intent;
        CarInfoActivity form = screens.open(CarInfoActivity.class, toForm);
        // The plate is typed without its prefix; the server later holds it as 川B67890.
        fill(form, "B67890", "LSVAU2180N2012345", "CSS123456");
        // The month is zero based, so 2 is March; the field shows the date without zero padding.
        setDate(form, 2019, 2, 15);
        assertEquals("2019-3-15", text(form, R.id.rl_tv_date));
        form.findViewById(R.id.rl_btn_sumbit).performClick();
        TestServer.await(form::isFinishing);
        assertEquals("车辆信息保存成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the new car, after the seeded one at 0. The kinds picked in fill() arrive as
        // their names.
        CarApi.Car added = CarApi.cars(server, Screens.MOBILE).get(1);
        assertEquals("川B67890 货车 小型新能源汽车号牌 绿", added.licenseNo + " " + added.carKindName + " " + added.licenseTypeName + " " + added.licenseColorCodeName);

        // The form's result is handed back so the list reloads with two rows.
        shadowOf(cars).receiveResult(toForm, shadowOf(form).getResultCode(), null);
        TestServer.await(() -> list.getChildCount() == 2);
        // Clicking a row here picks that car and finishes the screen. Its result makes insurance
        // show the new plate.
        list.getChildAt(1).performClick();
        assertTrue(cars.isFinishing());
        shadowOf(insurance).receiveResult(toCars, shadowOf(cars).getResultCode(), null);
        assertEquals("当前车辆\n川B67890", text(insurance, R.id.rl_tv_carInfo));

        CarsActivity again = screens.open(CarsActivity.class, toCars);
        RecyclerView list2 = again.findViewById(R.id.rl_rv_cars);
        // Reopened with the same intent, the list shows the second car as the selected one.
        TestServer.await(() -> list2.getChildCount() == 2 && list2.getChildAt(1).isSelected());
        // The first row's details open the seeded car for editing.
        list2.getChildAt(0).findViewById(R.id.cl_tv_details).performClick();
        CarInfoActivity edit = screens.open(CarInfoActivity.class, shadowOf(again).getNextStartedActivityForResult().intent);
        assertEquals("客车", text(edit, R.id.rl_tv_carType));
        ((TextView) edit.findViewById(R.id.rl_et_engineNo)).setText("EA211A654321");
        edit.findViewById(R.id.rl_btn_sumbit).performClick();
        TestServer.await(edit::isFinishing);
        assertEquals("车辆信息修改成功", ShadowToast.getTextOfLatestToast());
        CarApi.Car edited = CarApi.cars(server, Screens.MOBILE).get(0);
        // Only the engine number changed; the kind, plate type code 02 and colour code 1 stay as
        // they were.
        assertEquals("EA211A654321 客车 02 1", edited.engineNo + " " + edited.carKindName + " " + edited.licenseTypeNo + " " + edited.licenseColorCode);

        // Deleting the second row removes the added car on the server and from the adapter.
        list2.getChildAt(1).findViewById(R.id.cl_tv_delete).performClick();
        TestServer.await(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, CarApi.cars(server, Screens.MOBILE).size());
        assertEquals(1, list2.getAdapter().getItemCount());
    }

    @Test
    public void twoCarsDeletedOneAfterTheOtherLeaveTheFirst() throws Exception {
        for (String plate : new String[]{"川B67890", "川C67890"}) {
            // Each car is posted straight to the car API as JSON with the bearer token; the
            // response is only closed.
            String car = "{\"licenseNo\":\"" + plate + "\",\"licenseTypeNo\":\"02\",\"licenseTypeName\":\"小型汽车号牌\",\"licenseColorCode\":\"1\","
                    + "\"licenseColorCodeName\":\"蓝\",\"engineNo\":\"EA211A654321\",\"frameNo\":\"LSVAU2180N2012345\",\"carKindCode\":\"A0\","
                    + "\"carKindName\":\"客车\",\"enrollDate\":\"2019-3-15\"}";
            new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "car").header("Authorization", "Bearer " + token)
                    .post(RequestBody.create(MediaType.parse("application/json"), car)).build()).execute().close();
        }
        CarsActivity cars = screens.open(CarsActivity.class, new Intent());
        RecyclerView list = cars.findViewById(R.id.rl_rv_cars);
        // Three rows: the seeded car plus the two posted ones.
        TestServer.await(() -> list.getChildCount() == 3);
        // Rows are found by plate, since positions shift after the first delete.
        row(list, "川B67890").findViewById(R.id.cl_tv_delete).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the rows laid out again
        row(list, "川C67890").findViewById(R.id.cl_tv_delete).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, CarApi.cars(server, Screens.MOBILE).size());
        // Only the seeded car is left.
        assertEquals("川A12345", CarApi.cars(server, Screens.MOBILE).get(0).licenseNo);
    }

    /**
     * With native graphics, draw() paints real pixels. The indicator is drawn, the bitmap cleared
     * to transparent, then drawn again, so the pixel checked comes only from the second draw.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStepsIndicatorKeepsItsCirclesFilledWhenDrawnAgain() {
        insurance.findViewById(R.id.rl_tv_buy).performClick();
        CarsActivity cars = screens.follow(insurance, CarsActivity.class);
        CustomRoundTrue steps = cars.findViewById(R.id.rl_indicateView);
        Bitmap bitmap = Bitmap.createBitmap(steps.getWidth(), steps.getHeight(), Bitmap.Config.ARGB_8888);
        steps.draw(new Canvas(bitmap));
        bitmap.eraseColor(0);
        steps.draw(new Canvas(bitmap));
        // inside the first circle, beside its digit: 2.5 of its 10dp radius left of the centre
        float density = cars.getResources().getDisplayMetrics().density;
        // Worked through at density 1 with a 400 by 100 view: x = 50 - 7 = 43 and y = 50 - 15 =
        // 35. The product 7.5 times density is truncated on its own, and y is truncated as a
        // whole.
        int x = steps.getWidth() / 8 - (int) (7.5f * density);
        int y = (int) (steps.getHeight() / 2 - 15 * density);
        // The pixel must match the cyan colour resource.
        assertEquals(cars.getResources().getColor(R.color.cyan), bitmap.getPixel(x, y));
    }

    @Test
    public void theFormRefusesABadPlateVinOrDateAndAnUnchangedCar() {
        // A fresh form opened with autoSave set.
        CarInfoActivity form = screens.open(CarInfoActivity.class, new Intent().putExtra("autoSave", true));
        fill(form, "B678", "LSVAU2180N2012345", "CSS123456");
        form.findViewById(R.id.rl_btn_sumbit).performClick();
        // The plate is checked before the VIN, so the VIN error appears only once the plate is
        // corrected.
        assertEquals("车辆号牌号码不合法", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.ll_et_number)).setText("B67890");
        ((TextView) form.findViewById(R.id.rl_et_VIN)).setText("LSVAU2180");
        form.findViewById(R.id.rl_btn_sumbit).performClick();
        assertEquals("车辆识别代号不合法", ShadowToast.getTextOfLatestToast());
        setDate(form, Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        // A date next year is refused with a dialog, and the date field stays empty.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请填写正确注册日期"));
        assertEquals("", text(form, R.id.rl_tv_date));

        CarApi.Car car = CarApi.cars(server, Screens.MOBILE).get(0);
        // Every field of the server's car goes into the bean, so the form opens with nothing
        // changed.
        CarBean bean = new CarBean(car.licenseNo, car.licenseTypeNo, car.licenseTypeName, car.licenseColorCode, car.licenseColorCodeName,
                car.engineNo, car.frameNo, car.carKindCode, car.carKindName, car.enrollDate, car.createTime, car.updateTime, car.uuid);
        CarInfoActivity edit = screens.open(CarInfoActivity.class, new Intent().putExtra("data", bean));
        edit.findViewById(R.id.rl_btn_sumbit).performClick();
        assertEquals("车辆信息未修改", ShadowToast.getTextOfLatestToast());
        // Neither form sent a PUT or POST to car; each entry of server.requests() begins with the
        // method and path.
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("PUT car") || r.startsWith("POST car")));
    }

    @Test
    public void buyingAsksForTheCarsModelThenGoesToTheNextStep() {
        insurance.findViewById(R.id.rl_tv_buy).performClick();
        CarsActivity cars = screens.follow(insurance, CarsActivity.class);
        // In buying mode the car list has its own title.
        assertEquals("选择投保车辆", ((TextView) cars.findViewById(R.id.cars_top_layout).findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = cars.findViewById(R.id.rl_rv_cars);
        TestServer.await(() -> list.getChildCount() == 1);
        // Next starts CarDialogActivity for a result.
        cars.findViewById(R.id.ll_btn_next).performClick();
        Intent toDialog = shadowOf(cars).getNextStartedActivityForResult().intent;
        CarDialogActivity dialog = screens.open(CarDialogActivity.class, toDialog);
        dialog.findViewById(R.id.rl_tv_search).performClick();
        // Searching with nothing typed is refused.
        assertEquals("车辆信息不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.rl_et_car)).setText("大众朗逸");
        dialog.findViewById(R.id.rl_tv_search).performClick();
        // The dialog's result code and intent go back to the car list, which then starts
        // ChooseCarActivity.
        shadowOf(cars).receiveResult(toDialog, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        ChooseCarActivity next = screens.follow(cars, ChooseCarActivity.class);
        assertEquals("选择具体车辆", ((TextView) next.findViewById(R.id.chooseCar_top_layout).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theLaterStepsShowTheirScreens() {
        // Each step is opened with no extras and checked only for its title text somewhere in the
        // window.
        assertTrue(shows(screens.open(InsurancePlanActivity.class).getWindow().getDecorView(), "投保方案"));
        assertTrue(shows(screens.open(InsuranceQuoteActivity.class).getWindow().getDecorView(), "报价"));
        assertTrue(shows(screens.open(ChooseParticipantActivity.class).getWindow().getDecorView(), "选择关系人"));
        assertTrue(shows(screens.open(InsurancePolicyActivity.class).getWindow().getDecorView(), "投保单"));
    }

    /** Types the plate, VIN and engine number and picks the second car kind, third plate type and third colour. */
    private static void fill(Activity form, String plate, String vin, String engine) {
        ((TextView) form.findViewById(R.id.ll_et_number)).setText(plate);
        ((TextView) form.findViewById(R.id.rl_et_VIN)).setText(vin);
        ((TextView) form.findViewById(R.id.rl_et_engineNo)).setText(engine);
        // Each choice is picked by its visible text.
        pick(form, R.id.rl_tv_carType, "货车");
        pick(form, R.id.rl_tv_numberType, "小型新能源汽车号牌");
        pick(form, R.id.rl_tv_bgColor, "绿");
    }

    private static void pick(Activity form, int field, String choice) {
        // Clicking the field shows the picker. tv_finish's root view holds the options: the
        // matching one is clicked, then tv_finish confirms, and the field must then show the
        // choice.
        form.findViewById(field).performClick();
        View picker = form.findViewById(R.id.tv_finish).getRootView();
        clickText(picker, choice);
        form.findViewById(R.id.tv_finish).performClick();
        assertEquals(choice, text(form, field));
    }

    private static void setDate(Activity form, int year, int month, int day) {
        form.findViewById(R.id.rl_tv_date).performClick();
        // The field's click shows a DatePickerDialog, which is then the latest dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so any work the positive button posted has run before the caller
        // reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, String plate) {
        // Matches cl_tv_carNumber exactly, among the rows currently laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (plate.equals(((TextView) list.getChildAt(i).findViewById(R.id.cl_tv_carNumber)).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + plate);
    }

    private static boolean clickText(View view, String text) {
        // Only a TextView with exactly this text and a click listener is clicked. The search is
        // depth first and stops at the first click, returning performClick's result.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        // True for any TextView with exactly this text anywhere below the view.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        // The view found must be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
