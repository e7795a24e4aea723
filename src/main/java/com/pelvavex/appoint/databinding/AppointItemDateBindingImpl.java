/*
 * Pushes a Datebean's dateShow text and color into the single TextView that is the root of
 * appoint_item_date. setItem and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and writes the view only when bit 0x1
 * (item) or 0x2 (full refresh) is set. There are no observable fields, so changes inside an
 * already set Datebean show only after setItem or invalidateAll runs again.
 */
package com.pelvavex.appoint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.view.viewdata.Datebean;

public class AppointItemDateBindingImpl extends AppointItemDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * Starts at -1L, but the constructor's invalidateAll replaces it with 0x2L, so the first
     * executeBindings writes the view.
     */
    private long mDirtyFlags = -1L;

    public AppointItemDateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view, index 0, the root TextView; the layout has no includes and no id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AppointItemDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.item returns false, telling the caller this layout has no such
        // variable.
        if (BR.item == variableId) {
            setItem((Datebean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Datebean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemDateShow = null;
        // Stays 0 when the item is null, and 0 passed to setTextColor is fully transparent ARGB.
        int ItemColor = 0;
        com.pelvavex.appoint.view.viewdata.Datebean Item = mItem;

        // 0x3L covers item (0x1) and full refresh (0x2): after setItem, flags 0x1 & 0x3 = 0x1, so
        // both values are re-read and written.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Item != null) {
                // read item.dateShow
                ItemDateShow = Item.getDateShow();
                // read item.color
                ItemColor = Item.getColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, ItemDateShow);
            this.mboundView0.setTextColor(ItemColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
