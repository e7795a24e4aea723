/*
 * Declares the data-binding class for the layout appoint_changelist_activity: it holds one final
 * field per view with an id in that layout, and three bindable variables (view model, presenter,
 * refresh handler) that the layout's expressions read. The static inflate overloads create a new
 * view tree with its binding, and the bind overloads attach a binding to a view that is already
 * inflated. The abstract setters are implemented by a concrete subclass, and the getters here
 * return whatever the fields hold.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.activity.viewmodel.AppointChangelistViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;

public abstract class AppointChangelistActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView changelistRv;

  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView tipAbsenceTv;

  @NonNull
  public final TextView tipTv;

  /**
   * The bindable variables start as null, like any Java object field, so each getter below returns
   * null until something assigns it.
   */
  @Bindable
  protected AppointChangelistViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable local fields the
   * binding tracks; the view arguments arrive already found in the inflated tree.
   */
  protected AppointChangelistActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView changelistRv, CommonTitleBar commonTB, TextView dateTv,
      ImageView leftIv, ImageView rightIv, TextView tipAbsenceTv, TextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changelistRv = changelistRv;
    this.commonTB = commonTB;
    this.dateTv = dateTv;
    this.leftIv = leftIv;
    this.rightIv = rightIv;
    this.tipAbsenceTv = tipAbsenceTv;
    this.tipTv = tipTv;
  }

  public abstract void setVm(@Nullable AppointChangelistViewModel vm);

  @Nullable
  public AppointChangelistViewModel getVm() {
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
  public static AppointChangelistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointChangelistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppointChangelistActivityBinding>inflateInternal(inflater, R.layout.appoint_changelist_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointChangelistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointChangelistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointChangelistActivityBinding>inflateInternal(inflater, R.layout.appoint_changelist_activity, null, false, component);
  }

  public static AppointChangelistActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointChangelistActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppointChangelistActivityBinding)bind(component, view, R.layout.appoint_changelist_activity);
  }
}
