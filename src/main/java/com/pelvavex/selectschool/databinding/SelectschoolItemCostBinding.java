/*
 * Declares the typed handle for selectschool_item_cost, with two TextView references and two
 * bindable variables, a CostInfo item and an ItemClickPresenter. The variables are read through
 * getters here and written through abstract setters in a subclass. Every inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or bind with this layout's id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewdata.CostInfo;

/**
 * Binding for selectschool_item_cost: a CostInfo header row whose cost link goes to the item presenter.
 */
public abstract class SelectschoolItemCostBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCostInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds whatever setItem stored; it is null until an item is bound, and getItem returns the same
   * reference.
   */
  @Bindable
  protected CostInfo mItem;

  /**
   * Holds the presenter given to setPresenter and returns it unchanged from getPresenter; it is
   * null until set.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Both TextView references are fixed here and never reassigned, so they stay valid for the life
   * of the binding.
   */
  protected SelectschoolItemCostBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCostInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCostInfo = tvCostInfo;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable CostInfo item);

  @Nullable
  public CostInfo getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SelectschoolItemCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolItemCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectschoolItemCostBinding>inflateInternal(inflater, R.layout.selectschool_item_cost, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolItemCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolItemCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the row comes back unattached; this fits a RecyclerView,
    // which adds item views itself.
    return ViewDataBinding.<SelectschoolItemCostBinding>inflateInternal(inflater, R.layout.selectschool_item_cost, null, false, component);
  }

  public static SelectschoolItemCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolItemCostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from selectschool_item_cost.
    return (SelectschoolItemCostBinding)bind(component, view, R.layout.selectschool_item_cost);
  }
}
