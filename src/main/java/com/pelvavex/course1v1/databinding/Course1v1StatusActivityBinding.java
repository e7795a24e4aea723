/*
 * Exposes three views of the course1v1_status_activity layout as final fields: a title bar, a
 * fragment container and the root RelativeLayout. Static factories either inflate that layout or
 * attach to a view that is already inflated. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id, so the object returned is a concrete subclass
 * that has already located these three views.
 */
package com.pelvavex.course1v1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.course1v1.R;
import com.pelvavex.ui.CommonTitleBar;

public abstract class Course1v1StatusActivityBinding extends ViewDataBinding {

    @NonNull
    public final CommonTitleBar commonTB;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Each field is assigned once here from a view the concrete subclass has already located;
     * _localFieldCount is the number of observable fields that subclass will watch.
     */
    protected Course1v1StatusActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar commonTB, FragmentContainerView container, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTB = commonTB;
        this.container = container;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static Course1v1StatusActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot true the inflated layout is
        // added to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Course1v1StatusActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Course1v1StatusActivityBinding>inflateInternal(inflater, R.layout.course1v1_status_activity, root, attachToRoot, component);
    }

    @NonNull
    public static Course1v1StatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Course1v1StatusActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<Course1v1StatusActivityBinding>inflateInternal(inflater, R.layout.course1v1_status_activity, null, false, component);
    }

    public static Course1v1StatusActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Course1v1StatusActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from course1v1_status_activity, because
        // the layout id is what selects the binding class that bind returns.
        return (Course1v1StatusActivityBinding)bind(component, view, R.layout.course1v1_status_activity);
    }
}
