/*
 * Maps the root, icon, text and login button views of the data-state layout and tracks statusDesc
 * plus two observables inside it. setStatusDesc and onFieldChange both set bits in mDirtyFlags,
 * and executeBindings consumes those bits. On each pass it rereads only the parts whose bits are
 * set: it shows the icon when emptyIconShow is true and puts noDataDesc into the text view.
 * Registrations follow whichever observables the current statusDesc holds.
 */
package com.pelvavex.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.DataStatusDes;
import com.pelvavex.ui.BR;
import com.pelvavex.ui.R;

public class LayoutDataStateBindingImpl extends LayoutDataStateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the login button is mapped by id, to slot 3. The other three views are found through
    // their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginBTN, 3);
  }

  /**
   * Bits: 0x1 statusDesc.emptyIconShow changed, 0x2 statusDesc.noDataDesc changed, 0x4
   * statusDesc, 0x8 invalidate all.
   */
  private long mDirtyFlags = -1;

  /**
   * mapBindings walks the view tree and fills an array of 4 slots, indexed as the private
   * constructor reads them.
   */
  public LayoutDataStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutDataStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 statusDesc.emptyIconShow, 1 statusDesc.noDataDesc.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    // Clears the binding tags on these views now that they have been mapped.
    this.dataCL.setTag(null);
    this.dataIV.setTag(null);
    this.dataTV.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings reads statusDesc and registers both
    // observables.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them in. 0x8 alone selects every branch, because
        // each mask in executeBindings includes it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a rebind is pending, including the -1 starting value.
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
    // Only statusDesc is accepted. Any other id returns false, which tells the caller this binding
    // has no such variable.
    if (BR.statusDesc == variableId) {
      setStatusDesc((DataStatusDes) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x4, which is in both the 0xd and 0xe masks, so the icon and the text are both
   * recomputed from the new object.
   */
  public void setStatusDesc(@Nullable DataStatusDes StatusDesc) {
    this.mStatusDesc = StatusDesc;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.statusDesc);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These local field ids match the updateRegistration indices used in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeStatusDescEmptyIconShow((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeStatusDescNoDataDesc((ObservableField<CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatusDescEmptyIconShow(ObservableBoolean StatusDescEmptyIconShow, int fieldId) {
    // Reacts only to a whole-value change (BR._all), which ObservableBoolean and ObservableField
    // report on set. Returning true makes the base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatusDescNoDataDesc(ObservableField<CharSequence> StatusDescNoDataDesc, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so changes that arrive during this pass set
    // fresh bits for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean statusDescEmptyIconShow = null;
    boolean statusDescEmptyIconShowGet = false;
    ObservableField<CharSequence> statusDescNoDataDesc = null;
    CharSequence statusDescNoDataDescGet = null;
    DataStatusDes statusDesc = mStatusDesc;
    int statusDescEmptyIconShowViewVISIBLEViewGONE = 0;

    // 0xf covers every flag. 0xd is the icon group (0x1, 0x4, 0x8) and 0xe the text group (0x2,
    // 0x4, 0x8). For example, a noDataDesc change sets 0x2: 0x2 & 0xd is 0, so the icon is left
    // alone and only the text is reread.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        if (statusDesc != null) {
          // read statusDesc.emptyIconShow
          statusDescEmptyIconShow = statusDesc.getEmptyIconShow();
        }
        // Runs even when the value is null, so the listener on a previous statusDesc's observable
        // is dropped.
        updateRegistration(0, statusDescEmptyIconShow);
        if (statusDescEmptyIconShow != null) {
          statusDescEmptyIconShowGet = statusDescEmptyIconShow.get();
        }
        // read statusDesc.emptyIconShow.get() ? View.VISIBLE : View.GONE
        statusDescEmptyIconShowViewVISIBLEViewGONE = statusDescEmptyIconShowGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (statusDesc != null) {
          // read statusDesc.noDataDesc
          statusDescNoDataDesc = statusDesc.getNoDataDesc();
        }
        // Also runs with null, moving or removing the registration for local field 1.
        updateRegistration(1, statusDescNoDataDesc);
        if (statusDescNoDataDesc != null) {
          statusDescNoDataDescGet = statusDescNoDataDesc.get();
        }
      }
    }
    // If statusDesc or emptyIconShow is null, the flag stays false and the icon becomes GONE.
    if ((dirtyFlags & 0xdL) != 0) {
      this.dataIV.setVisibility(statusDescEmptyIconShowViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // If noDataDesc or its value is null, the text is cleared.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataTV, statusDescNoDataDescGet);
    }
  }
}
