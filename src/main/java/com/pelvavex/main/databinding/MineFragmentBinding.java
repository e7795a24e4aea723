/*
 * Declares the typed handle for mine_fragment: avatar, name and phone views, a lesson-count line,
 * a version line, two clickable rows and a logout text, plus bindable Presenter and MineViewModel
 * variables. The concrete subclass fills the views from observables on the view model and sends
 * clicks on the course row, version row and logout text to the presenter. Factories inflate the
 * layout or wrap an existing tree through ViewDataBinding with the mine_fragment id.
 */
package com.pelvavex.main.databinding;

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
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.main.view.mine.viewmodel.MineViewModel;

/**
 * Binding for mine_fragment: avatar, name and phone of vm.mUserInfo, the lesson count, the version and the three rows whose clicks go to the presenter.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout courseCL;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView lessonTv;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ConstraintLayout versionCl;

  @NonNull
  public final TextView versionTv;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected MineViewModel mVm;

  /**
   * The subclass passes views from slots 4, 1, 5, 8, 2, 3, 6 and 7 in parameter order.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout courseCL, ImageView headIv, TextView lessonTv, TextView logoutTv, TextView nameTv, TextView phoneTv, ConstraintLayout versionCl, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCL = courseCL;
    this.headIv = headIv;
    this.lessonTv = lessonTv;
    this.logoutTv = logoutTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.versionCl = versionCl;
    this.versionTv = versionTv;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates mine_fragment under root, attaching only when attachToRoot is true, and returns the
    // matching binding.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.mine_fragment, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the mine_fragment id so the framework builds the binding class for this view tree.
    return (MineFragmentBinding)bind(component, view, com.pelvavex.main.R.layout.mine_fragment);
  }
}
