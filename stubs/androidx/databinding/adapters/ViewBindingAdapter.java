/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter of the data-binding adapters
 * (androidx.databinding:databinding-adapters), which no registry here serves. Own code, written from
 * what the generated *BindingImpl classes call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** android:onClick together with android:clickable. */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
