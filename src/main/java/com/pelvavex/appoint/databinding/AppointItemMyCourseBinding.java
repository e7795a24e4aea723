/*
 * Typed binding for the appoint_item_my_course layout, with direct references to its container
 * courseCL, seven TextViews and the viewBg view, plus two bindable variables, a CourseInfo item
 * and an ItemClickPresenter. The subclass constructor passes the mapped views in. The inflate and
 * bind overloads go through the data binding library with the appoint_item_my_course layout id and
 * cast the result. The abstract setters leave dirty tracking and rebinding to the concrete
 * binding.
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
import com.pelvavex.appoint.view.viewdata.CourseInfo;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

@SuppressWarnings("unchecked")
public abstract class AppointItemMyCourseBinding extends ViewDataBinding {
    /**
     * Course shown by the row; null until setItem is called.
     */
    @Bindable
    protected CourseInfo mItem;
    /**
     * Receives taps on courseCL, tvConnectService and tvAction, each paired with the current item.
     */
    @Bindable
    protected ItemClickPresenter mPresenter;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout courseCL;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.TextView tvConnectService;
    @NonNull
    public final android.widget.TextView tvHomework;
    @NonNull
    public final android.widget.TextView tvMark;
    @NonNull
    public final android.widget.TextView tvPeriod;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.view.View viewBg;

    /**
     * Views arrive in a fixed parameter order that the subclass fills from its mapped-view array,
     * so reordering these parameters means changing that mapping too.
     */
    protected AppointItemMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout courseCL, android.widget.TextView tvAction, android.widget.TextView tvConnectService, android.widget.TextView tvHomework, android.widget.TextView tvMark, android.widget.TextView tvPeriod, android.widget.TextView tvRemark, android.widget.TextView tvTitle, android.view.View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseCL = courseCL;
        this.tvAction = tvAction;
        this.tvConnectService = tvConnectService;
        this.tvHomework = tvHomework;
        this.tvMark = tvMark;
        this.tvPeriod = tvPeriod;
        this.tvRemark = tvRemark;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    public abstract void setItem(@Nullable CourseInfo item);

    @Nullable
    public CourseInfo getItem() {
        return mItem;
    }

    /**
     * Implementations store the presenter and request a rebind without changing any view.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AppointItemMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppointItemMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return (AppointItemMyCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appoint_item_my_course, root, attachToRoot, component);
    }

    @NonNull
    public static AppointItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppointItemMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout params.
        return (AppointItemMyCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appoint_item_my_course, null, false, component);
    }

    public static AppointItemMyCourseBinding bind(@NonNull View view) {
        // Uses the component set globally through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppointItemMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppointItemMyCourseBinding) bind(component, view, R.layout.appoint_item_my_course);
    }
}
