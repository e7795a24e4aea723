package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.selectschool.R;

/**
 * Binding for selectschool_item_title: one TextView showing a String item.
 */
public abstract class SelectschoolItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mItem;

  protected SelectschoolItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and schedule a rebind of the title text.
   */
  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static SelectschoolItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolItemTitleBinding#inflate(
   * LayoutInflater, ViewGroup, boolean, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The layout parameters will be determined by this View's parent.
   * @param attachToRoot Whether to attach the inflated View to the root.
   * @param component The DataBindingComponent to use.
   * @return The root View.
   */
  @NonNull
  @Deprecated
  public static SelectschoolItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SelectschoolItemTitleBinding>inflateInternal(inflater, R.layout.selectschool_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolItemTitleBinding#inflate(
   * LayoutInflater, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to use.
   * @return The root View.
   */
  @NonNull
  @Deprecated
  public static SelectschoolItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<SelectschoolItemTitleBinding>inflateInternal(inflater, R.layout.selectschool_item_title, null, false, component);
  }

  public static SelectschoolItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile errors for core features.
   *
   * <p>
   * For manual use cases, please use the type-safe method
   * SelectschoolItemTitleBinding#bind(
   * View, DataBindingComponent)} with concrete
   * DataBindingComponent.
   *
   * @param view The root view to bind to
   * @param component The DataBindingComponent to use.
   * @return The bound view.
   */
  @Deprecated
  public static SelectschoolItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of selectschool_item_title.
    return (SelectschoolItemTitleBinding)bind(component, view, R.layout.selectschool_item_title);
  }
}
