/*
 * Exposes the views of layout_data_state (a ConstraintLayout, an image, a text and a button)
 * together with one bindable DataStatusDes value. setStatusDesc is abstract, so the concrete
 * subclass decides how a new status is stored and pushed to the views; getStatusDesc returns the
 * last stored value. Static inflate and bind factories create the binding from the layout resource
 * or from an existing view, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.pelvavex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.DataStatusDes;
import com.pelvavex.ui.R;

public abstract class LayoutDataStateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataCL;

  @NonNull
  public final ImageView dataIV;

  @NonNull
  public final TextView dataTV;

  @NonNull
  public final Button loginBTN;

  /**
   * Null until setStatusDesc is first called.
   */
  @Bindable
  protected DataStatusDes mStatusDesc;

  /**
   * The subclass passes in the four views already found in the inflated tree; the constructor
   * keeps them as final fields without further checks.
   */
  protected LayoutDataStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dataCL, ImageView dataIV, TextView dataTV, Button loginBTN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataCL = dataCL;
    this.dataIV = dataIV;
    this.dataTV = dataTV;
    this.loginBTN = loginBTN;
  }

  public abstract void setStatusDesc(@Nullable DataStatusDes statusDesc);

  @Nullable
  public DataStatusDes getStatusDesc() {
    return mStatusDesc;
  }

  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDataStateBinding>inflateInternal(inflater, R.layout.layout_data_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation: the parent is null and attachToRoot is false, so the caller must add
   * getRoot() to a parent itself.
   */
  @Deprecated
  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDataStateBinding>inflateInternal(inflater, R.layout.layout_data_state, null, false, component);
  }

  @NonNull
  public static LayoutDataStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from layout_data_state.
   */
  @Deprecated
  @NonNull
  public static LayoutDataStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDataStateBinding)bind(component, view, R.layout.layout_data_state);
  }
}
