/*
 * Holds typed references to the title bar and fragment container of the
 * activity_fragment_contanter layout, and offers static factories that either inflate that layout
 * or wrap a view that is already inflated. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one, so the two
 * paths differ only in where the component comes from. The concrete subclass finds the views,
 * passes them to the protected constructor and handles rebinding.
 */
package com.pelvavex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.R;

public abstract class ActivityFragmentContanterBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTB;

  @NonNull
  public final FragmentContainerView frContanter;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount is the number of
   * observable fields the subclass tracks and goes straight to ViewDataBinding.
   */
  protected ActivityFragmentContanterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTB, FragmentContainerView frContanter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTB = commonTB;
    this.frContanter = frContanter;
  }

  @NonNull
  public static ActivityFragmentContanterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFragmentContanterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFragmentContanterBinding>inflateInternal(inflater, R.layout.activity_fragment_contanter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFragmentContanterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot, so the tree is inflated detached and the
   * caller must add getRoot() to a parent itself.
   */
  @Deprecated
  @NonNull
  public static ActivityFragmentContanterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFragmentContanterBinding>inflateInternal(inflater, R.layout.activity_fragment_contanter, null, false, component);
  }

  @NonNull
  public static ActivityFragmentContanterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding attached to the view was made for activity_fragment_contanter.
   */
  @Deprecated
  @NonNull
  public static ActivityFragmentContanterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFragmentContanterBinding)bind(component, view, R.layout.activity_fragment_contanter);
  }
}
