/*
 * Declares the binding type for an appointment change-list row. It holds nine view references
 * handed in by a subclass constructor, the bindable item and presenter fields, and static
 * factories that inflate or bind the appoint_item_appointment_changelist layout. The setters are
 * abstract: the concrete binding stores the value, marks it dirty and schedules a rebind, while
 * the getters here only return the stored fields. Every factory without an explicit component uses
 * DataBindingUtil's default component.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.model.data.ChangeItemWrapper;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

public abstract class AppointItemAppointmentChangelistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final TextView courseTv;
    @NonNull
    public final ConstraintLayout infoCl;
    @NonNull
    public final TextView otherReasonTv;
    @NonNull
    public final TextView studentAbsenceTv;
    @NonNull
    public final TextView subjectTv;
    @NonNull
    public final TextView teacherAbsenceTv;
    @NonNull
    public final TextView timeTv;
    /**
     * Subclasses pass views already cast from the mapped bindings array, plus the count of
     * observable local fields, which goes straight to ViewDataBinding.
     */
    protected AppointItemAppointmentChangelistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIv, TextView cancelTv, TextView courseTv, ConstraintLayout infoCl
        , TextView otherReasonTv, TextView studentAbsenceTv, TextView subjectTv, TextView teacherAbsenceTv
        , TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIv = arrowIv;
        this.cancelTv = cancelTv;
        this.courseTv = courseTv;
        this.infoCl = infoCl;
        this.otherReasonTv = otherReasonTv;
        this.studentAbsenceTv = studentAbsenceTv;
        this.subjectTv = subjectTv;
        this.teacherAbsenceTv = teacherAbsenceTv;
        this.timeTv = timeTv;
    }
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setItem(@Nullable ChangeItemWrapper item);
    @Nullable
    public ChangeItemWrapper getItem() {
        return mItem;
    }
    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected ChangeItemWrapper mItem;
    @NonNull
    public static AppointItemAppointmentChangelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppointItemAppointmentChangelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. With attachToRoot false,
        // root only supplies layout parameters and the row is not added to it.
        return ViewDataBinding.<AppointItemAppointmentChangelistBinding>inflateInternal(inflater, R.layout.appoint_item_appointment_changelist, root, attachToRoot, component);
    }
    @NonNull
    public static AppointItemAppointmentChangelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppointItemAppointmentChangelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view has no parent and gets no layout
        // parameters from one.
        return ViewDataBinding.<AppointItemAppointmentChangelistBinding>inflateInternal(inflater, R.layout.appoint_item_appointment_changelist, null, false, component);
    }
    @NonNull
    public static AppointItemAppointmentChangelistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppointItemAppointmentChangelistBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // appoint_item_appointment_changelist, the layout id passed along.
        return (AppointItemAppointmentChangelistBinding)bind(component, view, R.layout.appoint_item_appointment_changelist);
    }
}
