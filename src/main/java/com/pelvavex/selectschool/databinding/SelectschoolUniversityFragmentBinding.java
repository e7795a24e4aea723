/*
 * Gives typed access to the eight views of selectschool_university_fragment and holds three
 * bindable variables (vm, presenter, refresh). Their setters are abstract and are implemented by a
 * subclass, while the getters only return the last stored field. Instances come from the static
 * inflate and bind factories, which pass the layout id to ViewDataBinding. The overloads that take
 * no component use DataBindingUtil's default component.
 */
package com.pelvavex.selectschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolViewModel;

/**
 * Binding for selectschool_university_fragment: the recommended schools, the report and questionnaire entries and the confirm button.
 */
public abstract class SelectschoolUniversityFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final, so it is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final Button commitBTN;

  @NonNull
  public final ImageView imgWenjuan;

  @NonNull
  public final ImageView imgWenjuanDot;

  @NonNull
  public final RelativeLayout infoRootLayout;

  @NonNull
  public final RelativeLayout lineQuestionnaire;

  @NonNull
  public final LinearLayout lineReport;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInfo;

  @Bindable
  protected SelectSchoolViewModel mVm;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LoadingInterface mRefresh;

  /**
   * Stores the view references that the caller has already resolved, in this parameter order. The
   * local field count tells the base class how many observables the subclass tracks.
   */
  protected SelectschoolUniversityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button commitBTN, ImageView imgWenjuan, ImageView imgWenjuanDot, RelativeLayout infoRootLayout, RelativeLayout lineQuestionnaire, LinearLayout lineReport, RecyclerView recyclerView, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBTN = commitBTN;
    this.imgWenjuan = imgWenjuan;
    this.imgWenjuanDot = imgWenjuanDot;
    this.infoRootLayout = infoRootLayout;
    this.lineQuestionnaire = lineQuestionnaire;
    this.lineReport = lineReport;
    this.recyclerView = recyclerView;
    this.tvInfo = tvInfo;
  }

  /**
   * The subclass implements this. getVm only returns mVm, so a value shows up there only after the
   * subclass stores it.
   */
  public abstract void setVm(@Nullable SelectSchoolViewModel vm);

  @Nullable
  public SelectSchoolViewModel getVm() {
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

  /**
   * Passes the default component, so binding adapters registered with setDefaultComponent apply.
   */
  @NonNull
  public static SelectschoolUniversityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout by id and returns its binding. It attaches the view to
   * root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static SelectschoolUniversityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectschoolUniversityFragmentBinding>inflateInternal(inflater, R.layout.selectschool_university_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectschoolUniversityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout params from XML
   * are not applied.
   */
  @NonNull
  @Deprecated
  public static SelectschoolUniversityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectschoolUniversityFragmentBinding>inflateInternal(inflater, R.layout.selectschool_university_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SelectschoolUniversityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectschoolUniversityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from selectschool_university_fragment.
    return (SelectschoolUniversityFragmentBinding)bind(component, view, R.layout.selectschool_university_fragment);
  }
}
