/*
 * Declares the binding type for course1v1_home_activity: the title bar, the fragment container and
 * the root RelativeLayout, plus four bindable variables. The setters are abstract, so how each
 * variable reaches the views is up to the concrete subclass. The getters return whatever was last
 * stored. Inflation and binding run through the ViewDataBinding helpers with this layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package com.pelvavex.course1v1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.course1v1.R;
import com.pelvavex.course1v1.view.viewmodel.CourseHomeVm;

public abstract class Course1v1HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.pelvavex.ui.CommonTitleBar commonTB;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * In the concrete subclass, the view model's loading LiveData decides whether the included state
   * layout is shown, and the model is also handed to that layout.
   */
  @Bindable
  protected CourseHomeVm mVm;

  @Bindable
  protected String mItem;

  /**
   * In the concrete subclass this receives clicks on the root layout; while it is null those
   * clicks are dropped.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The concrete subclass passes this unchanged to the included state layout.
   */
  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * The views arrive already located by the subclass's tree walk, and this constructor only stores
   * them.
   */
  protected Course1v1HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pelvavex.ui.CommonTitleBar commonTB, FragmentContainerView container,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  /**
   * The concrete implementation marks the view model dirty, notifies property observers and
   * schedules a rebind.
   */
  public abstract void setVm(@Nullable CourseHomeVm vm);

  @Nullable
  public CourseHomeVm getVm() {
    return mVm;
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
  public static Course1v1HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Course1v1HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding to build for the inflated tree.
    return ViewDataBinding.<Course1v1HomeActivityBinding>inflateInternal(inflater, R.layout.course1v1_home_activity, root, attachToRoot, component);
  }

  @NonNull
  public static Course1v1HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Course1v1HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Course1v1HomeActivityBinding>inflateInternal(inflater, R.layout.course1v1_home_activity, null, false, component);
  }

  public static Course1v1HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Course1v1HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view under this layout id and casts the general result back to
    // this type.
    return (Course1v1HomeActivityBinding)bind(component, view, R.layout.course1v1_home_activity);
  }
}
