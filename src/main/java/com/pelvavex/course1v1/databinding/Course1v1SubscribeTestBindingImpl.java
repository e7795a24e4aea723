/*
 * Binds a layout whose root is a ConstraintLayout and which takes three variables: vm, presenter
 * and refresh. setVariable routes each BR id to a setter that only stores the value. A dirty-flag
 * field, read and written under the instance lock, records whether a rebind is pending. The
 * constructor calls invalidateAll to set it and request a rebind, and executeBindings later reads
 * and clears it without touching any view, so hasPendingBindings is true only until that pass
 * runs.
 */
package com.pelvavex.course1v1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.course1v1.BR;
import com.pelvavex.course1v1.view.viewmodel.CourseHomeVm;

public class Course1v1SubscribeTestBindingImpl extends Course1v1SubscribeTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public Course1v1SubscribeTestBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view slot with no includes and no id table, and the private
        // constructor reads the root ConstraintLayout from index 0 of the result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private Course1v1SubscribeTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        // The root's own tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.rootRL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the all-ones starting value instead of adding a bit,
                // so any earlier pending flags are dropped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not handled here makes setVariable return false, so the caller can tell the
        // variable is not part of this layout.
        if (BR.vm == variableId) {
            setVm((CourseHomeVm) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable CourseHomeVm Vm) {
        // None of the setters marks the binding dirty or requests a rebind, so setting a variable
        // alone schedules no view update.
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps this consistent with invalidateAll on
            // another thread; the copied flags drive no view changes afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report falls through and returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
