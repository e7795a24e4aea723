/*
 * Defines the binding contract for the confirm-finish layout. It gives typed, final references to
 * the layout's identified views and keeps four bindable variables: presenter, item, view model and
 * loading handler. The setters are abstract, so a concrete subclass decides how each new value
 * reaches the views, while the getters here return the stored fields. Static inflate and bind
 * overloads create or attach a binding for R.layout.appoint_confirm_finish_activity. The overloads
 * without a component pass DataBindingUtil's default component.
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
import com.pelvavex.appoint.view.activity.viewmodel.ConfirmCourseFinishViewModel;
import com.pelvavex.appoint.view.viewdata.CourseDetailViewData;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.IMMListenerRelativeLayout;

public abstract class AppointConfirmFinishActivityBinding extends ViewDataBinding {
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
  public final RelativeLayout reConnectTeacher;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvHomeworkLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvTokenCopy;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected CourseDetailViewData mItem;

  @Bindable
  protected ConfirmCourseFinishViewModel mVm;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The views arrive already looked up from the layout and are stored as final references, so they
   * stay the same for the life of the binding.
   */
  protected AppointConfirmFinishActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button commitBTN, CommonTitleBar commonTB, ImageView imgTip,
      IMMListenerRelativeLayout infoRootLayout, LinearLayout lineInputContanter,
      RelativeLayout reConnectTeacher, NestedScrollView scrollView, TextView tvHelper,
      TextView tvHomeworkLabel, TextView tvRemarkLabel, TextView tvTokenCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBTN = commitBTN;
    this.commonTB = commonTB;
    this.imgTip = imgTip;
    this.infoRootLayout = infoRootLayout;
    this.lineInputContanter = lineInputContanter;
    this.reConnectTeacher = reConnectTeacher;
    this.scrollView = scrollView;
    this.tvHelper = tvHelper;
    this.tvHomeworkLabel = tvHomeworkLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvTokenCopy = tvTokenCopy;
  }

  /**
   * Abstract so the concrete binding controls how a new value is stored and applied; the same
   * holds for the other three setters.
   */
  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable CourseDetailViewData Item);

  @Nullable
  public CourseDetailViewData getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable ConfirmCourseFinishViewModel Vm);

  @Nullable
  public ConfirmCourseFinishViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface Refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static AppointConfirmFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointConfirmFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaches it only when attachToRoot
    // is true, and returns the binding for the inflated root view.
    return ViewDataBinding.<AppointConfirmFinishActivityBinding>inflateInternal(
    		inflater, R.layout.appoint_confirm_finish_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointConfirmFinishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointConfirmFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<AppointConfirmFinishActivityBinding>inflateInternal(
    		inflater, R.layout.appoint_confirm_finish_activity, null, false, component);
  }

  /**
   * The view must be the root of an already inflated appoint_confirm_finish_activity layout; the
   * default component is used.
   */
  public static AppointConfirmFinishActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointConfirmFinishActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout id and casts the result to this type.
    return (AppointConfirmFinishActivityBinding)bind(component, view, R.layout.appoint_confirm_finish_activity);
  }
}
