/*
 * Declares the binding type for the "empty" layout. It exposes the root RelativeLayout and a
 * topView as final fields and holds three bindable variables (vm, item, presenter). Each variable
 * has an abstract setter that subclasses implement and a getter that returns the stored value. The
 * static inflate and bind overloads all end in ViewDataBinding calls keyed by R.layout.empty. The
 * overloads without a component argument supply DataBindingUtil's default component.
 */
package com.pelvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.view.View topView;
    @Bindable
    protected com.pelvavex.base.viewmodel.BaseViewModel mVm;
    @Bindable
    protected String mItem;
    @Bindable
    protected com.pelvavex.base.view.base.Presenter mPresenter;

    /**
     * Only stores the two views after the superclass setup; subclasses decide which views are
     * passed in.
     */
    protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.view.View topView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topView = topView;
    }
    public abstract void setVm(@Nullable com.pelvavex.base.viewmodel.BaseViewModel Vm);
    @Nullable
    public com.pelvavex.base.viewmodel.BaseViewModel getVm() {
        return mVm;
    }
    public abstract void setItem(@Nullable String Item);
    @Nullable
    public String getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter);
    @Nullable
    public com.pelvavex.base.view.base.Presenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so callers need not pick one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
     @NonNull
    @Deprecated
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.empty into root, attaching only when attachToRoot is
        // true, and returns the matching binding.
        return ViewDataBinding.<EmptyBinding>inflateInternal(inflater, com.pelvavex.base.R.layout.empty, root, attachToRoot, component);
    }
    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
     @NonNull
    @Deprecated
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return ViewDataBinding.<EmptyBinding>inflateInternal(inflater, com.pelvavex.base.R.layout.empty, null, false, component);
    }
    @NonNull
    public static EmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
     @NonNull
    @Deprecated
    public static EmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this view is an EmptyBinding.
        return (EmptyBinding)bind(component, view, com.pelvavex.base.R.layout.empty);
    }
}
