/*
 * Concrete binding for the history list activity layout that drives the load-state switch from the
 * view model and a refresh callback. A dirty mask tracks what changed: 0x1 is the observed loading
 * LiveData, 0x2 the view model, 0x8 the refresh callback and 0x10 a full invalidation. Setters and
 * the LiveData callback set these bits, and executeBindings consumes them. On each pass it pushes
 * the refresh callback, the unboxed loading value and the view model's data-status description to
 * the switch through BindingAdapterUtil.
 */
package com.pelvavex.adjust.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.RecommendHostoryViewModel;
import com.pelvavex.base.helper.network.DataStatusDes;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.databing.BindingAdapterUtil;
import com.pelvavex.ui.view.DatabingWrapLoadSwitch;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AdjustRecommendListActivityBindingImpl extends AdjustRecommendListActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no includes, only views found by id need entries here (slots 2 to 5); slot 0, the root,
    // and slot 1, the state switch, are located by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.commonTB, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdjustRecommendListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The six slots cover the root, the state switch and the four views found only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdjustRecommendListActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot matches the single LiveData registration made in executeBindings.
    super(bindingComponent, root, 1
        , (CommonTitleBar) bindings[2]
        , (MaterialHeader) bindings[4]
        , (RecyclerView) bindings[5]
        , (SmartRefreshLayout) bindings[3]
        , (DatabingWrapLoadSwitch) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Resets the tags that mapBindings used to find the root and the state switch.
    this.stateRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone is enough because every mask tested in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own bits decide the result, since the layout has no included binding.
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
    // Maps a generic variable id to its typed setter; an unknown id returns false.
    if (BR.vm == variableId) {
      setVm((RecommendHostoryViewModel) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((Presenter) variable);
    }
    else if (BR.refresh == variableId) {
      setRefresh((LoadingInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable RecommendHostoryViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    // Example: after setVm only 0x2 is set. executeBindings re-reads dataStatusDes and loading and
    // pushes both, but does not push refresh because 0x2 & 0x18 is 0.
    super.requestRebind();
  }
  public void setPresenter(@Nullable Presenter presenter) {
    // The presenter is only stored; executeBindings never reads it.
    this.mPresenter = presenter;
  }
  public void setRefresh(@Nullable LoadingInterface refresh) {
    this.mRefresh = refresh;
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
            return onChangeVmLoading((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLoading(MutableLiveData<Integer> VmLoading, int fieldId) {
    // Only whole-object notifications mark bit 0x1 and ask for a rebind.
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
      // Snapshots and clears the mask under the lock, so changes made during binding are kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer vmLoadingGetValue = null;
    RecommendHostoryViewModel vm = mVm;
    LoadingInterface refresh = mRefresh;
    DataStatusDes vmDataStatusDes = null;
    int vmLoadingGetValueUnboxed = 0;

    if ((dirtyFlags & 0x13L) != 0) {


        // dataStatusDes is read only when vm is replaced or everything is invalidated; a change to
        // loading alone (0x1) leaves it unread and skips pushing it.
        if ((dirtyFlags & 0x12L) != 0) {
            if (vm != null) {
                // read vm.dataStatusDes
                vmDataStatusDes = vm.getDataStatusDes();
            }
        }


        if ((dirtyFlags & 0x13L) != 0) {
            // read vm.loading
            MutableLiveData<Integer> vmLoading = null;
            if (vm != null) {
                // read vm.loading
                vmLoading = vm.getLoading();
            }
            // Slot 0 follows the current vm's LiveData; passing null unregisters the previous one.
            updateLiveDataRegistration(0, vmLoading);


            if (vmLoading != null) {
                // read vm.loading.getValue()
                vmLoadingGetValue = vmLoading.getValue();
            }


            // A null loading value or a missing vm unboxes to 0.
            vmLoadingGetValueUnboxed = ViewDataBinding.safeUnbox(vmLoadingGetValue);
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // On a full pass (0x10) all three adapter calls run in this order: refresh callback first,
        // then the loading value, then the status description.
        BindingAdapterUtil.setLoadingInterface(this.stateRoot, refresh);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        // Example: a change to loading alone sets 0x1, which passes the 0x13 test and runs this
        // call, while the 0x18 and 0x12 tests fail and skip the other two.
        BindingAdapterUtil.setLoadingInterface(this.stateRoot, vmLoadingGetValueUnboxed);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        BindingAdapterUtil.setDataStatusDesc(this.stateRoot, vmDataStatusDes);
    }
  }
}
