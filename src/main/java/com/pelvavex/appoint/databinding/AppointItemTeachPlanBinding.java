/*
 * Typed binding for one teaching-plan list item. Four views are exposed as final fields. Two
 * layout variables, an item wrapper and a click presenter, are kept in protected fields that
 * subclasses write through the abstract setters. The static inflate and bind overloads mirror each
 * other, and the shorter ones fill in DataBindingUtil.getDefaultComponent() before calling
 * ViewDataBinding.inflateInternal or bind with the appoint_item_teach_plan layout id.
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
import com.pelvavex.appoint.model.data.PlanItemWrapper;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

public abstract class AppointItemTeachPlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView classHourTv;

  @NonNull
  public final ConstraintLayout courseCL;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass setter, and getItem returns the same reference as last set.
   */
  @Bindable
  protected PlanItemWrapper mItem;

  /**
   * Stored for the layout, but in the concrete setter assigning it neither marks anything dirty
   * nor requests a rebind.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  protected AppointItemTeachPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classHourTv, ConstraintLayout courseCL, View topLine, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classHourTv = classHourTv;
    this.courseCL = courseCL;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations record the item and schedule a rebind so that the text views pick up its
   * fields.
   */
  public abstract void setItem(@Nullable PlanItemWrapper item);

  @Nullable
  public PlanItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AppointItemTeachPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointItemTeachPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not yet added to it.
    return ViewDataBinding.<AppointItemTeachPlanBinding>inflateInternal(inflater, R.layout.appoint_item_teach_plan, root, attachToRoot, component);
  }

  @NonNull
  public static AppointItemTeachPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointItemTeachPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointItemTeachPlanBinding>inflateInternal(inflater, R.layout.appoint_item_teach_plan, null, false, component);
  }

  public static AppointItemTeachPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointItemTeachPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppointItemTeachPlanBinding)bind(component, view, R.layout.appoint_item_teach_plan);
  }
}
