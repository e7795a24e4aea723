/*
 * Declares typed handles for select_orientation_major_activity: two non-null RecyclerViews fixed
 * at construction, and a Bindable view model field that a subclass's setVm fills. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and data binding
 * returns the subclass it creates for this layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.main.R;
import com.pelvavex.main.view.record.viewmodel.SelectOrientationMajorViewModel;

/**
 * Views of select_orientation_major_activity: the first-level subject list beside the list of its
 * children.
 */
public abstract class SelectOrientationMajorActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstLevelRv;

  @NonNull
  public final RecyclerView secondLevelRv;

  @Bindable
  protected SelectOrientationMajorViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the two lists are stored
   * as given and cannot be replaced later.
   */
  protected SelectOrientationMajorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstLevelRv,
      RecyclerView secondLevelRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLevelRv = firstLevelRv;
    this.secondLevelRv = secondLevelRv;
  }

  public abstract void setVm(@Nullable SelectOrientationMajorViewModel vm);

  /**
   * Returns null until a subclass's setVm stores a view model.
   */
  @Nullable
  public SelectOrientationMajorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SelectOrientationMajorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectOrientationMajorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false only uses root for layout
    // parameters.
    return ViewDataBinding.<SelectOrientationMajorActivityBinding>inflateInternal(inflater, R.layout.select_orientation_major_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SelectOrientationMajorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectOrientationMajorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<SelectOrientationMajorActivityBinding>inflateInternal(inflater, R.layout.select_orientation_major_activity, null, false, component);
  }

  public static SelectOrientationMajorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectOrientationMajorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Data binding builds the binding from the view and this layout id, and the result is cast to
    // this type.
    return (SelectOrientationMajorActivityBinding)bind(component, view, R.layout.select_orientation_major_activity);
  }
}
