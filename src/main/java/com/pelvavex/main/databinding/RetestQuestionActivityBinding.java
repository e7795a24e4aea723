/*
 * Declares the typed binding for the retest question layout. It exposes that layout's edit text
 * and title bar, holds the bindable view model, and provides static ways to create the binding.
 * Each inflate or bind overload without a component forwards to the overload that takes
 * DataBindingUtil's default component, which inflates or binds R.layout.retest_question_activity
 * through ViewDataBinding. setVm is left to the concrete subclass.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.R;
import com.pelvavex.main.view.record.viewmodel.RetestQuestionViewModel;
import com.pelvavex.ui.CommonTitleBar;

public abstract class RetestQuestionActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText retestQuestionEt;

  @NonNull
  public final CommonTitleBar titleLayout;

  /**
   * Stays null until a subclass's setVm stores a model. getVm returns whatever was last stored.
   */
  @Bindable
  protected RetestQuestionViewModel mVm;

  /**
   * _localFieldCount is passed through as the number of observed slots the subclass will use.
   */
  protected RetestQuestionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText retestQuestionEt, CommonTitleBar titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retestQuestionEt = retestQuestionEt;
    this.titleLayout = titleLayout;
  }

  public abstract void setVm(@Nullable RetestQuestionViewModel vm);

  @Nullable
  public RetestQuestionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RetestQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetestQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the retest layout and returns its binding. attachToRoot decides whether the new
    // view is added to root.
    return ViewDataBinding.<RetestQuestionActivityBinding>inflateInternal(inflater, R.layout.retest_question_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RetestQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetestQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<RetestQuestionActivityBinding>inflateInternal(inflater, R.layout.retest_question_activity, null, false, component);
  }

  @NonNull
  public static RetestQuestionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetestQuestionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type for the given layout
    // id.
    return (RetestQuestionActivityBinding)bind(component, view, R.layout.retest_question_activity);
  }
}
