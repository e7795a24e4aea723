/*
 * Declares the binding for the appoint_subscribe_course layout: typed view fields plus a bindable
 * SubcribeCourse item and an ItemClickPresenter. The constructor only stores views that a concrete
 * subclass has already located. The abstract setters leave it to that subclass how the variables
 * mark bindings dirty and reach the views. The inflate overloads build the view tree from the
 * layout id through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing
 * tree; the forms without a component pass the DataBindingUtil default component.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.viewdata.SubcribeCourse;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

public abstract class AppointSubscribeCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLive;

  /**
   * Typed as a plain View, so only generic View properties such as visibility or background can be
   * set on it.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final View rectRed;

  @NonNull
  public final ConstraintLayout rootRL;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRightStatus;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvSubscribeYet;

  @NonNull
  public final TextView tvTitle;

  /**
   * The value last passed to setItem; getItem returns it as is, and it may be null.
   */
  @Bindable
  protected SubcribeCourse mItem;

  /**
   * Same contract as mItem: it is set through setPresenter and returned by getPresenter.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Parameters follow the alphabetical order of the view field names, so subclasses must pass the
   * views in exactly this sequence.
   */
  protected AppointSubscribeCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLive, View lineTop, View rectRed, ConstraintLayout rootRL,
      TextView tvAction, TextView tvDetail, TextView tvPeriod, TextView tvRightStatus,
      TextView tvStudy, TextView tvSubscribeYet, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLive = imgLive;
    this.lineTop = lineTop;
    this.rectRed = rectRed;
    this.rootRL = rootRL;
    this.tvAction = tvAction;
    this.tvDetail = tvDetail;
    this.tvPeriod = tvPeriod;
    this.tvRightStatus = tvRightStatus;
    this.tvStudy = tvStudy;
    this.tvSubscribeYet = tvSubscribeYet;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the value in mItem and schedule a rebind, so the views follow the new item.
   */
  public abstract void setItem(@Nullable SubcribeCourse item);

  @Nullable
  public SubcribeCourse getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AppointSubscribeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointSubscribeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<AppointSubscribeCourseBinding>inflateInternal(inflater, R.layout.appoint_subscribe_course, root, attachToRoot, component);
  }

  @NonNull
  public static AppointSubscribeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointSubscribeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add getRoot() to a container.
    return ViewDataBinding.<AppointSubscribeCourseBinding>inflateInternal(inflater, R.layout.appoint_subscribe_course, null, false, component);
  }

  @NonNull
  public static AppointSubscribeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointSubscribeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from appoint_subscribe_course, and the result is cast to this type.
    return (AppointSubscribeCourseBinding)bind(component, view, R.layout.appoint_subscribe_course);
  }
}
