/*
 * Gives typed access to the alert_simple layout: title and message texts, cancel and confirm
 * texts, and two plain line views. It holds three bindable values: a message string, a title
 * string and a Presenter. Each has a getter here and an abstract setter for the subclass to
 * implement. The static inflate overloads build the tree through ViewDataBinding.inflateInternal,
 * and bind wraps a tree already inflated from alert_simple.
 */
package com.pelvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.R;
import com.pelvavex.base.view.base.Presenter;

/**
 * Views are public and final, so callers use them directly and none can be replaced after
 * construction.
 */
public abstract class AlertSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The last value passed to setMessage, which the subclass copies into messageTv on the next
   * binding pass. It may be null.
   */
  @Bindable
  protected String mMessage;

  /**
   * Read by the subclass when cancel or confirm is clicked. While it is null, clicks have no
   * effect.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The last value passed to setTitle, shown in titleTv after the next binding pass.
   */
  @Bindable
  protected String mTitle;

  /**
   * The caller supplies all six views. The subclass passes 0 for _localFieldCount because it
   * observes no fields.
   */
  protected AlertSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView confirmTv, View line1, View line2, TextView messageTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.line1 = line1;
    this.line2 = line2;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static AlertSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AlertSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertSimpleBinding>inflateInternal(inflater, R.layout.alert_simple, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the root view has no container layout parameters until it is attached.
   */
  @NonNull
  public static AlertSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AlertSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertSimpleBinding>inflateInternal(inflater, R.layout.alert_simple, null, false, component);
  }

  /**
   * Wraps an existing alert_simple view tree with the default binding component instead of
   * inflating a new one.
   */
  public static AlertSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AlertSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertSimpleBinding)bind(component, view, R.layout.alert_simple);
  }
}
