/*
 * Typed binding for the my-course activity layout. It exposes eleven views as final fields, among
 * them a title bar, a scroll view, a sticky row, a MagicIndicator and a
 * ViewPagerNoScrollHorizontally. It keeps two layout variables, a Presenter and a
 * MyCourseViewModel, behind abstract setters that the concrete subclass implements. The static
 * inflate and bind overloads all resolve to the appoint_my_course_activity layout id, and the
 * shorter forms supply DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.activity.viewmodel.MyCourseViewModel;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.view.JudgeNestedScrollView;
import com.pelvavex.ui.view.ViewPagerNoScrollHorizontally;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AppointMyCourseActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final RelativeLayout courseInfoRL;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView planTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final LinearLayout stickyLL;

  @NonNull
  public final LinearLayout subjectLL;

  @NonNull
  public final RelativeLayout subjectRL;

  @NonNull
  public final ViewPagerNoScrollHorizontally viewPager;

  /**
   * Receives the clicks that the concrete binding forwards from the plan text and the subject row.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Supplies the observable course name, subject, course hour and adjust flag that the concrete
   * binding watches.
   */
  @Bindable
  protected MyCourseViewModel mVm;

  /**
   * Parameters arrive in the order the subclass pulls them out of its bindings array, and
   * _localFieldCount is the number of observable slots the subclass may register.
   */
  protected AppointMyCourseActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTB, RelativeLayout courseInfoRL,
      TextView courseNameTv, MagicIndicator magicIndicator, TextView planTv,
      RelativeLayout rootLayout, JudgeNestedScrollView scrollView, LinearLayout stickyLL,
      LinearLayout subjectLL, RelativeLayout subjectRL, ViewPagerNoScrollHorizontally viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.courseInfoRL = courseInfoRL;
    this.courseNameTv = courseNameTv;
    this.magicIndicator = magicIndicator;
    this.planTv = planTv;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.stickyLL = stickyLL;
    this.subjectLL = subjectLL;
    this.subjectRL = subjectRL;
    this.viewPager = viewPager;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * A new view model also needs listeners re-registered on its observables, which the subclass
   * does during its next executeBindings.
   */
  public abstract void setVm(@Nullable MyCourseViewModel vm);

  @Nullable
  public MyCourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AppointMyCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointMyCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and with false only root's layout
    // parameters are used.
    return ViewDataBinding.<AppointMyCourseActivityBinding>inflateInternal(inflater, R.layout.appoint_my_course_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointMyCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointMyCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointMyCourseActivityBinding>inflateInternal(inflater, R.layout.appoint_my_course_activity, null, false, component);
  }

  public static AppointMyCourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointMyCourseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this layout's binding type.
    return (AppointMyCourseActivityBinding)bind(component, view, R.layout.appoint_my_course_activity);
  }
}
