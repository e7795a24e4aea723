/*
 * Holds typed references to the views of the adjust_apply_status layout and the
 * AdjustProgressViewModel bound to it, and leaves rebinding to a concrete subclass through the
 * abstract setVm. The static inflate methods build the view tree from the layout resource and
 * return its binding. bind attaches a binding to a view already inflated from that same layout.
 * Overloads without a component argument forward to the ones that take one, passing
 * DataBindingUtil's default component.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.AdjustProgressViewModel;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public abstract class AdjustApplyStatusBinding extends ViewDataBinding {
  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RelativeLayout reUniversity;

  @NonNull
  public final Space spacer;

  @NonNull
  public final QMUISpanTouchFixTextView tvConnectService;

  @NonNull
  public final QMUISpanTouchFixTextView tvStatusDesc;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTip;

  /**
   * Stays null until setVm stores a model; getVm returns it as stored.
   */
  @Bindable
  protected AdjustProgressViewModel mVm;

  /**
   * Each view argument is stored once in a final field; _localFieldCount tells the base class how
   * many observable fields the subclass may register listeners on.
   */
  protected AdjustApplyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupHeader, ImageView imgArrow, ImageView imgStatus, RelativeLayout reUniversity,
      Space spacer, QMUISpanTouchFixTextView tvConnectService,
      QMUISpanTouchFixTextView tvStatusDesc, TextView tvTarget, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupHeader = groupHeader;
    this.imgArrow = imgArrow;
    this.imgStatus = imgStatus;
    this.reUniversity = reUniversity;
    this.spacer = spacer;
    this.tvConnectService = tvConnectService;
    this.tvStatusDesc = tvStatusDesc;
    this.tvTarget = tvTarget;
    this.tvTip = tvTip;
  }

  public abstract void setVm(@Nullable AdjustProgressViewModel vm);

  @Nullable
  public AdjustProgressViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AdjustApplyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustApplyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adjust_apply_status and creates its binding in one step.
    return ViewDataBinding.<AdjustApplyStatusBinding>inflateInternal(inflater, R.layout.adjust_apply_status, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustApplyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustApplyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new view is attached nowhere and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<AdjustApplyStatusBinding>inflateInternal(inflater, R.layout.adjust_apply_status, null, false, component);
  }

  @NonNull
  public static AdjustApplyStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustApplyStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from adjust_apply_status, because the base bind
    // looks the binding up by that layout id.
    return (AdjustApplyStatusBinding)bind(component, view, R.layout.adjust_apply_status);
  }
}
