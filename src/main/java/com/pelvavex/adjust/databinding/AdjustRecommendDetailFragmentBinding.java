/*
 * Typed handle for the recommend-detail fragment layout. It exposes the root LinearLayout and the
 * RecyclerView as final fields and holds three bindable variables (presenter, view model, refresh
 * callback) whose setters a subclass supplies. Callers get an instance through one of the static
 * inflate or bind factories, each of which resolves layout adjust_recommend_detail_fragment
 * through ViewDataBinding. They then assign variables through the setters, which lets the subclass
 * schedule a rebind.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.RecommendDetailViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;

public abstract class AdjustRecommendDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected RecommendDetailViewModel mVm;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots to reserve for this binding.
   */
  protected AdjustRecommendDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout infoRootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoRootLayout = infoRootLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass decides whether assigning the presenter marks anything dirty; the getter below
   * only returns the stored reference, which is null until set.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable RecommendDetailViewModel vm);

  @Nullable
  public RecommendDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * Uses the library's default binding component, so callers that never registered one still get a
   * working binding.
   */
  @NonNull
  public static AdjustRecommendDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustRecommendDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the binding in one step; when attachToRoot is false, root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<AdjustRecommendDetailFragmentBinding>inflateInternal(inflater, R.layout.adjust_recommend_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustRecommendDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustRecommendDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no container layout parameters until
    // it is added to one.
    return ViewDataBinding.<AdjustRecommendDetailFragmentBinding>inflateInternal(inflater, R.layout.adjust_recommend_detail_fragment, null, false, component);
  }

  public static AdjustRecommendDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustRecommendDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast relies on that view having come from layout
    // adjust_recommend_detail_fragment.
    return (AdjustRecommendDetailFragmentBinding)bind(component, view, R.layout.adjust_recommend_detail_fragment);
  }
}
