package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.selectschool.R;

/**
 * Binding for selectschool_item_space, a layout with no variables.
 */
public abstract class SelectschoolItemSpaceBinding extends ViewDataBinding {
  protected SelectschoolItemSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SelectschoolItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolItemSpaceBinding#inflate(
   * LayoutInflater, ViewGroup, boolean, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The layout parameters will be determined by this View's parent.
   * @param attachToRoot Whether to attach the inflated View to the root.
   * @param component The DataBindingComponent to use.
   * @return The root View.
   */
  @NonNull
  @Deprecated
  public static SelectschoolItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SelectschoolItemSpaceBinding>inflateInternal(inflater, R.layout.selectschool_item_space, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolItemSpaceBinding#inflate(
   * LayoutInflater, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to use.
   * @return The root View.
   */
  @NonNull
  @Deprecated
  public static SelectschoolItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<SelectschoolItemSpaceBinding>inflateInternal(inflater, R.layout.selectschool_item_space, null, false, component);
  }

  public static SelectschoolItemSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolItemSpaceBinding#bind(
   * View, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param view The root view to bind to
   * @param component The DataBindingComponent to use.
   * @return The bound view.
   */
  @Deprecated
  public static SelectschoolItemSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of selectschool_item_space.
    return (SelectschoolItemSpaceBinding)bind(component, view, R.layout.selectschool_item_space);
  }
}
