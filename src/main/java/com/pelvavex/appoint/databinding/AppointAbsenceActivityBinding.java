/*
 * Wraps the appoint_absence_activity layout in a typed holder. It exposes eight of the layout's
 * views as final fields, set once by the constructor. It also keeps three bindable variables (view
 * model, presenter, loading handler), whose setters a subclass must supply. The static inflate and
 * bind methods are the entry points. Each overload that takes no component passes
 * DataBindingUtil's default component to its sibling that takes one. That sibling hands this
 * layout's id to ViewDataBinding to build the concrete binding.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelvavex.appoint.view.activity.viewmodel.AbsenceViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.IMMListenerRelativeLayout;

public abstract class AppointAbsenceActivityBinding extends ViewDataBinding {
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

  /**
   * Stored here so the getters below can return it, while the abstract setter decides how a change
   * is noted and rebound.
   */
  @Bindable
  protected AbsenceViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * _localFieldCount is how many observable slots the binding may register for change callbacks;
   * the concrete subclass passes 3.
   */
  protected AppointAbsenceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTB, ImageView imgTip, IMMListenerRelativeLayout infoRootLayout,
      LinearLayout lineInputContanter, RelativeLayout lineSelectCourse,
      RelativeLayout lineSelectIdentity, RelativeLayout reConnectTeacher, TextView tvTokenCopy) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * Abstract so the concrete binding can store the value, mark its own dirty bit and request a
   * rebind in one step.
   */
  public abstract void setVm(@Nullable AbsenceViewModel vm);

  @Nullable
  public AbsenceViewModel getVm() {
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
  public static AppointAbsenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any binding component set through DataBindingUtil in
    // effect for views inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointAbsenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields a binding for
    // appoint_absence_activity only.
    return ViewDataBinding.<AppointAbsenceActivityBinding>inflateInternal(inflater, R.layout.appoint_absence_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointAbsenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointAbsenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view comes back detached and
    // without layout params from a parent.
    return ViewDataBinding.<AppointAbsenceActivityBinding>inflateInternal(inflater, R.layout.appoint_absence_activity, null, false, component);
  }

  public static AppointAbsenceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointAbsenceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from appoint_absence_activity, since the layout id
    // passed is that one.
    return (AppointAbsenceActivityBinding)bind(component, view, R.layout.appoint_absence_activity);
  }
}
