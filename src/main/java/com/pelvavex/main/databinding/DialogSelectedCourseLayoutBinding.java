/*
 * Declares the view fields and the Presenter variable for the dialog_selected_course_layout
 * binding, leaving setPresenter to the concrete subclass. The static inflate methods resolve to
 * ViewDataBinding.inflateInternal and the bind methods to ViewDataBinding.bind, all with that
 * layout id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * The result is returned typed as this class.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.base.view.base.Presenter;

public abstract class DialogSelectedCourseLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final RecyclerView recyclerCourse;
    @NonNull
    public final TextView tvSelectedCourse;
    // variables
    @Bindable
    protected Presenter mPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch. The view
     * references arrive already located by the subclass.
     */
    protected DialogSelectedCourseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgClose
        , RecyclerView recyclerCourse
        , TextView tvSelectedCourse
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.recyclerCourse = recyclerCourse;
        this.tvSelectedCourse = tvSelectedCourse;
    }
    public abstract void setPresenter(@Nullable Presenter presenter);

    /**
     * Returns whatever setPresenter last stored, possibly null.
     */
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static DialogSelectedCourseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectedCourseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectedCourseLayoutBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.dialog_selected_course_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * container.
     */
    @NonNull
    public static DialogSelectedCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectedCourseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectedCourseLayoutBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.dialog_selected_course_layout, null, false, component);
    }
    /**
     * Binds a view already inflated from dialog_selected_course_layout instead of inflating a new
     * one.
     */
    public static DialogSelectedCourseLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectedCourseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectedCourseLayoutBinding)bind(component, view, com.pelvavex.main.R.layout.dialog_selected_course_layout);
    }
}
