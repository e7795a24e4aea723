/*
 * Fills a cost-history row from a CostHistoryData: the cost text, the floating cost text, the
 * origin's remark, and the creation time with its visibility. It also watches item.reasonShow, an
 * ObservableBoolean registered as local field 0. Flipping that flag alone reruns executeBindings
 * with bit 0x1 and updates only the remark's visibility. setItem sets bit 0x2 and invalidateAll
 * sets 0x4; executeBindings takes and clears the bits under the lock and updates each view group
 * whose mask matches.
 */
package com.pelvavex.selectschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.selectschool.BR;
import com.pelvavex.selectschool.R;

public class SelectschoolItemCostHostoryBindingImpl extends SelectschoolItemCostHostoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get slots 5 to 7 here, so mapBindings can still
        // find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cost_label, 5);
        sViewsWithIds.put(R.id.line_1, 6);
        sViewsWithIds.put(R.id.tv_float_cost_label, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public SelectschoolItemCostHostoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 hold the root and the views bound to expressions, and 5 to 7 hold
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectschoolItemCostHostoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local-field count of 1 reserves the single registration used for item.reasonShow.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks 0x6 and 0x7, so a full pass rebinds every view.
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
        // item is the only variable here; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.pelvavex.selectschool.ui.viewdata.CostHistoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.selectschool.ui.viewdata.CostHistoryData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls in both masks, so a new item refreshes the texts, the date and the
            // remark's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the reasonShow registration made in executeBindings.
                return onChangeItemReasonShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemReasonShow(androidx.databinding.ObservableBoolean ItemReasonShow, int fieldId) {
        // Only BR._all, the id an ObservableBoolean reports when it is set, counts as a change;
        // any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks only 0x1, so the next pass skips the 0x6 text block: 0x1 & 0x6 is 0,
                    // while 0x1 & 0x7 is not.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.ObservableBoolean itemReasonShow = null;
        java.lang.CharSequence itemCreateTimeShow = null;
        java.lang.String itemOriginRemark = null;
        java.lang.String itemCostTextFloatCostText = null;
        int itemCreateTimeVisiableInt = 0;
        com.pelvavex.selectschool.model.data.SelectSchoolCastInfo itemOrigin = null;
        java.lang.String itemCostTextCostText = null;
        boolean itemReasonShowGet = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.selectschool.ui.viewdata.CostHistoryData item = mItem;

        // Runs for any of the three bits, because a new item can bring a different reasonShow
        // object.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.reasonShow
                    itemReasonShow = item.getReasonShow();
                }
                // Registering again on each pass moves the listener to the current item's flag.
                // With no item, it is given null.
                updateRegistration(0, itemReasonShow);


                // A missing item or flag leaves itemReasonShowGet false.
                if (itemReasonShow != null) {
                    // read item.reasonShow.get()
                    itemReasonShowGet = itemReasonShow.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.floatCostText()
                    itemCostTextFloatCostText = item.floatCostText();
                    // read item.costText()
                    itemCostTextCostText = item.costText();
                    // read item.createTimeShow
                    itemCreateTimeShow = item.getCreateTimeShow();
                    // read item.origin
                    itemOrigin = item.getOrigin();
                    // read item.createTimeVisiable
                    itemCreateTimeVisiableInt = item.getCreateTimeVisiable();
                }


                // The remark stays null when either the item or its origin is null.
                if (itemOrigin != null) {
                    // read item.origin.remark
                    itemOriginRemark = itemOrigin.getRemark();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCostTextCostText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCostTextFloatCostText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemOriginRemark);
            // The value is used directly as a view visibility, so getCreateTimeVisiable must
            // return View.VISIBLE, INVISIBLE or GONE.
            this.tvDate.setVisibility(itemCreateTimeVisiableInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemCreateTimeShow);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView4 holds the remark, and its visibility follows reasonShow. For example,
            // after reasonShow.set(false) only this line runs, and it passes false.
            com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.mboundView4, itemReasonShowGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.reasonShow
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
