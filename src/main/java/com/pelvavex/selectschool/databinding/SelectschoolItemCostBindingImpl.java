/*
 * Binds one cost row: it shows the item's title in tvTitle and sends clicks on tvCostInfo to the
 * presenter. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * mask matches. The click callback does not need a rebind, because it reads mPresenter and mItem
 * at the moment of the click.
 */
package com.pelvavex.selectschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.selectschool.BR;

public class SelectschoolItemCostBindingImpl extends SelectschoolItemCostBinding implements com.pelvavex.selectschool.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public SelectschoolItemCostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, slots 0 to 2, from the inflated root. Both lookup
        // tables are null because the layout has no includes and no views bound by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectschoolItemCostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local-field count of 0 means no observable fields are watched. Slots 2 and 1 must
        // follow the superclass parameter order tvCostInfo, tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvCostInfo.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, which falls inside both masks in executeBindings, so the first pass sets
        // the title and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already matches every check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than presenter and item fall through and return false, telling the caller the
        // variable was not taken.
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.pelvavex.selectschool.ui.viewdata.CostInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 matches neither mask 0x6 nor 0x4, so a new presenter updates no view; clicks
            // read it from the field instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.pelvavex.selectschool.ui.viewdata.CostInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6, so only the title is rebound. For example, 0x2 & 0x4 is 0,
            // so the listener is not set again.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during this pass keeps
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.pelvavex.selectschool.ui.viewdata.CostInfo item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the title stays null, and tvTitle gets null text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation, since mCallback6 is final and
            // never needs replacing.
            this.tvCostInfo.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.selectschool.ui.viewdata.CostInfo item = mItem;



        // A click with no presenter is ignored. The item is passed as it is and may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
