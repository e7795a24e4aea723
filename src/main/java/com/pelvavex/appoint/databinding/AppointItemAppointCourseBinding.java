/*
 * Declares the binding type for one appointment course list item, the appoint_item_appoint_course
 * layout. It exposes the item's seven views as public fields, keeps a ReducibleCourseWrapper item
 * and an ItemClickPresenter as bindable variables, and offers static factories to inflate the
 * layout or bind an existing view. The abstract setters are left to a subclass, which decides how
 * the item and presenter reach the views.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.model.data.ReducibleCourseWrapper;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

public abstract class AppointItemAppointCourseBinding extends ViewDataBinding {

    /**
     * View fields are set once in the constructor from the values the subclass passes and stay
     * final for the life of the binding.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout courseCL;
    public final TextView tvAction;
    public final TextView tvConnectService;
    public final TextView tvMark;
    public final TextView tvPeriod;
    public final TextView tvTitle;
    public final View viewBg;
    /**
     * These hold what setPresenter and setItem last stored; the getters return null until a value
     * is set.
     */
    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected ReducibleCourseWrapper mItem;

    protected AppointItemAppointCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout courseCL,
        TextView tvAction, TextView tvConnectService, TextView tvMark, TextView tvPeriod, TextView tvTitle,
        View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseCL = courseCL;
        this.tvAction = tvAction;
        this.tvConnectService = tvConnectService;
        this.tvMark = tvMark;
        this.tvPeriod = tvPeriod;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }
    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable ReducibleCourseWrapper Item);
    @Nullable
    public ReducibleCourseWrapper getItem() {
        return mItem;
    }

    @NonNull
    public static AppointItemAppointCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; RecyclerView adds item views itself, so an adapter creating
        // this item passes attachToRoot false, as attaching here would give the view a parent
        // twice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppointItemAppointCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the item layout and returns its binding typed as this class.
        return ViewDataBinding.<AppointItemAppointCourseBinding>inflateInternal(inflater, R.layout.appoint_item_appoint_course, root, attachToRoot, component);
    }
    @NonNull
    public static AppointItemAppointCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppointItemAppointCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so no container layout params are applied.
        return ViewDataBinding.<AppointItemAppointCourseBinding>inflateInternal(inflater, R.layout.appoint_item_appoint_course, null, false, component);
    }
    public static AppointItemAppointCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppointItemAppointCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast holds only when the view is the root of
        // appoint_item_appoint_course.
        return (AppointItemAppointCourseBinding)bind(component, view, R.layout.appoint_item_appoint_course);
    }
}
