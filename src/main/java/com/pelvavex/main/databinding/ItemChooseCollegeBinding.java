/*
 * Exposes the row's TextView and a ChooseCollegeBean variable for each list item. inflate builds a
 * new row from item_choose_college, and bind wraps a row view that already exists. The concrete
 * subclass fills collegeTv and implements setItem.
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
import com.pelvavex.main.model.data.ChooseCollegeBean;

/**
 * Row of item_choose_college: the single TextView, filled by the adapter with "(code)name" or the
 * name alone.
 */
public abstract class ItemChooseCollegeBinding extends ViewDataBinding {
  @NonNull
  public final TextView collegeTv;

  /**
   * The item last passed to setItem; getItem returns it, or null before any call.
   */
  @Bindable
  protected ChooseCollegeBean mItem;

  /**
   * The single view is handed in by the subclass, which maps it from the layout.
   */
  protected ItemChooseCollegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collegeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collegeTv = collegeTv;
  }

  public abstract void setItem(@Nullable ChooseCollegeBean item);

  @Nullable
  public ChooseCollegeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChooseCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseCollegeBinding>inflateInternal(inflater, R.layout.item_choose_college, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's root layout attributes are not applied until the row is
    // attached.
    return ViewDataBinding.<ItemChooseCollegeBinding>inflateInternal(inflater, R.layout.item_choose_college, null, false, component);
  }

  public static ItemChooseCollegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseCollegeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_choose_college row.
    return (ItemChooseCollegeBinding)bind(component, view, R.layout.item_choose_college);
  }
}
