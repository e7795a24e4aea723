/*
 * Declares the views and bindable state for the adjust_progree2_fragment layout. It has the same
 * shape as the first progress fragment's binding: four final view handles, three variables set
 * through abstract setters, and matching getters. Inflation goes through inflateInternal, and
 * attachment through the inherited bind, both keyed by this layout's id.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;

/**
 * Binding for the adjust_progree2_fragment layout: four views with ids, set once as final non-null
 * fields, plus three bindable variables.
 */
public abstract class AdjustProgree2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button commitBTN;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvDesc;

  /**
   * Last view model stored through setVm or setVariable; null until one is given.
   */
  @Bindable
  protected PerfectInfoViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Views must arrive in the declared order. The subclass pulls them out of its bindings array by
   * slot number to satisfy it.
   */
  protected AdjustProgree2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commitBTN, ImageView imgProgress, ImageView imgStatus, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBTN = commitBTN;
    this.imgProgress = imgProgress;
    this.imgStatus = imgStatus;
    this.tvDesc = tvDesc;
  }

  public abstract void setVm(@Nullable PerfectInfoViewModel vm);

  @Nullable
  public PerfectInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The refresh hook is stored as given; getRefresh returns the same reference.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * Uses the default component; when attachToRoot is false the parent only provides layout
   * parameters.
   */
  @NonNull
  public static AdjustProgree2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProgree2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustProgree2FragmentBinding>inflateInternal(inflater, R.layout.adjust_progree2_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attachment.
   */
  @NonNull
  public static AdjustProgree2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProgree2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdjustProgree2FragmentBinding>inflateInternal(inflater, R.layout.adjust_progree2_fragment, null, false, component);
  }

  @NonNull
  public static AdjustProgree2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProgree2FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the registered mapper returns this type for
    // adjust_progree2_fragment.
    return (AdjustProgree2FragmentBinding)bind(component, view, R.layout.adjust_progree2_fragment);
  }
}
