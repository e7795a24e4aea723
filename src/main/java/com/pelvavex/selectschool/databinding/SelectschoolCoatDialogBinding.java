/*
 * Declares the typed binding for the selectschool_coat_dialog layout. It exposes two divider views
 * and four text views by id. It holds one bindable variable, a CostHistoryData model, whose setter
 * is left to the subclass. The inflate and bind helpers route to ViewDataBinding.inflateInternal
 * or bind with this layout id, the short forms filling in DataBindingUtil's default component.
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

public abstract class SelectschoolCoatDialogBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvFloatCostLabel;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last model set; getModel returns it, or null before any call.
   */
  @Bindable
  protected CostHistoryData mModel;

  /**
   * Assigns the views in parameter order; the subclass passes them from its bindings array in that
   * same order, so adding a view means changing both.
   */
  protected SelectschoolCoatDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, View line2, TextView tvCostLabel, TextView tvFloatCostLabel,
      TextView tvHistory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.tvCostLabel = tvCostLabel;
    this.tvFloatCostLabel = tvFloatCostLabel;
    this.tvHistory = tvHistory;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass setter also marks the model dirty, notifies BR.model and requests a rebind.
   */
  public abstract void setModel(@Nullable CostHistoryData model);

  @Nullable
  public CostHistoryData getModel() {
    return mModel;
  }

  @NonNull
  public static SelectschoolCoatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolCoatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout params.
    return ViewDataBinding.<SelectschoolCoatDialogBinding>inflateInternal(inflater, R.layout.selectschool_coat_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolCoatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolCoatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<SelectschoolCoatDialogBinding>inflateInternal(inflater, R.layout.selectschool_coat_dialog, null, false, component);
  }

  @NonNull
  public static SelectschoolCoatDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolCoatDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from selectschool_coat_dialog for the cast to succeed.
    return (SelectschoolCoatDialogBinding)bind(component, view, R.layout.selectschool_coat_dialog);
  }
}
