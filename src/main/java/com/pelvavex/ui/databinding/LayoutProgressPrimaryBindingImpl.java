/*
 * Concrete binding for the primary progress layout. The constructor maps the inflated tree into
 * one slot, the ProgressBar at index 0, tags the root and invalidates everything. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock. Since no
 * expressions are applied to views, a binding pass only clears the flags.
 */
package com.pelvavex.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.DataStatusDes;
import com.pelvavex.ui.BR;

public class LayoutProgressPrimaryBindingImpl extends LayoutProgressPrimaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set so the binding counts as pending until the constructor's
   * invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1;

  public LayoutProgressPrimaryBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LayoutProgressPrimaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[0]
        );
    // Clears the tag used while mapping the view; setRootTag then links the root view back to this
    // binding.
    this.loading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is this binding's only full-rebind flag; requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts statusDesc only; any other id returns false, telling the caller the variable does
    // not belong to this layout.
    if (BR.statusDesc == variableId) {
      setStatusDesc((DataStatusDes) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStatusDesc(@Nullable DataStatusDes StatusDesc) {
    // Only stores the value for getStatusDesc: no dirty bit is set and no rebind is requested.
    this.mStatusDesc = StatusDesc;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags under the lock makes hasPendingBindings report false after
      // this pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
