/*
 * Declares the typed handle for selectschool_status, with six view references and two bindable
 * variables, a Presenter and a SelectSchoolStatusViewModel. The views are two constraint Groups,
 * the questionnaire dot image, the questionnaire and report rows, and the tip text. Getters are
 * here and setters are in a subclass. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and all reach inflateInternal or bind with this layout's
 * id.
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolStatusViewModel;

/**
 * Binding for selectschool_status: the waiting page with the report and questionnaire entries.
 */
public abstract class SelectschoolStatusBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding
   * grHeader hides the whole header together.
   */
  @NonNull
  public final Group grHeader;

  /**
   * Like grHeader, this Group shows or hides the views it references as one unit.
   */
  @NonNull
  public final Group groupWaitSchool;

  @NonNull
  public final ImageView imgWenjuanDot;

  @NonNull
  public final RelativeLayout lineQuestionnaire;

  @NonNull
  public final LinearLayout lineReport;

  @NonNull
  public final TextView tvTip;

  /**
   * The subclass sends clicks on the report and questionnaire rows here; while it is null those
   * clicks do nothing.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The subclass reads wenJuanDotVisiable from this to set the visibility of the dot image.
   */
  @Bindable
  protected SelectSchoolStatusViewModel mVm;

  /**
   * All six view references are fixed here and never reassigned.
   */
  protected SelectschoolStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Group grHeader, Group groupWaitSchool, ImageView imgWenjuanDot, RelativeLayout lineQuestionnaire, LinearLayout lineReport, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grHeader = grHeader;
    this.groupWaitSchool = groupWaitSchool;
    this.imgWenjuanDot = imgWenjuanDot;
    this.lineQuestionnaire = lineQuestionnaire;
    this.lineReport = lineReport;
    this.tvTip = tvTip;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable SelectSchoolStatusViewModel vm);

  @Nullable
  public SelectSchoolStatusViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SelectschoolStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectschoolStatusBinding>inflateInternal(inflater, R.layout.selectschool_status, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectschoolStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the tree comes back detached.
    return ViewDataBinding.<SelectschoolStatusBinding>inflateInternal(inflater, R.layout.selectschool_status, null, false, component);
  }

  public static SelectschoolStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from selectschool_status.
    return (SelectschoolStatusBinding)bind(component, view, R.layout.selectschool_status);
  }
}
