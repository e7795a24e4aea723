package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewmodel.QuestionnaireRecordViewModel;
import com.pelvavex.ui.CommonTitleBar;

/**
 * 问卷记录
 */
public abstract class SelectschoolQuestionnaireRecordActivityBinding extends ViewDataBinding {
  /**
   * Views of the record screen, filled by the constructor in the order of its parameters.
   */
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * refresh and vm are written only through the abstract setters; each getter returns null until
   * its setter has run.
   */
  @Bindable
  protected LoadingInterface mRefresh;

  @Bindable
  protected QuestionnaireRecordViewModel mVm;

  /**
   * Implementations pass the title bar, list and root layout in this order.
   */
  protected SelectschoolQuestionnaireRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTB, RecyclerView courseRv,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.courseRv = courseRv;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setRefresh(@Nullable LoadingInterface Refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable QuestionnaireRecordViewModel Vm);

  @Nullable
  public QuestionnaireRecordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SelectschoolQuestionnaireRecordActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolQuestionnaireRecordActivityBinding#inflate(
   * LayoutInflater, ViewGroup, boolean, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The layout parameters will be determined by this View's parent.
   * @param attachToRoot Whether to attach the inflated View to the root.
   * @param component The DataBindingComponent to use.
   * @return The root View.
   */
  @NonNull
  @Deprecated
  public static SelectschoolQuestionnaireRecordActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SelectschoolQuestionnaireRecordActivityBinding>inflateInternal(inflater, R.layout.selectschool_questionnaire_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolQuestionnaireRecordActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolQuestionnaireRecordActivityBinding#inflate(
   * LayoutInflater, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to use.
   * @return The root View.
   */
  @NonNull
  @Deprecated
  public static SelectschoolQuestionnaireRecordActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<SelectschoolQuestionnaireRecordActivityBinding>inflateInternal(inflater, R.layout.selectschool_questionnaire_record_activity, null, false, component);
  }

  public static SelectschoolQuestionnaireRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolQuestionnaireRecordActivityBinding#bind(
   * View, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param view The root view to bind to
   * @param component The DataBindingComponent to use.
   * @return The bound view.
   */
  @Deprecated
  public static SelectschoolQuestionnaireRecordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of selectschool_questionnaire_record_activity.
    return (SelectschoolQuestionnaireRecordActivityBinding)bind(component, view, R.layout.selectschool_questionnaire_record_activity);
  }
}
