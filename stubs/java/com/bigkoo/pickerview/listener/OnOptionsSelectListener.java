/*
 * Stand-in for PickerView's OnOptionsSelectListener (see CustomListener): hears the positions
 * picked in the (up to three linked) columns of an OptionsPickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
