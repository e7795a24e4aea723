/*
 * Gives typed access to the activity_web_detail layout: its title bar, a FrameLayout container,
 * and four bindable values (a WebDetailViewModel, a String item, a Presenter and a
 * LoadingInterface). The getters return the stored fields directly, while the setters are abstract
 * so the concrete subclass decides how a new value is kept and whether it triggers a rebind.
 * Static inflate and bind factories build an instance from the layout resource or from an existing
 * view; the overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.R;
import com.pelvavex.ui.viewmodel.WebDetailViewModel;

public abstract class ActivityWebDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final FrameLayout frWebContainer;

  @Bindable
  protected WebDetailViewModel mVm;

  @Bindable
  protected String mItem;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  protected ActivityWebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTB, FrameLayout frWebContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.frWebContainer = frWebContainer;
  }

  /**
   * Null is an accepted value; getVm then returns null.
   */
  public abstract void setVm(@Nullable WebDetailViewModel vm);

  @Nullable
  public WebDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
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
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root, but the returned binding still
   * wraps the layout's own root view rather than root.
   */
  @Deprecated
  @NonNull
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebDetailBinding>inflateInternal(inflater, R.layout.activity_web_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebDetailBinding>inflateInternal(inflater, R.layout.activity_web_detail, null, false, component);
  }

  @NonNull
  public static ActivityWebDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding attached to the view was made for activity_web_detail.
   */
  @Deprecated
  @NonNull
  public static ActivityWebDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebDetailBinding)bind(component, view, R.layout.activity_web_detail);
  }
}
