/*
 * Binding class for the adjust_progress_activity layout. It exposes a CommonTitleBar, a
 * FrameLayout container and the ConstraintLayout root as final fields, and holds three bindable
 * variables: an AdjustProgressViewModel, a Presenter and a LoadingInterface. Every static factory
 * passes the adjust_progress_activity id to ViewDataBinding, which builds the concrete subclass.
 * That subclass implements the abstract setters and turns the variables into view updates; the
 * getters return the stored references.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.AdjustProgressViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;

public abstract class AdjustProgressActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final FrameLayout container;

  /**
   * Null until setVm runs; the subclass reads it when binding and passes it to the included state
   * layout.
   */
  @Bindable
  protected AdjustProgressViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * The layout's root view; the subclass attaches the presenter click callback to it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass passes the located views in, and _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected AdjustProgressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTB, FrameLayout container, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  public abstract void setVm(@Nullable AdjustProgressViewModel vm);

  @Nullable
  public AdjustProgressViewModel getVm() {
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
  public static AdjustProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through
    // DataBindingUtil.setDefaultComponent, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the id must stay adjust_progress_activity.
    return ViewDataBinding.<AdjustProgressActivityBinding>inflateInternal(inflater, R.layout.adjust_progress_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustProgressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params.
    return ViewDataBinding.<AdjustProgressActivityBinding>inflateInternal(inflater, R.layout.adjust_progress_activity, null, false, component);
  }

  @NonNull
  public static AdjustProgressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProgressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from adjust_progress_activity for the cast to succeed.
    return (AdjustProgressActivityBinding)bind(component, view, R.layout.adjust_progress_activity);
  }
}
