/*
 * Supplies the concrete binding for adjust_perfect_activity. No view displays a variable: the
 * setters only store presenter, refresh and item in the inherited fields, without setting a dirty
 * bit or requesting a rebind, and executeBindings only clears the flags. Its work is to locate the
 * three views and give hasPendingBindings a state that turns false after the first pass.
 */
package com.pelvavex.adjust.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;

/**
 * 完善信息Activity
 */
public class AdjustPerfectActivityBindingImpl extends AdjustPerfectActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // commonTB and container are located by view id and placed at indexes 1 and 2 of the
        // bindings array. The tagged root takes index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTB, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public AdjustPerfectActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdjustPerfectActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvavex.ui.CommonTitleBar) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the root is cleared, because only it was located by tag; the two id-mapped views
        // have no binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flags to 0.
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
        // Each BR id is distinct, so the order of checks does not matter. Unknown ids return
        // false.
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((com.pelvavex.base.helper.network.LoadingInterface) variable);
        }
        else if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        // Stores the value only. Nothing in this class reads it back to update a view.
        this.mPresenter = Presenter;
    }
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
    }
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing is written to views. The snapshot exists only to clear the flags, which ends
            // the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
