package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewmodel.PerfectInfoViewModel;
import com.pelvavex.ui.IMMListenerRelativeLayout;

/**
 * 完善信息
 */
public abstract class SelectschoolPerfectInfoFragmentBinding extends ViewDataBinding {
  /**
   * Fields of the perfect-info form, filled by the constructor in the order of its parameters.
   */
  @NonNull
  public final Button commitBTN;

  @NonNull
  public final IMMListenerRelativeLayout infoRootLayout;

  @NonNull
  public final LinearLayout lineInputContanter;

  @NonNull
  public final LinearLayout lineSelectEducation;

  @NonNull
  public final LinearLayout lineSelectEnglish;

  @NonNull
  public final LinearLayout lineSelectIdentity;

  @NonNull
  public final LinearLayout lineSelectPrepareStatus;

  @NonNull
  public final LinearLayout lineSelectPrepareYear;

  /**
   * nameET and phoneET are declared as TextView, unlike the other ET fields, so EditText-only
   * calls cannot be made on them.
   */
  @NonNull
  public final EditText majorET;

  @NonNull
  public final TextView nameET;

  @NonNull
  public final EditText parentPhoneET;

  @NonNull
  public final TextView phoneET;

  @NonNull
  public final RadioButton radioButtonBoy;

  @NonNull
  public final RadioButton radioButtonGirl;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText remarksET;

  @NonNull
  public final EditText schoolET;

  @NonNull
  public final EditText targetMajorET;

  @NonNull
  public final EditText targetSchoolET;

  @NonNull
  public final TextView tvSelectEducation;

  @NonNull
  public final TextView tvSelectEnglish;

  @NonNull
  public final TextView tvSelectIdentity;

  @NonNull
  public final TextView tvSelectPrepareStatus;

  @NonNull
  public final TextView tvSelectPrepareYear;

  /**
   * vm, refresh and presenter are written only through the abstract setters; each getter returns
   * null until its setter has run.
   */
  @Bindable
  protected PerfectInfoViewModel mVm;

  @Bindable
  protected LoadingInterface mRefresh;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Implementations pass views in this exact order; swapping two of the same type would bind
   * fields to the wrong views without any cast error.
   */
  protected SelectschoolPerfectInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button commitBTN, IMMListenerRelativeLayout infoRootLayout,
      LinearLayout lineInputContanter, LinearLayout lineSelectEducation,
      LinearLayout lineSelectEnglish, LinearLayout lineSelectIdentity,
      LinearLayout lineSelectPrepareStatus, LinearLayout lineSelectPrepareYear, EditText majorET,
      TextView nameET, EditText parentPhoneET, TextView phoneET,
      RadioButton radioButtonBoy,
      RadioButton radioButtonGirl, RadioGroup radioGroup, EditText remarksET,
      EditText schoolET, EditText targetMajorET, EditText targetSchoolET,
      TextView tvSelectEducation, TextView tvSelectEnglish, TextView tvSelectIdentity,
      TextView tvSelectPrepareStatus, TextView tvSelectPrepareYear) {
    // _localFieldCount is the number of observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBTN = commitBTN;
    this.infoRootLayout = infoRootLayout;
    this.lineInputContanter = lineInputContanter;
    this.lineSelectEducation = lineSelectEducation;
    this.lineSelectEnglish = lineSelectEnglish;
    this.lineSelectIdentity = lineSelectIdentity;
    this.lineSelectPrepareStatus = lineSelectPrepareStatus;
    this.lineSelectPrepareYear = lineSelectPrepareYear;
    this.majorET = majorET;
    this.nameET = nameET;
    this.parentPhoneET = parentPhoneET;
    this.phoneET = phoneET;
    this.radioButtonBoy = radioButtonBoy;
    this.radioButtonGirl = radioButtonGirl;
    this.radioGroup = radioGroup;
    this.remarksET = remarksET;
    this.schoolET = schoolET;
    this.targetMajorET = targetMajorET;
    this.targetSchoolET = targetSchoolET;
    this.tvSelectEducation = tvSelectEducation;
    this.tvSelectEnglish = tvSelectEnglish;
    this.tvSelectIdentity = tvSelectIdentity;
    this.tvSelectPrepareStatus = tvSelectPrepareStatus;
    this.tvSelectPrepareYear = tvSelectPrepareYear;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setVm(@Nullable PerfectInfoViewModel Vm);

  @Nullable
  public PerfectInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface Refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SelectschoolPerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolPerfectInfoFragmentBinding#inflate(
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
  public static SelectschoolPerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SelectschoolPerfectInfoFragmentBinding>inflateInternal(inflater, R.layout.selectschool_perfect_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolPerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolPerfectInfoFragmentBinding#inflate(
   * LayoutInflater, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to use.
   * @return The root View.
   */
  @NonNull
  @Deprecated
  public static SelectschoolPerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<SelectschoolPerfectInfoFragmentBinding>inflateInternal(inflater, R.layout.selectschool_perfect_info_fragment, null, false, component);
  }

  public static SelectschoolPerfectInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolPerfectInfoFragmentBinding#bind(
   * View, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param view The root view to bind to
   * @param component The DataBindingComponent to use.
   * @return The bound view.
   */
  @Deprecated
  public static SelectschoolPerfectInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of selectschool_perfect_info_fragment.
    return (SelectschoolPerfectInfoFragmentBinding)bind(component, view, R.layout.selectschool_perfect_info_fragment);
  }
}
