/*
 * Drives the load-state wrapper of the compare-report list from its view model and refresh
 * callback. Bits in mDirtyFlags record what changed: 0x1 the vm's loading LiveData, 0x2 the vm
 * itself, 0x8 the refresh variable and 0x10 a full rebind. executeBindings masks these bits to
 * decide which of the three adapter calls on stateRoot to repeat. The loading LiveData sits in
 * observable slot 0, so its updates return through onFieldChange as bit 0x1. Presenter is only
 * stored and never reaches a view.
 */
package com.pelvavex.selectschool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.selectschool.BR;
import com.pelvavex.selectschool.R;

public class SelectschoolComparereportListActivityBindingImpl extends SelectschoolComparereportListActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 come from view ids. Slot 1, the state wrapper, has no entry because mapBindings
    // finds it without one, and slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.commonTB, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public SelectschoolComparereportListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SelectschoolComparereportListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.pelvavex.ui.CommonTitleBar) bindings[2]
      , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
      , (com.pelvavex.ui.view.DatabingWrapLoadSwitch) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // stateRoot carries binding expressions, so its tag is cleared along with the root's.
    this.stateRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 falls inside every mask used below (0x13, 0x12 and 0x18), so a full rebind repeats
        // all three calls.
        mDirtyFlags = 0x10L;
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
    if (BR.vm == variableId) {
      setVm((com.pelvavex.selectschool.ui.viewmodel.CompareReportHostoryViewModel) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.pelvavex.base.view.base.Presenter) variable);
    }
    else if (BR.refresh == variableId) {
      setRefresh((com.pelvavex.base.helper.network.LoadingInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks 0x2, which selects the loading and status blocks (masks 0x13 and 0x12) but not the
   * refresh call (mask 0x18).
   */
  public void setVm(@Nullable com.pelvavex.selectschool.ui.viewmodel.CompareReportHostoryViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
    this.mPresenter = Presenter;
  }
  /**
   * Marks 0x8; only mask 0x18 matches, so the next pass re-applies just the refresh callback.
   */
  public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
    this.mRefresh = Refresh;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.refresh);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData changes arrive with BR._all; marking 0x1 and returning true schedules a pass in which
   * only the 0x13 block runs.
   */
  private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxVmLoadingV = 0;
    com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
    java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxVmLoading = null;
    // Reads the fields once into locals, so one pass sees a consistent vm and refresh.
    com.pelvavex.selectschool.ui.viewmodel.CompareReportHostoryViewModel vm = mVm;
    com.pelvavex.base.helper.network.DataStatusDes vmDataStatusDes = null;

    if ((dirtyFlags & 0x13L) != 0) {



                // The status description is read only when the vm changed or everything was
                // invalidated, not on a bare loading update.
                if ((dirtyFlags & 0x12L) != 0) {

                        if (vm != null) {
                            // read vm.getDataStatusDes()
                            vmDataStatusDes = vm.getDataStatusDes();
                        }
                }
        if (vm != null) {
            // read vm.getLoading()
            vmLoading = vm.getLoading();
        }
        // Re-points slot 0 at the current vm's loading LiveData on each pass; LiveData updates
        // reach the binding only while it has a lifecycle owner.
        updateLiveDataRegistration(0, vmLoading);


        // safeUnbox below turns a null value into 0. Example: with a null vm, vmLoading is null,
        // the boxed value stays null, and 0 is passed to setLoadingInterface.
        if (vmLoading != null) {
            // read vm.getLoading().getValue()
            androidxDatabindingViewDataBindingSafeUnboxVmLoading = vmLoading.getValue();
        }


        // read ViewDataBinding.safeUnbox(vm.getLoading().getValue())
        androidxDatabindingViewDataBindingSafeUnboxVmLoadingV = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmLoading);
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {

        // Runs for flags 0x8 or 0x10. The refresh object and the loading int go to two overloads
        // of setLoadingInterface on the same view, in this order within a pass.
        com.pelvavex.ui.databing.BindingAdapterUtil.setLoadingInterface(this.stateRoot, refresh);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        com.pelvavex.ui.databing.BindingAdapterUtil.setLoadingInterface(this.stateRoot, androidxDatabindingViewDataBindingSafeUnboxVmLoadingV);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // With a null vm the description passed here is null.
        com.pelvavex.ui.databing.BindingAdapterUtil.setDataStatusDesc(this.stateRoot, vmDataStatusDes);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
