/*
 * Defines the view holder for the appoint_cancel_appoint_detail_activity layout. It holds eight
 * final view references set once by the constructor and three bindable variables (presenter,
 * refresh and vm) whose setters a subclass must implement. Instances come from the static inflate
 * overloads, which inflate that layout, or from bind, which wraps a tree already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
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
import com.pelvavex.appoint.view.activity.viewmodel.CancelAppointDetailViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.IMMListenerRelativeLayout;

public abstract class AppointCancelAppointDetailActivityBinding extends ViewDataBinding {
  /**
   * The view fields are marked non-null and final; they are assigned only in the constructor and
   * keep pointing at the same views.
   */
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
   * These variables start as null, and each getter returns whatever the subclass setter last
   * stored in its field.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  @Bindable
  protected CancelAppointDetailViewModel mVm;

  /**
   * Arguments are stored in declaration order, so a subclass must pass each view in its matching
   * position; _localFieldCount goes straight to ViewDataBinding.
   */
  protected AppointCancelAppointDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTB, ImageView imgTip,
      IMMListenerRelativeLayout infoRootLayout, LinearLayout lineInputContanter,
      RelativeLayout lineSelectCourse, RelativeLayout lineSelectIdentity,
      RelativeLayout reConnectTeacher, TextView tvTokenCopy) {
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
   * Like the other setters, this is abstract, so storing mVm and scheduling any rebind are left to
   * the subclass.
   */
  public abstract void setVm(@Nullable CancelAppointDetailViewModel vm);

  @Nullable
  public CancelAppointDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AppointCancelAppointDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the view is added to root; otherwise root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointCancelAppointDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates appoint_cancel_appoint_detail_activity through ViewDataBinding and returns it typed
    // as this binding.
    return ViewDataBinding.<AppointCancelAppointDetailActivityBinding>inflateInternal(inflater, R.layout.appoint_cancel_appoint_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointCancelAppointDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointCancelAppointDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is attached nowhere and gets no parent
    // layout params.
    return ViewDataBinding.<AppointCancelAppointDetailActivityBinding>inflateInternal(inflater, R.layout.appoint_cancel_appoint_detail_activity, null, false, component);
  }

  public static AppointCancelAppointDetailActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointCancelAppointDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from appoint_cancel_appoint_detail_activity.
    return (AppointCancelAppointDetailActivityBinding)bind(component, view, R.layout.appoint_cancel_appoint_detail_activity);
  }
}
