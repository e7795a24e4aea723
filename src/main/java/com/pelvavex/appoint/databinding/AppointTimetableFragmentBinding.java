/*
 * Declares the binding contract for the timetable fragment layout. It holds its RecyclerView and
 * SmartRefreshLayout, four bindable variables with getters, and static factories that inflate or
 * bind the appoint_timetable_fragment layout. Subclasses supply the setters and the rebind logic.
 * The getters only return the value those setters last stored.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.fragment.viewmodel.TimetableViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AppointTimetableFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected String mItem;

  @Bindable
  protected TimetableViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields may be registered.
   */
  protected AppointTimetableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The setters are abstract, so whether a new value marks the binding dirty is up to the
   * subclass.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable TimetableViewModel vm);

  @Nullable
  public TimetableViewModel getVm() {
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

  /**
   * Falls back to the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static AppointTimetableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointTimetableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root supplies layout params but does not receive the
    // view.
    return ViewDataBinding.<AppointTimetableFragmentBinding>inflateInternal(inflater, R.layout.appoint_timetable_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AppointTimetableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointTimetableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<AppointTimetableFragmentBinding>inflateInternal(inflater, R.layout.appoint_timetable_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static AppointTimetableFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointTimetableFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view against appoint_timetable_fragment and casts the result to
    // this type.
    return (AppointTimetableFragmentBinding)bind(component, view, R.layout.appoint_timetable_fragment);
  }
}
