/*
 * Concrete binding for the white progress layout. Construction maps a single slot, the ProgressBar
 * at index 0, tags the root and calls invalidateAll. The dirty flags are shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock. No expression touches a view, so
 * executing bindings only resets the flags.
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

public class LayoutProgressWhiteBindingImpl extends LayoutProgressWhiteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits set at first, so the binding reads as pending until invalidateAll in the constructor
   * sets it to 2.
   */
  private long mDirtyFlags = -1;

  public LayoutProgressWhiteBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LayoutProgressWhiteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[0]
        );
    // Removes the mapping tag from the ProgressBar; setRootTag then ties the root view to this
    // binding.
    this.loading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 is the sole full-rebind flag here; requestRebind schedules the pass that clears
        // it.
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
    // Only statusDesc is recognised; other ids yield false.
    if (BR.statusDesc == variableId) {
      setStatusDesc((DataStatusDes) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStatusDesc(@Nullable DataStatusDes StatusDesc) {
    // Stores the value for getStatusDesc only, without marking anything dirty or requesting a
    // rebind.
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
      // Zeroing under the lock lets hasPendingBindings return false once this pass has run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
