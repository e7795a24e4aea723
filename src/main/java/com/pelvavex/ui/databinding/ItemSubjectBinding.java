/*
 * Gives typed access to the item_subject layout, whose only view is a TextView, along with two
 * bindable values: a SubjectItemWrapper holding the item to show and an ItemClickPresenter that
 * receives taps. The setters are abstract so the subclass can flag what changed and rebind, and
 * the getters return the stored fields. Static inflate and bind factories build the binding from
 * the layout resource or from an inflated view, taking the component from
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package com.pelvavex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.base.model.data.SubjectItemWrapper;
import com.pelvavex.ui.R;

public abstract class ItemSubjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView subjectTv;

  @Bindable
  protected SubjectItemWrapper mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * In the subclass subjectTv is also the layout's root, so getRoot() and subjectTv are the same
   * view.
   */
  protected ItemSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subjectTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subjectTv = subjectTv;
  }

  public abstract void setItem(@Nullable SubjectItemWrapper item);

  @Nullable
  public SubjectItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; passing true adds the
   * inflated view to root at once.
   */
  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubjectBinding>inflateInternal(inflater, R.layout.item_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubjectBinding>inflateInternal(inflater, R.layout.item_subject, null, false, component);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding attached to the view was made for item_subject.
   */
  @Deprecated
  @NonNull
  public static ItemSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubjectBinding)bind(component, view, R.layout.item_subject);
  }
}
