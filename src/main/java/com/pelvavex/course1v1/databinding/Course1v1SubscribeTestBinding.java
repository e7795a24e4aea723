/*
 * Declares the binding for the course1v1_subscribe_test layout. Its only view field is the root
 * ConstraintLayout, but it carries the same three variables as the subscribe fragment binding,
 * with a CourseHomeVm where that one has a Course1v1SubscribeVm. The static factories inflate or
 * bind this layout through ViewDataBinding, using either the default component or one the caller
 * passes. The setters are abstract, so a concrete subclass decides how each variable is stored and
 * when a rebind is scheduled.
 */
package com.pelvavex.course1v1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.course1v1.R;
import com.pelvavex.course1v1.view.viewmodel.CourseHomeVm;

public abstract class Course1v1SubscribeTestBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootRL;

    /**
     * The getters return these protected fields directly; each stays null until its setter stores
     * a value.
     */
    @Bindable
    protected Presenter mPresenter;

    @Bindable
    protected CourseHomeVm mVm;

    @Bindable
    protected LoadingInterface mRefresh;

    /**
     * rootRL is the only view this binding exposes as a field.
     */
    protected Course1v1SubscribeTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootRL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootRL = rootRL;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * The vm here is typed CourseHomeVm, so a Course1v1SubscribeVm cannot be set even though the
     * variable has the same name.
     */
    public abstract void setVm(@Nullable CourseHomeVm vm);

    @Nullable
    public CourseHomeVm getVm() {
        return mVm;
    }

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    @NonNull
    public static Course1v1SubscribeTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies
        // layout parameters and the caller adds getRoot() to the hierarchy.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Course1v1SubscribeTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Course1v1SubscribeTestBinding>inflateInternal(inflater, R.layout.course1v1_subscribe_test, root, attachToRoot, component);
    }

    @NonNull
    public static Course1v1SubscribeTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Course1v1SubscribeTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent at all, so no layout parameters are resolved against a
        // container.
        return ViewDataBinding.<Course1v1SubscribeTestBinding>inflateInternal(inflater, R.layout.course1v1_subscribe_test, null, false, component);
    }

    public static Course1v1SubscribeTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Course1v1SubscribeTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view was inflated from course1v1_subscribe_test, because
        // that layout id selects the binding class that bind returns.
        return (Course1v1SubscribeTestBinding)bind(component, view, R.layout.course1v1_subscribe_test);
    }
}
