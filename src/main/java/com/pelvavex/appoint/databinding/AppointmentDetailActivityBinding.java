/*
 * Declares the binding contract for the appointment detail layout. It holds ten view references
 * passed in by a subclass, three bindable variables (view model, presenter and loading interface)
 * with getters, and static factories for the appointment_detail_activity layout. The setters are
 * abstract, so whether a new value triggers a rebind depends on the subclass. The getters return
 * the value last stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.activity.viewmodel.AppointmentDetailViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.IMMListenerRelativeLayout;

public abstract class AppointmentDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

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

  @NonNull
  public final RelativeLayout lineSelectCourse;

  @NonNull
  public final RelativeLayout lineSelectIdentity;

  @NonNull
  public final RelativeLayout reConnectTeacher;

  @NonNull
  public final TextView tvTokenCopy;

  @Bindable
  protected AppointmentDetailViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Stores views the subclass found in its bindings array. Several parameters share a type, so a
   * swapped argument order would still compile but would bind the wrong view.
   */
  protected AppointmentDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTv, Button commitBTN, CommonTitleBar commonTB,
      ImageView imgTip, IMMListenerRelativeLayout infoRootLayout, LinearLayout lineInputContanter,
      RelativeLayout lineSelectCourse, RelativeLayout lineSelectIdentity,
      RelativeLayout reConnectTeacher, TextView tvTokenCopy) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.commitBTN = commitBTN;
    this.commonTB = commonTB;
    this.imgTip = imgTip;
    this.infoRootLayout = infoRootLayout;
    this.lineInputContanter = lineInputContanter;
    this.lineSelectCourse = lineSelectCourse;
    this.lineSelectIdentity = lineSelectIdentity;
    this.reConnectTeacher = reConnectTeacher;
    this.tvTokenCopy = tvTokenCopy;
  }

  /**
   * The subclass decides how a new view model is stored and whether it marks the binding dirty.
   */
  public abstract void setVm(@Nullable AppointmentDetailViewModel vm);

  @Nullable
  public AppointmentDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract for the presenter as for the view model.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Same contract for the loading interface.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static AppointmentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root supplies layout params but does not receive the
    // view.
    return ViewDataBinding.<AppointmentDetailActivityBinding>inflateInternal(inflater, R.layout.appointment_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointmentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<AppointmentDetailActivityBinding>inflateInternal(inflater, R.layout.appointment_detail_activity, null, false, component);
  }

  public static AppointmentDetailActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view against appointment_detail_activity and casts the result
    // to this type.
    return (AppointmentDetailActivityBinding)bind(component, view, R.layout.appointment_detail_activity);
  }
}
