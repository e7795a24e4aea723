package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for tools_fragment: the two lists that ToolsFragment fills with rows.
 */
public abstract class ToolsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineApp;

  @NonNull
  public final LinearLayout lineWeixin;

  protected ToolsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lineApp, LinearLayout lineWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineApp = lineApp;
    this.lineWeixin = lineWeixin;
  }

  @NonNull
  public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolsFragmentBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.tools_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolsFragmentBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.tools_fragment, null, false, component);
  }

  public static ToolsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ToolsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolsFragmentBinding)bind(component, view, com.pelvavex.main.R.layout.tools_fragment);
  }
}
