/*
 * Gives typed access to the alert_date_picker layout: a close image, a confirm button, a title
 * text, a row container and six WheelView pickers for year, month, day, hour, minute and second.
 * The static inflate overloads create a new view tree through ViewDataBinding.inflateInternal.
 * bind wraps a tree already inflated from the same layout. The only bindable variable is a
 * Presenter, whose setter each subclass implements.
 */
package com.pelvavex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.pelvavex.base.R;
import com.pelvavex.base.view.base.Presenter;

/**
 * Each picker is its own WheelView field, so callers configure each date or time part separately
 * through these references.
 */
public abstract class AlertDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AppCompatButton confirmTv;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout wheelLl;

  @NonNull
  public final WheelView year;

  /**
   * Only the subclass setter writes this. The subclass reads it at click time, so it may be null,
   * and replacing it needs no rebinding to affect clicks.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Views arrive already located and cast by the subclass. The parameters are in alphabetical
   * order, not layout order, so a subclass must match this order exactly.
   */
  protected AlertDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, AppCompatButton confirmTv, WheelView day, WheelView hour, WheelView min,
      WheelView month, WheelView second, TextView titleTv, LinearLayout wheelLl, WheelView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.titleTv = titleTv;
    this.wheelLl = wheelLl;
    this.year = year;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the new tree is added
   * under root.
   */
  @NonNull
  public static AlertDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AlertDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDatePickerBinding>inflateInternal(inflater, R.layout.alert_date_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller places the returned root
   * view.
   */
  @NonNull
  public static AlertDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AlertDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDatePickerBinding>inflateInternal(inflater, R.layout.alert_date_picker, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from alert_date_picker, passing the default binding
   * component.
   */
  public static AlertDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AlertDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertDatePickerBinding)bind(component, view, R.layout.alert_date_picker);
  }
}
