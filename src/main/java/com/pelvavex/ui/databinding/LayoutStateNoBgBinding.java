/*
 * Declares the typed handle for the background-free state layout: a FrameLayout root with bindable
 * View, PagedViewModel and LoadingInterface slots. The three setters are left to the concrete
 * subclass, which decides how the values reach the layout, and the getters only return the
 * protected fields. All static inflate and bind overloads reach ViewDataBinding with
 * R.layout.layout_state_no_bg; the single-argument forms fill in the default component, and the
 * deprecated forms take one explicitly.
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

public abstract class LayoutStateNoBgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout stateRoot;

  /**
   * Returned by getView; any effect on the layout depends on the subclass's setView.
   */
  @Bindable
  protected View mView;

  /**
   * Provides the state the subclass binds into this layout; null until set.
   */
  @Bindable
  protected PagedViewModel mVm;

  /**
   * Kept for the subclass to pass on during binding; getRefresh returns it unchanged.
   */
  @Bindable
  protected LoadingInterface mRefresh;

  protected LayoutStateNoBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static LayoutStateNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStateNoBgBinding>inflateInternal(inflater, R.layout.layout_state_no_bg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStateNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<LayoutStateNoBgBinding>inflateInternal(inflater, R.layout.layout_state_no_bg, null, false, component);
  }

  @NonNull
  public static LayoutStateNoBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateNoBgBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one, casting the
    // result to this type.
    return (LayoutStateNoBgBinding)bind(component, view, R.layout.layout_state_no_bg);
  }
}
