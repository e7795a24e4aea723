/*
 * Supplies static inflate and bind entry points for a layout with no bound variables and no view
 * handles. Each path ends in the library's inflateInternal or bind with the same layout resource.
 * The two overloads that take an explicit component are deprecated; the others pass the default
 * component.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;

public abstract class AdjustItemSpaceBinding extends ViewDataBinding {
  /**
   * Only forwards the local field count; the implementation passes 0 because nothing is observed.
   */
  protected AdjustItemSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdjustItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<AdjustItemSpaceBinding>inflateInternal(inflater, R.layout.adjust_item_space, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<AdjustItemSpaceBinding>inflateInternal(inflater, R.layout.adjust_item_space, null, false, component);
  }

  public static AdjustItemSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustItemSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this layout.
    return (AdjustItemSpaceBinding)bind(component, view, R.layout.adjust_item_space);
  }
}
