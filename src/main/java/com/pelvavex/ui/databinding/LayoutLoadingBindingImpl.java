/*
 * Binds the loading layout: it holds one status description, watches that description's observable
 * loading text, and writes the text into loadingTV. Setters and change callbacks only set bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one locked step and pushes the text to the view. The observable text is registered
 * as local field 0, so when it fires, onFieldChange marks bit 0x1 and the next pass reads it
 * again.
 */
package com.pelvavex.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.DataStatusDes;
import com.pelvavex.ui.BR;
import com.pelvavex.ui.R;

public class LayoutLoadingBindingImpl extends LayoutLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the progress bar needs an id lookup. It fills slot 2 of the three-slot array from
    // mapBindings, while slot 0 holds the root LinearLayout and slot 1 the text view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingPB, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bits: 0x1 statusDesc.loadingDesc changed, 0x2 statusDesc, 0x4 invalidate all.
   */
  private long mDirtyFlags = -1;

  public LayoutLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: 0 statusDesc.loadingDesc.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.loadingTV.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the initial -1 with 0x4 and requests a rebind, so the first pass always fills the
    // text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the 0x4 left by the constructor, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.statusDesc == variableId) {
      setStatusDesc((DataStatusDes) variable);
    }
    else {
      // Unknown ids return false, which tells the caller this binding does not hold that variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setStatusDesc(@Nullable DataStatusDes StatusDesc) {
    // The field is stored before the flag is set, so the pass that the flag triggers reads the new
    // value.
    this.mStatusDesc = StatusDesc;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.statusDesc);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatusDescLoadingDesc((ObservableField<CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatusDescLoadingDesc(ObservableField<CharSequence> StatusDescLoadingDesc, int fieldId) {
    // Only a whole-value change (BR._all) counts. Other field ids return false and leave the flags
    // alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during the pass sets fresh
      // bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<CharSequence> statusDescLoadingDesc = null;
    CharSequence statusDescLoadingDescGet = null;
    DataStatusDes statusDesc = mStatusDesc;

    // Mask 0x7 covers all three bits, so any change reads and writes the text again.
    if ((dirtyFlags & 0x7L) != 0) {
      if (statusDesc != null) {
        // read statusDesc.loadingDesc
        statusDescLoadingDesc = statusDesc.getLoadingDesc();
      }
      // Moves field 0's listener to the current observable, or drops it when statusDesc or its
      // loadingDesc is null. Replacing statusDesc therefore stops updates from the old
      // description's text.
      updateRegistration(0, statusDescLoadingDesc);
      if (statusDescLoadingDesc != null) {
        statusDescLoadingDescGet = statusDescLoadingDesc.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // When statusDesc or its loadingDesc is null, null is passed as the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingTV, statusDescLoadingDescGet);
    }
  }
}
