/*
 * Implements the submit-questionnaire binding by locating the root RelativeLayout, title bar and
 * frame container from the inflated view. It keeps a dirty-flag word for pending work. The four
 * setters only store their values: none sets a dirty bit or requests a rebind. executeBindings
 * just takes and clears the flags, so no bound variable reaches a view here.
 */
package com.pelvavex.selectschool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.selectschool.BR;
import com.pelvavex.selectschool.R;

public class SelectschoolActivitySubmitQuestionnaireBindingImpl extends SelectschoolActivitySubmitQuestionnaireBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: slot 1 is the title bar, slot 2 the web
    // container, and slot 0 the root. mapBindings is called with size 3 to match.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonTB, 1);
    sViewsWithIds.put(R.id.fr_web_container, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public SelectschoolActivitySubmitQuestionnaireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the array, and the private constructor then
    // casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SelectschoolActivitySubmitQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are watched, which matches onFieldChange
    // returning false for every id.
    super(bindingComponent, root, 0
      , (com.pelvavex.ui.CommonTitleBar) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag the mapping step read from the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; this also replaces the all-ones initial value of
    // mDirtyFlags with 0x10.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the only bit this class ever sets, and it stands for a full rebind.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock as the writers, so a concurrent invalidateAll is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for a variable id this layout does not use, letting callers detect a
    // mismatched variable.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.pelvavex.ui.viewmodel.WebDetailViewModel) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.pelvavex.base.view.base.Presenter) variable);
    }
    else if (BR.refresh == variableId) {
      setRefresh((com.pelvavex.base.helper.network.LoadingInterface) variable);
    }
    else if (BR.item == variableId) {
      setItem((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores only; no rebind is requested, so the value is visible through getVm alone.
   */
  public void setVm(@Nullable com.pelvavex.ui.viewmodel.WebDetailViewModel Vm) {
    this.mVm = Vm;
  }
  public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
    this.mPresenter = Presenter;
  }
  public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
    this.mRefresh = Refresh;
  }
  public void setItem(@Nullable java.lang.String Item) {
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and resets the flags under the lock; anything marked after this point waits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
