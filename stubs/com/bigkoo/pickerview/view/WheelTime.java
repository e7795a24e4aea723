/*
 * Stand-in for Android-PickerView's WheelTime (not served): the format that time wheels give their
 * time in.
 */
package com.bigkoo.pickerview.view;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class WheelTime {
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private WheelTime() {
    }
}
