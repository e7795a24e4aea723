/*
 * Declares typed handles for a list item's radio button, header layout, root layout and four text
 * views, plus the UniversityData item and ItemClickPresenter fields that a subclass binds to them.
 * The subclass implements setItem and setPresenter, and the getters here return the protected
 * fields those setters write. Each static inflate and bind overload ends in the library's
 * inflateInternal or bind with the same layout resource. Two overloads take an explicit component
 * and are deprecated; the others pass the default component.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewdata.UniversityData;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class AdjustItemAdjustUniversityBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rb;

  @NonNull
  public final RelativeLayout reHeader;

  @NonNull
  public final QMUIRelativeLayout rootRL;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setters and read by the getters below and by the subclass when it
   * binds.
   */
  @Bindable
  protected UniversityData mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Receives views the subclass has already found in its mapped array and stores them as final
   * public fields.
   */
  protected AdjustItemAdjustUniversityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rb, RelativeLayout reHeader, QMUIRelativeLayout rootRL,
      TextView tvDate, TextView tvDepartment, TextView tvLook, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb = rb;
    this.reHeader = reHeader;
    this.rootRL = rootRL;
    this.tvDate = tvDate;
    this.tvDepartment = tvDepartment;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the implementation can mark the item dirty and request a rebind.
   */
  public abstract void setItem(@Nullable UniversityData item);

  @Nullable
  public UniversityData getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AdjustItemAdjustUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, avoiding the deprecated overload's explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustItemAdjustUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
    // and the view is not added to it.
    return ViewDataBinding.<AdjustItemAdjustUniversityBinding>inflateInternal(inflater, R.layout.adjust_item_adjust_university, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustItemAdjustUniversityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustItemAdjustUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<AdjustItemAdjustUniversityBinding>inflateInternal(inflater, R.layout.adjust_item_adjust_university, null, false, component);
  }

  public static AdjustItemAdjustUniversityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustItemAdjustUniversityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout, so the cast expects that layout's root.
    return (AdjustItemAdjustUniversityBinding)bind(component, view, R.layout.adjust_item_adjust_university);
  }
}
