/*
 * Gives typed access to the four views of layout_load_state and stores two bindable variables,
 * statusDesc and refresh. Their setters are implemented by a subclass. The static inflate and bind
 * factories pass the layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.pelvavex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.DataStatusDes;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.ui.R;

/**
 * Binding for layout_load_state, the error page: an icon, the error text and a reload button
 * that calls the refresh callback.
 */
public abstract class LayoutLoadStateBinding extends ViewDataBinding {
  /**
   * All view fields are final and are assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout loadCL;

  @NonNull
  public final ImageView loadIV;

  @NonNull
  public final TextView loadTV;

  @NonNull
  public final Button reloadBTN;

  /**
   * Supplies the error value that the subclass writes into loadTV. getStatusDesc returns the last
   * stored value.
   */
  @Bindable
  protected DataStatusDes mStatusDesc;

  /**
   * Read when the reload button is clicked. If it is null, the click does nothing.
   */
  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * The local field count tells the base class how many observables the subclass watches.
   */
  protected LayoutLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loadCL,
      ImageView loadIV,
      TextView loadTV,
      Button reloadBTN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadCL = loadCL;
    this.loadIV = loadIV;
    this.loadTV = loadTV;
    this.reloadBTN = reloadBTN;
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind.
   */
  public abstract void setStatusDesc(@Nullable DataStatusDes statusDesc);

  @Nullable
  public DataStatusDes getStatusDesc() {
    return mStatusDesc;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * Passes the default component, so globally registered binding adapters apply.
   */
  @NonNull
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadStateBinding>inflateInternal(inflater, R.layout.layout_load_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<LayoutLoadStateBinding>inflateInternal(inflater, R.layout.layout_load_state, null, false, component);
  }

  @NonNull
  public static LayoutLoadStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_load_state.
    return (LayoutLoadStateBinding)bind(component, view, R.layout.layout_load_state);
  }
}
