package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvavex.main.view.message.viewmodel.MsgViewModel;

/**
 * Binding for msg_fragment: only the root, with the message placeholder view model as vm.
 */
public abstract class MsgFragmentBinding extends ViewDataBinding {
  @Bindable
  protected MsgViewModel mVm;

  protected MsgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MsgViewModel vm);

  @Nullable
  public MsgViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgFragmentBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.msg_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MsgFragmentBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.msg_fragment, null, false, component);
  }

  public static MsgFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MsgFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgFragmentBinding)bind(component, view, com.pelvavex.main.R.layout.msg_fragment);
  }
}
