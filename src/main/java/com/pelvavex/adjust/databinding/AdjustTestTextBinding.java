/*
 * Declares the binding type for adjust_test_text, which exposes no views and no variables. It
 * offers static helpers that either inflate the layout or bind an existing root, and all of them
 * route through ViewDataBinding.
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

/**
 * Binding for adjust_test_text. It exposes no views and no variables.
 */
public abstract class AdjustTestTextBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding and gives the number of observables a
   * subclass may register. The concrete class passes 0.
   */
  protected AdjustTestTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdjustTestTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing whatever default component
    // DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustTestTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustTestTextBinding>inflateInternal(inflater, R.layout.adjust_test_text, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustTestTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot set to false, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustTestTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdjustTestTextBinding>inflateInternal(inflater, R.layout.adjust_test_text, null, false, component);
  }

  public static AdjustTestTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustTestTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an adjust_test_text inflation.
    return (AdjustTestTextBinding)bind(component, view, R.layout.adjust_test_text);
  }
}
