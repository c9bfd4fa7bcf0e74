/*
 * Stand-in for PickerView's IPickerViewData (com.contrarywind, the wheel part of PickerView, which
 * Maven Central does not serve): an item that gives the text a picker shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
