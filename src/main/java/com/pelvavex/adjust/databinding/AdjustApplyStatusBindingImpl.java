/*
 * Keeps the text of one TextView in step with the view model's universityShow observable field for
 * the adjust_apply_status layout. A setVm call or a change in the observed field sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, re-registers on whichever universityShow field the current model holds, and writes its
 * value into the text view. The constructor maps the inflated views into a bindings array by fixed
 * slots and then forces a full first bind through invalidateAll.
 */
package com.pelvavex.adjust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;

public class AdjustApplyStatusBindingImpl extends AdjustApplyStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here decide where mapBindings puts each view with an id, and the
        // constructor casts by the same numbers; slots 0 and 1 are the root and a TextView not
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_university, 2);
        sViewsWithIds.put(R.id.tv_target, 3);
        sViewsWithIds.put(R.id.img_arrow, 4);
        sViewsWithIds.put(R.id.spacer, 5);
        sViewsWithIds.put(R.id.group_header, 6);
        sViewsWithIds.put(R.id.img_status, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.tv_status_desc, 9);
        sViewsWithIds.put(R.id.tv_connect_service, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AdjustApplyStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one past the highest slot used (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdjustApplyStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches: local field 0,
        // vm.universityShow.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Space) bindings[5]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[10]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the root and on mboundView1 only marked them for mapBindings and are cleared
        // once the views are found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit 0x4 is set; because the 0x7 mask includes it,
                // executeBindings re-reads vm and writes the text even when no model is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial 0x4, means executeBindings has not run since
            // the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.vm returns false, so callers can tell this layout does not use that
        // variable.
        if (BR.vm == variableId) {
            setVm((com.pelvavex.adjust.view.viewmodel.AdjustProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.adjust.view.viewmodel.AdjustProgressViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced; executeBindings then moves its
            // registration from the old universityShow field to the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUniversityShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUniversityShow(androidx.databinding.ObservableField<java.lang.String> VmUniversityShow, int fieldId) {
        // Only a whole-object change (BR._all) marks the text dirty; other property ids return
        // false and cause no rebind.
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
            // Because the flags are read and cleared under the lock, a flag set while the bind
            // runs is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUniversityShowGet = null;
        com.pelvavex.adjust.view.viewmodel.AdjustProgressViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmUniversityShow = null;

        // 0x7 covers all three bits, so a field change, a new model or the first bind each lead to
        // re-reading the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.universityShow
                    vmUniversityShow = vm.getUniversityShow();
                }
                // Registering null when vm is null drops the listener on any earlier field, so a
                // discarded model stops causing rebinds.
                updateRegistration(0, vmUniversityShow);


                if (vmUniversityShow != null) {
                    // read vm.universityShow.get()
                    vmUniversityShowGet = vmUniversityShow.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null field leaves vmUniversityShowGet null, and that null is passed
            // to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUniversityShowGet);
        }
    }
    // dirty flag: 0x1L vm.universityShow, 0x2L vm, 0x4L initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
