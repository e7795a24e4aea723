/*
 * Maps the container, text, button and icon of the load-state layout and watches statusDesc.error,
 * writing it into loadTV through BindingAdapterUtil. A new statusDesc or a change to error sets
 * bits in mDirtyFlags. executeBindings then re-registers on the current error observable and
 * updates the text. The reload click listener is attached only on a full invalidation, and refresh
 * is looked up at click time.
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
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.ui.BR;
import com.pelvavex.ui.R;

public class LayoutLoadStateBindingImpl extends LayoutLoadStateBinding implements com.pelvavex.ui.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon is mapped by id, to slot 3. The container, text and button are found by tag.
    sViewsWithIds.put(R.id.loadIV, 3);
  }

  /**
   * Bits: 0x1 statusDesc.error changed, 0x2 statusDesc, 0x4 refresh, 0x8 invalidate all.
   */
  private long mDirtyFlags = -1;

  /**
   * mapBindings fills 4 slots. The private constructor passes them as 0 container, 3 icon, 1 text
   * and 2 button, matching the base class's parameter order.
   */
  public LayoutLoadStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutLoadStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: 0 statusDesc.error.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[2]
        );
    this.loadCL.setTag(null);
    this.loadTV.setTag(null);
    this.reloadBTN.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.pelvavex.ui.generated.callback.OnClickListener(this, 1);
    // Invalidating after the callback is created means the first bind attaches it to reloadBTN.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone reaches both the error branch (mask 0xb) and the click-listener branch.
        mDirtyFlags = 0x8L;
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
    // Accepts statusDesc and refresh. Any other id returns false.
    if (BR.statusDesc == variableId) {
      setStatusDesc((DataStatusDes) variable);
    }
    else if (BR.refresh == variableId) {
      setRefresh((LoadingInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x2 is in the 0xb mask, so the error text is reread from the new object.
   */
  public void setStatusDesc(@Nullable DataStatusDes StatusDesc) {
    this.mStatusDesc = StatusDesc;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.statusDesc);
    super.requestRebind();
  }
  /**
   * Read when the reload button is clicked, so the button needs no rebind for a new callback.
   */
  public void setRefresh(@Nullable LoadingInterface Refresh) {
    // Bit 0x4 is outside every mask in executeBindings, so this rebind changes no view. The new
    // value takes effect at the next click.
    this.mRefresh = Refresh;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.refresh);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the registration on statusDesc.error.
    switch (localFieldId) {
      case 0 :
        return onChangeStatusDescError((ObservableField<Object>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatusDescError(ObservableField<Object> StatusDescError, int fieldId) {
    // Only whole-value changes count. Returning true makes the base class request a rebind.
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
    // Copies and clears the flags under the lock, so later changes set fresh bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<Object> statusDescError = null;
    Object statusDescErrorGet = null;
    DataStatusDes statusDesc = mStatusDesc;

    // 0xb is 0x1 | 0x2 | 0x8: an error change, a new statusDesc or a full invalidation. A null
    // statusDesc or error leaves the value null.
    if ((dirtyFlags & 0xbL) != 0) {
      if (statusDesc != null) {
        // read statusDesc.error
        statusDescError = statusDesc.getError();
      }
      // Passing null removes the listener from an earlier statusDesc's error.
      updateRegistration(0, statusDescError);
      if (statusDescError != null) {
        statusDescErrorGet = statusDescError.get();
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // errorText: a Throwable shows its message, anything else its text.
      com.pelvavex.ui.databing.BindingAdapterUtil.setDataStatusDesc(this.loadTV, statusDescErrorGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only on a full invalidation. mCallback1 never changes, so attaching it once is
      // enough.
      this.reloadBTN.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  private final android.view.View.OnClickListener mCallback1;
  /**
   * sourceId is not checked because this binding has one callback. refresh is read at click time,
   * and nothing happens while it is null.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // refresh
    LoadingInterface refresh = mRefresh;
    // refresh != null
    boolean refreshJavaLangObjectNull = false;

    refreshJavaLangObjectNull = (refresh) != (null);
    if (refreshJavaLangObjectNull) {
      refresh.onRefresh();
    }
  }
}
