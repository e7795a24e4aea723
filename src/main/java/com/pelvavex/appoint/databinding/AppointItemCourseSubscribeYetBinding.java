/*
 * Declares the views and the two bindable variables (a CourseInfo item and an ItemClickPresenter)
 * for the subscribed-course item layout, along with the static ways to create such a binding. The
 * inflate and bind overloads without a component delegate to those that take DataBindingUtil's
 * default component. Those in turn hand the layout id to ViewDataBinding, which builds the
 * concrete subclass that implements the abstract setters.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.viewdata.CourseInfo;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

/**
 * Views are public final fields, filled once by the constructor from the subclass's mapped binding
 * array.
 */
public abstract class AppointItemCourseSubscribeYetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootRL;

  @NonNull
  public final TextView totalLessonTv;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionSign;

  @NonNull
  public final TextView tvConnectService;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Protected so that the subclass setters can store it and its executeBindings can read it.
   */
  @Bindable
  protected CourseInfo mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  protected AppointItemCourseSubscribeYetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootRL, TextView totalLessonTv, TextView tvAction,
      TextView tvActionSign, TextView tvConnectService, TextView tvHomework, TextView tvMark,
      TextView tvPeriod, TextView tvRemark, TextView tvTitle, View viewBg) {
    // _localFieldCount sets how many observable slots the subclass may register. The shown
    // subclass passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootRL = rootRL;
    this.totalLessonTv = totalLessonTv;
    this.tvAction = tvAction;
    this.tvActionSign = tvActionSign;
    this.tvConnectService = tvConnectService;
    this.tvHomework = tvHomework;
    this.tvMark = tvMark;
    this.tvPeriod = tvPeriod;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * The shown implementation also marks the item dirty, notifies BR.item and requests a rebind,
   * not just stores the value.
   */
  public abstract void setItem(@Nullable CourseInfo item);

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public CourseInfo getItem() {
    // Returns the last value set, possibly null; it does not trigger any binding.
    return mItem;
  }

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AppointItemCourseSubscribeYetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointItemCourseSubscribeYetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.appoint_item_course_subscribe_yet into root when attachToRoot is true. The
    // result is cast to this type.
    return ViewDataBinding.<AppointItemCourseSubscribeYetBinding>inflateInternal(inflater, R.layout.appoint_item_course_subscribe_yet, root, attachToRoot, component);
  }

  @NonNull
  public static AppointItemCourseSubscribeYetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointItemCourseSubscribeYetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached anywhere and
    // the caller must add it.
    return ViewDataBinding.<AppointItemCourseSubscribeYetBinding>inflateInternal(inflater, R.layout.appoint_item_course_subscribe_yet, null, false, component);
  }

  public static AppointItemCourseSubscribeYetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointItemCourseSubscribeYetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (AppointItemCourseSubscribeYetBinding)bind(component, view, R.layout.appoint_item_course_subscribe_yet);
  }
}
