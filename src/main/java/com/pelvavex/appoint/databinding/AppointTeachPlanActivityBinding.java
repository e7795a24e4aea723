/*
 * Declares the binding for the teach-plan activity layout. It holds five views: a title bar, a
 * course RecyclerView, two RelativeLayouts and a title TextView. It also holds three bindable
 * variables, presenter, refresh and vm, which a subclass sets through abstract setters. Every
 * static inflate and bind helper resolves to the appoint_teach_plan_activity layout, and the forms
 * without a component pass the default binding component.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.activity.viewmodel.TeachPlanViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;

public abstract class AppointTeachPlanActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout subjectLL;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  @Bindable
  protected TeachPlanViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views are
   * stored in final fields, so they stay fixed for the binding's life.
   */
  protected AppointTeachPlanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTB, RecyclerView courseRv, RelativeLayout rootLayout,
      RelativeLayout subjectLL, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.courseRv = courseRv;
    this.rootLayout = rootLayout;
    this.subjectLL = subjectLL;
    this.tvTitle = tvTitle;
  }

  /**
   * The getters below return whatever mPresenter, mRefresh and mVm hold, which is null until a
   * subclass setter assigns them.
   */
  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRefresh(@Nullable LoadingInterface Refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable TeachPlanViewModel Vm);

  @Nullable
  public TeachPlanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AppointTeachPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointTeachPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppointTeachPlanActivityBinding>inflateInternal(inflater, R.layout.appoint_teach_plan_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointTeachPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointTeachPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root gets no layout params from a parent; the
    // caller must add it to a container or set it as the content view.
    return ViewDataBinding.<AppointTeachPlanActivityBinding>inflateInternal(inflater, R.layout.appoint_teach_plan_activity, null, false, component);
  }

  public static AppointTeachPlanActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointTeachPlanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated appoint_teach_plan_activity layout, because the
    // lookup is made against that layout id before the cast.
    return (AppointTeachPlanActivityBinding)bind(component, view, R.layout.appoint_teach_plan_activity);
  }
}
