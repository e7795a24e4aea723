/*
 * Typed binding for the appoint_item_more layout, exposing its TextView tvMore and two bindable
 * variables: a MoreBean item and an ItemClickPresenter. The inflate and bind overloads route
 * through the data binding library with the appoint_item_more layout id and cast the result. The
 * setters are abstract so the concrete binding can flag which variable changed and schedule a
 * rebind.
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
import com.pelvavex.appoint.view.viewdata.MoreBean;

@SuppressWarnings("unchecked")
public abstract class AppointItemMoreBinding extends ViewDataBinding {
    /**
     * Handed in by the subclass constructor; it shows the item's text and receives the taps.
     */
    @NonNull
    public final android.widget.TextView tvMore;
    @Bindable
    protected MoreBean mItem;
    /**
     * Receives taps on tvMore together with the current item; while null, taps do nothing.
     */
    @Bindable
    protected com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter mPresenter;

    protected AppointItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMore = tvMore;
    }

    public abstract void setItem(@Nullable MoreBean item);

    @Nullable
    public MoreBean getItem() {
        return mItem;
    }

    /**
     * Implementations store the presenter and request a rebind; tap handling reads it at tap time.
     */
    public abstract void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter);

    @Nullable
    public com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static AppointItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppointItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppointItemMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appoint_item_more, root, attachToRoot, component);
    }

    @NonNull
    public static AppointItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppointItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the root detached.
        return (AppointItemMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appoint_item_more, null, false, component);
    }

    public static AppointItemMoreBinding bind(@NonNull View view) {
        // Uses the component set globally through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppointItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppointItemMoreBinding) bind(component, view, R.layout.appoint_item_more);
    }
}
