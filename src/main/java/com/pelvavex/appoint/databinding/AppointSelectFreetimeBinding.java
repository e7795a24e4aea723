/*
 * Exposes typed references to the views of the appoint_select_freetime layout, along with the
 * static entry points that create or attach this binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The concrete subclass then fills the final view fields through the
 * protected constructor. This class declares no bindable variables, so callers only read the view
 * fields.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.appoint.R;

public abstract class AppointSelectFreetimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCustomCancel;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCustomConfirm;

  @NonNull
  public final TextView tvDate;

  /**
   * Called by the subclass once the views are located; _localFieldCount is the number of
   * observable slots the subclass tracks, and the subclass passes zero here.
   */
  protected AppointSelectFreetimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCustomCancel, LinearLayout optionspicker, RecyclerView recyclerView,
      TextView tvCustomConfirm, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCustomCancel = imgCustomCancel;
    this.optionspicker = optionspicker;
    this.recyclerView = recyclerView;
    this.tvCustomConfirm = tvCustomConfirm;
    this.tvDate = tvDate;
  }

  @NonNull
  public static AppointSelectFreetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointSelectFreetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<AppointSelectFreetimeBinding>inflateInternal(inflater, R.layout.appoint_select_freetime, root, attachToRoot, component);
  }

  @NonNull
  public static AppointSelectFreetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointSelectFreetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree stays detached and the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<AppointSelectFreetimeBinding>inflateInternal(inflater, R.layout.appoint_select_freetime, null, false, component);
  }

  @NonNull
  public static AppointSelectFreetimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointSelectFreetimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view tree already inflated from appoint_select_freetime; the returned binding is
    // cast to this type.
    return (AppointSelectFreetimeBinding)bind(component, view, R.layout.appoint_select_freetime);
  }
}
