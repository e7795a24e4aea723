/*
 * Binding class for the adjust_progree4_fragment layout, with the same shape as the progress-3
 * binding: four final view fields and three bindable variables (PerfectInfoViewModel, Presenter,
 * LoadingInterface). The static inflate and bind factories all hand the adjust_progree4_fragment
 * id to ViewDataBinding, which creates the concrete subclass. Callers set the variables through
 * the abstract setters, which that subclass implements; the getters return whatever was stored
 * last.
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

public abstract class AdjustProgree4FragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button commitBTN;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvDesc;

  /**
   * Null until a subclass setter stores a value; getVm simply returns the stored reference.
   */
  @Bindable
  protected PerfectInfoViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * The subclass passes in view references it has already located, and _localFieldCount sets how
   * many observable fields the base class tracks.
   */
  protected AdjustProgree4FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static AdjustProgree4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through
    // DataBindingUtil.setDefaultComponent, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProgree4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so this id must name adjust_progree4_fragment.
    return ViewDataBinding.<AdjustProgree4FragmentBinding>inflateInternal(inflater, R.layout.adjust_progree4_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustProgree4FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProgree4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no parent layout
    // params.
    return ViewDataBinding.<AdjustProgree4FragmentBinding>inflateInternal(inflater, R.layout.adjust_progree4_fragment, null, false, component);
  }

  @NonNull
  public static AdjustProgree4FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProgree4FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adjust_progree4_fragment, or the cast to this type fails.
    return (AdjustProgree4FragmentBinding)bind(component, view, R.layout.adjust_progree4_fragment);
  }
}
