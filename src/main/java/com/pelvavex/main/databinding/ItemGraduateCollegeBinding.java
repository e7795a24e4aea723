/*
 * Holds the CollegeBean variable for a college row whose only view is its root, so no view fields
 * are declared. The static inflate and bind methods create the row from item_graduate_college or
 * attach to an existing one. The concrete subclass implements setItem to store the item and
 * rebind.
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
import com.pelvavex.main.model.data.CollegeBean;

/**
 * Row of item_graduate_college: the root TextView shows item.name.
 */
public abstract class ItemGraduateCollegeBinding extends ViewDataBinding {
  /**
   * The item last given to setItem; null until then.
   */
  @Bindable
  protected CollegeBean mItem;

  /**
   * No views are passed, since the layout exposes none beyond the root.
   */
  protected ItemGraduateCollegeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented to store the item and schedule a rebind that copies item.name to the root.
   */
  public abstract void setItem(@Nullable CollegeBean item);

  @Nullable
  public CollegeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGraduateCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGraduateCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGraduateCollegeBinding>inflateInternal(inflater, R.layout.item_graduate_college, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGraduateCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGraduateCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the row.
    return ViewDataBinding.<ItemGraduateCollegeBinding>inflateInternal(inflater, R.layout.item_graduate_college, null, false, component);
  }

  public static ItemGraduateCollegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGraduateCollegeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_graduate_college row.
    return (ItemGraduateCollegeBinding)bind(component, view, R.layout.item_graduate_college);
  }
}
