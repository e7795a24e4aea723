/*
 * Typed view holder for the course1v1_progree2_fragment layout, on the data binding library. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, using
 * DataBindingUtil's default component unless a component is passed. The bind overloads wrap a view
 * already inflated from it. Each returns the library's binding for this layout id, cast to this
 * type.
 */
package com.pelvavex.course1v1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.course1v1.R;

/**
 * Binding for the course1v1_progree2_fragment layout. It declares no variables and no fields: the page
 * is static.
 */
public abstract class Course1v1Progree2FragmentBinding extends ViewDataBinding {
  protected Course1v1Progree2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // 0 is passed on as the local field count by the Impl, which has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Course1v1Progree2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Course1v1Progree2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot false the views are not added to it.
    return ViewDataBinding.<Course1v1Progree2FragmentBinding>inflateInternal(inflater, R.layout.course1v1_progree2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Course1v1Progree2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Course1v1Progree2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view gets no container layout parameters and is not attached.
    return ViewDataBinding.<Course1v1Progree2FragmentBinding>inflateInternal(inflater, R.layout.course1v1_progree2_fragment, null, false, component);
  }

  public static Course1v1Progree2FragmentBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Course1v1Progree2FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (Course1v1Progree2FragmentBinding)bind(component, view, R.layout.course1v1_progree2_fragment);
  }
}
