/*
 * Declares the typed view fields and the three bindable variables of the appointment course
 * screen, and leaves the variable setters to a subclass. The static inflate methods build the
 * screen from R.layout.appoint_course_activity, and bind attaches to a view that is already
 * inflated. The overloads without a component use DataBindingUtil's default component. The
 * constructor only stores the views handed to it, so the subclass supplies them already cast to
 * these types.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.activity.viewmodel.AppointCourseViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;

public abstract class AppointCourseActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final RelativeLayout courseInfoRL;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final RecyclerView dateRv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout subjectLL;

  /**
   * These bindable fields are written by the subclass setters and read through the getters below.
   * Each stays null until it is set.
   */
  @Bindable
  protected AppointCourseViewModel mVm;

  @Bindable
  protected LoadingInterface mRefresh;

  @Bindable
  protected Presenter mPresenter;

  protected AppointCourseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTB, RelativeLayout courseInfoRL, TextView courseNameTv,
      RecyclerView courseRv, RecyclerView dateRv, RelativeLayout rootLayout,
      LinearLayout subjectLL) {
    // _localFieldCount sizes the base class's table of observed objects, one entry per observable
    // the layout reads.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.courseInfoRL = courseInfoRL;
    this.courseNameTv = courseNameTv;
    this.courseRv = courseRv;
    this.dateRv = dateRv;
    this.rootLayout = rootLayout;
    this.subjectLL = subjectLL;
  }

  public abstract void setVm(@Nullable AppointCourseViewModel vm);

  @Nullable
  public AppointCourseViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AppointCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. With
    // attachToRoot false, the root supplies only layout parameters.
    return ViewDataBinding.<AppointCourseActivityBinding>inflateInternal(inflater, R.layout.appoint_course_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, and the caller adds the root view itself.
    return ViewDataBinding.<AppointCourseActivityBinding>inflateInternal(inflater, R.layout.appoint_course_activity, null, false, component);
  }

  public static AppointCourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointCourseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from appoint_course_activity.
    return (AppointCourseActivityBinding)bind(component, view, R.layout.appoint_course_activity);
  }
}
