/*
 * Gives typed access to four views of the adjust_process_allocation_teacher layout, plus the
 * static methods that inflate that layout or attach to a view already built from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and every bind overload
 * ends in the inherited bind with the same id. The concrete subclass returned is the one the
 * registered mapper picks for that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;

/**
 * Binding for adjust_process_allocation_teacher. It exposes the status image, the description, the
 * teacher's name and the contact link, and declares no variables.
 */
public abstract class AdjustProcessAllocationTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvConnectService;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Receives views already found in the inflated tree. The fields are final, so they keep pointing
   * at the same view objects for the binding's whole life.
   */
  protected AdjustProcessAllocationTeacherBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageView imgStatus,
      @NonNull TextView tvConnectService, @NonNull TextView tvDesc, @NonNull TextView tvTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStatus = imgStatus;
    this.tvConnectService = tvConnectService;
    this.tvDesc = tvDesc;
    this.tvTeacher = tvTeacher;
  }

  /**
   * The parent supplies layout parameters, and when attachToRoot is true the new tree is also
   * added to it.
   */
  @NonNull
  public static AdjustProcessAllocationTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProcessAllocationTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustProcessAllocationTeacherBinding>inflateInternal(inflater, R.layout.adjust_process_allocation_teacher, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attach, so the caller must add the root view to a container
   * itself.
   */
  @NonNull
  public static AdjustProcessAllocationTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProcessAllocationTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdjustProcessAllocationTeacherBinding>inflateInternal(inflater, R.layout.adjust_process_allocation_teacher, null, false, component);
  }

  public static AdjustProcessAllocationTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustProcessAllocationTeacherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view must come from adjust_process_allocation_teacher.
    return (AdjustProcessAllocationTeacherBinding)bind(component, view, R.layout.adjust_process_allocation_teacher);
  }
}
