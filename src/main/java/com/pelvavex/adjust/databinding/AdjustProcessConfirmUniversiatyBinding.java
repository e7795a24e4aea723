/*
 * Wraps the adjust_process_confirm_universiaty layout, exposing its status image and description
 * text to callers. The static inflate methods create a new view tree, and the bind methods attach
 * to a view already built from the layout. Both routes end in inherited ViewDataBinding helpers
 * keyed by this layout's id.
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
 * Binding for adjust_process_confirm_universiaty. It exposes the status image and the description text and
 * declares no variables.
 */
public abstract class AdjustProcessConfirmUniversiatyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvDesc;

  /**
   * The two views arrive in parameter order: image first, then text. The subclass must keep that
   * order when it calls this constructor.
   */
  protected AdjustProcessConfirmUniversiatyBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageView imgStatus,
      @NonNull TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStatus = imgStatus;
    this.tvDesc = tvDesc;
  }

  /**
   * Supplies the default component and defers to the four-argument form. A null root means no
   * layout parameters are applied.
   */
  @NonNull
  public static AdjustProcessConfirmUniversiatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProcessConfirmUniversiatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustProcessConfirmUniversiatyBinding>inflateInternal(inflater, R.layout.adjust_process_confirm_universiaty, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false; the returned root is
   * detached.
   */
  @NonNull
  public static AdjustProcessConfirmUniversiatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustProcessConfirmUniversiatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdjustProcessConfirmUniversiatyBinding>inflateInternal(inflater, R.layout.adjust_process_confirm_universiaty, null, false, component);
  }

  /**
   * Relies on the default component; a view built from another layout makes the cast in the
   * overload below fail.
   */
  public static AdjustProcessConfirmUniversiatyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustProcessConfirmUniversiatyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view must come from adjust_process_confirm_universiaty.
    return (AdjustProcessConfirmUniversiatyBinding)bind(component, view, R.layout.adjust_process_confirm_universiaty);
  }
}
