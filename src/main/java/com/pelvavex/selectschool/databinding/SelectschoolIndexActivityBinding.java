/*
 * Declares the typed handle for the selectschool_index_activity layout: three view references
 * fixed by the constructor, three bindable variables read through getters here and written only
 * through abstract setters that the subclass implements, and static factories. Each inflate or
 * bind overload without a component passes DataBindingUtil.getDefaultComponent() to the overload
 * that takes one. Those overloads reach ViewDataBinding.inflateInternal or bind with this layout's
 * id.
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolIndexViewModel;
import com.pelvavex.ui.CommonTitleBar;

/**
 * Binding for selectschool_index_activity: the title bar, the container of the step's fragment and the load state.
 */
public abstract class SelectschoolIndexActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Only the subclass's setVm writes this; getVm returns the stored reference, which is null until
   * a view model is set.
   */
  @Bindable
  protected SelectSchoolIndexViewModel mVm;

  @Bindable
  protected LoadingInterface mRefresh;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass tracks; the subclass
   * passes 1, for vm.loading.
   */
  protected SelectschoolIndexActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar commonTB, FrameLayout container, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  public abstract void setVm(@Nullable SelectSchoolIndexViewModel vm);

  @Nullable
  public SelectSchoolIndexViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SelectschoolIndexActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolIndexActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the tree's top view.
    return ViewDataBinding.<SelectschoolIndexActivityBinding>inflateInternal(inflater, R.layout.selectschool_index_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolIndexActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<SelectschoolIndexActivityBinding>inflateInternal(inflater, R.layout.selectschool_index_activity, null, false, component);
  }

  public static SelectschoolIndexActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolIndexActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from selectschool_index_activity.
    return (SelectschoolIndexActivityBinding)bind(component, view, R.layout.selectschool_index_activity);
  }
}
