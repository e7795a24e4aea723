/*
 * Declares the index-screen binding: five views (commonTB, container, header, refreshLayout and
 * rootLayout) passed in by the subclass constructor, four bindable variables with getters, and
 * static factories tied to R.layout.adjust_index_activity. The setters are abstract, so a concrete
 * subclass decides which variables mark dirty bits and trigger a rebind.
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
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AdjustIndexActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Each getter below returns its field as stored and triggers nothing; only the subclass setters
   * notify or rebind.
   */
  @Bindable
  protected AdjustIndexViewModel mVm;

  @Bindable
  protected String mItem;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  protected AdjustIndexActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTB, FragmentContainerView container, MaterialHeader header,
      SmartRefreshLayout refreshLayout, RelativeLayout rootLayout) {
    // _localFieldCount reserves the subclass's observable slots in the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.container = container;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  public abstract void setVm(@Nullable AdjustIndexViewModel vm);

  @Nullable
  public AdjustIndexViewModel getVm() {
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
  public static AdjustIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload; the parent-less inflate and bind
    // follow the same pattern.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustIndexActivityBinding>inflateInternal(inflater, R.layout.adjust_index_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout parameters are applied to the
    // root and the caller must attach the view.
    return ViewDataBinding.<AdjustIndexActivityBinding>inflateInternal(inflater, R.layout.adjust_index_activity, null, false, component);
  }

  public static AdjustIndexActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustIndexActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adjust_index_activity.
    return (AdjustIndexActivityBinding)bind(component, view, R.layout.adjust_index_activity);
  }
}
