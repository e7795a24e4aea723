/*
 * Gives typed access to the two TextViews of the about screen and two ways to get a binding:
 * inflate creates the views from activity_about_app, and bind wraps a view tree that already
 * exists. The plain overloads pass the default binding component to the deprecated ones, which
 * hand the layout id to ViewDataBinding. The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_about_app: the installed version and the update link.
 */
public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass passes in the views it located, and the fields are final, so they stay fixed for
   * the life of the binding.
   */
  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvUpdate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, and the returned root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.activity_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not resolved until the caller adds
    // the view somewhere.
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.activity_about_app, null, false, component);
  }

  public static ActivityAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_about_app tree, and the cast assumes the binding
    // found for that layout is of this type.
    return (ActivityAboutAppBinding)bind(component, view, com.pelvavex.main.R.layout.activity_about_app);
  }
}
