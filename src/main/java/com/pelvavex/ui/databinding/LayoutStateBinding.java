/*
 * Declares the typed handle for the state container layout: a FrameLayout root plus three bindable
 * slots holding a View, a PagedViewModel and a LoadingInterface. The concrete subclass implements
 * the three setters and decides how each value reaches the included state layouts; the getters
 * just return the protected fields. Each static inflate and bind overload reaches ViewDataBinding
 * with R.layout.layout_state, and the forms without a component argument supply the default one.
 */
package com.pelvavex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.viewmodel.PagedViewModel;
import com.pelvavex.ui.R;

public abstract class LayoutStateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout stateRoot;

  /**
   * Returned by getView; how the subclass reacts to it depends on its setView.
   */
  @Bindable
  protected View mView;

  /**
   * Source of the loading state and status description that the subclass pushes into the included
   * layouts.
   */
  @Bindable
  protected PagedViewModel mVm;

  /**
   * Held for the subclass to hand on to an included layout during binding.
   */
  @Bindable
  protected LoadingInterface mRefresh;

  protected LayoutStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout stateRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateRoot = stateRoot;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setVm(@Nullable PagedViewModel vm);

  @Nullable
  public PagedViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStateBinding>inflateInternal(inflater, R.layout.layout_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent and attachToRoot false, so the caller must attach the root
    // view.
    return ViewDataBinding.<LayoutStateBinding>inflateInternal(inflater, R.layout.layout_state, null, false, component);
  }

  @NonNull
  public static LayoutStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the state layout and casts the result to this type.
    return (LayoutStateBinding)bind(component, view, R.layout.layout_state);
  }
}
