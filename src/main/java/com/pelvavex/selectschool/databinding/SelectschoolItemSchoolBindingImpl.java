/*
 * Binds one school list row: a SchoolData item fills the row's texts, backgrounds and radio
 * button, and a presenter receives clicks on the row and on the radio button. Setters and the
 * item's observable check value set bits in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears those bits under the object lock, then updates only the views tied to the bits
 * that were set. Click listeners are installed on passes that follow invalidateAll, and they read
 * the current item and presenter only when a click arrives, so changing the presenter needs no
 * view update.
 */
package com.pelvavex.selectschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.selectschool.BR;
import com.pelvavex.selectschool.R;

public class SelectschoolItemSchoolBindingImpl extends SelectschoolItemSchoolBinding implements com.pelvavex.selectschool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // re_header has an id but no bound expression; it is stored at slot 7 of the bindings
        // array and handed to the superclass as its RelativeLayout.
        sViewsWithIds.put(R.id.re_header, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public SelectschoolItemSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectschoolItemSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 is the item's check
        // ObservableBoolean, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rb.setTag(null);
        this.rootRL.setTag(null);
        this.tvDate.setTag(null);
        this.tvLook.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick; id 1 is attached to
        // rootRL and id 2 to rb.
        mCallback18 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because every branch mask in
                // executeBindings (0xb, 0xa, 0x8) contains 0x8, so one pass refreshes all views
                // and listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the presenter bit 0x4, which changes no view.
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
            setItem((com.pelvavex.selectschool.ui.viewdata.SchoolData) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            // An unknown id returns false; a value of the wrong type for item or presenter throws
            // ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.selectschool.ui.viewdata.SchoolData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 lies in masks 0xb and 0xa, so a new item re-reads all its fields and moves
            // the check registration to its value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so the pass it triggers leaves
            // every view as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemCheck((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheck(androidx.databinding.ObservableBoolean ItemCheck, int fieldId) {
        // Only a whole-object change notice marks bit 0x1; other field ids return false and no
        // rebind is requested.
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
        // Taking and zeroing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.selectschool.ui.viewdata.SchoolData item = mItem;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // With a null item these defaults are applied: visibility 0 (View.VISIBLE), null texts,
        // background ids 0 and rb unchecked.
        int itemCheckVisiable = 0;
        java.lang.String itemOriginDataSchool = null;
        androidx.databinding.ObservableBoolean itemCheck = null;
        boolean itemCheckGet = false;
        int itemBg = 0;
        java.lang.String itemUniversity = null;
        com.pelvavex.selectschool.model.data.RecommendUniversity itemOriginData = null;
        java.lang.String itemSpecialty = null;
        int itemBtnBg = 0;

        // A check-only change (bit 0x1) enters here but skips the 0xa block, so it re-reads just
        // the check value and updates rb's checked state.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.bg
                    itemBg = item.getBg();
                    // read item.university
                    itemUniversity = item.getUniversity();
                    // read item.originData
                    itemOriginData = item.getOriginData();
                    // read item.checkVisiable
                    itemCheckVisiable = item.getCheckVisiable();
                    // read item.specialty
                    itemSpecialty = item.getSpecialty();
                    // read item.btnBg
                    itemBtnBg = item.getBtnBg();
                }


                if (itemOriginData != null) {
                    // read item.originData.school
                    itemOriginDataSchool = itemOriginData.getSchool();
                }
            }
                if (item != null) {
                    // read item.check
                    itemCheck = item.getCheck();
                }
                // Re-registers slot 0 on the current check value, dropping the listener on a
                // previous item's value; with a null item the slot is cleared.
                updateRegistration(0, itemCheck);

                if (itemCheck != null) {
                    // read item.check.get()
                    itemCheckGet = itemCheck.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.mboundView2, itemBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemSpecialty);
            // The int from getCheckVisiable goes straight to setVisibility, so it must be one of
            // View's visibility constants.
            this.rb.setVisibility(itemCheckVisiable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemOriginDataSchool);
            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.tvLook, itemBtnBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemUniversity);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb, itemCheckGet);
        }
        // No setter raises 0x8, so listeners are set only on passes after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rb.setOnClickListener(mCallback18);
            this.rootRL.setOnClickListener(mCallback17);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.selectschool.ui.viewdata.SchoolData item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Both ids call the same presenter method with the clicked view, which tells the row from
        // the radio button; a null presenter ignores the click, and a null item is passed on as
        // null.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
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
        flag 0 (0x1L): item.check
        flag 1 (0x2L): item
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
