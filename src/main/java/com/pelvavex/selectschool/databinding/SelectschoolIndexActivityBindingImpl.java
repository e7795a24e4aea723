/*
 * Implements the index binding by mapping the layout into a four-slot array (0 root, 1 included
 * layout_state binding, 2 title bar, 3 container) and then scheduling a full bind. setVm and
 * setRefresh set dirty bits and request a rebind. executeBindings then reads vm.loading, registers
 * it as observed LiveData slot 0, hides the included state layout when its value is 1, and
 * forwards vm and refresh to that layout. Value changes come back through onFieldChange, which
 * sets bit 0x1 so the next pass reads the value again. The included binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package com.pelvavex.selectschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.selectschool.BR;
import com.pelvavex.selectschool.R;

/**
 * Binds the school-choice home: the included layout_state follows vm and refresh and hides once
 * vm.loading is 1; the step's fragment goes into container.
 */
public class SelectschoolIndexActivityBindingImpl extends SelectschoolIndexActivityBinding  {

    /**
     * The root (index 0) includes layout_state, whose binding is stored in slot 1; the size 4
     * matches the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {1},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression get slots 2 and 3, the indices the constructor casts
        // to CommonTitleBar and FrameLayout.
        sViewsWithIds.put(R.id.commonTB, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @Nullable
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView01;
    // variables

    public SelectschoolIndexActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectschoolIndexActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for vm.loading.
        super(bindingComponent, root, 1
            , (com.pelvavex.ui.CommonTitleBar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView01 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[1];
        // Links the included layout's binding to this one as its container.
        setContainedBinding(this.mboundView01);
        // Clears the root view's layout tag; setRootTag then stores this binding on the root so a
        // later bind() on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 on its own passes every mask that executeBindings tests (0x13, 0x14 and
                // 0x12), so the next pass rebinds all views.
                mDirtyFlags = 0x10L;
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
        // Pending work in the included layout also counts, so callers waiting for a settled tree
        // see it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell that
        // nothing was set.
        if (BR.vm == variableId) {
            setVm((com.pelvavex.selectschool.ui.viewmodel.SelectSchoolIndexViewModel) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((com.pelvavex.base.helper.network.LoadingInterface) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.selectschool.ui.viewmodel.SelectSchoolIndexViewModel Vm) {
        // Bit 0x2 is part of both the loading mask 0x13 and the vm-forwarding mask 0x12, so a new
        // view model is read again and passed down.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }
    /**
     * Only stores the value: no view of this layout reads the presenter.
     */
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Only BR._all marks the loading value dirty; any other field id returns false and
        // requests no rebind.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.selectschool.ui.viewmodel.SelectSchoolIndexViewModel vm = mVm;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        boolean vmLoadingInt1 = false;
        int vmLoadingInt1ViewGONEViewVISIBLE = 0;

        // 0x13 is vm.loading (0x1), vm (0x2) and a full invalidate (0x10).
        if ((dirtyFlags & 0x13L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Runs even when vmLoading is null, which drops any earlier registration; after a
                // new vm is set, observation moves from the old LiveData to the new one.
                updateLiveDataRegistration(0, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read safeUnbox(vm.loading.getValue()) == (1)
                vmLoadingInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue)) == (1);
            // Bits 0x40 and 0x20 record which branch was taken in this local copy. For example,
            // with vm null the value is null, safeUnbox gives 0, 0 is not 1, and the state layout
            // is VISIBLE; with a value of 1 it is GONE.
            if((dirtyFlags & 0x13L) != 0) {
                if(vmLoadingInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (vm.loading.getValue()) == (1) ? View.GONE : View.VISIBLE
                vmLoadingInt1ViewGONEViewVISIBLE = ((vmLoadingInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            this.mboundView01.getRoot().setVisibility(vmLoadingInt1ViewGONEViewVISIBLE);
        }
        // 0x14 is refresh (0x4) plus a full invalidate (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.mboundView01.setRefresh(refresh);
        }
        // 0x12 is vm plus a full invalidate, so a change only to the loading value does not pass
        // vm down again.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.mboundView01.setVm(vm);
        }
        // Runs the included binding's pending work in this same pass, after its vm and refresh
        // have been set above.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 2 (0x4L): refresh
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
