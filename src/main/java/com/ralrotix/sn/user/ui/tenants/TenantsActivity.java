/*
 * Collects a merchant's store details on one screen and hands them to a presenter, which uploads
 * the images and submits. Text fields are read back through getters that return null when blank.
 * Each image tap opens a camera-or-gallery chooser, and its request codes route the result in
 * onActivityResult to the matching upload. The region lists load from an asset on a worker thread,
 * and the region picker waits on cityDataLoaded; business hours take two picks, start and then
 * end. Helper listeners in this package read the package-private fields binding, presenter,
 * timePicker and the region lists directly.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.binding.StoreInfoBindingBase;
import com.ralrotix.sn.user.module.PickerCityData;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.TextUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class TenantsActivity extends BaseActivity implements View.OnClickListener, TenantsContract.TenantsView {
    /**
     * Assigned in initViews; every listener that touches views goes through it.
     */
    StoreInfoBindingBase binding;
    /**
     * Created in the constructor as a TenantsPresenterImpl; StoreTypeSelectListener casts it back
     * to that class.
     */
    TenantsContract.Presenter presenter;
    /**
     * Built once in initData and reused at every opening. Its confirm button calls returnData,
     * which ends in onTimeSelected.
     */
    com.bigkoo.pickerview.view.TimePickerView timePicker;
    /**
     * Parallel region lists filled by loadCityData. cities[i] is a province, cityNames[i][j] is
     * its j-th city and areaNames[i][j][k] is that city's k-th area, the shape the three-column
     * picker needs.
     */
    ArrayList<PickerCityData> cities = new ArrayList<>();
    ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * Business hours text captured when the picker opens; the cancel button writes it back.
     */
    String selectedTime;
    /**
     * The camera output file for each image slot, set in openCamera and read when the matching
     * even request code returns. It stays null until the camera is used for that slot.
     */
    private File storeImageFile;
    private File businessLicenseFile;
    private File idCardFrontFile;
    private File idCardBackFile;
    private File hygieneLicenseFile;
    /**
     * A single worker thread that runs InitCityDataTask; it is shut down in onDestroy.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Written on the worker thread after all lists are filled and read on the UI thread. It is
     * volatile so the tap handler sees the finished state.
     */
    private volatile boolean cityDataLoaded = false;
    /**
     * Non-null only between the first and the second time pick, when it holds the start time as
     * HH:mm.
     */
    private String pendingStartTime = null;

    public TenantsActivity() {
        // The presenter gets this activity before any view is bound, so binding is still null at
        // this point.
        this.presenter = new TenantsPresenterImpl(this);
    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        this.binding = (StoreInfoBindingBase) bindContentView(R.layout.user_activity_tenants);
        // Region parsing starts here, off the UI thread; until it sets cityDataLoaded, taps on the
        // region field are ignored.
        this.executor.execute(new InitCityDataTask(this));
        initToolbar(this.binding.toolbar.toolbar);
        this.binding.toolbar.tvTitle.setText("设置");
        SpannableString spannableString = new SpannableString("请如实填写商铺资料\n（以下为必填项）");
        // The first line is 9 characters plus the newline, so index 10 is the first character of
        // the second line, and only that line is colored.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cyan)), 10, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.binding.tvTip.setText(spannableString);
        this.binding.tvStoreType.setOnClickListener(this);
        this.binding.tvJoinType.setOnClickListener(this);
        this.binding.ivStoreImage.setOnClickListener(this);
        this.binding.ivBusinessLicense.setOnClickListener(this);
        this.binding.ivIdCardFront.setOnClickListener(this);
        this.binding.ivIdCardBack.setOnClickListener(this);
        this.binding.tvCityInfo.setOnClickListener(this);
        this.binding.ivHygienicLicense.setOnClickListener(this);
        this.binding.llBtnSubmit.setOnClickListener(this);
        // Business hours use their own listener so the current text is saved before the picker
        // opens.
        this.binding.tvBusinessTime.setOnClickListener(new TimeSelectClickListener(this));
    }

    @Override
    public void initData() {
        // Builds the shared hours picker that TimeSelectClickListener shows.
        initTimePicker();
    }

    // The first pick sets the start time; the second one completes the "start-end" range.
    public void onTimeSelected(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Example: picking 09:00 and then 18:30 leaves "09:00-18:30". The picker is dismissed only
        // after the second pick, so the user stays in it to choose the end.
        if (this.pendingStartTime != null) {
            this.timePicker.dismiss();
            this.pendingStartTime += "-" + sdf.format(date);
            this.binding.tvBusinessTime.setText(this.pendingStartTime);
            this.pendingStartTime = null;
            return;
        }
        this.pendingStartTime = sdf.format(date);
        this.binding.tvBusinessTime.setText(this.pendingStartTime);
        showMessage("请选择结束时间");
    }

    @Override
    public void onClick(View view) {
        // Store type asks the presenter for its options, and join type uses the fixed three-entry
        // list. The image views map to slots 1 to 5, and submit hands off to the presenter.
        int id = view.getId();
        if (id == R.id.tv_store_type) {
            this.presenter.showStoreTypePicker();
        } else if (id == R.id.tv_join_type) {
            showJoinTypePicker();
        } else if (id == R.id.iv_storeimage) {
            showImageSourceDialog(1);
        } else if (id == R.id.iv_businesslicense) {
            showImageSourceDialog(2);
        } else if (id == R.id.iv_idcard) {
            showImageSourceDialog(3);
        } else if (id == R.id.iv_unidcard) {
            showImageSourceDialog(4);
        } else if (id == R.id.iv_hygieniclicense) {
            showImageSourceDialog(5);
        } else if (id == R.id.tv_cityinfo) {
            // The lists may still be filling on the worker thread; until then the tap is dropped
            // rather than showing a partial picker.
            if (!this.cityDataLoaded) {
                return;
            }
            hideKeyboard();
            showCityPicker();
        } else if (id == R.id.ll_btn_sumbit) {
            this.presenter.submit();
        }
    }

    @Override
    public void showJoinTypeOptions(String[] ways) {
        // OptionItemSelectListener indexes this same array, so the label shown matches the
        // position sent to selectJoinType.
        showSingleChoiceDialog("选择商铺类型", ways, new OptionItemSelectListener(this, ways));
    }

    @Override
    public String getReferrerNumber() {
        String text = this.binding.etReferrer.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public String getContactPhone() {
        String text = this.binding.etLicenseNumber.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public String getStoreName() {
        String text = this.binding.etStoreName.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public String getLicenseNumber() {
        String text = this.binding.etLicenseNumber.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public String getAddress() {
        String text = this.binding.etAddress.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public String getPhone() {
        String text = this.binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public String getTimeRange() {
        // Holds only the start time, for example "09:00", if the user left after the first pick.
        String text = this.binding.tvBusinessTime.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public String getDescription() {
        String text = this.binding.etDescription.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public String getWifiName() {
        String text = this.binding.etWifiName.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public String getWifiPassword() {
        String text = this.binding.etWifiPassword.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }

    @Override
    public void showStoreImage(String url) {
        // Glide loads the url asynchronously into the slot's image view.
        Glide.with(this).load(url).into(this.binding.ivStoreImage);
    }

    @Override
    public void showBusinessLicense(String url) {
        Glide.with(this).load(url).into(this.binding.ivBusinessLicense);
    }

    @Override
    public void showIdCardFront(String url) {
        Glide.with(this).load(url).into(this.binding.ivIdCardFront);
    }

    @Override
    public void showIdCardBack(String url) {
        Glide.with(this).load(url).into(this.binding.ivIdCardBack);
    }

    @Override
    public void showHygieneLicense(String url) {
        Glide.with(this).load(url).into(this.binding.ivHygienicLicense);
    }

    @Override
    public void onTimeCancel() {
        // This cancel comes from the presenter side; the picker's own cancel button is handled by
        // TimePickerCancelListener.
        closeDialog();
    }

    private void showJoinTypePicker() {
        // Position 0, 1 or 2 reaches StoreTypeSelectListener, which toggles the referrer row and
        // its label.
        showSingleChoiceDialog("选择商铺类型", new String[]{"自主加入", "员工推荐", "已有商家推荐"}, new StoreTypeSelectListener(this));
    }

    /**
     * Slot n gets gallery code 2n-1 and camera code 2n; for example, slot 3 gives 5 and 6. Any
     * other value keeps -1 for both codes and an empty title, though onClick passes only 1 to 5.
     */
    private void showImageSourceDialog(int type) {
        int requestCode = -1;
        String title = "";
        int cameraRequestCode = -1;
        switch (type) {
            case 1:
                title = "选择商铺图片";
                requestCode = 1;
                cameraRequestCode = 2;
                break;
            case 2:
                title = "选择营业执照图片";
                requestCode = 3;
                cameraRequestCode = 4;
                break;
            case 3:
                title = "选择身份证正面图片";
                requestCode = 5;
                cameraRequestCode = 6;
                break;
            case 4:
                title = "选择身份证背面图片";
                requestCode = 7;
                cameraRequestCode = 8;
                break;
            case 5:
                title = "卫生许可证图片";
                requestCode = 9;
                cameraRequestCode = 10;
                break;
        }
        // The order matters: ImageSourceSelectListener treats index 1 as the gallery and any other
        // index as the camera.
        String[] items = new String[]{"拍照", "选择照片"};
        final int finalRequestCode = requestCode;
        final int finalCameraRequestCode = cameraRequestCode;
        showSingleChoiceDialog(title, items, new ImageSourceSelectListener(this,
                finalRequestCode, finalCameraRequestCode));
    }

    /**
     * Starts the camera app for an even request code. When external storage is mounted, it first
     * names a timestamped jpg in the storage root, stores it in that slot's field and passes it as
     * the output target.
     */
    public void openCamera(int requestCode) {
        int sdkVersion = Build.VERSION.SDK_INT;
        Intent intentFromStorage = new Intent("android.media.action.IMAGE_CAPTURE");
        if (AppInfoHelper.getInstance().isSdCardMounted()) {
            File photoFile = null;
            // The name has one-second resolution, so two shots in the same second share one file
            // name.
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());

            if (requestCode == 2) {
                storeImageFile = new File(Environment.getExternalStorageDirectory(), timeStamp + ".jpg");
                photoFile = storeImageFile;
            } else if (requestCode == 4) {
                businessLicenseFile = new File(Environment.getExternalStorageDirectory(), timeStamp + ".jpg");
                photoFile = businessLicenseFile;
            } else if (requestCode == 6) {
                idCardFrontFile = new File(Environment.getExternalStorageDirectory(), timeStamp + ".jpg");
                photoFile = idCardFrontFile;
            } else if (requestCode == 8) {
                idCardBackFile = new File(Environment.getExternalStorageDirectory(), timeStamp + ".jpg");
                photoFile = idCardBackFile;
            } else if (requestCode == 10) {
                hygieneLicenseFile = new File(Environment.getExternalStorageDirectory(), timeStamp + ".jpg");
                photoFile = hygieneLicenseFile;
            }

            // Before Android N a raw file URI may go in the intent. From N on, a MediaStore row
            // pointing at the path is inserted, and its content URI is passed instead.
            if (sdkVersion < Build.VERSION_CODES.N) {
                intentFromStorage.putExtra("output", Uri.fromFile(photoFile));
            } else {
                ContentValues values = new ContentValues(1);
                values.put("_data", photoFile.getAbsolutePath());
                intentFromStorage.putExtra("output", getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            }
        }
        // Without mounted storage the intent carries no output extra, and the slot's field keeps
        // whatever it held before, possibly null.
        startActivityForResult(intentFromStorage, requestCode);
    }

    // Odd request codes come from the gallery, even ones from the camera.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the thread that loaded the region lists.
        this.executor.shutdown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks do nothing.
        if (resultCode == RESULT_OK) {
            Uri uri;
            String[] proj;
            Cursor cursor;
            String picturePath;
            // Pairs 1/2, 3/4, 5/6, 7/8 and 9/10 upload the store image, business license, ID
            // front, ID back and hygiene license. Only codes 1 to 5 also show a loading dialog.
            switch (requestCode) {
                case 1:
                    // Gallery results carry the picked content URI, and its _data column gives the
                    // file path that is uploaded. A provider with no cursor or no path gives nothing
                    // to upload.
                    if (data != null) {
                        uri = data.getData();
                        proj = new String[]{"_data"};
                        cursor = getContentResolver().query(uri, proj, null, null, null);
                        if (cursor == null) {
                            return;
                        }
                        // Gives null when the cursor is empty or lacks the column, so getString
                        // never runs on a missing row.
                        picturePath = cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0 ? cursor.getString(cursor.getColumnIndex(proj[0])) : null;
                        // Closed before the upload starts, so the cursor does not outlive this
                        // call.
                        cursor.close();
                        if (picturePath == null) {
                            return;
                        }
                        this.presenter.uploadStoreImage(picturePath);
                        showLoadingDialog("正在上传商铺图片");
                        return;
                    }
                    return;
                case 2:
                    // Camera results are handled without reading data; the file recorded by
                    // openCamera is uploaded instead. Without one (no storage mounted, or the
                    // activity was recreated) there is nothing to upload.
                    if (this.storeImageFile == null) {
                        showMessage("照片保存失败，请手动从相册选择");
                        break;
                    }
                    this.presenter.uploadStoreImage(this.storeImageFile.getAbsolutePath());
                    showLoadingDialog("正在上传商铺图片");
                    break;
                case 3:
                    // Same gallery flow as case 1, but the path is uploaded as the business
                    // license.
                    if (data != null) {
                        uri = data.getData();
                        proj = new String[]{"_data"};
                        cursor = getContentResolver().query(uri, proj, null, null, null);
                        if (cursor == null) {
                            return;
                        }
                        picturePath = cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0 ? cursor.getString(cursor.getColumnIndex(proj[0])) : null;
                        cursor.close();
                        if (picturePath == null) {
                            return;
                        }
                        this.presenter.uploadBusinessLicense(picturePath);
                        showLoadingDialog("正在上传营业执照图片");
                        return;
                    }
                    return;
                case 4:
                    if (this.businessLicenseFile == null) {
                        showMessage("照片保存失败，请手动从相册选择");
                        break;
                    }
                    this.presenter.uploadBusinessLicense(this.businessLicenseFile.getAbsolutePath());
                    showLoadingDialog("正在上传营业执照图片");
                    break;
                case 5:
                    // Same gallery flow, but the path is uploaded as the ID card front.
                    if (data != null) {
                        uri = data.getData();
                        proj = new String[]{"_data"};
                        cursor = getContentResolver().query(uri, proj, null, null, null);
                        if (cursor == null) {
                            return;
                        }
                        picturePath = cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0 ? cursor.getString(cursor.getColumnIndex(proj[0])) : null;
                        cursor.close();
                        if (picturePath == null) {
                            return;
                        }
                        this.presenter.uploadIdCardFront(picturePath);
                        showLoadingDialog("正在上传身份证正面图片");
                        return;
                    }
                    return;
                case 6:
                    if (this.idCardFrontFile == null) {
                        showMessage("照片保存失败，请手动从相册选择");
                        break;
                    }
                    this.presenter.uploadIdCardFront(this.idCardFrontFile.getAbsolutePath());
                    break;
                case 7:
                    // Same gallery flow for the ID card back.
                    if (data != null) {
                        uri = data.getData();
                        proj = new String[]{"_data"};
                        cursor = getContentResolver().query(uri, proj, null, null, null);
                        if (cursor == null) {
                            return;
                        }
                        picturePath = cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0 ? cursor.getString(cursor.getColumnIndex(proj[0])) : null;
                        cursor.close();
                        if (picturePath == null) {
                            return;
                        }
                        this.presenter.uploadIdCardBack(picturePath);
                        return;
                    }
                    return;
                case 8:
                    if (this.idCardBackFile == null) {
                        showMessage("照片保存失败，请手动从相册选择");
                        break;
                    }
                    this.presenter.uploadIdCardBack(this.idCardBackFile.getAbsolutePath());
                    break;
                case 9:
                    // Same gallery flow for the hygiene license.
                    if (data != null) {
                        uri = data.getData();
                        proj = new String[]{"_data"};
                        cursor = getContentResolver().query(uri, proj, null, null, null);
                        if (cursor == null) {
                            return;
                        }
                        picturePath = cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0 ? cursor.getString(cursor.getColumnIndex(proj[0])) : null;
                        cursor.close();
                        if (picturePath == null) {
                            return;
                        }
                        this.presenter.uploadHygieneLicense(picturePath);
                        return;
                    }
                    return;
                case 10:
                    if (this.hygieneLicenseFile == null) {
                        showMessage("照片保存失败，请手动从相册选择");
                        break;
                    }
                    this.presenter.uploadHygieneLicense(this.hygieneLicenseFile.getAbsolutePath());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reached only after cityDataLoaded is set. The three lists are passed together so each column
     * follows the selection in the column to its left. Any build or show error is printed, and no
     * picker appears.
     */
    private void showCityPicker() {
        try {
            com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
                    new CityPickListener(this)).setTitleText("选择地区").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
            pvOptions.setPicker(this.cities, this.cityNames, this.areaNames);
            pvOptions.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTimePicker() {
        // setType hides year, month, day and seconds, leaving hours and minutes. The custom layout
        // supplies its own finish and cancel buttons through TimePickerLayoutListener.
        this.timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this,
                new TimeSelectListener(this)).setLayoutRes(R.layout.pickerview_custom_time,
                new TimePickerLayoutListener(this)).setContentTextSize(18).setType(new boolean[]{false, false,
                false, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.2f).isCenterLabel(false).setDividerColor(6710886).build();
    }

    /**
     * Runs on the worker thread. It reads province.json from assets, parses it, then builds
     * cityNames and areaNames in the same order as cities.
     */
    final void loadCityData() {
        String jsonData = TextUtil.readAssetFile(this, "province.json");
        this.cities = parseCityJson(jsonData);
        for (int i = 0; i < this.cities.size(); i++) {
            ArrayList<String> cityList = new ArrayList();
            ArrayList<ArrayList<String>> cityAreaList = new ArrayList();
            for (int c = 0; c < this.cities.get(i).getCityList().size(); c++) {
                cityList.add(this.cities.get(i).getCityList().get(c).getName());
                ArrayList<String> arrayList = new ArrayList();
                // A city with a null or empty area list gets one empty string, so the third picker
                // column always has an entry at index 0.
                if (!(this.cities.get(i).getCityList().get(c).getArea() == null || this.cities.get(i).getCityList().get(c).getArea().size() == 0)) {
                    arrayList.addAll(this.cities.get(i).getCityList().get(c).getArea());
                } else {
                    arrayList.add("");
                }
                cityAreaList.add(arrayList);
            }
            // Index i here matches cities[i] because both lists are appended in the same loop.
            this.cityNames.add(cityList);
            this.areaNames.add(cityAreaList);
        }
        // Set last, after all three lists are complete.
        this.cityDataLoaded = true;
    }

    /**
     * Each array element is turned back into a string and mapped by Gson to PickerCityData. A
     * parse error stops the loop, prints the trace and returns the entries read so far, possibly
     * none, which leaves the picker empty.
     */
    public ArrayList<PickerCityData> parseCityJson(String json) {
        ArrayList<PickerCityData> cityList = new ArrayList();
        try {
            JSONArray data = new JSONArray(json);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (int i = 0; i < data.length(); i++) {
                cityList.add(gson.fromJson(data.optJSONObject(i).toString(), PickerCityData.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }
}
