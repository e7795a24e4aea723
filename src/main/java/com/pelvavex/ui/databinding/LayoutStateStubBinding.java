/*
 * Gives a typed handle on the layout_state_stub tree, exposing its root FrameLayout and two
 * bindable variables, a PagedViewModel and a LoadingInterface. The concrete subclass supplies both
 * setters, which store the value and mark it for the next binding pass. The getters only return
 * the stored field. The static inflate and bind overloads all end in inflateInternal or bind with
 * R.layout.layout_state_stub.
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

/**
 * Binding for layout_state_stub: the empty, error and loading pages of a screen, one shown
 * at a time from the view model's loading value; the error page gets the refresh callback.
 */
public abstract class LayoutStateStubBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout stateRoot;

  /**
   * Set through setVm. A null vm leaves the subclass without a loading value or status description
   * to pass down.
   */
  @Bindable
  protected PagedViewModel mVm;

  /**
   * Set through setRefresh and passed on unchanged to the load-state include.
   */
  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Only subclasses call this. The subclass passes 1 as _localFieldCount for the vm's loading
   * LiveData.
   */
  protected LayoutStateStubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout stateRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateRoot = stateRoot;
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

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the tree is added to root.
   */
  @NonNull
  public static LayoutStateStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStateStubBinding>inflateInternal(inflater, R.layout.layout_state_stub, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static LayoutStateStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStateStubBinding>inflateInternal(inflater, R.layout.layout_state_stub, null, false, component);
  }

  /**
   * For a view already inflated from layout_state_stub. The cast assumes that layout.
   */
  @NonNull
  public static LayoutStateStubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateStubBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStateStubBinding)bind(component, view, R.layout.layout_state_stub);
  }
}
