/*
 * Declares the typed handle for main_activity: the content container, the four tab TextViews, an
 * unread badge, and two bindable variables, a Presenter and a MainViewModel. The concrete subclass
 * attaches click listeners to the tabs that forward each click to the presenter. Factories inflate
 * the layout or wrap an existing tree through ViewDataBinding with the main_activity id.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.main.view.main.viewmodel.MainViewModel;

/**
 * Binding for main_activity: the tab container and the four tabs, whose clicks go to the presenter.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tabIndex;

  @NonNull
  public final TextView tabMessage;

  @NonNull
  public final TextView tabMine;

  @NonNull
  public final TextView tabTools;

  @NonNull
  public final TextView tvUnread;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected MainViewModel mVm;

  /**
   * The subclass passes the container and badge from slots 5 and 6 and the tabs from slots 1, 2, 4
   * and 3 in that order.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, TextView tabIndex, TextView tabMessage, TextView tabMine, TextView tabTools, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tabIndex = tabIndex;
    this.tabMessage = tabMessage;
    this.tabMine = tabMine;
    this.tabTools = tabTools;
    this.tvUnread = tvUnread;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates main_activity under root, attaching only when attachToRoot is true, and returns the
    // matching binding.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the main_activity id so the framework builds the binding class that matches the view
    // tree.
    return (MainActivityBinding)bind(component, view, com.pelvavex.main.R.layout.main_activity);
  }
}
