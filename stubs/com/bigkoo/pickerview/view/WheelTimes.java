/*
 * Stand-in for the time wheels of Android-PickerView (not served): year, month, day, hour, minute
 * and second wheels found by id in the given view, limited to a date range, minutes in a step.
 */
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.adapter.NumericStepWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Locale;

import kotlin.ranges.IntProgression;

public class WheelTimes {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];
    private Calendar start;
    private Calendar end;
    private int minuteStep = 1;
    private ISelectTimeCallback callback;

    public WheelTimes(View view, boolean[] type) {
        for (int i = 0; i < IDS.length; i++) {
            int id = view.getResources().getIdentifier(IDS[i], "id", view.getContext().getPackageName());
            wheels[i] = view.findViewById(id);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                updateRanges();
                if (callback != null) callback.onTimeSelectChanged();
            });
        }
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.callback = callback;
    }

    public void setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
    }

    public void setMinuteStep(int step) {
        minuteStep = step;
    }

    /**
     * The month is zero-based, as Calendar gives it.
     */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        int[] values = {year, month + 1, day, hour, minute, second};
        for (int i = 0; i < 6; i++) {
            wheels[i].setAdapter(new NumericStepWheelAdapter(range(i)));
            NumericStepWheelAdapter adapter = (NumericStepWheelAdapter) wheels[i].getAdapter();
            int index = adapter.indexOf(values[i]);
            if (index < 0 && i == 4) index = adapter.indexOf(values[i] - values[i] % minuteStep);
            wheels[i].setCurrentItem(Math.max(index, 0));
            if (i < 2) updateRanges();
        }
    }

    private int value(int wheel) {
        NumericStepWheelAdapter adapter = (NumericStepWheelAdapter) wheels[wheel].getAdapter();
        return adapter.getItem(wheels[wheel].getCurrentItem());
    }

    private IntProgression range(int wheel) {
        switch (wheel) {
            case 0:
                return IntProgression.Companion.fromClosedRange(start.get(Calendar.YEAR), end.get(Calendar.YEAR), 1);
            case 1: {
                int year = value(0);
                int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
                int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
                return IntProgression.Companion.fromClosedRange(from, to, 1);
            }
            case 2: {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(value(0), value(1) - 1, 1);
                boolean first = value(0) == start.get(Calendar.YEAR) && value(1) == start.get(Calendar.MONTH) + 1;
                boolean last = value(0) == end.get(Calendar.YEAR) && value(1) == end.get(Calendar.MONTH) + 1;
                return IntProgression.Companion.fromClosedRange(first ? start.get(Calendar.DAY_OF_MONTH) : 1,
                        last ? end.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH), 1);
            }
            case 3:
                return IntProgression.Companion.fromClosedRange(0, 23, 1);
            case 4:
                return IntProgression.Companion.fromClosedRange(0, 59, minuteStep);
            default:
                return IntProgression.Companion.fromClosedRange(0, 59, 1);
        }
    }

    /**
     * The month and day wheels follow the year and month chosen, keeping their value where it
     * still fits.
     */
    private void updateRanges() {
        for (int i = 1; i <= 2; i++) {
            if (wheels[i].getAdapter() == null) return;
            int old = value(i);
            NumericStepWheelAdapter adapter = new NumericStepWheelAdapter(range(i));
            wheels[i].setAdapter(adapter);
            int index = adapter.indexOf(old);
            wheels[i].setCurrentItem(index < 0 ? (old > adapter.getItem(0) ? adapter.getItemsCount() - 1 : 0) : index);
        }
    }

    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) wheel.setItemsVisibleCount(count);
    }

    public void setCenterTypeface(Typeface typeface) {
        for (WheelView wheel : wheels) wheel.setTypeface(typeface);
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) wheel.setDividerType(type);
    }

    /**
     * The chosen time in WheelTime.dateFormat.
     */
    public String getTime() {
        return String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d:%02d",
                value(0), value(1), value(2), value(3), value(4), value(5));
    }
}
