/*
 * Declares the typed handle for the item_learned_major row, a layout with a single TextView and a
 * bindable MajorBean item. Factories inflate the layout or wrap an existing view through
 * ViewDataBinding with this layout's id, and the concrete subclass implements setItem.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.R;
import com.pelvavex.main.model.data.MajorBean;

/**
 * Row of item_learned_major: the single TextView, filled by the adapter with "(code)name" or the
 * name alone.
 */
public abstract class ItemLearnedMajorBinding extends ViewDataBinding {
  @NonNull
  public final TextView collegeTv;

  @Bindable
  protected MajorBean mItem;

  protected ItemLearnedMajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collegeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collegeTv = collegeTv;
  }

  public abstract void setItem(@Nullable MajorBean item);

  @Nullable
  public MajorBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLearnedMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnedMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding built
    // for item_learned_major.
    return ViewDataBinding.<ItemLearnedMajorBinding>inflateInternal(inflater, R.layout.item_learned_major, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearnedMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnedMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row root gets no container layout params and is not attached.
    return ViewDataBinding.<ItemLearnedMajorBinding>inflateInternal(inflater, R.layout.item_learned_major, null, false, component);
  }

  public static ItemLearnedMajorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnedMajorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework building the binding that matches the item_learned_major
    // layout id passed here.
    return (ItemLearnedMajorBinding)bind(component, view, R.layout.item_learned_major);
  }
}
