/*
 * Stand-in for OptionsPickerCustomView of the app's Android-PickerView fork (not served): a dialog
 * at the bottom of the screen with 取消 / 确定 over one option wheel; 确定 reports the position the
 * wheel stands at and closes it.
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
    private List<T> options = new ArrayList<>();

    private OptionsPickerCustomView(Context context, final OnOptionsSelectListener listener) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", dp);
        TextView confirm = button(context, "确定", dp);
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);
        wheel = new WheelView(context);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * dp)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            if (!options.isEmpty() && listener != null) {
                listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
            }
            dialog.dismiss();
        });
    }

    private static TextView button(Context context, String text, float dp) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextSize(16);
        b.setPadding((int) (15 * dp), (int) (12 * dp), (int) (15 * dp), (int) (12 * dp));
        return b;
    }

    public void setPicker(List<T> options) {
        this.options = options;
        wheel.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return OptionsPickerCustomView.this.options.size();
            }

            @Override
            public T getItem(int index) {
                return OptionsPickerCustomView.this.options.get(index);
            }

            @Override
            public int indexOf(T o) {
                return OptionsPickerCustomView.this.options.indexOf(o);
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
