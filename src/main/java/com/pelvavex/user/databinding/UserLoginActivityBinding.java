/*
 * Holds typed references to the login screen's views and its two bindable variables, presenter and
 * vm. It also offers static inflate and bind entry points for the user_login_activity layout. The
 * setters are abstract so the subclass can mark its dirty flags and request a rebind whenever a
 * variable changes, while the getters only return the stored field. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, supplying DataBindingUtil's default
 * component when the caller passes none.
 */
package com.pelvavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.view.VerifyCodeView;
import com.pelvavex.user.view.activity.viewmodel.LoginViewModel;

/**
 * Binding for user_login_activity: phone and code two-way bound to vm.phone and vm.code; the code button, log-in and the agreement link send their clicks to the presenter.
 */
public abstract class UserLoginActivityBinding extends ViewDataBinding {
  /**
   * checkbox, rootCl and titleTv are reached by id alone and no expression writes to them. Reading
   * the checkbox's checked state is left to whatever code holds this binding.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ConstraintLayout rootCl;

  /**
   * In the subclass, clicks on this view reach the presenter with source id 1.
   */
  @NonNull
  public final VerifyCodeView sendCodeView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAgreement;

  /**
   * The presenter receives all three click callbacks. While it is null, clicks are dropped with no
   * error.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Supplies the phone and code text. With vm null, both fields are cleared and edits are not
   * written back anywhere.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * The subclass passes the views in the order it pulls them from its mapped array, so this
   * parameter order must stay matched to those array indexes.
   */
  protected UserLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkbox, EditText codeEt, TextView loginTv, EditText phoneEt, ConstraintLayout rootCl, VerifyCodeView sendCodeView, TextView titleTv, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.codeEt = codeEt;
    this.loginTv = loginTv;
    this.phoneEt = phoneEt;
    this.rootCl = rootCl;
    this.sendCodeView = sendCodeView;
    this.titleTv = titleTv;
    this.tvAgreement = tvAgreement;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to the given parent at once, and root must
    // then be non-null.
    return ViewDataBinding.<UserLoginActivityBinding>inflateInternal(inflater, com.pelvavex.user.R.layout.user_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserLoginActivityBinding>inflateInternal(inflater, com.pelvavex.user.R.layout.user_login_activity, null, false, component);
  }

  /**
   * Expects a view inflated from user_login_activity. Any other view fails the mapper's tag check
   * with an IllegalArgumentException.
   */
  public static UserLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserLoginActivityBinding)bind(component, view, com.pelvavex.user.R.layout.user_login_activity);
  }
}
