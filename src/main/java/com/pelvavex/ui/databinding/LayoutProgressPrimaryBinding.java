/*
 * Declares the typed handle for the primary progress layout: it exposes the layout's single
 * ProgressBar and holds one bindable DataStatusDes slot. Callers get an instance only through the
 * static inflate and bind factories, which all reach ViewDataBinding with
 * R.layout.layout_progress_primary. The concrete subclass supplies setStatusDesc, and
 * getStatusDesc reads back the protected field that setter writes.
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

public abstract class LayoutProgressPrimaryBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  /**
   * Written by the subclass's setStatusDesc and returned as is by getStatusDesc; it stays null
   * until a caller sets it.
   */
  @Bindable
  protected DataStatusDes mStatusDesc;

  protected LayoutProgressPrimaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static LayoutProgressPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so ordinary callers never pass a component
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; attachToRoot decides whether root becomes the parent or only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutProgressPrimaryBinding>inflateInternal(inflater, R.layout.layout_progress_primary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProgressPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<LayoutProgressPrimaryBinding>inflateInternal(inflater, R.layout.layout_progress_primary, null, false, component);
  }

  @NonNull
  public static LayoutProgressPrimaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressPrimaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one; the result is
    // cast to this type.
    return (LayoutProgressPrimaryBinding)bind(component, view, R.layout.layout_progress_primary);
  }
}
