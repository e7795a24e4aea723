/*
 * Binds the change-list screen's views to a view model, a presenter and a loading handler, and
 * passes the view model and handler on to a nested loading-state layout. Setters and observed
 * fields set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock and updates only the views whose bits are set. The two
 * counters are observable ints and the loading state is LiveData; each is registered under a local
 * id that onFieldChange maps back to a bit. Clicks on the two image buttons reach the presenter
 * through one callback that switches on a source id.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;
import com.pelvavex.ui.R;

/**
 * Implements the click-listener contract so the two listener objects built in the constructor can
 * call back into _internalCallbackOnClick with their source ids.
 */
public class AppointChangelistActivityBindingImpl extends AppointChangelistActivityBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    /**
     * Describes one included layout: the view at binding slot 1 holds layout_state_no_bg, and that
     * layout's binding is stored in slot 7 of the ten-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to slot 8 (title bar) and slot 9
     * (list) so the constructor can take them from the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Pending-change bits: 0x1 cancel count, 0x2 absence count, 0x4 loading, 0x8 vm, 0x10
     * presenter, 0x20 refresh, 0x40 full rebind. It starts at -1 (every bit set) until the
     * constructor's invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included loading-state layout. Invalidation, pending checks, the lifecycle
     * owner and execution are all passed on to it from this class.
     */
    @NonNull
    private final com.pelvavex.ui.databinding.LayoutStateNoBgBinding mboundView11;
    /**
     * Listener for rightIv, created with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Listener for leftIv, created with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"layout_state_no_bg"}, new int[]{7}, new int[]{R.layout.layout_state_no_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.appoint.R.id.commonTB, 8);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.changelist_rv, 9);
    }

    public AppointChangelistActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a ten-slot array using the include and id tables
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AppointChangelistActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.pelvavex.ui.CommonTitleBar) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tag that each mapped view carries from the layout; the same is done
        // for the other mapped views below.
        this.dateTv.setTag(null);
        this.leftIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.pelvavex.ui.databinding.LayoutStateNoBgBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.rightIv.setTag(null);
        this.tipAbsenceTv.setTag(null);
        this.tipTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings contains 0x40, so this bit
            // alone makes all of them match and other bits would add nothing.
            mDirtyFlags = 0x40L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists while any bit is set here or while the included binding still
            // has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.activity.viewmodel.AppointChangelistViewModel) variable);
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

    @Override
    public void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.AppointChangelistViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of every view-model mask (0x49, 0x4a, 0x4c, 0x48). A new vm
            // therefore re-reads both counters and the loading state, and is passed to the
            // include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x10. The presenter is read only when a click
            // arrives, in _internalCallbackOnClick.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x20 is tested only by mask 0x60, which passes the handler to the included layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, because its LiveData observations go through
        // it as well.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is the cancel count, 1 the absence count
        // and 2 the loading LiveData. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCancelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmMAbsenceCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCancelCount(androidx.databinding.ObservableInt VmMCancelCount, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Returning false for any other field
        // id tells the caller that no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAbsenceCount(androidx.databinding.ObservableInt VmMAbsenceCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Same rule as above, marking bit 0x4 for the loading LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfVmMCancelCount = null;
        com.pelvavex.appoint.view.activity.viewmodel.AppointChangelistViewModel vm = mVm;
        java.lang.String localVmMCancelCount = null;
        androidx.databinding.ObservableInt vmMCancelCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        androidx.databinding.ObservableInt vmMAbsenceCount = null;
        boolean vmLoadingInt1 = false;
        int vmLoadingInt1ViewGONEViewVISIBLE = 0;
        java.lang.String stringValueOfVmMAbsenceCount = null;
        java.lang.String localVmMAbsenceCount = null;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        java.lang.Integer vmLoadingGetValue = null;

        // 0x4f covers the three observed fields, the vm and a full rebind; view-model values are
        // read only when one of these is pending.
        if ((dirtyFlags & 0x4fL) != 0) {


            // The cancel text is rebuilt on bit 0x1, 0x8 or 0x40. For example, a count of 3 yields
            // the fixed prefix, then "3", then the fixed suffix; with no vm the counter is null
            // and 0 is shown.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (vm != null) {
                        // read vm.mCancelCount
                        vmMCancelCount = vm.getMCancelCount();
                    }
                    // Registering under id 0 sends later changes of this counter through
                    // onFieldChange. It replaces whatever observable was registered under that id
                    // before.
                    updateRegistration(0, vmMCancelCount);

                    // read "本月共取消约课" + vm.mCancelCount
                    localVmMCancelCount = "本月共取消约课" + (vmMCancelCount != null ? vmMCancelCount.get() : 0);
                // read ("本月共取消约课" + vm.mCancelCount) + "次，其中包含"
                stringValueOfVmMCancelCount = (localVmMCancelCount) + "次，其中包含";
            }
            // The absence text follows the same pattern on bit 0x2, 0x8 or 0x40, under
            // registration id 1.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (vm != null) {
                        // read vm.mAbsenceCount
                        vmMAbsenceCount = vm.getMAbsenceCount();
                    }
                    updateRegistration(1, vmMAbsenceCount);

                    // read "缺勤" + vm.mAbsenceCount
                    localVmMAbsenceCount = "缺勤" + (vmMAbsenceCount != null ? vmMAbsenceCount.get() : 0);
                // read ("缺勤" + vm.mAbsenceCount) + "次"
                stringValueOfVmMAbsenceCount = (localVmMAbsenceCount) + "次";
            }
            // Loading visibility is recomputed on bit 0x4, 0x8 or 0x40.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // LiveData uses its own registration call under id 2 and is observed through
                    // the lifecycle owner given to setLifecycleOwner.
                    updateLiveDataRegistration(2, vmLoading);


                    // safeUnbox turns a null value into 0. With no vm or no value the include
                    // stays VISIBLE; only a value of exactly 1 gives GONE.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                // read vm.loading.getValue() == 1
                vmLoadingInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1);
                if((dirtyFlags & 0x4cL) != 0) {
                    if(vmLoadingInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                vmLoadingInt1ViewGONEViewVISIBLE = ((vmLoadingInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Done only on a full rebind: bolds the date text and attaches both click listeners, which
        // do not change afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            com.pelvavex.base.helper.extens.BindingsKt.bold(this.dateTv, true);
            this.leftIv.setOnClickListener(mCallback10);
            this.rightIv.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.mboundView11.getRoot().setVisibility(vmLoadingInt1ViewGONEViewVISIBLE);
        }
        // The included layout gets refresh and vm only when its own bit or a full rebind is
        // pending.
        if ((dirtyFlags & 0x60L) != 0) {

                this.mboundView11.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                this.mboundView11.setVm(vm);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipAbsenceTv, stringValueOfVmMAbsenceCount);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipTv, stringValueOfVmMCancelCount);
        }
        // Runs the included binding's pending work in this same pass, after its variables were set
        // above, so it sees the new vm and handler.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback10 on leftIv and id 2 from mCallback11 on rightIv. Both
        // pass the clicked view to the same presenter.onClick.
        switch(sourceId) {
            case 1: {
                // presenter
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // mPresenter is read at click time, so a presenter set after binding takes effect
                // on the next click. While it is null the click is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
