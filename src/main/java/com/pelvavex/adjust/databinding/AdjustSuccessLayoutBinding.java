/*
 * Binds the adjust_success_layout layout, offering its back image and a single presenter variable.
 * Instances come from the inflate methods, which build a new tree, or from bind on an existing
 * root. Both routes resolve to this layout id through the inherited ViewDataBinding helpers. After
 * creation, callers hand in the presenter through setPresenter and read it back with getPresenter.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.base.view.base.Presenter;

/**
 * Binding for adjust_success_layout. It exposes the back view and one presenter variable for its
 * click.
 */
public abstract class AdjustSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  /**
   * Stays null until a presenter is set; getPresenter returns whatever was last stored.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The single view argument is assigned to the final field, so it never changes after
   * construction.
   */
  protected AdjustSuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
  }

  /**
   * Declared here and implemented by the concrete binding, which also stores the value into
   * mPresenter.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Fills in the default component; attachToRoot decides whether the new tree is added to root.
   */
  @NonNull
  public static AdjustSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdjustSuccessLayoutBinding>inflateInternal(inflater, R.layout.adjust_success_layout, root, attachToRoot, component);
  }

  /**
   * Creates the tree with no parent, so the returned root is detached until a caller adds it.
   */
  @NonNull
  public static AdjustSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdjustSuccessLayoutBinding>inflateInternal(inflater, R.layout.adjust_success_layout, null, false, component);
  }

  public static AdjustSuccessLayoutBinding bind(@NonNull View view) {
    // view must be the root of an adjust_success_layout inflation, or the binding cannot be built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustSuccessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdjustSuccessLayoutBinding)bind(component, view, R.layout.adjust_success_layout);
  }
}
