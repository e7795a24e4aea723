/*
 * Declares the binding type for course1v1_home_fragment. It exposes ten views with ids: header and
 * progress containers, header and arrow images, the root, four text views and a ViewPager. It also
 * holds three bindable variables: presenter, vm and refresh. Their setters are abstract, so what
 * each variable drives is left to the concrete subclass, and the getters return the last stored
 * value. All inflate and bind overloads end in the ViewDataBinding helpers with this layout id,
 * with DataBindingUtil's default component used when the caller passes none.
 */
package com.pelvavex.course1v1.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.course1v1.R;
import com.pelvavex.course1v1.view.viewmodel.CourseHomeVm;

public abstract class Course1v1HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ConstraintLayout rootRL;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvProgressLeft;

  @NonNull
  public final TextView tvProgressRight;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Bindable fields are protected so a subclass's setters can store into them and its binding pass
   * can read them.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected CourseHomeVm mVm;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * A subclass locates the views and passes them in; storing them as final fields lets callers
   * reach each view directly after inflation.
   */
  protected Course1v1HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clProgress, ImageView imgHeader,
      ImageView imgRightArrow, ConstraintLayout rootRL, TextView tvLeftLabel,
      TextView tvProgressLeft, TextView tvProgressRight, TextView tvRightLabel,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clProgress = clProgress;
    this.imgHeader = imgHeader;
    this.imgRightArrow = imgRightArrow;
    this.rootRL = rootRL;
    this.tvLeftLabel = tvLeftLabel;
    this.tvProgressLeft = tvProgressLeft;
    this.tvProgressRight = tvProgressRight;
    this.tvRightLabel = tvRightLabel;
    this.viewPager = viewPager;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns null until setPresenter has stored a value, since nothing in this class assigns the
    // field.
    return mPresenter;
  }

  public abstract void setVm(@Nullable CourseHomeVm vm);

  @Nullable
  public CourseHomeVm getVm() {
    // Reads the field directly, so it reflects only what setVm last stored.
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static Course1v1HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Course1v1HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; a null root attaches
    // nothing and supplies no layout parameters.
    return ViewDataBinding.<Course1v1HomeFragmentBinding>inflateInternal(inflater, R.layout.course1v1_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Course1v1HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Course1v1HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<Course1v1HomeFragmentBinding>inflateInternal(inflater, R.layout.course1v1_home_fragment, null, false, component);
  }

  public static Course1v1HomeFragmentBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Course1v1HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup returns a general ViewDataBinding, so the result is cast back to this
    // type.
    return (Course1v1HomeFragmentBinding)bind(component, view, R.layout.course1v1_home_fragment);
  }
}
