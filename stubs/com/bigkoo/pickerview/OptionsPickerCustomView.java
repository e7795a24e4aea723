/*
 * Stand-in for the app's customised options picker of Android-PickerView (OptionsPickerView in its
 * 3.x Builder form; the library is not served): a bottom dialog with one wheel of the given items,
 * 取消 and 确定; 确定 reports the centre item's position to the listener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerCustomView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerCustomView<T> build() {
            return new OptionsPickerCustomView<>(context, listener);
        }
    }

    private final Dialog dialog;
    private final WheelView wheel;
    private final List<T> items = new ArrayList<>();

    private OptionsPickerCustomView(Context context, final OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", density);
        View space = new View(context);
        final TextView confirm = button(context, "确定", density);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);

        wheel = new WheelView(context);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null && !items.isEmpty()) {
                listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, confirm);
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        int pad = (int) (16 * density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        wheel.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public T getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(T o) {
                return items.indexOf(o);
            }
        });
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    public void show() {
        dialog.show();
    }
}
