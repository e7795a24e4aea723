/*
 * Binds the timetable fragment layout, whose root RelativeLayout contains an included state
 * layout, to a TimetableViewModel and a LoadingInterface. Only the view model's loading LiveData
 * is observed. A loading change, a new vm, a new refresh or a full invalidation sets bits in
 * mDirtyFlags. executeBindings then shows or hides the state layout and passes vm and refresh down
 * to it. item and presenter are stored for the getters but never start a rebind.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.ui.databinding.LayoutStateBinding;

public class AppointTimetableFragmentBindingImpl extends AppointTimetableFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots. The root at slot 0 hosts a layout_state include, placed at slot 1.
        // The refresh layout and the list are found by id at slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {1},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.appoint.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.recyclerview, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Comes from slot 1, while the root view at slot 0 is held in mboundView01.
     */
    @NonNull
    private final LayoutStateBinding mboundView0;

    public AppointTimetableFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppointTimetableFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: the loading LiveData at local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (LayoutStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Execute pending bindings when all dependency views are bound
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask in executeBindings includes it,
                // so the next pass recomputes everything. The included binding is invalidated as
                // well.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit is set here or if the included binding still has pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter and returns false for an id this layout does not
        // declare.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.fragment.viewmodel.TimetableViewModel) variable);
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
     * Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
    }
    /**
     * Sets bit 0x4, which the 0x25 and 0x24 masks test, so a new view model re-subscribes to its
     * loading data and is passed to the state layout.
     */
    public void setVm(@Nullable com.pelvavex.appoint.view.fragment.viewmodel.TimetableViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Stored for getPresenter only; no rebind follows.
     */
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    /**
     * Sets bit 0x10, which only the 0x30 block reads.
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
        // Gives the included binding the same lifecycle owner so its LiveData observation follows
        // it.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // LiveData changes arrive as BR._all and set bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes the state layout's visibility when needed, then pushes visibility, refresh and vm
     * into the included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits inside one lock, so a change that arrives during this pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxVmLoading = 0;
        com.pelvavex.appoint.view.fragment.viewmodel.TimetableViewModel vm = mVm;
        int vmLoadingViewViewGONEViewVISIBLE = 0;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingViewVISIBLEViewGONE = false;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxVmLoading1 = null;

        // 0x25 combines 0x20, 0x4 and 0x1, so the block runs when loading changes, the vm changes
        // or everything is invalidated. With a null vm the LiveData slot is unregistered and
        // safeUnbox yields 0, which makes the state layout VISIBLE; a value of 1 makes it GONE.
        if ((dirtyFlags & 0x25L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                updateLiveDataRegistration(0, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmLoading1 = vmLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmLoading1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmLoading) == (1));
            if((dirtyFlags & 0x25L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                vmLoadingViewViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmLoadingViewVISIBLEViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            this.mboundView0.getRoot().setVisibility(vmLoadingViewViewGONEViewVISIBLE);
        }
        // 0x30 means refresh changed or everything was invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.mboundView0.setRefresh(refresh);
        }
        // 0x24 means the vm changed or everything was invalidated.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            this.mboundView0.setVm(vm);
        }
        // Runs the included binding's pending work after it has received vm and refresh.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 2 (0x4L): vm
        flag 4 (0x10L): refresh
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
