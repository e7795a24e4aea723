/*
 * Holds typed references to the views of the course_information_fragment layout: ten InfoLayout
 * views, a remark EditText and a remark TextView, plus one bindable CourseInformationViewModel.
 * The static inflate and bind methods pass R.layout.course_information_fragment to
 * ViewDataBinding, and the constructor stores each view once in a final field. The view model goes
 * in through the abstract setVm and comes back through getVm; unlike
 * ApplicationInformationFragmentBinding, this binding has no Presenter variable.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.view.InfoLayout;
import com.pelvavex.main.R;
import com.pelvavex.main.view.record.viewmodel.CourseInformationViewModel;

/**
 * Abstract because setVm has no body here; instances come from the inflate and bind factories.
 */
public abstract class CourseInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final InfoLayout academicStaffIl;

  @NonNull
  public final InfoLayout comprehensiveManagementIl;

  @NonNull
  public final InfoLayout economicSynthesisIl;

  @NonNull
  public final InfoLayout englishIl;

  @NonNull
  public final InfoLayout mathIl;

  @NonNull
  public final InfoLayout onlineClassIl;

  @NonNull
  public final InfoLayout orientationIl;

  @NonNull
  public final InfoLayout orientationProfessionalCourseIl;

  @NonNull
  public final InfoLayout politicsIl;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final InfoLayout teachingPointIl;

  /**
   * Nothing in this class assigns mVm, so getVm returns null until a view model is set.
   */
  @Bindable
  protected CourseInformationViewModel mVm;

  /**
   * The twelve view arguments follow the alphabetical field order. Ten of them are InfoLayout, so
   * swapping any two of those still compiles but binds a field to the wrong view.
   */
  protected CourseInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoLayout academicStaffIl, InfoLayout comprehensiveManagementIl,
      InfoLayout economicSynthesisIl, InfoLayout englishIl, InfoLayout mathIl,
      InfoLayout onlineClassIl, InfoLayout orientationIl,
      InfoLayout orientationProfessionalCourseIl, InfoLayout politicsIl, EditText remarkEt,
      TextView remarkTv, InfoLayout teachingPointIl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.academicStaffIl = academicStaffIl;
    this.comprehensiveManagementIl = comprehensiveManagementIl;
    this.economicSynthesisIl = economicSynthesisIl;
    this.englishIl = englishIl;
    this.mathIl = mathIl;
    this.onlineClassIl = onlineClassIl;
    this.orientationIl = orientationIl;
    this.orientationProfessionalCourseIl = orientationProfessionalCourseIl;
    this.politicsIl = politicsIl;
    this.remarkEt = remarkEt;
    this.remarkTv = remarkTv;
    this.teachingPointIl = teachingPointIl;
  }

  public abstract void setVm(CourseInformationViewModel vm);

  public CourseInformationViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument overload with the default component, the same chain that
   * ApplicationInformationFragmentBinding.inflate follows.
   */
  @NonNull
  public static CourseInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseInformationFragmentBinding>inflateInternal(inflater, R.layout.course_information_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal receives a null parent and false, so the root element's XML layout
    // parameters are not applied.
    return ViewDataBinding.<CourseInformationFragmentBinding>inflateInternal(inflater, R.layout.course_information_fragment, null, false, component);
  }

  public static CourseInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view tree having been inflated from course_information_fragment.
    return (CourseInformationFragmentBinding)bind(component, view, R.layout.course_information_fragment);
  }
}
