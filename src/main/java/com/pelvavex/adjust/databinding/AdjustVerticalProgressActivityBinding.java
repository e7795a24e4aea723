/*
 * Declares the binding for adjust_vertical_progress_activity, with the title bar, the
 * ConnectDotLineLayout container and the root RelativeLayout as final view fields, plus four
 * @Bindable variables: item, vm, presenter and refresh. The getters read the protected fields
 * directly. The setters are abstract, so the concrete binding decides which of them set dirty bits
 * and trigger a rebind. The inflate and bind overloads pass this layout id to ViewDataBinding and
 * fall back to the default DataBindingComponent.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.ProgressDetailViewModel;
import com.pelvavex.adjust.weight.ConnectDotLineLayout;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;

public abstract class AdjustVerticalProgressActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final ConnectDotLineLayout linContanter;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected String mItem;

  @Bindable
  protected ProgressDetailViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * The views arrive already located by the subclass from its bindings array; this constructor
   * only stores them.
   */
  protected AdjustVerticalProgressActivityBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull CommonTitleBar commonTB,
      @NonNull ConnectDotLineLayout linContanter, @NonNull RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.linContanter = linContanter;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations may store the value without scheduling a rebind, so a new value is not
   * guaranteed to reach the views.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public ProgressDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ProgressDetailViewModel vm);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @NonNull
  public static AdjustVerticalProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; with attachToRoot true the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustVerticalProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustVerticalProgressActivityBinding>inflateInternal(inflater, R.layout.adjust_vertical_progress_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustVerticalProgressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustVerticalProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdjustVerticalProgressActivityBinding>inflateInternal(inflater, R.layout.adjust_vertical_progress_activity, null, false, component);
  }

  public static AdjustVerticalProgressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustVerticalProgressActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from adjust_vertical_progress_activity, and the cast assumes the returned
    // binding is of this type.
    return (AdjustVerticalProgressActivityBinding)bind(component, view, R.layout.adjust_vertical_progress_activity);
  }
}
