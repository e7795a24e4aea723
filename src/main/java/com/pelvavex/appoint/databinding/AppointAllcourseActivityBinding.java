/*
 * Defines the view holder for the appoint_allcourse_activity layout. It keeps final references to
 * the title bar, the root RelativeLayout, the TabLayout and the ViewPager, plus three bindable
 * variables whose setters a subclass must implement. Callers get an instance from a static inflate
 * overload, which inflates the layout and wraps it, or from bind, which wraps a view tree already
 * inflated from that layout. The overloads without a component hand DataBindingUtil's default
 * component to the overloads that take one.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.appoint.R;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;

public abstract class AppointAllcourseActivityBinding extends ViewDataBinding {
  /**
   * The view fields are marked non-null and final, so they point at the same views for the whole
   * life of the binding.
   */
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Bindable variables start as null, and each getter below returns whatever the subclass setter
   * last stored.
   */
  @Bindable
  protected String mItem;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Views are stored exactly as passed, so a subclass must hand in the views found in the inflated
   * tree in parameter order; _localFieldCount goes straight to ViewDataBinding.
   */
  protected AppointAllcourseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTB, RelativeLayout rootLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static AppointAllcourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointAllcourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppointAllcourseActivityBinding>inflateInternal(inflater, R.layout.appoint_allcourse_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AppointAllcourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointAllcourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is attached nowhere and gets no
    // parent layout params.
    return ViewDataBinding.<AppointAllcourseActivityBinding>inflateInternal(inflater, R.layout.appoint_allcourse_activity, null, false, component);
  }

  public static AppointAllcourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointAllcourseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from appoint_allcourse_activity.
    return (AppointAllcourseActivityBinding)bind(component, view, R.layout.appoint_allcourse_activity);
  }
}
