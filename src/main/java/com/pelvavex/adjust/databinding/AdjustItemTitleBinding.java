/*
 * Declares the view handle and the string variable for the adjust_item_title layout, plus factory
 * methods that inflate or bind that layout. The text lives in mItem, which getItem reads back and
 * the concrete setItem writes before pushing it into tvTitle.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;

public abstract class AdjustItemTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected String mItem;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass will watch.
     */
    protected AdjustItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract so that the layout-specific subclass decides how a new value reaches tvTitle.
     */
    public abstract void setItem(@Nullable String Item);
    @Nullable
    public String getItem() {
        return mItem;
    }
    @NonNull
    public static AdjustItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdjustItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdjustItemTitleBinding)inflateInternal(inflater, R.layout.adjust_item_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdjustItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdjustItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root is not attached and gets no layout params from a
        // container.
        return (AdjustItemTitleBinding)inflateInternal(inflater, R.layout.adjust_item_title, null, false, bindingComponent);
    }
    @NonNull
    public static AdjustItemTitleBinding bind(@NonNull View view) {
        // Wraps a view already inflated from adjust_item_title instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdjustItemTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdjustItemTitleBinding)bind(bindingComponent, view, R.layout.adjust_item_title);
    }
}
