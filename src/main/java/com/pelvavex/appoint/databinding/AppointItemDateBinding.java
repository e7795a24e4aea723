/*
 * Typed binding for the appoint_item_date layout, which carries one bindable Datebean. All inflate
 * and bind overloads end in the data binding library's inflateInternal or bind with that layout id
 * and cast the result to this type. setItem is abstract so the concrete binding can flag the item
 * as changed and schedule a rebind.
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
import com.pelvavex.appoint.view.viewdata.Datebean;

@SuppressWarnings("unchecked")
public abstract class AppointItemDateBinding extends ViewDataBinding {
    /**
     * Item shown by the layout; null until setItem is called.
     */
    @Bindable
    protected Datebean mItem;

    protected AppointItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item and request a rebind; with null the bound view gets empty
     * text.
     */
    public abstract void setItem(@Nullable Datebean item);

    @Nullable
    public Datebean getItem() {
        return mItem;
    }

    @NonNull
    public static AppointItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set globally through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppointItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppointItemDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appoint_item_date, root, attachToRoot, component);
    }

    @NonNull
    public static AppointItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppointItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is detached and gets no layout params from a
        // container.
        return (AppointItemDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appoint_item_date, null, false, component);
    }

    public static AppointItemDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppointItemDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of inflating a new one.
        return (AppointItemDateBinding) bind(component, view, R.layout.appoint_item_date);
    }
}
