/*
 * Binds one recommendation row. It formats the item's creation date into the date text and sends
 * clicks on the row and on its button to the presenter. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings then takes a snapshot of the bits and updates only
 * the views those bits cover. The two click listeners are created once in the constructor and
 * attached on the first full pass. They read mItem and mPresenter only when a click arrives.
 */
package com.pelvavex.adjust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;

/**
 * Binds one recommendation record: the release date from item.createDate, and clicks on the row and
 * on its button to the item presenter.
 */
public class AdjustRecommendListBindingImpl extends AdjustRecommendListBinding implements com.pelvavex.adjust.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title_tv is found by id, at slot 3. The other slots hold the tagged views cleared
        // in the constructor, which makes 4 slots for mapBindings.
        sViewsWithIds.put(R.id.title_tv, 3);
    }
    // views
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public AdjustRecommendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdjustRecommendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.dateTv.setTag(null);
        this.dealBtn.setTag(null);
        this.itemSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 1);
        // Each listener stores source id 1 or 2, but _internalCallbackOnClick ignores sourceId, so
        // the row and the button make the same presenter call.
        mCallback21 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It is the only bit that makes executeBindings
                // attach the click listeners, so it must be set here in the constructor.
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
        if (BR.item == variableId) {
            setItem((com.pelvavex.adjust.model.data.RecommendListBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.adjust.model.data.RecommendListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item dirty. Because it falls inside mask 0x5, the next pass reformats
            // the date.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is matched by neither 0x5 nor 0x4 in executeBindings, so a presenter change
            // updates no view. The new presenter is simply read at the next click.
            mDirtyFlags |= 0x2L;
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
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets its bit again for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.adjust.model.data.RecommendListBean item = mItem;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        long itemCreateDate = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With no item, itemCreateDate stays 0, and 0 is the value passed to the date
                // adapter.
                if (item != null) {
                    // read item.createDate
                    itemCreateDate = item.getCreateDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.pelvavex.ui.databing.BindingAdapterUtil.date(this.dateTv, itemCreateDate, (java.lang.String) null, "yyyy-MM-dd HH:mm");
        }
        // For example, after setItem alone the flags are 0x1, and 0x1 & 0x4 is 0, so the listeners
        // are not reassigned.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.dealBtn.setOnClickListener(mCallback21);
            this.itemSkip.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.adjust.model.data.RecommendListBean item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the click is dropped. item may be null and is passed on as it is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
