/*
 * Declares the binding type for a course date item whose layout holds a single QMUILinearLayout.
 * It keeps a bindable CourseDateWrapper and ItemClickPresenter, whose abstract setters are left to
 * a subclass. Its static factories inflate the appoint_item_course_date layout or bind an existing
 * view, using the default DataBindingUtil component when none is given.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.model.data.CourseDateWrapper;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class AppointItemCourseDateBinding extends ViewDataBinding {
    @NonNull
    public final QMUILinearLayout dateLL;
    /**
     * The subclass passes the date container it found while mapping the layout, plus the count of
     * observable local fields.
     */
    protected AppointItemCourseDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUILinearLayout dateLL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLL = dateLL;
    }
    public abstract void setItem(@Nullable CourseDateWrapper item);
    @Nullable
    public CourseDateWrapper getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Both fields start null, and the getters return whatever the subclass setter last stored.
     */
    @Bindable
    protected CourseDateWrapper mItem;
    @Bindable
    protected ItemClickPresenter mPresenter;
    @NonNull
    public static AppointItemCourseDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppointItemCourseDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppointItemCourseDateBinding>inflateInternal(inflater, R.layout.appoint_item_course_date, root, attachToRoot, component);
    }
    @NonNull
    public static AppointItemCourseDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppointItemCourseDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<AppointItemCourseDateBinding>inflateInternal(inflater, R.layout.appoint_item_course_date, null, false, component);
    }
    @NonNull
    public static AppointItemCourseDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppointItemCourseDateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from appoint_item_course_date.
        return (AppointItemCourseDateBinding)bind(component, view, R.layout.appoint_item_course_date);
    }
}
