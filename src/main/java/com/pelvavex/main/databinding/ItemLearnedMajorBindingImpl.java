/*
 * Concrete binding for item_learned_major: it exposes the root TextView as collegeTv and tracks
 * the item variable, but its binding pass writes nothing. setItem and invalidateAll still set
 * dirty bits and schedule passes; each pass only clears those bits, so the row's appearance
 * depends entirely on what outside code writes into collegeTv.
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
 * The row text is set by the adapter, so the item variable binds no expression.
 */
public class ItemLearnedMajorBindingImpl extends ItemLearnedMajorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views

    public ItemLearnedMajorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root TextView, which the superclass exposes as collegeTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemLearnedMajorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the binding tag on the view, so its tag is free for other uses.
        this.collegeTv.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which, as every pass here does, only clears the dirty bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit; executeBindings tests no bit, so it has no effect
                // beyond making hasPendingBindings true until the next pass.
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
        // Any id other than item is rejected with false.
        if (BR.item == variableId) {
            setItem((com.pelvavex.main.model.data.MajorBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.main.model.data.MajorBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks bit 0x1 and schedules a pass that changes no view; setting item never alters
            // collegeTv.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for the item property are still told of the change.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no field change
        // arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the lock makes hasPendingBindings return false after the
            // pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
