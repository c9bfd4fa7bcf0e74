/*
 * Screen for creating a delivery address or editing an existing one. initViews starts parsing the
 * bundled province file in the background, and initData takes any address passed in and switches
 * to edit mode. setNavigationBack wires the area field to the city picker and the save button to
 * validation. SaveClickListener then calls updateAddress or addAddress, whose callbacks return the
 * address to the caller and close the screen. The three city lists are parallel: the province at
 * index p owns cities.get(p) and areas.get(p).
 */
package com.ralrotix.sn.user.ui.editaddress;

import android.view.View;

import com.google.gson.Gson;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.binding.AbstractEditAddressBinding;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.module.PickerCityData;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.util.TextUtil;
import com.ixdara.baselibrary.moudle.Address;
import com.ixdara.baselibrary.moudle.UserBean;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class EditAddressActivityUser extends UserBaseActivity {

    /**
     * Set in initViews; the listeners and callbacks reach the form fields through it.
     */
    AbstractEditAddressBinding binding;

    /**
     * Three-level picker data: areas.get(p).get(c) lists the areas of city c in province p, so all
     * three lists are built together.
     */
    ArrayList<PickerCityData> provinces = new ArrayList<>();
    ArrayList<ArrayList<String>> cities = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * The loader sets this only after all three lists are filled, and PickerClickListener opens
     * the picker only once it reads true. The volatile write makes the filled lists visible to
     * that reader.
     */
    volatile boolean cityDataLoaded = false;

    /**
     * A single thread runs the one city-load task; it is shut down in onDestroy.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Null until an address is passed in or the picker creates one; SaveClickListener refuses to
     * save while it is null.
     */
    Address address;

    /**
     * True when an address came in through the intent; it makes saving call update instead of add.
     */
    boolean isEdit = false;

    @Override
    public void initViews() {

        setStatusBarTransparent();

        binding = (AbstractEditAddressBinding) bindContentView(R.layout.user_activity_edit_address);

        // Parsing runs in the background while the rest of the screen is set up.
        executor.execute(new CityDataLoader(this));

        initToolbar(binding.toolbar.toolbarView);
        binding.toolbar.titleText.setText("编辑地址");

        binding.toolbar.rightText.setText("保存");
        binding.toolbar.rightText.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        // The caller passes an existing address as the "data" extra; without one the screen adds a
        // new address.
        address = getIntent().getParcelableExtra("data");
        if (address != null) {
            isEdit = true;
            binding.setAddress(address);
        }

    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();

        binding.areaEdit.setOnClickListener(new PickerClickListener(this));

        binding.toolbar.rightText.setOnClickListener(new SaveClickListener(this));

    }

    /**
     * Builds a new picker from the three lists on each call. Any exception while building or
     * showing it is printed, and no picker appears.
     */
    final void showPicker() {
        try {
            OptionsPickerView pickerView = new OptionsPickerBuilder(this, new CityPickerListener(this))
                    .setTitleText("城市选择")
                    .setDividerColor(0xFF000000)
                    .setTextColorCenter(0xFF000000)
                    .setContentTextSize(20)
                    .build();
            pickerView.setPicker(provinces, cities, areas);
            pickerView.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void loadCityData() {

        String jsonData = TextUtil.readAssetFile(this, "province.json");//将asset内的数据读到jsonData这个String变量里

        ArrayList<PickerCityData> province = parseCityData(jsonData);//用parseCityData方法解析assets里面的json数据，返回用PickerCityData封装好的省数据源

        // provinces is replaced as a whole, but cities and areas are appended to, so the three
        // lists stay aligned only if this runs once per screen.
        provinces = province;

        for (int j = 0; j < province.size(); j++) {//历遍所有省
            ArrayList<String> cstr = new ArrayList<>();//该省的城市列表（字符串）
            ArrayList<ArrayList<String>> astr = new ArrayList<>();//该省的所有地区列表（第三级数据）
            for (int i = 0; i < province.get(j).getCityList().size(); i++) {//该省的城市数

                String city = province.get(j).getCityList().get(i).getName();//该城市的名字

                cstr.add(city);//添加该城市
                //地区数据
                ArrayList<String> arrAddr = new ArrayList<>();//该城市的所有地区列表

                //该城市对应地区所有数据
                if (null != province.get(j).getCityList().get(i).getArea() && 0 != province.get(j).getCityList().get(i).getArea().size()) {
                    arrAddr.addAll(province.get(j).getCityList().get(i).getArea());//添加该城市所有地区数据
                } else {
                    // The empty entry keeps a city with no areas selectable at the third level, so
                    // no inner area list is ever empty.
                    arrAddr.add("");//没有地区数据时添加空字符串
                }

                astr.add(arrAddr);//添加该省所有地区数据
            }

            /*添加城市数据*/
            cities.add(cstr);
            /*添加地区数据*/
            areas.add(astr);
        }

        cityDataLoaded = true;

    }


    /**
     * 解析Json数据的方法，将Json数据封装到bean里去
     */
    public ArrayList<PickerCityData> parseCityData(String result) {
        // Each array element is parsed separately with Gson. If the text is not a JSON array or an
        // element fails to parse, the exception is printed and the entries parsed before it are
        // returned.
        ArrayList<PickerCityData> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                PickerCityData entity = gson.fromJson(data.optJSONObject(i).toString(), PickerCityData.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;
    }

    /**
     * Reads the saved user from the "userConfig" preference to get the access token, then sends
     * the address as a JSON body. UpdateAddressCallback calls this again after a token refresh.
     */
    final void updateAddress() {
        String info = SharedPrefsUtil.getStringDefault(this, "userConfig", "");
        UserBean bean = new Gson().fromJson(info, UserBean.class);

        // The body is the whole address as Gson writes it, including the fields set by the picker
        // and by the save listener.
        String body = new Gson().toJson(address);

        UserRetrofitLoader.getInstance().updateAddress(bean.getAccess_token(), body, new UpdateAddressCallback(this));
    }

    /**
     * Same request shape as updateAddress, but it adds a new address. It is re-sent after a token
     * refresh.
     */
    final void addAddress() {

        String info = SharedPrefsUtil.getStringDefault(this, "userConfig", "");
        UserBean bean = new Gson().fromJson(info, UserBean.class);

        String body = new Gson().toJson(address);

        UserRetrofitLoader.getInstance().addAddress(bean.getAccess_token(), body, new AddAddressCallback(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the thread that loaded the city file.
        executor.shutdown();
    }

}
