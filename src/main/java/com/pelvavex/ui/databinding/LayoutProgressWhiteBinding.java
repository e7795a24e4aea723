/*
 * Declares the typed handle for the white progress layout, exposing its ProgressBar and a bindable
 * DataStatusDes slot. Instances come only from the static inflate and bind factories, each of
 * which reaches ViewDataBinding with R.layout.layout_progress_white. The concrete subclass
 * implements setStatusDesc, while getStatusDesc simply returns the protected field that setter
 * fills.
 */
package com.pelvavex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.DataStatusDes;
import com.pelvavex.ui.R;

public abstract class LayoutProgressWhiteBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  /**
   * Filled by the subclass's setStatusDesc and read by getStatusDesc; null until a value is set.
   */
  @Bindable
  protected DataStatusDes mStatusDesc;

  protected LayoutProgressWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
  }

  public abstract void setStatusDesc(@Nullable DataStatusDes statusDesc);

  @Nullable
  public DataStatusDes getStatusDesc() {
    return mStatusDesc;
  }

  @NonNull
  public static LayoutProgressWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent so typical callers need no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels here; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutProgressWhiteBinding>inflateInternal(inflater, R.layout.layout_progress_white, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProgressWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent: the caller is responsible for adding the root view.
    return ViewDataBinding.<LayoutProgressWhiteBinding>inflateInternal(inflater, R.layout.layout_progress_white, null, false, component);
  }

  @NonNull
  public static LayoutProgressWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of the white progress layout rather than inflating one, casting the
    // result to this type.
    return (LayoutProgressWhiteBinding)bind(component, view, R.layout.layout_progress_white);
  }
}
