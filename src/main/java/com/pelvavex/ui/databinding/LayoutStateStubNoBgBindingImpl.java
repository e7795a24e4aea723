/*
 * Binds a FrameLayout that holds three included layouts (data state, load state and loading) and
 * uses the integer in the view model's loading LiveData to choose which one shows. setVm,
 * setRefresh, the LiveData observer and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, reads the view model, sets the
 * visibility of the three roots, passes the status description and refresh callback down, and runs
 * the included bindings. A lifecycle owner must be set for the LiveData to be observed.
 */
package com.pelvavex.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.base.helper.network.DataStatusDes;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.viewmodel.PagedViewModel;
import com.pelvavex.ui.BR;
import com.pelvavex.ui.R;

public class LayoutStateStubNoBgBindingImpl extends LayoutStateStubNoBgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are four binding slots: the root at 0 and the three included layouts at 1 to 3, in the
    // same order as the name and id arrays.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_data_state", "layout_load_state", "layout_loading"},
        new int[] {1, 2, 3},
        new int[] {R.layout.layout_data_state,
            R.layout.layout_load_state,
            R.layout.layout_loading});
    sViewsWithIds = null;
  }
  @NonNull
  private final LayoutDataStateBinding mboundView1;
  @NonNull
  private final LayoutLoadStateBinding mboundView2;
  @NonNull
  private final LayoutLoadingBinding mboundView3;

  /**
   * Bits: 0x1 means the loading LiveData changed, 0x2 that vm was set, 0x4 that refresh was set,
   * and 0x10 means everything. Starting at -1 sets all bits until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1;

  public LayoutStateStubNoBgBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutStateStubNoBgBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields; only the loading LiveData, as field 0, uses it.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        );
    this.mboundView1 = (LayoutDataStateBinding) bindings[1];
    setContainedBinding(this.mboundView1);
    this.mboundView2 = (LayoutLoadStateBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (LayoutLoadingBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    this.stateRoot.setTag(null);
    // Tags the root with this binding so that DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is 0x10, which every mask in executeBindings includes, so the next pass rewrites all
        // views.
        mDirtyFlags = 16;
    }
    mboundView1.invalidateAll();
    mboundView2.invalidateAll();
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false, so a caller that sets a variable this layout lacks can tell.
    if (BR.vm == variableId) {
      setVm((PagedViewModel) variable);
    }
    else if (BR.refresh == variableId) {
      setRefresh((LoadingInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable PagedViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  public void setRefresh(@Nullable LoadingInterface Refresh) {
    this.mRefresh = Refresh;
    synchronized(this) {
      // Bit 0x4 reaches only the refresh step of executeBindings; visibility and the status
      // description stay as they are.
      mDirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.refresh);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the loading LiveData registered in executeBindings.
        return onChangeVmLoading((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLoading(MutableLiveData<Integer> VmLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Any change of the LiveData sets bit 0x1, which redoes visibility but not the status
          // description.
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
      // Taking and clearing the flags under the lock means a change made during this pass sets
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<Integer> vmLoading = null;
    DataStatusDes StatusDesc = null;
    PagedViewModel Vm = mVm;
    LoadingInterface Refresh = mRefresh;
    Integer VmLoadingGetValue = null;
    int dataStateVisibility = 0;
    int loadStateVisibility = 0;
    int loadingVisibility = 0;

    if ((dirtyFlags & 0x13L) != 0) {
      if ((dirtyFlags & 0x12L) != 0) {
        if (Vm != null) {
          StatusDesc = Vm.getDataStatusDes();
        }
      }

      if (Vm != null) {
        vmLoading = Vm.getLoading();
      }
      // Observes the current vm's loading LiveData as local field 0, so its changes reach
      // onChangeVmLoading.
      updateLiveDataRegistration(0, vmLoading);

      if (vmLoading != null) {
        VmLoadingGetValue = vmLoading.getValue();
      }

      // A null vm, LiveData or value unboxes to 0 and shows the loading view. For example, -1
      // shows only the load state view, while a value such as 1 hides all three.
      int loadingState = ViewDataBinding.safeUnbox(VmLoadingGetValue);
      // -2 shows the data state view, 0 the loading view, -1 the load state view
      boolean showDataState = loadingState == -2;
      boolean showLoading = loadingState == 0;
      boolean showLoadState = loadingState == -1;
      if((dirtyFlags & 0x13L) != 0) {
        if(showDataState) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x13L) != 0) {
        if(showLoading) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x13L) != 0) {
        if(showLoadState) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }

      dataStateVisibility = showDataState ? View.VISIBLE : View.GONE;
      loadingVisibility = showLoading ? View.VISIBLE : View.GONE;
      loadStateVisibility = showLoadState ? View.VISIBLE : View.GONE;
    }
    // This needs bit 0x2 or 0x10. On a change of loading alone, StatusDesc stays null and must not
    // overwrite the children's value.
    if ((dirtyFlags & 0x12L) != 0) {
      this.mboundView1.setStatusDesc(StatusDesc);
      this.mboundView2.setStatusDesc(StatusDesc);
      this.mboundView3.setStatusDesc(StatusDesc);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      this.mboundView1.getRoot().setVisibility(dataStateVisibility);
      this.mboundView2.getRoot().setVisibility(loadStateVisibility);
      this.mboundView3.getRoot().setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.mboundView2.setRefresh(Refresh);
    }
    // Runs the included bindings now, so the values just passed in reach their views in this same
    // pass.
    executeBindingsOn(mboundView1);
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView3);
  }
}
