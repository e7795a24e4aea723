/*
 * Holds the three views of the college search screen plus the view model variable, and offers
 * static factories that either inflate search_colleges_activity or wrap a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads, which hand the layout id to ViewDataBinding.inflateInternal or bind. The
 * concrete subclass passes in the views and implements setVm; getVm returns the field that setVm
 * writes.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.R;
import com.pelvavex.main.view.record.viewmodel.SearchCollegesViewModel;
import com.pelvavex.ui.view.MaxHeightRecyclerView;

/**
 * Views of search_colleges_activity: the root ConstraintLayout, the college name field and the result list
 * that opens under it.
 */
public abstract class SearchCollegesActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText collegeEt;

  @NonNull
  public final MaxHeightRecyclerView collegeRv;

  @NonNull
  public final ConstraintLayout rootCl;

  /**
   * Written by the subclass's setVm; it stays null until a view model is set, and getVm returns it
   * as it is.
   */
  @Bindable
  protected SearchCollegesViewModel mVm;

  protected SearchCollegesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText collegeEt,
      MaxHeightRecyclerView collegeRv,
      ConstraintLayout rootCl) {
    // The superclass is built first with the local field count; the three views are then stored
    // exactly as the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.collegeEt = collegeEt;
    this.collegeRv = collegeRv;
    this.rootCl = rootCl;
  }

  public abstract void setVm(@Nullable SearchCollegesViewModel vm);

  @Nullable
  public SearchCollegesViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SearchCollegesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCollegesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCollegesActivityBinding>inflateInternal(inflater, R.layout.search_colleges_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static SearchCollegesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCollegesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCollegesActivityBinding>inflateInternal(inflater, R.layout.search_colleges_activity, null, false, component);
  }

  /**
   * Wraps an existing view; the result is cast to this type, so view must have been inflated from
   * search_colleges_activity.
   */
  public static SearchCollegesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCollegesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchCollegesActivityBinding)bind(component, view, R.layout.search_colleges_activity);
  }
}
