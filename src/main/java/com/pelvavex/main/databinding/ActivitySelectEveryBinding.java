/*
 * Declares the views of the select screen as final fields, plus the two data variables the layout
 * can read: a Presenter and a SelectEveryViewModel. The subclass fills the fields through the
 * protected constructor and implements the abstract setters, which store the variable and request
 * a rebind. The getters return whatever was stored last, or null before that. The static inflate
 * and bind methods get an instance from the layout or from an existing view tree.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.main.R;
import com.pelvavex.main.view.record.viewmodel.SelectEveryViewModel;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.view.MaxHeightRecyclerView;

/**
 * Views of activity_select_every: title bar (its right text returns the choice), the college
 * field, the department and major rows and the list that opens under the field or row being picked.
 */
public abstract class ActivitySelectEveryBinding extends ViewDataBinding {
  @NonNull
  public final EditText collegeEt;

  @NonNull
  public final MaxHeightRecyclerView collegeRv;

  @NonNull
  public final TextView departmentTv;

  @NonNull
  public final TextView majorTv;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final CommonTitleBar titleLayout;

  /**
   * The presenter last handed to setPresenter; null until one is set.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The view model last handed to setVm; null until one is set.
   */
  @Bindable
  protected SelectEveryViewModel mVm;

  protected ActivitySelectEveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText collegeEt,
      MaxHeightRecyclerView collegeRv,
      TextView departmentTv,
      TextView majorTv,
      ConstraintLayout rootCl,
      CommonTitleBar titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collegeEt = collegeEt;
    this.collegeRv = collegeRv;
    this.departmentTv = departmentTv;
    this.majorTv = majorTv;
    this.rootCl = rootCl;
    this.titleLayout = titleLayout;
  }

  /**
   * The implementing subclass stores the value, raises a property change and flags a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable SelectEveryViewModel vm);

  @Nullable
  public SelectEveryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySelectEveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so a component set app-wide
    // through DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectEveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectEveryBinding>inflateInternal(inflater, R.layout.activity_select_every, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectEveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectEveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ActivitySelectEveryBinding>inflateInternal(inflater, R.layout.activity_select_every, null, false, component);
  }

  public static ActivitySelectEveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectEveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_select_every tree, and the cast assumes the binding made for
    // that layout is of this type.
    return (ActivitySelectEveryBinding)bind(component, view, R.layout.activity_select_every);
  }
}
