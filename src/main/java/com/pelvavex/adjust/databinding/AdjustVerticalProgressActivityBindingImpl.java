/*
 * Concrete binding for the vertical progress activity layout; it wraps an included layout_state
 * and hides it while vm.loading holds 1. setVm and setRefresh set dirty bits and request a rebind,
 * while setItem and setPresenter only store their values, which executeBindings never reads.
 * executeBindings copies the bits, re-reads and re-registers vm.loading when vm, loading or a full
 * invalidation is dirty, and passes vm and refresh to the included binding before running its
 * bindings.
 */
package com.pelvavex.adjust.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;

public class AdjustVerticalProgressActivityBindingImpl extends AdjustVerticalProgressActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root RelativeLayout, 1 the included layout_state, 2 commonTB, 3
        // lin_contanter.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {1},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTB, 2);
        sViewsWithIds.put(R.id.lin_contanter, 3);
    }
    /**
     * Binding of the included state layout; invalidation, pending checks and the lifecycle owner
     * are forwarded to it.
     */
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView01;

    public AdjustVerticalProgressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdjustVerticalProgressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the vm.loading LiveData.
        super(bindingComponent, root, 1
            , (com.pelvavex.ui.CommonTitleBar) bindings[2]
            , (com.pelvavex.adjust.weight.ConnectDotLineLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView01 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to every mask in executeBindings (0x25, 0x30, 0x24), so it forces a
                // full pass.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false, so the caller knows the layout has no such variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.adjust.view.viewmodel.ProgressDetailViewModel) variable);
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
     * Stores item without setting bit 0x2 or requesting a rebind; no expression in executeBindings
     * reads it.
     */
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
    }
    public void setVm(@Nullable com.pelvavex.adjust.view.viewmodel.ProgressDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Also stores the value without a dirty bit; bit 0x8 is in no mask.
     */
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    /**
     * Bit 0x10 meets only the 0x30 mask, so a new refresh is handed to the include without
     * re-reading vm.loading.
     */
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one that updateLiveDataRegistration registers in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Only BR._all marks bit 0x1 and reports a change that needs a rebind.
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
        // Flags are taken and cleared under the lock, so changes made during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.adjust.view.viewmodel.ProgressDetailViewModel Vm = mVm;
        com.pelvavex.base.helper.network.LoadingInterface Refresh = mRefresh;
        int VmLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading = null;
        boolean VmLoadingGetValue = false;
        java.lang.Integer VmLoadingGetValueJavaLangObjectNull = null;

        // 0x25 means vm.loading, vm or full invalidation. Example: setRefresh alone gives 0x10,
        // which misses 0x25 and 0x24, so only the include's setRefresh runs.
        if ((dirtyFlags & 0x25L) != 0) {



                if (Vm != null) {
                    // read vm.loading
                    VmLoading = Vm.getLoading();
                }
                // Registering null when vm or loading is missing removes the observer left on a
                // previous vm's LiveData; LiveData updates arrive only while a lifecycle owner is
                // set.
                updateLiveDataRegistration(0, VmLoading);


                // A null value unboxes to 0, so a missing or unset loading shows the state layout;
                // 1 hides it, and values such as 0 or 2 show it.
                if (VmLoading != null) {
                    // read vm.loading.getValue()
                    VmLoadingGetValueJavaLangObjectNull = VmLoading.getValue();
                }


                // read vm.loading.getValue() == 1
                VmLoadingGetValue = (androidx.databinding.ViewDataBinding.safeUnbox(VmLoadingGetValueJavaLangObjectNull)) == (1);
            if((dirtyFlags & 0x25L) != 0) {
                if(VmLoadingGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                VmLoadingViewVISIBLEViewGONE = ((VmLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView01.getRoot().setVisibility(VmLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView01.setRefresh(Refresh);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView01.setVm(Vm);
        }
        // Runs the included binding's pending work right after its variables are updated.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): refresh
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.loading.getValue() != 1
        flag 7 (0x80L): vm.loading.getValue() == 1
    flag mapping end*/
}
