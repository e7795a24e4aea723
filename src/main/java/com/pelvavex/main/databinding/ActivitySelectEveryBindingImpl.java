/*
 * Binds the select screen's views to slots in one pass over the tree. Clicks on the department and
 * major rows go through callbacks numbered 1 and 2 to _internalCallbackOnClick. Setting the
 * presenter or the view model stores it, raises a property change and requests a rebind.
 * executeBindings attaches the two listeners only when the invalidate bit 0x4 is set, which the
 * constructor's invalidateAll provides once. A presenter set later still gets taps, because the
 * callbacks read mPresenter at tap time.
 */
package com.pelvavex.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.BR;
import com.pelvavex.main.R;

/**
 * Taps on the department and major rows go to the presenter's onClick through the two generated
 * callbacks; the other views are found by id.
 */
public class ActivitySelectEveryBindingImpl extends ActivitySelectEveryBinding implements com.pelvavex.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 hold views found by id, slots 1 and 2 are the department and major rows,
        // and slot 0 is the root, seven slots in all.
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.root_cl, 4);
        sViewsWithIds.put(R.id.college_et, 5);
        sViewsWithIds.put(R.id.college_rv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySelectEveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelectEveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slot numbers here do
        // not run in sequence.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (com.pelvavex.ui.view.MaxHeightRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.pelvavex.ui.CommonTitleBar) bindings[3]
            );
        // Clears the tags that mapping read on the two rows and on the root.
        this.departmentTv.setTag(null);
        this.majorTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.main.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelvavex.main.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the all-ones start value with just the
                // invalidate bit.
                mDirtyFlags = 0x4L;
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
        // Any id other than presenter and vm returns false, so the caller knows the variable was
        // not taken.
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.main.view.record.viewmodel.SelectEveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone does not reach the listener step, which tests 0x4: 0x1 & 0x4 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setVm(@Nullable com.pelvavex.main.view.record.viewmodel.SelectEveryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model, but executeBindings here tests only 0x4, so no view
            // changes because of it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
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
            // Copying and clearing under the lock means a setter running meanwhile leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.departmentTv.setOnClickListener(mCallback1);
            this.majorTv.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // A tap made before any presenter is set is dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Same as case 1, except that the presenter receives the tapped major row.
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
