/*
 * Declares the typed binding for the selectschool_activity_submit_questionnaire layout. It exposes
 * the title bar and the frame container as final fields and keeps four bindable variables: vm,
 * item, presenter and refresh. Their setters are abstract and left to the implementing subclass.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with this
 * layout id, and the short forms pass DataBindingUtil's default component.
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.viewmodel.WebDetailViewModel;

public abstract class SelectschoolActivitySubmitQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final FrameLayout frWebContainer;

  /**
   * Bindable fields are protected so subclass setters can assign them directly; the getters below
   * read the same fields and return null until a setter has run.
   */
  @Bindable
  protected WebDetailViewModel mVm;

  @Bindable
  protected String mItem;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots to reserve for change listeners.
   */
  protected SelectschoolActivitySubmitQuestionnaireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTB, FrameLayout frWebContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.frWebContainer = frWebContainer;
  }

  /**
   * Setting a variable goes through the subclass, which decides whether the change marks anything
   * dirty or schedules a rebind.
   */
  public abstract void setVm(@Nullable WebDetailViewModel vm);

  public abstract void setItem(@Nullable String item);

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public WebDetailViewModel getVm() {
    return mVm;
  }

  @Nullable
  public String getItem() {
    return mItem;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static SelectschoolActivitySubmitQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that fills in the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolActivitySubmitQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it; with true it is added.
    return ViewDataBinding.<SelectschoolActivitySubmitQuestionnaireBinding>inflateInternal(inflater, R.layout.selectschool_activity_submit_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolActivitySubmitQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolActivitySubmitQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<SelectschoolActivitySubmitQuestionnaireBinding>inflateInternal(inflater, R.layout.selectschool_activity_submit_questionnaire, null, false, component);
  }

  @NonNull
  public static SelectschoolActivitySubmitQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolActivitySubmitQuestionnaireBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (SelectschoolActivitySubmitQuestionnaireBinding)bind(component, view, R.layout.selectschool_activity_submit_questionnaire);
  }
}
