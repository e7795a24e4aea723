/*
 * Binds one UniversityData item and an ItemClickPresenter to the views of a list item. setItem
 * sets bit 0x2 and setPresenter bit 0x4 in mDirtyFlags, each requesting a rebind. The item's
 * ObservableBoolean check is registered as local field 0, and its changes set bit 0x1 through
 * onFieldChange. executeBindings reads and clears the flags, recomputes only the values whose bits
 * are set and writes them to the views. Clicks on the root and on the radio button both reach
 * _internalCallbackOnClick, which hands the view and the current item to the presenter.
 */
package com.pelvavex.adjust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;

public class AdjustItemAdjustUniversityBindingImpl extends AdjustItemAdjustUniversityBinding implements com.pelvavex.adjust.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header gets an id-based slot (7); the remaining slots 0 to 6 are filled by
        // mapBindings without an entry here.
        sViewsWithIds.put(R.id.re_header, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public AdjustItemAdjustUniversityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, cover the highest index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdjustItemAdjustUniversityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the item's check observable, registered with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rb.setTag(null);
        this.rootRL.setTag(null);
        this.tvDate.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvLook.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with the full-refresh bit so the first pass writes
        // every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask executeBindings tests (0xb, 0xa and 0x8), so a full
                // pass runs.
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
        if (BR.item == variableId) {
            setItem((com.pelvavex.adjust.view.viewdata.UniversityData) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is inside masks 0xa and 0xb, so a new item refreshes text, colors, backgrounds,
     * visibility and the checked state.
     */
    public void setItem(@Nullable com.pelvavex.adjust.view.viewdata.UniversityData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * executeBindings tests no mask for bit 0x4; the presenter is read from the field when a click
     * arrives.
     */
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCheck((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheck(androidx.databinding.ObservableBoolean ItemCheck, int fieldId) {
        // ObservableBoolean reports changes with BR._all, so a set() on check lands here, marks
        // bit 0x1 and returns true to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change that arrives during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.adjust.view.viewdata.UniversityData item = mItem;
        java.lang.String itemUniversity = null;
        com.pelvavex.adjust.model.data.RecommendUniversity itemOriginData = null;
        int itemUniversityColor = 0;
        java.lang.String itemOriginDataSchool = null;
        int itemBgId = 0;
        int itemCheckVisiable = 0;
        java.lang.String itemSpecialty = null;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        boolean itemCheckGet = false;
        int itemDepartShow = 0;
        int itemBtnBgId = 0;
        androidx.databinding.ObservableBoolean itemCheck = null;
        boolean androidDatabindingViewDataBindingSafeUnboxItemCheckGet = false;

        // 0xb is 0x8, 0x2 and 0x1 together. Example: after only check.set(true), dirtyFlags is
        // 0x1; 0x1 & 0xb is nonzero so check is re-read, 0x1 & 0xa is 0 so text and colors are
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {


            // Item fields are re-read only on a full refresh or a new item, never for a check
            // change alone.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null item the strings stay null and the ints stay 0.
                if (item != null) {
                    // read item.university
                    itemUniversity = item.getUniversity();
                    // read item.bgId
                    itemBgId = item.getBgId();
                    // read item.originData
                    itemOriginData = item.getOriginData();
                    // read item.universityColor
                    itemUniversityColor = item.getUniversityColor();
                    // read item.checkVisiable
                    itemCheckVisiable = item.getCheckVisiable();
                    // read item.specialty
                    itemSpecialty = item.getSpecialty();
                    // read item.departShow()
                    itemDepartShow = item.departShow();
                    // read item.btnBgId
                    itemBtnBgId = item.getBtnBgId();
                }


                // read item.originData.school
                itemOriginDataSchool = (itemOriginData != null) ? itemOriginData.getSchool() : null;
            }

                // The check observable is looked up for every bit in 0xb, because a new item can
                // bring a different observable.
                if (item != null) {
                    // read item.check
                    itemCheck = item.getCheck();
                }
                // Moves the listener from the previous observable to this one, or drops it when
                // null, so only the current item's check reaches onChangeItemCheck.
                updateRegistration(0, itemCheck);

                // A missing observable leaves the radio button unchecked.
                if (itemCheck != null) {
                    // read item.check.get()
                    itemCheckGet = itemCheck.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.check.get())
                androidDatabindingViewDataBindingSafeUnboxItemCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(itemCheckGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.mboundView2, itemBgId);
            // The value goes straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE
            // or View.GONE.
            this.rb.setVisibility(itemCheckVisiable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemOriginDataSchool);
            this.tvDate.setVisibility(itemDepartShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, itemSpecialty);
            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.tvLook, itemBtnBgId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemUniversity);
            // setTextColor takes a color value, not a color resource id.
            this.tvTitle.setTextColor(itemUniversityColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs for any bit in 0xb, so both a new item and a toggle of its check update the
            // radio button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb, androidDatabindingViewDataBindingSafeUnboxItemCheckGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener objects never change, so they are attached only on a full refresh.
            this.rb.setOnClickListener(mCallback19);
            this.rootRL.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so the presenter receives the item bound now, which
        // may be null.
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.adjust.view.viewdata.UniversityData item = mItem;


        // Both cases call onItemClick with the same arguments; the presenter can tell them apart
        // only by the view passed.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, (com.pelvavex.adjust.view.viewdata.UniversityData) item);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, (com.pelvavex.adjust.view.viewdata.UniversityData) item);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
