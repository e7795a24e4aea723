/*
 * Binds a CourseListViewModel and a LoadingInterface onto the DatabingWrapLoadSwitch (stateRoot)
 * inside the SmartRefreshLayout of the course list fragment. Setters and the single observed
 * field, vm.loading in slot 0, set bits in mDirtyFlags and request a rebind. executeBindings
 * clears the bits and passes the refresh handler, the unboxed loading value and the vm's
 * DataStatusDes to BindingAdapterUtil, each only when its mask matches. The presenter is stored
 * but bound to no view.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

public class AppointCourselistFragmentBindingImpl extends AppointCourselistFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here; header and recyclerView have ids but no expressions, so they
        // only get slots 2 and 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public AppointCourselistFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is refreshLayout, 1 is stateRoot, 2 is header and 3 is recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppointCourselistFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, vm.loading, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.pelvavex.ui.view.DatabingWrapLoadSwitch) bindings[1]
            );
        this.refreshLayout.setTag(null);
        this.stateRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so it forces every adapter
                // call on the next pass.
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
        // Unknown ids return false; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel) variable);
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

    public void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls in masks 0x13 and 0x12, so both loading and dataStatusDes are reread
            // from the new vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        // No bit is set and no rebind requested, because executeBindings reads no presenter; the
        // value is only kept for getPresenter.
        this.mPresenter = Presenter;
    }
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x18, which resends refresh to stateRoot.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot passed to updateLiveDataRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Only BR._all marks bit 0x1; any other property id returns false and causes no rebind.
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
            // Flags are taken and cleared under the lock, so a change during this pass schedules a
            // later one.
            mDirtyFlags = 0;
        }
        com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel vm = mVm;
        com.pelvavex.base.helper.network.DataStatusDes vmDataStatusDes = null;
        int vmLoadingGetValueJavaLangObjectNull = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        java.lang.Integer vmLoadingGetValue = null;

        // Example: a loading value of 2 passes 2 to stateRoot; a null vm or an unset value passes
        // 0, because safeUnbox turns null into 0.
        if ((dirtyFlags & 0x13L) != 0) {
            // dataStatusDes is read on a vm change or full invalidation (0x12) but not on a
            // loading change alone, since it is not observed.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (vm != null) {
                        // read vm.dataStatusDes
                        vmDataStatusDes = vm.getDataStatusDes();
                    }
            }
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Registering the current vm's LiveData removes the observer from any previous
                // one; a null vm leaves the slot unobserved.
                updateLiveDataRegistration(0, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                vmLoadingGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // When both are dirty, the refresh handler is given to stateRoot before the loading
            // state is applied in the same pass.
            com.pelvavex.ui.databing.BindingAdapterUtil.setLoadingInterface(this.stateRoot, refresh);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.pelvavex.ui.databing.BindingAdapterUtil.setLoadingInterface(this.stateRoot, vmLoadingGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.pelvavex.ui.databing.BindingAdapterUtil.setDataStatusDesc(this.stateRoot, vmDataStatusDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 3 (0x8L): refresh
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
