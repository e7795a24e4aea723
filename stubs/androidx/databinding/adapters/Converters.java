/*
 * Stand-in for androidx.databinding.adapters.Converters of the data-binding adapters
 * (androidx.databinding:databinding-adapters), which no registry here serves. Own code, written from
 * what the generated *BindingImpl classes call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    private Converters() {
    }

    /** A colour int where a Drawable is expected (e.g. android:background="@{@color/x}"). */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
