/*
 * Declares the binding type for adjust_university_fragment. It exposes four views that have ids:
 * the commit button, the info layout, the RecyclerView and the description text. It also holds
 * three bindable variables: a view model, a presenter and a LoadingInterface refresh handler.
 * Callers obtain an instance from an inflate overload or attach one to an existing root with bind,
 * then supply the variables through the abstract setters. The getters only return the stored
 * fields, so each returns null until its setter has run.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.AdjustUniversityViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;

public abstract class AdjustUniversityFragmentBinding extends ViewDataBinding {
  /**
   * Each view is passed in once by the constructor and is final, so the reference never changes
   * after the binding is built.
   */
  @NonNull
  public final Button commitBTN;

  @NonNull
  public final LinearLayout infoRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @Bindable
  protected AdjustUniversityViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  protected AdjustUniversityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button commitBTN, LinearLayout infoRootLayout,
      RecyclerView recyclerView, TextView tvDesc) {
    // The view arguments are stored as given and are not checked. They are expected to belong to
    // the same inflated tree as _root.
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBTN = commitBTN;
    this.infoRootLayout = infoRootLayout;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
  }

  public abstract void setVm(@Nullable AdjustUniversityViewModel vm);

  @Nullable
  public AdjustUniversityViewModel getVm() {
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
  public static AdjustUniversityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustUniversityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept the component as an Object and pass it on unchanged.
    // inflateInternal creates the binding for this layout id.
    return ViewDataBinding.<AdjustUniversityFragmentBinding>inflateInternal(inflater, R.layout.adjust_university_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdjustUniversityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdjustUniversityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same inflation, but with no parent and without attaching.
    return ViewDataBinding.<AdjustUniversityFragmentBinding>inflateInternal(inflater, R.layout.adjust_university_fragment, null, false, component);
  }

  public static AdjustUniversityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustUniversityFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from adjust_university_fragment.
    return (AdjustUniversityFragmentBinding)bind(component, view, R.layout.adjust_university_fragment);
  }
}
