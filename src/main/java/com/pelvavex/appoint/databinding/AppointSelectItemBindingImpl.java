/*
 * Binds a SelectFreeTimeViewBean and an ItemClickPresenter to an item layout. The item's desc goes
 * to tvDesc, its observable selectShow text to tvEnable, and its observable select flag to
 * imgSelect through BindingAdapterUtil.setSelect; clicks on clItem are forwarded to the presenter
 * along with the item. A long mask records what changed: 0x1 selectShow changed, 0x2 select
 * changed, 0x4 item replaced, 0x8 presenter replaced, 0x10 full invalidation. Setters and
 * observable callbacks set bits and request a rebind, then executeBindings swaps the mask out
 * under the lock and refreshes only the views whose bits are set.
 */
package com.pelvavex.appoint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;

public class AppointSelectItemBindingImpl extends AppointSelectItemBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped, so mapBindings finds all four views, slots 0 to 3, by their
        // binding tags.
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppointSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppointSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 (item.selectShow) and 1 (item.select), which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.clItem.setTag(null);
        this.imgSelect.setTag(null);
        this.tvDesc.setTag(null);
        this.tvEnable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x10 bit, which every mask in executeBindings includes, so the next pass
        // rebinds all views and reattaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // The BR id selects the setter; an unknown id returns false so the caller can tell this
        // layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.pelvavex.appoint.view.viewdata.SelectFreeTimeViewBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.appoint.view.viewdata.SelectFreeTimeViewBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 makes the next pass reread selectShow, select and desc from the new item and
            // move the observable registrations to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in none of the masks in executeBindings, because the presenter is only read
            // when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the selectShow field, 1 for
        // the select flag.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelectShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelectShow(androidx.databinding.ObservableField<java.lang.String> ItemSelectShow, int fieldId) {
        // Only a whole-object change (BR._all, which set() on an ObservableField reports) marks
        // the bit; any other fieldId returns false and queues no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelect(androidx.databinding.ObservableBoolean ItemSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSelectShowGet = null;
        boolean itemSelectGet = false;
        // Snapshots the variables for this pass; a setter that runs meanwhile sets new bits and
        // queues another pass.
        com.pelvavex.appoint.view.viewdata.SelectFreeTimeViewBean item = mItem;
        java.lang.String itemDesc = null;
        androidx.databinding.ObservableField<java.lang.String> itemSelectShow = null;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean itemSelect = null;

        // 0x17 covers every data read: full invalidation, a new item, or either observable
        // changing. Example: if only the select flag changed, the mask is 0x2, so the 0x15 and
        // 0x14 branches skip and only the 0x16 branch rereads item.select and updates imgSelect.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.selectShow
                    itemSelectShow = item.getSelectShow();
                }
                // Moves slot 0's listener to the current observable; if the item or its field is
                // null the slot stops listening and tvEnable gets null text.
                updateRegistration(0, itemSelectShow);

                if (itemSelectShow != null) {
                    // read item.selectShow.get()
                    itemSelectShowGet = itemSelectShow.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (item != null) {
                    // read item.select
                    itemSelect = item.getSelect();
                }
                // Same for slot 1; a null item or null select leaves itemSelectGet false, which is
                // then passed to setSelect.
                updateRegistration(1, itemSelect);

                if (itemSelect != null) {
                    // read item.select.get()
                    itemSelectGet = itemSelect.get();
                }
            }
            // desc is a plain property, so it is reread only on full invalidation or a new item,
            // never from an observable callback.
            if ((dirtyFlags & 0x14L) != 0) {
                if (item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                }
            }
        }
        // The listener is set only on full invalidation, since mCallback28 never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clItem.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.pelvavex.ui.databing.BindingAdapterUtil.setSelect(this.imgSelect, itemSelectGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnable, itemSelectShowGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.appoint.view.viewdata.SelectFreeTimeViewBean item = mItem;



        // The presenter is read at click time, and with no presenter the click is dropped. The
        // clicked view and the current item, which may be null, are passed on; sourceId is not
        // checked.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
