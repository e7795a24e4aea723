/*
 * Declares the typed handle for the item_learn_center row layout. It holds one bindable String,
 * item, and offers factories that either inflate the layout or wrap an existing view tree; each
 * factory ends in ViewDataBinding with this layout's resource id. A concrete subclass supplies
 * setItem and pushes the value into the view.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.R;

/**
 * Row of item_learn_center: the root TextView shows item.
 */
public abstract class ItemLearnCenterBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  protected ItemLearnCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLearnCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // then builds the concrete binding registered for this layout id.
    return ViewDataBinding.<ItemLearnCenterBinding>inflateInternal(inflater, R.layout.item_learn_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearnCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root gets no layout params from a container and
    // stays detached.
    return ViewDataBinding.<ItemLearnCenterBinding>inflateInternal(inflater, R.layout.item_learn_center, null, false, component);
  }

  public static ItemLearnCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the framework builds the binding for a view tree that was inflated
    // from item_learn_center.
    return (ItemLearnCenterBinding)bind(component, view, R.layout.item_learn_center);
  }
}
