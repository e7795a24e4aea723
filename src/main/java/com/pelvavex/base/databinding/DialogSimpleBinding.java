/*
 * Gives typed access to the dialog_simple layout: an icon image and a message text. It holds two
 * bindable values, a message string and an int type, each with a getter here and an abstract
 * setter for a subclass. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from dialog_simple.
 */
package com.pelvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.R;

/**
 * Both view fields are public and final, set once by the constructor from views the subclass
 * supplies.
 */
public abstract class DialogSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView messageTv;

  /**
   * Holds whatever the subclass setter stored. It may be null, and getMessage returns it
   * unchanged.
   */
  @Bindable
  protected String mMessage;

  /**
   * As a Java int field it starts at 0 until setType stores another value.
   */
  @Bindable
  protected int mType;

  /**
   * _localFieldCount is passed straight to the base class, which uses it to size its tracking of
   * observed fields.
   */
  protected DialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, TextView messageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.messageTv = messageTv;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller adds the returned
   * root view.
   */
  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters apply until the view is attached.
   */
  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from dialog_simple, passing the default binding component
   * through.
   */
  public static DialogSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSimpleBinding)bind(component, view, R.layout.dialog_simple);
  }
}
