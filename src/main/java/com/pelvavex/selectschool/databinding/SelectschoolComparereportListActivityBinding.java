/*
 * Declares the typed binding for the selectschool_comparereport_list_activity layout. It exposes
 * the title bar, refresh header, recycler view, SmartRefreshLayout and a load-state wrapper as
 * final fields. It holds three bindable variables, presenter, vm and refresh, whose setters are
 * abstract so the subclass decides which of them trigger a rebind. The static inflate and bind
 * methods pass this layout id to ViewDataBinding.inflateInternal or bind, and the short forms
 * supply DataBindingUtil's default component.
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewmodel.CompareReportHostoryViewModel;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.view.DatabingWrapLoadSwitch;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SelectschoolComparereportListActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * stateRoot is the one view the subclass drives from the variables, receiving the loading state
   * and the status description.
   */
  @NonNull
  public final DatabingWrapLoadSwitch stateRoot;

  /**
   * Protected so subclass setters can assign it; the getters return the same fields, null until
   * set.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected CompareReportHostoryViewModel mVm;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Parameter order must match the casts in the subclass constructor, where recyclerView and
   * refreshLayout come from slots 5 and 3, out of numeric order.
   */
  protected SelectschoolComparereportListActivityBinding(Object _bindingComponent, View _root,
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

  /**
   * In the subclass, setting vm or refresh schedules a rebind, while setting presenter only stores
   * the value.
   */
  public abstract void setVm(@Nullable CompareReportHostoryViewModel vm);

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public CompareReportHostoryViewModel getVm() {
    return mVm;
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static SelectschoolComparereportListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolComparereportListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SelectschoolComparereportListActivityBinding>inflateInternal(inflater, R.layout.selectschool_comparereport_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolComparereportListActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolComparereportListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<SelectschoolComparereportListActivityBinding>inflateInternal(inflater, R.layout.selectschool_comparereport_list_activity, null, false, component);
  }

  @NonNull
  public static SelectschoolComparereportListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolComparereportListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (SelectschoolComparereportListActivityBinding)bind(component, view, R.layout.selectschool_comparereport_list_activity);
  }
}
