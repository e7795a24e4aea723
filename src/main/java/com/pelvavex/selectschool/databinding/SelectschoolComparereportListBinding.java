/*
 * Typed binding for one compare report row in selectschool_comparereport_list. It exposes the row
 * container, the title and date texts and the action button, and holds the bound
 * CompareReportListBean and ItemClickPresenter. The setters are abstract so the concrete binding
 * can flag a rebind, while the getters just return the stored values. Every static inflate and
 * bind form reaches ViewDataBinding with this layout, using DataBindingUtil's default component
 * unless one is given.
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.model.data.CompareReportListBean;

/**
 * Binding for selectschool_comparereport_list: one compare report row; the row and its button go to the item presenter.
 */
public abstract class SelectschoolComparereportListBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final AppCompatButton dealBtn;

  /**
   * The row container, whose tap is one of the two clicks sent to the presenter.
   */
  @NonNull
  public final ConstraintLayout itemSkip;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected CompareReportListBean mItem;

  /**
   * Null until setPresenter runs, and while it is null the concrete binding ignores taps.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  protected SelectschoolComparereportListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTv, AppCompatButton dealBtn, ConstraintLayout itemSkip, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.dealBtn = dealBtn;
    this.itemSkip = itemSkip;
    this.titleTv = titleTv;
  }

  /**
   * The concrete binding also marks the item dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable CompareReportListBean item);

  @Nullable
  public CompareReportListBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static SelectschoolComparereportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolComparereportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectschoolComparereportListBinding>inflateInternal(inflater, R.layout.selectschool_comparereport_list, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolComparereportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolComparereportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so no parent layout parameters apply.
    return ViewDataBinding.<SelectschoolComparereportListBinding>inflateInternal(inflater, R.layout.selectschool_comparereport_list, null, false, component);
  }

  public static SelectschoolComparereportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolComparereportListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, skipping inflation.
    return (SelectschoolComparereportListBinding)bind(component, view, R.layout.selectschool_comparereport_list);
  }
}
