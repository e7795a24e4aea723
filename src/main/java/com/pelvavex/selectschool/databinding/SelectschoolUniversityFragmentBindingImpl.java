/*
 * Keeps a fragment layout in step with a view model, a presenter and a refresh handler, and routes
 * clicks from three views to the presenter. The setters and the observable-change callbacks set
 * bits in one shared dirty-flag word under the object lock and then request a rebind.
 * executeBindings later takes and clears that word, re-reads only the values whose bits are set,
 * re-registers observers on the current holders, and pushes the results into the views and the
 * included state layout. Click callbacks read the presenter only at the moment of the click.
 */
package com.pelvavex.selectschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.selectschool.BR;

public class SelectschoolUniversityFragmentBindingImpl extends SelectschoolUniversityFragmentBinding implements com.pelvavex.selectschool.generated.callback.OnClickListener.Listener {

    /**
     * Describes the include at binding slot 5, the RelativeLayout, whose layout_state binding is
     * stored at slot 7 of the mapped array; the constructor 10 matches the ten binding slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, mapped to slots 8 and 9 so the base class can expose
     * them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(5, 
            new String[] {"layout_state"},
            new int[] {7},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.selectschool.R.id.img_wenjuan, 8);
        sViewsWithIds.put(com.pelvavex.selectschool.R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included state layout; it receives vm and refresh and is rebound at the end
     * of each pass here.
     */
    @NonNull
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SelectschoolUniversityFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a ten-element array whose indices match
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelectschoolUniversityFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observer slots, matching the localFieldId values 0 to 5 handled
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers from the views once they have been found.
        this.commitBTN.setTag(null);
        this.imgWenjuanDot.setTag(null);
        this.infoRootLayout.setTag(null);
        this.lineQuestionnaire.setTag(null);
        this.lineReport.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[7];
        // Registering the included binding as contained ties it to this binding's rebinding and
        // lifecycle.
        setContainedBinding(this.mboundView5);
        this.tvInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit and schedules the first bind, so every view gets its
        // initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidate bit, and every mask tested in executeBindings
                // contains it, so this single bit forces every block to run; plain assignment is
                // enough because the bits it replaces are covered.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either local dirty bits or unfinished work in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; an unknown id leaves the fields untouched and returns false so
        // the caller knows this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.pelvavex.selectschool.ui.viewmodel.SelectSchoolViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.selectschool.ui.viewmodel.SelectSchoolViewModel Vm) {
        // Bit 0x40 is part of every view-model mask (0x241 to 0x260 and 0x240), so a new vm makes
        // all six holders be read again and re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        // The presenter bit is set, but no view takes a value from the presenter; clicks read
        // mPresenter when they happen.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        // Bit 0x100 is picked up by the 0x300 mask, which passes refresh on to the included
        // binding.
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same lifecycle owner for its own observers.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, 0 to 5 for the
        // six view-model holders; a true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmConfirmVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmTitleVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmConfirmShowText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmConfirmBgId((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmWenJuanDotVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConfirmVisible(androidx.databinding.ObservableInt VmConfirmVisible, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a notification for any other field
        // id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleVisiable(androidx.databinding.ObservableInt VmTitleVisiable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirmShowText(androidx.databinding.ObservableField<java.lang.String> VmConfirmShowText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirmBgId(androidx.databinding.ObservableInt VmConfirmBgId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWenJuanDotVisiable(androidx.databinding.ObservableInt VmWenJuanDotVisiable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData updates for the loading value arrive through the same path, on slot 5.
     */
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vmTitleVisiableGet = 0;
        androidx.databinding.ObservableInt vmConfirmVisible = null;
        int vmConfirmVisibleGet = 0;
        androidx.databinding.ObservableInt vmTitleVisiable = null;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        com.pelvavex.selectschool.ui.viewmodel.SelectSchoolViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmConfirmShowText = null;
        int vmLoadingGetValueInt1ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        boolean vmLoadingGetValueInt1 = false;
        java.lang.String vmConfirmShowTextGet = null;
        androidx.databinding.ObservableInt vmConfirmBgId = null;
        int vmConfirmBgIdGet = 0;
        androidx.databinding.ObservableInt vmWenJuanDotVisiable = null;
        int vmWenJuanDotVisiableGet = 0;

        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x27fL) != 0) {


            // Each mask is the value's own bit plus the vm bit and the full bit, for example 0x241
            // = 0x1 | 0x40 | 0x200, so the value is read again if it changed, if vm was replaced,
            // or on full invalidation.
            if ((dirtyFlags & 0x241L) != 0) {
                    // read vm.confirmVisible
                    vmConfirmVisible = vm != null ? vm.getConfirmVisible() : null;
                    // Moves the slot-0 observer to the current holder; with a null vm the holder
                    // is null and the slot then watches nothing.
                    updateRegistration(0, vmConfirmVisible);

                    if((dirtyFlags & 0x241L) != 0) {
                        // With no vm or no holder the value stays 0, which setVisibility reads as
                        // View.VISIBLE, so the button shows by default.
                        if(vmConfirmVisible != null) {
                            // read vm.confirmVisible.get()
                            vmConfirmVisibleGet = vmConfirmVisible.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    // read vm.titleVisiable
                    vmTitleVisiable = vm != null ? vm.getTitleVisiable() : null;
                    // Slot 1 follows the holder that controls tvInfo's visibility.
                    updateRegistration(1, vmTitleVisiable);


                    if((dirtyFlags & 0x242L) != 0) {
                        if(vmTitleVisiable != null) {
                            // read vm.titleVisiable.get()
                            vmTitleVisiableGet = vmTitleVisiable.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x244L) != 0) {

                    // read vm.confirmShowText
                    vmConfirmShowText = vm != null ? vm.getConfirmShowText() : null;
                    // A missing holder leaves the text null, and the text view is then set from
                    // null.
                    updateRegistration(2, vmConfirmShowText);


                    if((dirtyFlags & 0x244L) != 0) {
                        if(vmConfirmShowText != null) {
                            // read vm.confirmShowText.get()
                            vmConfirmShowTextGet = vmConfirmShowText.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {

                    // read vm.confirmBgId
                    vmConfirmBgId = vm != null ? vm.getConfirmBgId() : null;
                    // A missing holder leaves the resource id at 0, and that 0 is still passed to
                    // the background adapter.
                    updateRegistration(3, vmConfirmBgId);
                    if((dirtyFlags & 0x248L) != 0) {
                        if(vmConfirmBgId != null) {
                            // read vm.confirmBgId.get()
                            vmConfirmBgIdGet = vmConfirmBgId.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x250L) != 0) {

                    // read vm.wenJuanDotVisiable
                    vmWenJuanDotVisiable = vm != null ? vm.getWenJuanDotVisiable() : null;
                    // Slot 4 drives the dot image's visibility; as with the others, 0 means
                    // visible.
                    updateRegistration(4, vmWenJuanDotVisiable);
                    if((dirtyFlags & 0x250L) != 0) {
                        if(vmWenJuanDotVisiable != null) {
                            // read vm.wenJuanDotVisiable.get()
                            vmWenJuanDotVisiableGet = vmWenJuanDotVisiable.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x260L) != 0) {

                    // read vm.loading
                    vmLoading = vm != null ? vm.getLoading() : null;
                    // LiveData is registered through the LiveData variant, which observes through
                    // the lifecycle owner given to this binding.
                    updateLiveDataRegistration(5, vmLoading);


                    if(vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }

                    // read safeUnbox(vm.loading.getValue()) == (1)
                    vmLoadingGetValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
                if((dirtyFlags & 0x260L) != 0) {
                    if(vmLoadingGetValueInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (vm.loading.getValue()) == (1) ? View.GONE : View.VISIBLE
                    vmLoadingGetValueInt1ViewGONEViewVISIBLE = ((vmLoadingGetValueInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x242L) != 0) {
            // api target 1

            this.tvInfo.setVisibility(vmTitleVisiableGet);
        }
        // Only a full invalidation carries 0x200, so the listeners are attached on the first bind
        // and after each invalidateAll, not on ordinary changes.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.commitBTN.setOnClickListener(mCallback3);
            this.lineQuestionnaire.setOnClickListener(mCallback2);
            this.lineReport.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commitBTN, vmConfirmShowTextGet);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // api target 1

            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.commitBTN, vmConfirmBgIdGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // api target 1

            this.commitBTN.setVisibility(vmConfirmVisibleGet);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // api target 1

            this.imgWenjuanDot.setVisibility(vmWenJuanDotVisiableGet);
        }
        // Hides the whole included state layout while loading equals 1.
        if ((dirtyFlags & 0x260L) != 0) {
            // api target 1

            this.mboundView5.getRoot().setVisibility(vmLoadingGetValueInt1ViewGONEViewVISIBLE);
        }
        // 0x300 is the refresh bit plus the full bit.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            this.mboundView5.setRefresh(refresh);
        }
        // 0x240 is the vm bit plus the full bit, so the included binding sees each new vm.
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            this.mboundView5.setVm(vm);
        }
        // Runs the included binding's pending work now, after its variables above have been set,
        // so both update in the same pass.
        executeBindingsOn(mboundView5);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources do the same thing: the presenter gets the clicked view and must tell
        // the sources apart itself; with no presenter the click does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.confirmVisible
        flag 1 (0x2L): vm.titleVisiable
        flag 2 (0x4L): vm.confirmShowText
        flag 3 (0x8L): vm.confirmBgId
        flag 4 (0x10L): vm.wenJuanDotVisiable
        flag 5 (0x20L): vm.loading
        flag 6 (0x40L): vm
        flag 7 (0x80L): presenter
        flag 8 (0x100L): refresh
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.loading.getValue()==1?android.view.View.GONE:android.view.View.VISIBLE
        flag 11 (0x800L): vm.loading.getValue()==1?android.view.View.GONE:android.view.View.VISIBLE
    flag mapping end*/
    //end
}
