/*
 * Declares the typed handle for selectschool_select_questionnaire, which holds one TextView and no
 * bindable variables, so callers reach only tvSelect and the root view. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). Every overload reaches
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.selectschool.R;

/**
 * Binding for selectschool_select_questionnaire: the button that opens the questionnaire.
 */
public abstract class SelectschoolSelectQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelect;

  /**
   * The subclass passes 0 as the local field count because nothing in this layout is observed.
   */
  protected SelectschoolSelectQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static SelectschoolSelectQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component for the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolSelectQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectschoolSelectQuestionnaireBinding>inflateInternal(inflater, R.layout.selectschool_select_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolSelectQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolSelectQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<SelectschoolSelectQuestionnaireBinding>inflateInternal(inflater, R.layout.selectschool_select_questionnaire, null, false, component);
  }

  public static SelectschoolSelectQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolSelectQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from selectschool_select_questionnaire.
    return (SelectschoolSelectQuestionnaireBinding)bind(component, view, R.layout.selectschool_select_questionnaire);
  }
}
