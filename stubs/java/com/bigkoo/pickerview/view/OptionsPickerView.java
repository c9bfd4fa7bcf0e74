/*
 * Stand-in for PickerView's OptionsPickerView (see BasePickerView): up to three columns of choices,
 * the second and third linked to the choice in the ones before them.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = findWheel("options1");
        wheel2 = findWheel("options2");
        wheel3 = findWheel("options3");
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond();
            }
        });
        wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird();
            }
        });
        setPicker(Collections.<T>emptyList(), null, null);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel1.setItems(options1Items);
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wheel2.setCurrentItem(0);
        wheel3.setCurrentItem(0);
        fillSecond();
    }

    private void fillSecond() {
        int i1 = wheel1.getCurrentItem();
        wheel2.setItems(options2Items != null && i1 < options2Items.size() ? options2Items.get(i1) : null);
        fillThird();
    }

    private void fillThird() {
        int i1 = wheel1.getCurrentItem();
        int i2 = wheel2.getCurrentItem();
        List<T> third = null;
        if (options3Items != null && i1 < options3Items.size() && options3Items.get(i1) != null
                && i2 < options3Items.get(i1).size()) {
            third = options3Items.get(i1).get(i2);
        }
        wheel3.setItems(third);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2.getCurrentItem(), wheel3.getCurrentItem(), clickView);
        }
    }
}
