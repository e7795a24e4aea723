/*
 * Declares the binding for the appoint_select_item layout: typed view fields plus two bindable
 * variables, a SelectFreeTimeViewBean item and an ItemClickPresenter. Values reach the views
 * through the abstract setters, which the concrete subclass implements to mark its dirty bits and
 * request a rebind. The getters return the stored fields. The static inflate and bind overloads
 * create or attach the binding through ViewDataBinding with the layout id.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;
import com.pelvavex.appoint.view.viewdata.SelectFreeTimeViewBean;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

public abstract class AppointSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnable;

  /**
   * Holds the last value passed to setItem; the subclass reads it when binding texts and when
   * dispatching clicks.
   */
  @Bindable
  protected SelectFreeTimeViewBean mItem;

  /**
   * The subclass reads this at click time, not during binding, so replacing it affects only later
   * clicks.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; it passes 2, for
   * the item's selectShow and select fields.
   */
  protected AppointSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView imgSelect, TextView tvDesc, TextView tvEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.imgSelect = imgSelect;
    this.tvDesc = tvDesc;
    this.tvEnable = tvEnable;
  }

  /**
   * Implementations store the value in mItem and schedule a rebind; assigning mItem alone would
   * leave the views stale.
   */
  public abstract void setItem(@Nullable SelectFreeTimeViewBean item);

  @Nullable
  public SelectFreeTimeViewBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AppointSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<AppointSelectItemBinding>inflateInternal(inflater, R.layout.appoint_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppointSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<AppointSelectItemBinding>inflateInternal(inflater, R.layout.appoint_select_item, null, false, component);
  }

  @NonNull
  public static AppointSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from appoint_select_item.
    return (AppointSelectItemBinding)bind(component, view, R.layout.appoint_select_item);
  }
}
