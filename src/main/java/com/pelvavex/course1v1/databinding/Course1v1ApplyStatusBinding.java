/*
 * Wraps the course1v1_apply_status layout in a binding that exposes its one view with an id, the
 * status description text view. Each inflate and bind overload ends in the ViewDataBinding helpers
 * with this layout id. Overloads without a component argument first fill in DataBindingUtil's
 * default component. The layout has no variables, so a caller only inflates or binds and then
 * reads tvStatusDesc.
 */
package com.pelvavex.course1v1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.course1v1.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public abstract class Course1v1ApplyStatusBinding extends ViewDataBinding {
  @NonNull
  public final QMUISpanTouchFixTextView tvStatusDesc;

  /**
   * _localFieldCount is the number of observed expressions the subclass tracks; the concrete
   * subclass passes zero.
   */
  protected Course1v1ApplyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUISpanTouchFixTextView tvStatusDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatusDesc = tvStatusDesc;
  }

  @NonNull
  public static Course1v1ApplyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Course1v1ApplyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<Course1v1ApplyStatusBinding>inflateInternal(inflater, R.layout.course1v1_apply_status, root, attachToRoot, component);
  }

  @NonNull
  public static Course1v1ApplyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Course1v1ApplyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller must add the inflated root to a container itself.
    return ViewDataBinding.<Course1v1ApplyStatusBinding>inflateInternal(inflater, R.layout.course1v1_apply_status, null, false, component);
  }

  public static Course1v1ApplyStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Course1v1ApplyStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup returns a general ViewDataBinding, so the result is cast back to this
    // type.
    return (Course1v1ApplyStatusBinding)bind(component, view, R.layout.course1v1_apply_status);
  }
}
