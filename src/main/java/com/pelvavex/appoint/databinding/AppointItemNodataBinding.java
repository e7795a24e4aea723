/*
 * Declares the typed binding for the appoint_item_nodata layout, which exposes its single image
 * view as a final field and provides static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads attach to a view
 * that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;

public abstract class AppointItemNodataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoDate;

  protected AppointItemNodataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoDate = imgNoDate;
  }

  @NonNull
  public static AppointItemNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointItemNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree is
    // not yet added to it.
    return ViewDataBinding.<AppointItemNodataBinding>inflateInternal(inflater, R.layout.appoint_item_nodata, root, attachToRoot, component);
  }

  @NonNull
  public static AppointItemNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointItemNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointItemNodataBinding>inflateInternal(inflater, R.layout.appoint_item_nodata, null, false, component);
  }

  public static AppointItemNodataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointItemNodataBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id so the lookup is done for this layout,
    // and the cast narrows the general result to this type.
    return (AppointItemNodataBinding)bind(component, view, R.layout.appoint_item_nodata);
  }
}
