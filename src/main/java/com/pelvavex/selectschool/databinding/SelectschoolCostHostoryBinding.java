/*
 * Typed binding for selectschool_cost_hostory that exposes the title bar and the list view as
 * final fields. Every static inflate and bind form reaches ViewDataBinding with this layout id,
 * and the forms without a component use DataBindingUtil's default one.
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.selectschool.R;
import com.pelvavex.ui.CommonTitleBar;

/**
 * Binding for selectschool_cost_hostory: the title bar and the list of fee changes.
 */
public abstract class SelectschoolCostHostoryBinding extends ViewDataBinding {
  /**
   * Filled from the mapped views when the binding is built.
   */
  @NonNull
  public final CommonTitleBar commonTB;

  /**
   * The binding sets neither an adapter nor a layout manager on this list; the caller supplies
   * both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected SelectschoolCostHostoryBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar commonTB, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SelectschoolCostHostoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, the parent only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolCostHostoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectschoolCostHostoryBinding>inflateInternal(inflater, R.layout.selectschool_cost_hostory, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolCostHostoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolCostHostoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<SelectschoolCostHostoryBinding>inflateInternal(inflater, R.layout.selectschool_cost_hostory, null, false, component);
  }

  public static SelectschoolCostHostoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolCostHostoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (SelectschoolCostHostoryBinding)bind(component, view, R.layout.selectschool_cost_hostory);
  }
}
