/*
 * Declares the typed handle for item_tools_layout, exposing the header ImageView and the name and
 * description TextViews for other code to fill. The layout declares no variables, so the class has
 * no setters and no bindable fields. Its factories inflate the layout or wrap an existing view
 * tree through ViewDataBinding, each passing this layout's resource id.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_tools_layout: icon, name and description of one tool row.
 */
public abstract class ItemToolsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes views in the order image, description, name, which it takes from mapped
   * slots 1, 3 and 2 in that order.
   */
  protected ItemToolsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHeader, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemToolsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemToolsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_tools_layout under root, attaching only if attachToRoot is
    // true, and returns the matching binding.
    return ViewDataBinding.<ItemToolsLayoutBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.item_tools_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemToolsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row root gets no container layout params and stays detached.
    return ViewDataBinding.<ItemToolsLayoutBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.item_tools_layout, null, false, component);
  }

  public static ItemToolsLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated item_tools_layout tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemToolsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the item_tools_layout id so the framework builds the matching binding class for the
    // view.
    return (ItemToolsLayoutBinding)bind(component, view, com.pelvavex.main.R.layout.item_tools_layout);
  }
}
