/*
 * Binds the teach-plan activity layout to a TeachPlanViewModel, a Presenter and a
 * LoadingInterface, and passes vm and refresh on to an included state layout. Setters and
 * observed-field callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock. It re-reads only the view-model values whose
 * bits are set, re-subscribes to them under local field ids 0 to 4, and writes the results into
 * the views. Clicks on subjectLL go through mCallback4 to _internalCallbackOnClick, which hands
 * them to whatever presenter is current at that moment.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.ui.databinding.LayoutStateBinding;

/**
 * Implements the callback listener interface so that one listener object, created with a source
 * id, can route view clicks back into _internalCallbackOnClick.
 */
public class AppointTeachPlanActivityBindingImpl extends AppointTeachPlanActivityBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has ten slots: slot 6, the RelativeLayout, hosts a layout_state
        // include whose binding fills slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(6, 
            new String[] {"layout_state"},
            new int[] {7},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        // These views are found by id only and are never bound: commonTB lands in slot 8 and
        // courseRv in slot 9, and the private constructor casts them and hands them to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.appoint.R.id.commonTB, 8);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.courseRv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * This binding comes from the included state layout. executeBindings gives it vm and refresh,
     * and it is invalidated, given the lifecycle owner and executed together with this binding.
     */
    @NonNull
    private final LayoutStateBinding mboundView61;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Maps the inflated view tree into a ten-element array whose indexes match the slots declared
     * in the static block, then delegates to the private constructor.
     */
    public AppointTeachPlanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppointTeachPlanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observable fields this binding can track, matching local field ids
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.pelvavex.ui.CommonTitleBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (LayoutStateBinding) bindings[7];
        // Registers the included binding as contained by this one.
        setContainedBinding(this.mboundView61);
        this.rootLayout.setTag(null);
        this.subjectLL.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Execute pending bindings when all dependency views are bound
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the invalidate-all bit 0x100. Every mask tested in
     * executeBindings includes 0x100, so the next pass recomputes every value and attaches the
     * click listener again. The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView61.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR variable id to the typed setter. An id this layout does not declare changes
     * nothing and returns false. A value of the wrong type fails with ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.activity.viewmodel.TeachPlanViewModel) variable);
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
     * Sets bit 0x20. Every block in executeBindings that derives from the view model tests this
     * bit, so a new view model causes all five fields to be re-read and re-subscribed.
     */
    public void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.TeachPlanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40, but no mask in executeBindings includes it. The presenter is read at click
     * time instead, so a new presenter takes effect on the next click.
     */
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, which only the 0x180 block reads when it passes refresh to the included state
     * layout.
     */
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    /**
     * Gives the included binding the same lifecycle owner, so its LiveData observation follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from the observable that executeBindings registered under localFieldId to
     * the handler that sets its dirty bit. Any other id returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSubjectName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMArrangeNumber((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmMSubjectList((androidx.databinding.ObservableArrayList<com.pelvavex.base.model.data.SubjectBean>) object, fieldId);
            case 3 :
                return onChangeVmMTotalLessonNumber((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-object change (BR._all), which is what ObservableField
     * reports on set. Returning true lets the base class schedule a rebind.
     */
    private boolean onChangeVmMSubjectName(androidx.databinding.ObservableField<java.lang.String> VmMSubjectName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the arrangement count, using bit 0x2.
     */
    private boolean onChangeVmMArrangeNumber(androidx.databinding.ObservableInt VmMArrangeNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The base class reports every list callback from ObservableArrayList with BR._all, so any
     * add, remove or replace sets bit 0x4.
     */
    private boolean onChangeVmMSubjectList(androidx.databinding.ObservableArrayList<com.pelvavex.base.model.data.SubjectBean> VmMSubjectList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the total lesson count, using bit 0x8.
     */
    private boolean onChangeVmMTotalLessonNumber(androidx.databinding.ObservableInt VmMTotalLessonNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData value changes are also reported with BR._all and set bit 0x10.
     */
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only the expressions whose dirty bits are set, then applies them to the views in
     * a second batch, so every value is read before any view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them inside one lock. A setter that runs during this pass
        // therefore marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmArrangeNumberMRefreshInitialPageIndex1 = 0;
        java.lang.String vmMTotalLessonNumberMArrangeNumberMRefreshInitialPageIndex1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoading = 0;
        com.pelvavex.appoint.view.activity.viewmodel.TeachPlanViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoading1 = 0;
        boolean vmLoadingEqualsOne = false;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        java.lang.String vmMArrangeNumberMRefreshInitialPageIndex1 = null;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        androidx.databinding.ObservableInt vmMArrangeNumber = null;
        java.lang.String vmMSubjectNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        boolean vmMSubjectList1 = false;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxVmLoading2 = null;
        androidx.databinding.ObservableField<java.lang.String> vmMSubjectName = null;
        int vmMTotalLessonNumber1 = 0;
        androidx.databinding.ObservableArrayList<com.pelvavex.base.model.data.SubjectBean> vmMSubjectList = null;
        androidx.databinding.ObservableInt vmMTotalLessonNumber = null;
        int vmMSubjectListIsEmpty4 = 0;

        // 0x121 is bit 0x1 (subject name), 0x20 (vm) and 0x100 (invalidate all) combined. The
        // masks below follow the same scheme, each with its own field bit.
        if ((dirtyFlags & 0x121L) != 0) {



                if (vm != null) {
                    // read vm.mSubjectName
                    vmMSubjectName = vm.getMSubjectName();
                }
                // Moves the slot 0 subscription to the current field and drops the one held for an
                // earlier view model. With a null vm the slot is cleared and the title receives
                // null.
                updateRegistration(0, vmMSubjectName);


                if (vmMSubjectName != null) {
                    // read vm.mSubjectName.get()
                    vmMSubjectNameGet = vmMSubjectName.get();
                }
        }
        // With a null vm or field the count stays 0, so the view shows "0". A count of 12 becomes
        // "12" through the empty-string concatenation.
        if ((dirtyFlags & 0x122L) != 0) {



                if (vm != null) {
                    // read vm.mArrangeNumber
                    vmMArrangeNumber = vm.getMArrangeNumber();
                }
                updateRegistration(1, vmMArrangeNumber);


                if (vmMArrangeNumber != null) {
                    // read vm.mArrangeNumber.get()
                    vmArrangeNumberMRefreshInitialPageIndex1 = vmMArrangeNumber.get();
                }


                // read ("") + (vm.mArrangeNumber.get())
                vmMArrangeNumberMRefreshInitialPageIndex1 = ("") + (vmArrangeNumberMRefreshInitialPageIndex1);
        }
        if ((dirtyFlags & 0x124L) != 0) {



                if (vm != null) {
                    // read vm.mSubjectList
                    vmMSubjectList = vm.getMSubjectList();
                }
                updateRegistration(2, vmMSubjectList);





                // A null list leaves the flag false, so the views stay VISIBLE. Only a non-null
                // empty list hides them, and it uses INVISIBLE, so their space in the layout is
                // kept.
                if (vmMSubjectList != null) {
                    // read vm.mSubjectList.isEmpty()
                    vmMSubjectList1 = vmMSubjectList.isEmpty();
                }
                if((dirtyFlags & 0x124L) != 0) {
                    if(vmMSubjectList1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read vm.mSubjectList.isEmpty() ? View.INVISIBLE : View.VISIBLE
                vmMSubjectListIsEmpty4 = ((vmMSubjectList1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x128L) != 0) {



                if (vm != null) {
                    // read vm.mTotalLessonNumber
                    vmMTotalLessonNumber = vm.getMTotalLessonNumber();
                }
                updateRegistration(3, vmMTotalLessonNumber);


                if (vmMTotalLessonNumber != null) {
                    // read vm.mTotalLessonNumber.get()
                    vmMTotalLessonNumber1 = vmMTotalLessonNumber.get();
                }


                // read ("") + (vm.mTotalLessonNumber.get())
                vmMTotalLessonNumberMArrangeNumberMRefreshInitialPageIndex1 = ("") + (vmMTotalLessonNumber1);
        }
        // safeUnbox turns a null loading value into 0. Only a value of exactly 1 hides the
        // included state layout with GONE; 0, 2 or null leave it VISIBLE.
        if ((dirtyFlags & 0x130L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // LiveData uses a separate registration that observes through the lifecycle owner
                // passed to setLifecycleOwner.
                updateLiveDataRegistration(4, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmLoading2 = vmLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmLoading2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                vmLoadingEqualsOne = ((androidxDatabindingViewDataBindingSafeUnboxVmLoading) == (1));
            if((dirtyFlags & 0x130L) != 0) {
                if(vmLoadingEqualsOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxVmLoading1 = ((vmLoadingEqualsOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x124L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(vmMSubjectListIsEmpty4);
            // The subject row and mboundView3 share the one visibility value computed from the
            // subject list.
            this.subjectLL.setVisibility(vmMSubjectListIsEmpty4);
        }
        // Writes the total lesson count string into mboundView4.
        if ((dirtyFlags & 0x128L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMTotalLessonNumberMArrangeNumberMRefreshInitialPageIndex1);
        }
        // Writes the arrangement count string into mboundView5.
        if ((dirtyFlags & 0x122L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmMArrangeNumberMRefreshInitialPageIndex1);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            // api target 1

            this.mboundView61.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmLoading1);
        }
        // 0x180 means either refresh changed or everything was invalidated.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.mboundView61.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // api target 1

            this.mboundView61.setVm(vm);
        }
        // The click listener depends on no variable, so it is attached only on a full
        // invalidation, including the one the constructor triggers.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.subjectLL.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmMSubjectNameGet);
        }
        // Runs the included binding's pending work after it has received vm and refresh above.
        executeBindingsOn(mboundView61);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // With no presenter set, the click is dropped. sourceId is not consulted, since mCallback4
        // is the only callback this binding creates.
        PresenterJavaLangObjectNull = (presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mSubjectName
        flag 1 (0x2L): vm.mArrangeNumber
        flag 2 (0x4L): vm.mSubjectList
        flag 3 (0x8L): vm.mTotalLessonNumber
        flag 4 (0x10L): vm.loading
        flag 5 (0x20L): vm
        flag 6 (0x40L): presenter
        flag 7 (0x80L): refresh
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): vm.mSubjectList.isEmpty() ? View.INVISIBLE : View.VISIBLE
        flag 12 (0x1000L): vm.mSubjectList.isEmpty() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
