/*
 * Declares the views and the item variable of the cost-history row layout, plus the static entry
 * points that create a binding for it. inflate builds R.layout.selectschool_item_cost_hostory, and
 * bind wraps a view already inflated from it. Both return a concrete subclass whose setItem pushes
 * CostHistoryData into the views.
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

import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewdata.CostHistoryData;

public abstract class SelectschoolItemCostHostoryBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFloatCostLabel;

  /**
   * Holds the current row data. Subclasses assign it in setItem, and getItem returns it unchanged.
   */
  @Bindable
  protected CostHistoryData mItem;

  protected SelectschoolItemCostHostoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, TextView tvCostLabel, TextView tvDate,
      TextView tvFloatCostLabel) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.tvCostLabel = tvCostLabel;
    this.tvDate = tvDate;
    this.tvFloatCostLabel = tvFloatCostLabel;
  }

  public abstract void setItem(@Nullable CostHistoryData item);

  @Nullable
  public CostHistoryData getItem() {
    return mItem;
  }

  @NonNull
  public static SelectschoolItemCostHostoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolItemCostHostoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectschoolItemCostHostoryBinding>inflateInternal(inflater, R.layout.selectschool_item_cost_hostory, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolItemCostHostoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolItemCostHostoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectschoolItemCostHostoryBinding>inflateInternal(inflater, R.layout.selectschool_item_cost_hostory, null, false, component);
  }

  public static SelectschoolItemCostHostoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolItemCostHostoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is then
    // cast to this type.
    return (SelectschoolItemCostHostoryBinding)bind(component, view, R.layout.selectschool_item_cost_hostory);
  }
}
