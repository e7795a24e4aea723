/*
 * Holds typed references to the three views of student_record_activity and a Bindable
 * StudentRecordViewModel. A subclass supplies the abstract setVm, and getVm returns the stored
 * field. The static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id; those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.main.R;
import com.pelvavex.main.view.record.viewmodel.StudentRecordViewModel;
import com.pelvavex.ui.CommonTitleBar;

/**
 * Views of student_record_activity: the title bar whose right text saves, and the tabs over the
 * pager of the four record pages. The vm variable binds no expression.
 */
public abstract class StudentRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected StudentRecordViewModel mVm;

  /**
   * Parameters come in alphabetical order (tabLayout, titleLayout, viewPager), and a subclass must
   * follow that order when passing its mapped views.
   */
  protected StudentRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      CommonTitleBar titleLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable StudentRecordViewModel vm);

  @Nullable
  public StudentRecordViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with the default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static StudentRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudentRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudentRecordActivityBinding>inflateInternal(inflater, R.layout.student_record_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is returned detached.
   */
  @NonNull
  public static StudentRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudentRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudentRecordActivityBinding>inflateInternal(inflater, R.layout.student_record_activity, null, false, component);
  }

  /**
   * Builds a binding for a view already inflated from student_record_activity, using the default
   * component.
   */
  public static StudentRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudentRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Data binding picks the binding from the view's tag and this layout id, and the cast narrows
    // the result to this type.
    return (StudentRecordActivityBinding)bind(component, view, R.layout.student_record_activity);
  }
}
