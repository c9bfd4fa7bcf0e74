/*
 * Holds one province for the region picker: its name, which is also the picker label, and a list
 * of cities, each with its own name and a list of area names.
 */
package com.ralrotix.sn.user.module;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 一个省及其城市、区县，由 assets/province.json 解析而来，供地区选择器显示。
 */
public class PickerCityData implements IPickerViewData {

    /**
     * Both fields and the nested ones are only read here, with no setters, so something outside
     * this class must fill them in.
     */
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
