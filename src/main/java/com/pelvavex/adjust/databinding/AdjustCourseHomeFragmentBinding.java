/*
 * Exposes the views of the adjust_course_home_fragment layout as final fields and keeps four
 * bindable variables: a Presenter, a CourseAdjustHomeVm, an AdjustHomeViewModel and a
 * LoadingInterface. Each variable is read through its getter and written through an abstract
 * setter, so a concrete subclass decides how a new value reaches the views. The static inflate
 * methods build the view tree from that layout and return its binding, and bind wraps a view
 * already inflated from it. Overloads without a component argument forward to the ones that take
 * one, passing DataBindingUtil's default component.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.AdjustHomeViewModel;
import com.pelvavex.appoint.view.fragment.viewmodel.CourseAdjustHomeVm;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;

public abstract class AdjustCourseHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RelativeLayout reUniversity;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootRL;

  @NonNull
  public final TextView tvConnectService;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvProgressLeft;

  @NonNull
  public final TextView tvProgressRight;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final LinearLayout viewBg;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Two separate models are held, mVm as CourseAdjustHomeVm and mAdjustVm as AdjustHomeViewModel;
   * setting one leaves the other unchanged.
   */
  @Bindable
  protected CourseAdjustHomeVm mVm;

  @Bindable
  protected AdjustHomeViewModel mAdjustVm;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Views arrive in the order given here, and each is stored once in its final field. lineTop is
   * typed only as View, so no narrower class is assumed for it.
   */
  protected AdjustCourseHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, ConstraintLayout clProgress,
      ImageView imgArrow, ImageView imgHeader, View lineTop, RelativeLayout reUniversity,
      RecyclerView recyclerView, ConstraintLayout rootRL, TextView tvConnectService,
      TextView tvLeftLabel, TextView tvProgressLeft, TextView tvProgressRight, TextView tvRightLabel,
      TextView tvTarget, LinearLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clProgress = clProgress;
    this.imgArrow = imgArrow;
    this.imgHeader = imgHeader;
    this.lineTop = lineTop;
    this.reUniversity = reUniversity;
    this.recyclerView = recyclerView;
    this.rootRL = rootRL;
    this.tvConnectService = tvConnectService;
    this.tvLeftLabel = tvLeftLabel;
    this.tvProgressLeft = tvProgressLeft;
    this.tvProgressRight = tvProgressRight;
    this.tvRightLabel = tvRightLabel;
    this.tvTarget = tvTarget;
    this.viewBg = viewBg;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns the last presenter the subclass stored, or null before any is set.
    return mPresenter;
  }

  public abstract void setVm(@Nullable CourseAdjustHomeVm vm);

  @Nullable
  public CourseAdjustHomeVm getVm() {
    return mVm;
  }

  public abstract void setAdjustVm(@Nullable AdjustHomeViewModel AdjustVm);

  @Nullable
  public AdjustHomeViewModel getAdjustVm() {
    return mAdjustVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static AdjustCourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, so the caller does not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustCourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adjust_course_home_fragment and creates its binding in one step.
    return ViewDataBinding.<AdjustCourseHomeFragmentBinding>inflateInternal(inflater, R.layout.adjust_course_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustCourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustCourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view unattached, for the caller to place.
    return ViewDataBinding.<AdjustCourseHomeFragmentBinding>inflateInternal(inflater, R.layout.adjust_course_home_fragment, null, false, component);
  }

  @NonNull
  public static AdjustCourseHomeFragmentBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustCourseHomeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from adjust_course_home_fragment, because the base
    // bind looks the binding up by that layout id.
    return (AdjustCourseHomeFragmentBinding)bind(component, view, R.layout.adjust_course_home_fragment);
  }
}
