/*
 * Stand-in for the option wheels of Android-PickerView (not served): up to three wheels options1-3
 * found by id in the given view; the first shows the given list.
 */
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class WheelOption<T> {
    private final WheelView[] wheels = new WheelView[3];

    public WheelOption(View view, boolean linkage) {
        for (int i = 0; i < 3; i++) {
            int id = view.getResources().getIdentifier("options" + (i + 1), "id", view.getContext().getPackageName());
            wheels[i] = view.findViewById(id);
        }
    }

    /**
     * Only the first level is shown; the others are hidden when not given.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        // The linkage argument is ignored, and the second and third wheels never get an adapter,
        // so setCurrentItems leaves them at 0. Android-PickerView fills those wheels from options2
        // and options3.
        wheels[0].setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return options1.size();
            }

            @Override
            public T getItem(int index) {
                return options1.get(index);
            }

            @Override
            public int indexOf(T o) {
                return options1.indexOf(o);
            }
        });
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
        wheels[2].setCurrentItem(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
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
}
