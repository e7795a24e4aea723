/*
 * Binds the home-activity layout to its view model, presenter and refresh callback. Each of these
 * setters sets a bit in mDirtyFlags and schedules a rebind: 0x4 for vm, 0x8 for presenter and 0x10
 * for refresh, while 0x1 marks a new loading value and 0x20 a full invalidation. executeBindings
 * tests these bits to choose which views to update. The included layout_state binding belongs to
 * this one, so invalidation, pending checks, the lifecycle owner and binding passes are forwarded
 * to it. Clicks on the root layout go through a callback object to the presenter.
 */
package com.pelvavex.course1v1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.course1v1.BR;
import com.pelvavex.ui.R;

public class Course1v1HomeActivityBindingImpl extends Course1v1HomeActivityBinding implements com.pelvavex.course1v1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) holds one include, layout_state, whose binding goes in slot 1; the
        // size 4 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {1},
            new int[] {R.layout.layout_state});
        // The title bar and fragment container are located by id into slots 2 and 3, while the
        // root RelativeLayout takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.commonTB, 2);
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.container, 3);
    }
    // views
    @NonNull
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public Course1v1HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Course1v1HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only vm.loading, tracked under local id 0.
        super(bindingComponent, root, 1
            , (com.pelvavex.ui.CommonTitleBar) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView01 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[1];
        // Registering the included binding routes its rebind requests through this binding.
        setContainedBinding(this.mboundView01);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.pelvavex.course1v1.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update mask in executeBindings includes 0x20, so a full invalidation
                // rewrites all views on the next pass.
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
        // The binding also counts as pending while the included layout still has work queued.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.course1v1.view.viewmodel.CourseHomeVm) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((com.pelvavex.base.helper.network.LoadingInterface) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
    }
    public void setVm(@Nullable com.pelvavex.course1v1.view.viewmodel.CourseHomeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property observers hear about the new vm before the pass that reads it is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Only the 0x30 mask reacts to this bit, so a new refresh callback reaches the
            // included layout without the loading value being read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout observe its own LiveData under the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.loading, the only observed field, registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // A LiveData change arrives as BR._all; setting 0x1 and returning true lets the library
        // schedule a pass that recomputes visibility.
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
            // Flags are snapshotted and cleared under the lock so that a setter running during
            // this pass raises a flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.course1v1.view.viewmodel.CourseHomeVm vm = mVm;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;

        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet = 0;
        int vmLoadingViewGONEViewVISIBLE = 0;
        // 0x25 combines the loading-value, vm and full-refresh bits, any of which can change the
        // visibility.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
            if (vm != null) {
                // read vm.loading
                vmLoading = vm.getLoading();
            }
            // Moves observation to the current model's LiveData, or drops it when vm or its
            // loading is null.
            updateLiveDataRegistration(0, vmLoading);


            // read vm.loading.getValue()
            java.lang.Integer vmLoadingGetValue = null;
            if (vmLoading != null) {
                vmLoadingGetValue = vmLoading.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
            androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
            // read ((vm.loading.getValue()) == (1))
            boolean vmLoadingGetValue1 = androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet == 1;
            if((dirtyFlags & 0x25L) != 0) {
                if(vmLoadingGetValue1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read ((vm.loading.getValue()) == (1)) ? View.GONE : View.VISIBLE
            vmLoadingViewGONEViewVISIBLE = ((vmLoadingGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a loading value of 1 makes the state layout GONE, while null (unboxed to 0), 0
        // or 2 leave it VISIBLE.
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView01.getRoot().setVisibility(vmLoadingViewGONEViewVISIBLE);
        }
        // 0x30 means refresh changed or a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView01.setRefresh(refresh);
        }
        // 0x24 means vm changed or a full refresh; a change in the loading value alone leaves the
        // included layout's vm as it is.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView01.setVm(vm);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The callback object never changes, so it is attached only on a full refresh.
            this.rootLayout.setOnClickListener(mCallback3);
        }
        // Runs the included binding's queued work in this same pass, after its variables were set
        // above.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // The presenter is read once into a local, so a concurrent setPresenter cannot null it
        // between the check and the call; with no presenter the click is ignored.
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
