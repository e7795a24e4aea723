/*
 * Gives typed access to the alert_bottom_picker layout: a close image, a confirm button, a title
 * text, a row container and three WheelView pickers. The static inflate overloads build a new view
 * tree through ViewDataBinding.inflateInternal. The bind overloads wrap a tree already inflated
 * from that layout. A Presenter is the only bindable variable; subclasses implement setPresenter,
 * and getPresenter just returns the stored field.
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
 * The view fields are public and final, so callers reach each view directly and none can be
 * replaced after construction.
 */
public abstract class AlertBottomPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AppCompatButton confirmTv;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout wheelLl;

  /**
   * Only the subclass setter writes this. Subclass click handling reads it when the click happens,
   * so it may be null and may change after binding.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the implementing
   * subclass passes 0.
   */
  protected AlertBottomPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, AppCompatButton confirmTv, WheelView options1, WheelView options2,
      WheelView options3, TextView titleTv, LinearLayout wheelLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.titleTv = titleTv;
    this.wheelLl = wheelLl;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static AlertBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AlertBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertBottomPickerBinding>inflateInternal(inflater, R.layout.alert_bottom_picker, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static AlertBottomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AlertBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertBottomPickerBinding>inflateInternal(inflater, R.layout.alert_bottom_picker, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from alert_bottom_picker instead of inflating a new one,
   * using the default binding component.
   */
  public static AlertBottomPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AlertBottomPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertBottomPickerBinding)bind(component, view, R.layout.alert_bottom_picker);
  }
}
