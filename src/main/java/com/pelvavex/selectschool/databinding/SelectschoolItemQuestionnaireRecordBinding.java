/*
 * Declares the questionnaire-record row's views, the questionnaireCL container and tvTitle, and
 * its two variables: a QuestionnaireItemWrapper item and an ItemClickPresenter. It also provides
 * static factories. inflate builds R.layout.selectschool_item_questionnaire_record, and bind
 * attaches to an existing view of that layout. The concrete subclass implements the setters and
 * decides how the variables reach the views.
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.model.data.QuestionnaireItemWrapper;

public abstract class SelectschoolItemQuestionnaireRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout questionnaireCL;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setItem and returned by getItem without change.
   */
  @Bindable
  protected QuestionnaireItemWrapper mItem;

  /**
   * Follows the same pattern as mItem, for the click presenter the subclass hands each click to.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  protected SelectschoolItemQuestionnaireRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout questionnaireCL, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.questionnaireCL = questionnaireCL;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable QuestionnaireItemWrapper item);

  @Nullable
  public QuestionnaireItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SelectschoolItemQuestionnaireRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The three-argument form needs a non-null parent, which supplies layout params; attachToRoot
    // decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolItemQuestionnaireRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectschoolItemQuestionnaireRecordBinding>inflateInternal(inflater, R.layout.selectschool_item_questionnaire_record, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolItemQuestionnaireRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolItemQuestionnaireRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the root view to a parent.
    return ViewDataBinding.<SelectschoolItemQuestionnaireRecordBinding>inflateInternal(inflater, R.layout.selectschool_item_questionnaire_record, null, false, component);
  }

  public static SelectschoolItemQuestionnaireRecordBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set for the app.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolItemQuestionnaireRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build; the result is cast to this type.
    return (SelectschoolItemQuestionnaireRecordBinding)bind(component, view, R.layout.selectschool_item_questionnaire_record);
  }
}
