/*
 * Typed handle for one row of the recommendation list. It exposes the date text, an action button,
 * the clickable container and the title text as final fields, plus bindable item and
 * click-presenter variables whose setters a subclass supplies. The static inflate and bind
 * factories resolve layout adjust_recommend_list through ViewDataBinding. A row is filled by
 * assigning the item and the presenter through those setters.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.model.data.RecommendListBean;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

public abstract class AdjustRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final AppCompatButton dealBtn;

  @NonNull
  public final ConstraintLayout itemSkip;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected RecommendListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Stores the four views the subclass located; the fields are final, so they stay tied to this
   * row's view tree.
   */
  protected AdjustRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, AppCompatButton dealBtn, ConstraintLayout itemSkip, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.dealBtn = dealBtn;
    this.itemSkip = itemSkip;
    this.titleTv = titleTv;
  }

  /**
   * The getter below returns the last assigned item, or null before any has been set.
   */
  public abstract void setItem(@Nullable RecommendListBean item);

  @Nullable
  public RecommendListBean getItem() {
    return mItem;
  }

  /**
   * The getter below returns the last assigned presenter, or null before any has been set.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AdjustRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root that parent's layout parameters
    // without adding the root to it.
    return ViewDataBinding.<AdjustRecommendListBinding>inflateInternal(inflater, R.layout.adjust_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no container layout parameters here.
    return ViewDataBinding.<AdjustRecommendListBinding>inflateInternal(inflater, R.layout.adjust_recommend_list, null, false, component);
  }

  public static AdjustRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustRecommendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout adjust_recommend_list.
    return (AdjustRecommendListBinding)bind(component, view, R.layout.adjust_recommend_list);
  }
}
