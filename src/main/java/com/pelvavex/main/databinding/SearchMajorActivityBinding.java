/*
 * Holds the three views of the major search screen and the view model variable, and provides
 * static factories that inflate search_major_activity or wrap a view already inflated from it.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads, which pass the layout id to ViewDataBinding.inflateInternal or bind. The concrete
 * subclass supplies the views through the constructor and implements setVm; getVm returns what
 * setVm stored.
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
import com.pelvavex.main.view.record.viewmodel.SearchMajorViewModel;
import com.pelvavex.ui.view.MaxHeightRecyclerView;

/**
 * Views of search_major_activity: the root ConstraintLayout, the major name field and the result list
 * that opens under it.
 */
public abstract class SearchMajorActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText majorEt;

  @NonNull
  public final MaxHeightRecyclerView majorRv;

  @NonNull
  public final ConstraintLayout rootCl;

  /**
   * Written by the subclass's setVm; null until a view model is set, and returned unchanged by
   * getVm.
   */
  @Bindable
  protected SearchMajorViewModel mVm;

  protected SearchMajorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText majorEt,
      MaxHeightRecyclerView majorRv,
      ConstraintLayout rootCl) {
    // The superclass is built first with the local field count, then the views are stored as the
    // subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.majorEt = majorEt;
    this.majorRv = majorRv;
    this.rootCl = rootCl;
  }

  public abstract void setVm(@Nullable SearchMajorViewModel vm);

  @Nullable
  public SearchMajorViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SearchMajorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMajorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchMajorActivityBinding>inflateInternal(inflater, R.layout.search_major_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static SearchMajorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMajorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchMajorActivityBinding>inflateInternal(inflater, R.layout.search_major_activity, null, false, component);
  }

  /**
   * Wraps an existing view; the cast requires that view was inflated from search_major_activity.
   */
  public static SearchMajorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMajorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchMajorActivityBinding)bind(component, view, R.layout.search_major_activity);
  }
}
