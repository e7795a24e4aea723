/*
 * Binds adjust_success_layout by taking the root ConstraintLayout and the back ImageView out of
 * the inflated tree, holding a presenter, and passing back-view clicks to that presenter. Pending
 * work is kept in mDirtyFlags: bit 0x1 marks a new presenter and bit 0x2 marks a full
 * invalidation. The constructor ends with invalidateAll, so the first executeBindings pass
 * attaches the click listener. That listener reads mPresenter only when a click happens, so a
 * presenter set later takes effect without another binding pass.
 */
package com.pelvavex.adjust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.adjust.BR;

public class AdjustSuccessLayoutBindingImpl extends AdjustSuccessLayoutBinding implements com.pelvavex.adjust.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback44;

    public AdjustSuccessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 2 slots. Slot 0 is the root
        // layout and slot 1 is the back view. No included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdjustSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The tags used to locate these views are cleared once the views are found, so they are
        // not taken for binding roots later.
        this.backIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 1);
        // The dirty bits are set to the full-invalidation value 0x2, replacing the all-ones field
        // initializer, and a pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only bit 0x1 is raised here, and executeBindings never tests that bit. A presenter
            // change therefore re-wires nothing, because the click path fetches the current
            // presenter itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // then sets fresh bits and schedules its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // Example: after invalidateAll the flags are 0x2, so the listener is attached. After only
        // setPresenter they are 0x1, and 0x1 & 0x2 is 0, so nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backIv.setOnClickListener(mCallback44);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // If no presenter has been set yet, a tap on the back view is ignored.
        if (presenterJavaLangObjectNull) {



            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
