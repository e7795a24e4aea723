/*
 * Binds the course-home layout to three variables: a CourseAdjustHomeVm supplies five observable
 * texts and one observable visibility int, an AdjustHomeViewModel supplies one observable text,
 * and a Presenter receives every click. Setters and observable changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and rewrites
 * only the views whose masks match. The constructor ends with invalidateAll, setting bit 0x800,
 * which every mask contains, so the first pass reads every value and attaches the seven click
 * callbacks. Each of those callbacks ends in _internalCallbackOnClick, which hands the clicked
 * view to the current Presenter.
 */
package com.pelvavex.adjust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;

/**
 * Implements the callback Listener so each click callback object can call back into this binding
 * with its own numeric id.
 */
public class AdjustCourseHomeFragmentBindingImpl extends AdjustCourseHomeFragmentBinding implements com.pelvavex.adjust.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get slots 9 to 16 of the bindings array, after
        // the tagged bound views in slots 0 to 8; mapBindings uses this table to place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_target, 9);
        sViewsWithIds.put(R.id.img_arrow, 10);
        sViewsWithIds.put(R.id.img_header, 11);
        sViewsWithIds.put(R.id.cl_progress, 12);
        sViewsWithIds.put(R.id.view_bg, 13);
        sViewsWithIds.put(R.id.tv_connect_service, 14);
        sViewsWithIds.put(R.id.line_top, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each callback keeps the id it was built with and calls _internalCallbackOnClick on this
     * binding; the number in the field name is not that id, e.g. mCallback6 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * 17 is the total slot count (indices 0 to 16), so the array mapBindings returns has room for
     * every bound and id-only view.
     */
    public AdjustCourseHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdjustCourseHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves observable slots 0 to 6, the same localFieldId values used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clearing the tags removes the markers that mapBindings matched views by, leaving each
        // view's tag unset.
        this.clHeader.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.reUniversity.setTag(null);
        this.rootRL.setTag(null);
        this.tvLeftLabel.setTag(null);
        this.tvProgressLeft.setTag(null);
        this.tvProgressRight.setTag(null);
        this.tvRightLabel.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it instead
        // of mapping the views again.
        setRootTag(root);
        // listeners
        mCallback11 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 2);
        // By now the field initializer has set every bit of mDirtyFlags; invalidateAll replaces
        // that value with 0x800 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x800 alone is enough because every mask tested in
        // executeBindings contains it, so any separate pending bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work; there are no included bindings to ask as
        // well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller setting variables by
        // id can tell the value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.fragment.viewmodel.CourseAdjustHomeVm) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((com.pelvavex.base.helper.network.LoadingInterface) variable);
        }
        else if (BR.adjustVm == variableId) {
            setAdjustVm((com.pelvavex.adjust.view.viewmodel.AdjustHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.appoint.view.fragment.viewmodel.CourseAdjustHomeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is in every vm mask, so a new vm re-reads all six of its fields and moves
            // their registrations onto the new observables.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding learn that vm changed; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x100 is in no mask in executeBindings, so the scheduled pass rewrites no view;
            // the click handler reads mPresenter at the moment of the click.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        // Only stores the value, with no dirty bit, notification or rebind, since executeBindings
        // never reads mRefresh.
        this.mRefresh = Refresh;
    }
    @Override
    public void setAdjustVm(@Nullable com.pelvavex.adjust.view.viewmodel.AdjustHomeViewModel AdjustVm) {
        this.mAdjustVm = AdjustVm;
        synchronized(this) {
            // Bit 0x400 is in mask 0xc04, so the next pass re-reads universityShow from the new
            // adjustVm and rewrites mboundView2.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adjustVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n; true
        // makes the base class request a rebind, false drops the event. Example:
        // leftProgress.set(...) arrives as slot 1 and sets 0x2; in the next pass, of the view
        // updates only mask 0x882 matches, so only tvProgressLeft is rewritten.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRightLable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLeftProgress((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeAdjustVmUniversityShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNeedConfirmVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmLeftLable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmNeedConfirmShow((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeVmRightProgress((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        // A slot outside 0 to 6 is ignored.
        return false;
    }
    private boolean onChangeVmRightLable(androidx.databinding.ObservableField<java.lang.String> VmRightLable, int fieldId) {
        // Only BR._all, the id a plain set on an ObservableField or ObservableInt reports, marks
        // the bit; any other field id returns false. The six handlers below follow the same rule
        // with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftProgress(androidx.databinding.ObservableField<java.lang.CharSequence> VmLeftProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdjustVmUniversityShow(androidx.databinding.ObservableField<java.lang.String> AdjustVmUniversityShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedConfirmVisible(androidx.databinding.ObservableInt VmNeedConfirmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftLable(androidx.databinding.ObservableField<java.lang.String> VmLeftLable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedConfirmShow(androidx.databinding.ObservableField<java.lang.CharSequence> VmNeedConfirmShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightProgress(androidx.databinding.ObservableField<java.lang.CharSequence> VmRightProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm, adjustVm or an observable is null:
        // null text, and visibility 0, which equals View.VISIBLE.
        int vmNeedConfirmVisibleGet = 0;
        java.lang.String vmRightLableGet = null;
        java.lang.CharSequence vmNeedConfirmShowGet = null;
        java.lang.String adjustVmUniversityShowGet = null;
        java.lang.String vmLeftLableGet = null;
        com.pelvavex.appoint.view.fragment.viewmodel.CourseAdjustHomeVm vm = mVm;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        java.lang.CharSequence vmRightProgressGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRightLable = null;
        java.lang.CharSequence vmLeftProgressGet = null;
        com.pelvavex.adjust.view.viewmodel.AdjustHomeViewModel adjustVm = mAdjustVm;
        androidx.databinding.ObservableField<java.lang.CharSequence> vmRightProgress = null;
        androidx.databinding.ObservableInt vmNeedConfirmVisible = null;
        androidx.databinding.ObservableField<java.lang.String> vmLeftLable = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> vmLeftProgress = null;
        androidx.databinding.ObservableField<java.lang.String> adjustVmUniversityShow = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> vmNeedConfirmShow = null;

        // 0x8fb is the union of the six vm masks below (bits 0, 1, 3 to 7 and 11), so all vm reads
        // are skipped at once when none of them is dirty.
        if ((dirtyFlags & 0x8fbL) != 0) {


            // Mask 0x881 joins the field's own bit 0x1, the vm bit 0x80 and the full-rebind bit
            // 0x800; the five blocks after it follow the same pattern with their own bit.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (vm != null) {
                        // read vm.rightLable
                        vmRightLable = vm.getRightLable();
                    }
                    // Runs even when vmRightLable is null, so the listener on a previous vm's
                    // observable is dropped; a non-null value is watched on slot 0 for later sets.
                    updateRegistration(0, vmRightLable);


                    if (vmRightLable != null) {
                        // read vm.rightLable.get()
                        vmRightLableGet = vmRightLable.get();
                    }
            }
            if ((dirtyFlags & 0x882L) != 0) {

                    if (vm != null) {
                        // read vm.leftProgress
                        vmLeftProgress = vm.getLeftProgress();
                    }
                    updateRegistration(1, vmLeftProgress);


                    if (vmLeftProgress != null) {
                        // read vm.leftProgress.get()
                        vmLeftProgressGet = vmLeftProgress.get();
                    }
            }
            if ((dirtyFlags & 0x888L) != 0) {

                    if (vm != null) {
                        // read vm.needConfirmVisible
                        vmNeedConfirmVisible = vm.getNeedConfirmVisible();
                    }
                    updateRegistration(3, vmNeedConfirmVisible);


                    if (vmNeedConfirmVisible != null) {
                        // read vm.needConfirmVisible.get()
                        vmNeedConfirmVisibleGet = vmNeedConfirmVisible.get();
                    }
            }
            if ((dirtyFlags & 0x890L) != 0) {

                    if (vm != null) {
                        // read vm.leftLable
                        vmLeftLable = vm.getLeftLable();
                    }
                    updateRegistration(4, vmLeftLable);


                    if (vmLeftLable != null) {
                        // read vm.leftLable.get()
                        vmLeftLableGet = vmLeftLable.get();
                    }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {

                    if (vm != null) {
                        // read vm.needConfirmShow
                        vmNeedConfirmShow = vm.getNeedConfirmShow();
                    }
                    updateRegistration(5, vmNeedConfirmShow);


                    if (vmNeedConfirmShow != null) {
                        // read vm.needConfirmShow.get()
                        vmNeedConfirmShowGet = vmNeedConfirmShow.get();
                    }
            }
            if ((dirtyFlags & 0x8c0L) != 0) {

                    if (vm != null) {
                        // read vm.rightProgress
                        vmRightProgress = vm.getRightProgress();
                    }
                    updateRegistration(6, vmRightProgress);


                    if (vmRightProgress != null) {
                        // read vm.rightProgress.get()
                        vmRightProgressGet = vmRightProgress.get();
                    }
            }
        }
        // adjustVm is checked apart from the vm block because its mask 0xc04 (bits 2, 10 and 11)
        // shares no field bit with vm.
        if ((dirtyFlags & 0xc04L) != 0) {



                if (adjustVm != null) {
                    // read adjustVm.universityShow
                    adjustVmUniversityShow = adjustVm.getUniversityShow();
                }


                updateRegistration(2, adjustVmUniversityShow);


                if (adjustVmUniversityShow != null) {
                    // read adjustVm.universityShow.get()
                    adjustVmUniversityShowGet = adjustVmUniversityShow.get();
                }
        }
        if ((dirtyFlags & 0x888L) != 0) {

            // The int from the view model goes straight to setVisibility, so it is used as one of
            // View's visibility constants.
            this.clHeader.setVisibility(vmNeedConfirmVisibleGet);
        }
        // Listeners are attached only on a full invalidation because the callback objects are
        // final and never change; later passes leave them in place.
        if ((dirtyFlags & 0x800L) != 0) {

            // Pairings by callback id: rootRL 1, reUniversity 2, clHeader 3, tvProgressLeft 4,
            // tvLeftLabel 5, tvProgressRight 6, tvRightLabel 7.
            this.clHeader.setOnClickListener(mCallback8);
            this.reUniversity.setOnClickListener(mCallback7);
            this.rootRL.setOnClickListener(mCallback6);
            this.tvLeftLabel.setOnClickListener(mCallback10);
            this.tvProgressLeft.setOnClickListener(mCallback9);
            this.tvProgressRight.setOnClickListener(mCallback11);
            this.tvRightLabel.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // mboundView2 shows adjustVm.universityShow, and mboundView4 below shows
            // vm.needConfirmShow.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, adjustVmUniversityShowGet);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmNeedConfirmShowGet);
        }
        if ((dirtyFlags & 0x890L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftLabel, vmLeftLableGet);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressLeft, vmLeftProgressGet);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressRight, vmRightProgressGet);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightLabel, vmRightLableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 7 all take the same branch, so the Presenter tells clicks apart only by the
        // View it receives; any other id does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.base.view.base.Presenter presenter_ = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the click does nothing instead of throwing.
                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter_.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.rightLable
        flag 1 (0x2L): vm.leftProgress
        flag 2 (0x4L): adjustVm.universityShow
        flag 3 (0x8L): vm.needConfirmVisible
        flag 4 (0x10L): vm.leftLable
        flag 5 (0x20L): vm.needConfirmShow
        flag 6 (0x40L): vm.rightProgress
        flag 7 (0x80L): vm
        flag 8 (0x100L): presenter
        flag 10 (0x400L): adjustVm
        flag 11 (0x800L): null
    flag mapping end*/
}
