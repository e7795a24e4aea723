/*
 * Gives a typed handle on the layout_loading view tree, with its two views as public fields and
 * one status-description variable whose setter the concrete subclass supplies. Callers get an
 * instance by inflating the layout through a static inflate overload or by wrapping an already
 * inflated view with bind. Every path ends in the library's inflateInternal or bind call with
 * R.layout.layout_loading.
 */
package com.pelvavex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.DataStatusDes;
import com.pelvavex.ui.R;

/**
 * Binding for layout_loading: a spinner and the loading text of the status description.
 */
public abstract class LayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingPB;

  @NonNull
  public final TextView loadingTV;

  /**
   * Written by the subclass setter, which also marks the binding dirty. The getter below only
   * reads it back and starts no rebind.
   */
  @Bindable
  protected DataStatusDes mStatusDesc;

  /**
   * Only subclasses call this; _localFieldCount goes straight to ViewDataBinding, and the concrete
   * subclass passes 1 for the one observable it watches.
   */
  protected LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingPB,
      TextView loadingTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingPB = loadingPB;
    this.loadingTV = loadingTV;
  }

  public abstract void setStatusDesc(@Nullable DataStatusDes statusDesc);

  @Nullable
  public DataStatusDes getStatusDesc() {
    return mStatusDesc;
  }

  /**
   * Delegates with DataBindingUtil's default component. When attachToRoot is true the inflated
   * tree is added to root, as with LayoutInflater.
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, null, false, component);
  }

  /**
   * For a view already inflated from layout_loading. The cast assumes the view came from that
   * layout.
   */
  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoadingBinding)bind(component, view, R.layout.layout_loading);
  }
}
