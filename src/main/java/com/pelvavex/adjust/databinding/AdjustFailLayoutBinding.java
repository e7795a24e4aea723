/*
 * Declares the fail-screen binding: it exposes the back image and the commit text view, holds a
 * Presenter for their clicks, and offers static inflate and bind factories that all resolve to
 * R.layout.adjust_fail_layout through ViewDataBinding. setPresenter is abstract, so a subclass
 * decides how a new Presenter schedules a rebind.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.base.view.base.Presenter;

public abstract class AdjustFailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView commitBTN;

  /**
   * The subclass click handler reads this at click time; setting it through setPresenter also
   * notifies observers of the binding.
   */
  @Bindable
  protected Presenter mPresenter;

  protected AdjustFailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView commitBTN) {
    // _localFieldCount tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.commitBTN = commitBTN;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AdjustFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, as the other non-deprecated factories do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustFailLayoutBinding>inflateInternal(inflater, R.layout.adjust_fail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view itself.
    return ViewDataBinding.<AdjustFailLayoutBinding>inflateInternal(inflater, R.layout.adjust_fail_layout, null, false, component);
  }

  public static AdjustFailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustFailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adjust_fail_layout.
    return (AdjustFailLayoutBinding)bind(component, view, R.layout.adjust_fail_layout);
  }
}
