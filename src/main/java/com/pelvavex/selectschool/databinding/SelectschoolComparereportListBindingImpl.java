/*
 * Concrete binding for a compare report row. The constructor pulls the four views from the
 * inflated tree, creates two click callbacks and marks everything dirty. The setters raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the bits, redraws the
 * date when the item or everything changed, and attaches the click listeners only on a full
 * rebind.
 */
package com.pelvavex.selectschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.selectschool.BR;
import com.pelvavex.selectschool.R;

/**
 * Binds one compare report row: the date shows item.createDate, and a tap on the row or on its
 * button goes to the item presenter with the clicked view and the item.
 */
public class SelectschoolComparereportListBindingImpl extends SelectschoolComparereportListBinding implements com.pelvavex.selectschool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only title_tv is found by its id, into slot 3; slots 0 to 2 (row, date and button) come
        // from binding tags in the layout, which is why mapBindings is told 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
    }
    // views
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public SelectschoolComparereportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectschoolComparereportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as 0 row container, 1 date, 2 button and 3 title, passed in the parent's
        // constructor order: date, button, row, title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the binding tags once the views are mapped stops them from being matched again.
        this.dateTv.setTag(null);
        this.dealBtn.setTag(null);
        this.itemSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag. For example, flags of 0x4 pass both the 0x5 and the
                // 0x4 tests, so the next pass redraws the date and attaches both listeners.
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
        // Only item and presenter are accepted; any other id returns false, telling the caller
        // that the variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.pelvavex.selectschool.model.data.CompareReportListBean) variable);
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
    public void setItem(@Nullable com.pelvavex.selectschool.model.data.CompareReportListBean Item) {
        // The item is stored before the flag is raised, so the pass that reads the flag also sees
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The rebind is scheduled here, not run; executePendingBindings forces it.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
        com.pelvavex.selectschool.model.data.CompareReportListBean item = mItem;
        // Stays 0 when the item is null, so the date helper is then given 0.
        long itemCreateDate = 0;

        // 0x5 covers the item (0x1) and the full rebind (0x4). setItem alone gives 0x1, which
        // redraws the date without reattaching listeners; setPresenter alone gives 0x2, which runs
        // neither block, because clicks read mPresenter when they happen.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.createDate
                    itemCreateDate = item.getCreateDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.pelvavex.base.helper.extens.BindingsKt.date(this.dateTv, itemCreateDate, (java.lang.String)null, "yyyy-MM-dd HH:mm");
        }
        // The listeners are set only on a full rebind, because they look up the presenter and item
        // on every tap.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.dealBtn.setOnClickListener(mCallback22);
            this.itemSkip.setOnClickListener(mCallback21);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources take the same path, so the presenter can tell a row tap from a button tap
        // only by the view passed on.
        switch(sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // item
                com.pelvavex.selectschool.model.data.CompareReportListBean item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter the tap is dropped; the item is passed on even when it is
                // null.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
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
