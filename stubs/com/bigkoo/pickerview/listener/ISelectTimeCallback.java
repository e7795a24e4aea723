/*
 * Stand-in for Android-PickerView's ISelectTimeCallback (com.contrarywind:Android-PickerView, not
 * served): told when a time wheel changes.
 */
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
