/*
 * Holds the three views of the teaching point search screen and the view model variable, with
 * static factories that inflate search_teaching_point_activity or wrap a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which give the layout id to ViewDataBinding.inflateInternal or bind. The
 * concrete subclass supplies the views through the constructor and implements setVm; getVm returns
 * what setVm stored.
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
import com.pelvavex.main.view.record.viewmodel.SearchTeachingPointViewModel;
import com.pelvavex.ui.view.MaxHeightRecyclerView;

/**
 * Views of search_teaching_point_activity: the root ConstraintLayout, the teaching point field and the result list
 * that opens under it.
 */
public abstract class SearchTeachingPointActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaxHeightRecyclerView learnCenterRv;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final EditText teachingPointEt;

  /**
   * Written by the subclass's setVm; null until a view model is set, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected SearchTeachingPointViewModel mVm;

  /**
   * Parameter order is list, root, text field; a subclass must pass its views in this order, since
   * all three come straight from the caller.
   */
  protected SearchTeachingPointActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxHeightRecyclerView learnCenterRv,
      ConstraintLayout rootCl,
      EditText teachingPointEt) {
    // The superclass is built first with the local field count, then the views are stored exactly
    // as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.learnCenterRv = learnCenterRv;
    this.rootCl = rootCl;
    this.teachingPointEt = teachingPointEt;
  }

  public abstract void setVm(@Nullable SearchTeachingPointViewModel vm);

  @Nullable
  public SearchTeachingPointViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SearchTeachingPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTeachingPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchTeachingPointActivityBinding>inflateInternal(inflater, R.layout.search_teaching_point_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static SearchTeachingPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTeachingPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchTeachingPointActivityBinding>inflateInternal(inflater, R.layout.search_teaching_point_activity, null, false, component);
  }

  /**
   * Wraps an existing view; the cast requires that view was inflated from
   * search_teaching_point_activity.
   */
  public static SearchTeachingPointActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTeachingPointActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchTeachingPointActivityBinding)bind(component, view, R.layout.search_teaching_point_activity);
  }
}
