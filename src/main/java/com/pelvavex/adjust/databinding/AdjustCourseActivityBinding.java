/*
 * Exposes the views of the adjust_course_activity layout as final fields and holds four bindable
 * variables: a String item, an AdjustIndexViewModel, a Presenter and a LoadingInterface. Each is
 * read back through a getter and set through an abstract setter that a subclass implements. The
 * static inflate methods build the view tree from that layout and return its binding, and bind
 * wraps a view already inflated from it. Overloads without a component argument forward with
 * DataBindingUtil's default component.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;

public abstract class AdjustCourseActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout reCourseShow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTarget;

  /**
   * Returns through getItem whatever the subclass setter last stored, or null.
   */
  @Bindable
  protected String mItem;

  @Bindable
  protected AdjustIndexViewModel mVm;

  /**
   * The subclass reads this when the root container is clicked, so it can be swapped at any time.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Loading callback that the subclass passes on to the included state layout.
   */
  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * rootLayout is the layout's root container; every view is assigned once and never replaced
   * afterwards.
   */
  protected AdjustCourseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTB, ImageView imgArrow, RelativeLayout reCourseShow,
      RecyclerView recyclerView, RelativeLayout rootLayout, TextView tvBuy, TextView tvDesc,
      TextView tvTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.imgArrow = imgArrow;
    this.reCourseShow = reCourseShow;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvTarget = tvTarget;
  }

  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable AdjustIndexViewModel vm);

  @Nullable
  public AdjustIndexViewModel getVm() {
    return mVm;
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
  public static AdjustCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, so the caller does not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adjust_course_activity and creates its binding in one step.
    return ViewDataBinding.<AdjustCourseActivityBinding>inflateInternal(inflater, R.layout.adjust_course_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view unattached, for the caller to add later.
    return ViewDataBinding.<AdjustCourseActivityBinding>inflateInternal(inflater, R.layout.adjust_course_activity, null, false, component);
  }

  @NonNull
  public static AdjustCourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustCourseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from adjust_course_activity, because the lookup is keyed by
    // that layout id.
    return (AdjustCourseActivityBinding)bind(component, view, R.layout.adjust_course_activity);
  }
}
