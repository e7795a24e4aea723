/*
 * Binds a MoreBean's show text to tvMore and forwards taps on tvMore to the presenter. Setters set
 * a dirty bit and request a rebind; executeBindings copies and clears mDirtyFlags under the lock,
 * rewrites the text when the item or a full refresh is flagged, and attaches the click listener
 * only on a full refresh. mCallback36 is built with this binding as its listener, and
 * _internalCallbackOnClick reads mPresenter and mItem at the moment of the tap, so swapping the
 * presenter needs no rebind.
 */
package com.pelvavex.appoint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.view.viewdata.MoreBean;

public class AppointItemMoreBindingImpl extends AppointItemMoreBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // callback impls
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Bits are 0x1 presenter, 0x2 item, 0x4 full refresh; the -1L start is replaced by 0x4L in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public AppointItemMoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AppointItemMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.tvMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        } else if (BR.item == variableId) {
            setItem((MoreBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 matches no mask in executeBindings (0x1 & 0x6 = 0, 0x1 & 0x4 = 0), so this
            // rebind writes nothing; the new presenter is simply used on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MoreBean Item) {
        this.mItem = Item;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter PresenterPresenter = mPresenter;
        java.lang.CharSequence ItemShow = null;
        com.pelvavex.appoint.view.viewdata.MoreBean Item = mItem;

        // 0x6L is item (0x2) or full refresh (0x4); a null item leaves ItemShow null, giving
        // tvMore empty text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Item != null) {
                // read item.show
                ItemShow = Item.getShow();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, ItemShow);
        }
        // Only a full refresh sets the listener, so calls to setItem or setPresenter never
        // reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvMore.setOnClickListener(mCallback36);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter PresenterPresenter = mPresenter;
        // mItem
        com.pelvavex.appoint.view.viewdata.MoreBean Item = mItem;
        // mPresenter != null
        boolean PresenterPresenterJavaLangObjectNull = false;


        // A null presenter makes the tap a no-op; the item may still be null and is passed as is.
        PresenterPresenterJavaLangObjectNull = (PresenterPresenter) != (null);
        if (PresenterPresenterJavaLangObjectNull) {


            PresenterPresenter.onItemClick((callbackArg_0), Item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
