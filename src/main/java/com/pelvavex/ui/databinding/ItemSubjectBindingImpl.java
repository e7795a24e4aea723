/*
 * Renders one SubjectItemWrapper into a TextView and forwards taps on it to an ItemClickPresenter.
 * setItem and setPresenter each store their value, set a dirty bit, notify observers and request a
 * rebind; executeBindings then reads the item's name and selected flag and applies the text and a
 * red or gray text color. The click listener is attached only on a full invalidation, and it looks
 * up presenter and item at tap time, so it sees whatever values were set last.
 */
package com.pelvavex.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.ui.BR;
import com.pelvavex.ui.R;

public class ItemSubjectBindingImpl extends ItemSubjectBinding implements com.pelvavex.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; the single slot holds the root TextView.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 means the presenter changed, 0x2 the item changed, 0x4 a full invalidation. The
     * word starts as all ones until invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.subjectTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.pelvavex.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false. A value of the wrong class for presenter or item throws
        // ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.pelvavex.base.model.data.SubjectItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable com.pelvavex.base.model.data.SubjectItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String itemSubjectName = null;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.pelvavex.base.model.data.SubjectItemWrapper item = mItem;
        boolean itemSelected = false;
        int itemSelectedColorRedColorAppointGray = 0;

        // Mask 0x6 covers an item change or a full invalidation. A change to the presenter alone
        // (0x1) skips the text and color work, since neither depends on the presenter.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the name null and selected false, so the text is cleared and
                // the gray color is used.
                if (item != null) {
                    // read item.subjectName
                    itemSubjectName = item.getSubjectName();
                    // read item.selected
                    itemSelected = item.isSelected();
                }
            // The ternary below picks R.color.colorRed for a selected item and
            // R.color.appoint_gray otherwise; getColorFromResource resolves each one through
            // subjectTv's context.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read item.selected ? @color/colorRed : @color/appoint_gray
            itemSelectedColorRedColorAppointGray = ((itemSelected) ? (getColorFromResource(subjectTv, R.color.colorRed)) : (getColorFromResource(subjectTv, R.color.appoint_gray)));
        }
        // Example: right after construction dirtyFlags is 0x4, so this block and the text block
        // both run. A later setItem leaves 0x2, so only the text and the color update.
        if ((dirtyFlags & 0x4L) != 0) {

            this.subjectTv.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectTv, itemSubjectName);
            this.subjectTv.setTextColor(itemSelectedColorRedColorAppointGray);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback3;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.base.model.data.SubjectItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
