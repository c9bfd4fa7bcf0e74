/*
 * Stand-in for PickerView's TimePickerView (see BasePickerView): columns for year, month, day,
 * hour, minute and second (those the type shows), starting at the current time.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < 6; i++) {
            wheels[i] = findWheel(IDS[i]);
            boolean shown = pickerOptions.type != null && i < pickerOptions.type.length && pickerOptions.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            String label = pickerOptions.labels != null && i < pickerOptions.labels.length ? pickerOptions.labels[i] : "";
            wheels[i].setLabel(label, pickerOptions.isCenterLabel);
        }
        // Years always run from 1900 to 2100 here, and any start and end dates in the options are
        // ignored; in the library these bounds are only the default range.
        wheels[0].setItems(numbers(START_YEAR, END_YEAR));
        wheels[1].setItems(numbers(1, 12));
        wheels[3].setItems(numbers(0, 23));
        wheels[4].setItems(numbers(0, 59));
        wheels[5].setItems(numbers(0, 59));
        WheelView.OnItemSelectedListener refillDays = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays();
            }
        };
        wheels[0].setOnItemSelectedListener(refillDays);
        wheels[1].setOnItemSelectedListener(refillDays);
        // This always starts at the current time, even when the options name a date; the library's
        // picker starts at that date.
        setDate(Calendar.getInstance());
    }

    /** Chooses this date and time in the columns. */
    public void setDate(Calendar date) {
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        fillDays();
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        wheels[2].setItems(numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.ROOT, "%02d", i));
        }
        return list;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(), wheels[4].getCurrentItem(),
                    wheels[5].getCurrentItem());
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
        }
    }
}
