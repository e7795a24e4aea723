/*
 * Defines the binding contract for the confirm-subscribe-info layout. It gives typed, final
 * references to its identified views, including the course, identity and free-time selection rows,
 * and keeps four bindable variables: presenter, view model, item and loading handler. The setters
 * are abstract and left to a concrete subclass, while the getters return the stored fields. Static
 * inflate and bind overloads create or attach a binding for
 * R.layout.appoint_confirm_subscribe_info_activity. The overloads without a component pass the
 * default one from DataBindingUtil.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.activity.viewmodel.ConfirmSubscribeViewModel;
import com.pelvavex.appoint.view.viewdata.CourseDetailViewData;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.IMMListenerRelativeLayout;

public abstract class AppointConfirmSubscribeInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button commitBTN;

  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final IMMListenerRelativeLayout infoRootLayout;

  @NonNull
  public final LinearLayout lineInputContanter;

  /**
   * The two selection rows and their text views below are kept as separate fields, so code can
   * react to a row click and update the matching label.
   */
  @NonNull
  public final RelativeLayout lineSelectCourse;

  @NonNull
  public final RelativeLayout lineSelectIdentity;

  @NonNull
  public final RelativeLayout reConnectTeacher;

  @NonNull
  public final RelativeLayout reSelectFreetime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvSelectCourse;

  @NonNull
  public final TextView tvSelectIdentity;

  /**
   * Variable storage read by the getters. Each field stays null until its abstract setter is
   * implemented and called, so callers must handle a null result.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected ConfirmSubscribeViewModel mVm;

  @Bindable
  protected CourseDetailViewData mItem;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Receives the thirteen views in a fixed order after the base-class arguments. The subclass must
   * pass them in this order, since every parameter after the title bar is a RelativeLayout or
   * TextView of the same type and a swap would still compile.
   */
  protected AppointConfirmSubscribeInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button commitBTN, CommonTitleBar commonTB, ImageView imgTip,
      IMMListenerRelativeLayout infoRootLayout, LinearLayout lineInputContanter,
      RelativeLayout lineSelectCourse, RelativeLayout lineSelectIdentity,
      RelativeLayout reConnectTeacher, RelativeLayout reSelectFreetime, NestedScrollView scrollView,
      TextView tvHelper, TextView tvSelectCourse, TextView tvSelectIdentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBTN = commitBTN;
    this.commonTB = commonTB;
    this.imgTip = imgTip;
    this.infoRootLayout = infoRootLayout;
    this.lineInputContanter = lineInputContanter;
    this.lineSelectCourse = lineSelectCourse;
    this.lineSelectIdentity = lineSelectIdentity;
    this.reConnectTeacher = reConnectTeacher;
    this.reSelectFreetime = reSelectFreetime;
    this.scrollView = scrollView;
    this.tvHelper = tvHelper;
    this.tvSelectCourse = tvSelectCourse;
    this.tvSelectIdentity = tvSelectIdentity;
  }

  /**
   * Abstract so the concrete binding decides how a new presenter is stored and applied; the view
   * model, item and refresh setters follow the same rule.
   */
  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable ConfirmSubscribeViewModel Vm);

  @Nullable
  public ConfirmSubscribeViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable CourseDetailViewData Item);

  @Nullable
  public CourseDetailViewData getItem() {
    return mItem;
  }

  public abstract void setRefresh(@Nullable LoadingInterface Refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static AppointConfirmSubscribeInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload that takes a component, supplying DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointConfirmSubscribeInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns its binding; the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<AppointConfirmSubscribeInfoActivityBinding>inflateInternal(
    		inflater, R.layout.appoint_confirm_subscribe_info_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointConfirmSubscribeInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointConfirmSubscribeInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, layout parameters from a parent are not applied and the
    // caller places the root view.
    return ViewDataBinding.<AppointConfirmSubscribeInfoActivityBinding>inflateInternal(
    		inflater, R.layout.appoint_confirm_subscribe_info_activity, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static AppointConfirmSubscribeInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointConfirmSubscribeInfoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through this layout id and casts it to this type.
    return (AppointConfirmSubscribeInfoActivityBinding)bind(component, view, R.layout.appoint_confirm_subscribe_info_activity);
  }
}
