/*
 * Stand-in for PickerView's CustomListener (com.bigkoo.pickerview, which Maven Central does not
 * serve): hears the view inflated from a picker's custom layout, to wire its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
