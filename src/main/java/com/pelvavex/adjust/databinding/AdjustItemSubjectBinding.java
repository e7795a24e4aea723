/*
 * Declares typed handles for a list item's RelativeLayout, EditText and TextView, plus the
 * SubjectScoreDate item and ItemClickPresenter fields that a subclass binds to them. The subclass
 * implements setItem and setPresenter, and the getters return the protected fields those setters
 * write. Each static inflate and bind overload ends in the library's inflateInternal or bind with
 * the same layout resource. The overloads that take an explicit component are deprecated; the
 * others pass the default one.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewdata.SubjectScoreDate;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

public abstract class AdjustItemSubjectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout reSelectSubject;

  @NonNull
  public final EditText totalScoreET;

  @NonNull
  public final TextView tvSelectLabel;

  /**
   * Written by the subclass setters and read by the getters and by the subclass when it binds.
   */
  @Bindable
  protected SubjectScoreDate mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Stores views already found by the subclass from its mapped array as final public fields.
   */
  protected AdjustItemSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout reSelectSubject, EditText totalScoreET, TextView tvSelectLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reSelectSubject = reSelectSubject;
    this.totalScoreET = totalScoreET;
    this.tvSelectLabel = tvSelectLabel;
  }

  /**
   * Left abstract so the implementation can mark the item dirty and request a rebind.
   */
  public abstract void setItem(@Nullable SubjectScoreDate item);

  @Nullable
  public SubjectScoreDate getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AdjustItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component instead of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<AdjustItemSubjectBinding>inflateInternal(inflater, R.layout.adjust_item_subject, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root carries no parent layout parameters.
    return ViewDataBinding.<AdjustItemSubjectBinding>inflateInternal(inflater, R.layout.adjust_item_subject, null, false, component);
  }

  public static AdjustItemSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustItemSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast expects that layout's root.
    return (AdjustItemSubjectBinding)bind(component, view, R.layout.adjust_item_subject);
  }
}
