/*
 * Typed handle for the recommendation history list activity layout. It exposes a title bar, a
 * refresh container with its header, a RecyclerView and a load-state switch as final fields. It
 * also holds bindable presenter, view model and refresh-callback variables whose setters a
 * subclass supplies. The static inflate and bind factories resolve layout
 * adjust_recommend_list_activity through ViewDataBinding and return the binding for it. Callers
 * then assign variables through the setters to drive the state switch.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.RecommendHostoryViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.view.DatabingWrapLoadSwitch;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AdjustRecommendListActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DatabingWrapLoadSwitch stateRoot;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected RecommendHostoryViewModel mVm;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Stores the five views the subclass located; the fields are final, so they stay tied to this
   * one inflated tree.
   */
  protected AdjustRecommendListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTB, MaterialHeader header,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      DatabingWrapLoadSwitch stateRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateRoot = stateRoot;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The layout declares vm with type RecommendHostoryViewModel; the getter below returns whatever
   * was last assigned, or null.
   */
  public abstract void setVm(@Nullable RecommendHostoryViewModel vm);

  @Nullable
  public RecommendHostoryViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static AdjustRecommendListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustRecommendListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; root supplies layout parameters even when attachToRoot is
    // false.
    return ViewDataBinding.<AdjustRecommendListActivityBinding>inflateInternal(inflater, R.layout.adjust_recommend_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustRecommendListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustRecommendListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container layout parameters here.
    return ViewDataBinding.<AdjustRecommendListActivityBinding>inflateInternal(inflater, R.layout.adjust_recommend_list_activity, null, false, component);
  }

  public static AdjustRecommendListActivityBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustRecommendListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from layout adjust_recommend_list_activity.
    return (AdjustRecommendListActivityBinding)bind(component, view, R.layout.adjust_recommend_list_activity);
  }
}
