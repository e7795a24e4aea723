/*
 * Exposes the close image, the RecyclerView and the name TextView of the alert_subject layout,
 * plus one bindable Presenter. setPresenter is abstract so the subclass can mark bindings dirty
 * and notify observers, and getPresenter returns the last stored value. The static inflate and
 * bind factories create an instance from the layout resource or wrap an existing view, falling
 * back to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.pelvavex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.R;

public abstract class AlertSubjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final TextView tvFirstName;

  /**
   * Null until setPresenter is first called; the subclass reads it when a click arrives, not when
   * the listener is installed.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The views come in field order (close image, list, name text), which differs from the slot
   * order the subclass uses in its bindings array.
   */
  protected AlertSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, RecyclerView subjectRv, TextView tvFirstName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.subjectRv = subjectRv;
    this.tvFirstName = tvFirstName;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AlertSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertSubjectBinding>inflateInternal(inflater, R.layout.alert_subject, root, attachToRoot, component);
  }

  @NonNull
  public static AlertSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller must attach
   * getRoot() itself.
   */
  @Deprecated
  @NonNull
  public static AlertSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertSubjectBinding>inflateInternal(inflater, R.layout.alert_subject, null, false, component);
  }

  @NonNull
  public static AlertSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertSubjectBinding)bind(component, view, R.layout.alert_subject);
  }
}
