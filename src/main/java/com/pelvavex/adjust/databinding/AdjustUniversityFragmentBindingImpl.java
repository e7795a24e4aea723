/*
 * Binds a fragment layout to an AdjustUniversityViewModel, a Presenter and a LoadingInterface, and
 * drives a commit button and an included layout_state from them. Setters and observed-field
 * callbacks OR a bit into mDirtyFlags and request a rebind. executeBindings then copies and clears
 * those bits under the lock and updates only the views whose masks intersect them. The button's
 * visibility follows vm.confirmVisiable, the included layout is hidden while vm.loading holds 1,
 * and vm and refresh are passed on to the included binding. Button clicks reach the presenter
 * through _internalCallbackOnClick.
 */
package com.pelvavex.adjust.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.generated.callback.OnClickListener;
import com.pelvavex.adjust.R;

public class AdjustUniversityFragmentBindingImpl extends AdjustUniversityFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 root LinearLayout, 1 commit button, 2 the included layout_state, 3
        // tv_desc, 4 recyclerView; the include and the two id'd views are mapped here, while the
        // root and button are located through their tags, which the constructor then clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    /**
     * Binding of the included layout_state; invalidation, pending checks, the lifecycle owner and
     * the executeBindings pass are all carried down to it.
     */
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public AdjustUniversityFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdjustUniversityFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for vm.confirmVisiable and slot 1
        // for vm.loading, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.commitBTN.setTag(null);
        this.infoRootLayout.setTag(null);
        this.mboundView0 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to every mask in executeBindings (0x27, 0x25, 0x26, 0x20, 0x30,
                // 0x24), so this one bit forces a full pass; the included binding is invalidated
                // on its own just after.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or the included binding does.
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
        // Unknown ids leave this false, so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.adjust.view.viewmodel.AdjustUniversityViewModel) variable);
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
     * Each setter stores its value, sets its own bit (vm 0x4, presenter 0x8, refresh 0x10),
     * notifies listeners of this binding and schedules a rebind.
     */
    public void setVm(@Nullable com.pelvavex.adjust.view.viewmodel.AdjustUniversityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no executeBindings mask; the presenter is read only at click time in
     * _internalCallbackOnClick.
     */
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
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its own LiveData; the vm.loading
        // registration here also needs an owner to receive updates.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmConfirmVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConfirmVisiable(androidx.databinding.ObservableInt VmConfirmVisiable, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; notifications for other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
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
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.adjust.view.viewmodel.AdjustUniversityViewModel Vm = mVm;
        com.pelvavex.base.view.base.Presenter Presenter = mPresenter;
        com.pelvavex.base.helper.network.LoadingInterface Refresh = mRefresh;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading = null;
        androidx.databinding.ObservableInt VmConfirmVisiable = null;
        boolean VmLoadingGetValue = false;
        java.lang.Integer VmLoadingGetValueJavaLangObjectNull = null;
        int VmConfirmVisiableGet = 0;
        int VmLoadingGetValueViewGONEViewVISIBLEViewVISIBLEViewGONE = 0;

        // 0x27 covers confirmVisiable, loading, vm and full invalidation; values are re-read only
        // when one of these changed.
        if ((dirtyFlags & 0x27L) != 0) {


            // Example: after setVm alone dirtyFlags is 0x4, which hits both 0x25 and 0x26, so both
            // observables are re-read from the new vm and registered again.
            if ((dirtyFlags & 0x25L) != 0) {

                if (Vm != null) {
                    // read vm.confirmVisiable
                    VmConfirmVisiable = Vm.getConfirmVisiable();
                }
                // Registering even when the value is null drops the listener left on a previous
                // vm's ObservableInt.
                updateRegistration(0, VmConfirmVisiable);


                if (VmConfirmVisiable != null) {
                    // read vm.confirmVisiable.get()
                    VmConfirmVisiableGet = VmConfirmVisiable.get();
                }
            }
                if ((dirtyFlags & 0x26L) != 0) {

                        if (Vm != null) {
                            // read vm.loading
                            VmLoading = Vm.getLoading();
                        }
                        // Slot 1 is observed as LiveData; a null vm or loading leaves the boxed
                        // value null.
                        updateLiveDataRegistration(1, VmLoading);


                        // safeUnbox turns null into 0, so a missing vm or unset loading gives
                        // false and the include stays VISIBLE; a value of 1 gives GONE, and any
                        // other value, such as 2, gives VISIBLE.
                        if (VmLoading != null) {
                            // read vm.loading.getValue()
                            VmLoadingGetValueJavaLangObjectNull = VmLoading.getValue();
                        }


                        // read vm.loading.getValue() == 1
                        VmLoadingGetValue = (androidx.databinding.ViewDataBinding.safeUnbox(VmLoadingGetValueJavaLangObjectNull)) == (1);
                    if((dirtyFlags & 0x26L) != 0) {
                        if(VmLoadingGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                        VmLoadingGetValueViewGONEViewVISIBLEViewVISIBLEViewGONE = ((VmLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so it must hold a View
            // visibility constant; with no vm it stays 0, which is View.VISIBLE.
            this.commitBTN.setVisibility(VmConfirmVisiableGet);
        }
        // Only invalidateAll sets 0x20, so the listener is attached on the first bind and after
        // full invalidations.
        if ((dirtyFlags & 0x20L) != 0) {

            this.commitBTN.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.mboundView0.getRoot().setVisibility(VmLoadingGetValueViewGONEViewVISIBLEViewVISIBLEViewGONE);
        }
        // 0x30 means refresh or full invalidation; the 0x24 check below means vm or full
        // invalidation.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView0.setRefresh(Refresh);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView0.setVm(Vm);
        }
        // The included binding runs its own pending bindings after its variables are set here.
        executeBindingsOn(mboundView0);
    }
    /**
     * Runs on each button click; a null presenter makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.pelvavex.base.view.base.Presenter Presenter = mPresenter;
        boolean PresenterJavaLangObjectNull = false;
        // Presenter != null
        PresenterJavaLangObjectNull = ((Presenter) != (null));
        if (PresenterJavaLangObjectNull) {
            Presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.confirmVisiable
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): refresh
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.loading.getValue() != 1
        flag 7 (0x80L): vm.loading.getValue() == 1
    flag mapping end*/
}
