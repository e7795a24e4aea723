/*
 * Declares the school row layout's views, among them a RadioButton, a header RelativeLayout and a
 * QMUIRelativeLayout, plus its variables: a SchoolData item and an ItemClickPresenter. Static
 * factories inflate R.layout.selectschool_item_school or bind to an existing view of it. A
 * concrete subclass implements setItem and setPresenter, while this class only holds the variables
 * and returns them from the getters.
 */
package com.pelvavex.selectschool.databinding;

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

import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewdata.SchoolData;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class SelectschoolItemSchoolBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rb;

  @NonNull
  public final RelativeLayout reHeader;

  /**
   * Typed as the QMUI library's RelativeLayout subclass, so the layout must declare this view with
   * that class.
   */
  @NonNull
  public final QMUIRelativeLayout rootRL;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the current row data, assigned by the subclass's setItem and returned by getItem.
   */
  @Bindable
  protected SchoolData mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * The parameter order decides which bound view lands in each field, so a subclass must pass its
   * views in this order.
   */
  protected SelectschoolItemSchoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rb, RelativeLayout reHeader, QMUIRelativeLayout rootRL,
      TextView tvDate, TextView tvLook, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb = rb;
    this.reHeader = reHeader;
    this.rootRL = rootRL;
    this.tvDate = tvDate;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable SchoolData item);

  @Nullable
  public SchoolData getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SelectschoolItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the school row layout against root; with attachToRoot false the view gets root's
    // layout params but is not added to it.
    return ViewDataBinding.<SelectschoolItemSchoolBinding>inflateInternal(inflater, R.layout.selectschool_item_school, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not applied until the caller adds the view.
    return ViewDataBinding.<SelectschoolItemSchoolBinding>inflateInternal(inflater, R.layout.selectschool_item_school, null, false, component);
  }

  public static SelectschoolItemSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolItemSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is cast
    // to this type.
    return (SelectschoolItemSchoolBinding)bind(component, view, R.layout.selectschool_item_school);
  }
}
