/*
 * Binds one subscribed-course row to a SubcribeCourse item and an ItemClickPresenter. Setters and
 * observable-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads only the item properties whose bits are
 * set, and writes text, visibility and background into the row's views. Three click listeners, on
 * the root layout, the detail text and the action text, all go through _internalCallbackOnClick,
 * which passes the clicked view and the current item to the presenter. Bit 0x200 marks a full
 * rebind and is set by invalidateAll.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

public class AppointSubscribeCourseBindingImpl extends AppointSubscribeCourseBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the views that have ids but no bound values to array slots 7 to 10.
        // Slots 0 to 6 hold the root and the six bound TextViews, as the casts in the private
        // constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rect_red, 7);
        sViewsWithIds.put(R.id.img_live, 8);
        sViewsWithIds.put(R.id.tv_study, 9);
        sViewsWithIds.put(R.id.line_top, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public AppointSubscribeCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 11-slot array, indexes 0 to 10.
        // The private constructor casts each slot into the superclass view field in its declared
        // order, so the indexes here and in sViewsWithIds must stay in step with that cast list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppointSubscribeCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed on is the number of observable slots, and it matches the registrations at
        // ids 0 to 6 in executeBindings. A registration id at or above this count would fall
        // outside the base class's listener array.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the bound views now that each one is held in a field.
        this.rootRL.setTag(null);
        this.tvAction.setTag(null);
        this.tvDetail.setTag(null);
        this.tvPeriod.setTag(null);
        this.tvRightStatus.setTag(null);
        this.tvSubscribeYet.setTag(null);
        this.tvTitle.setTag(null);
        // Ties this binding to the root view so the static bind and lookup helpers can find it
        // again from the view alone.
        setRootTag(root);
        // listeners
        mCallback43 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Only 0x200 is set here, but every mask tested in executeBindings includes 0x200. The
        // first pass therefore writes every view and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any partial bits are replaced. That is enough because
            // 0x200 alone satisfies every condition in executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter-only 0x100 that executeBindings
            // turns into no view writes.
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
            setItem((com.pelvavex.appoint.view.viewdata.SubcribeCourse) variable);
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
    public void setItem(@Nullable com.pelvavex.appoint.view.viewdata.SubcribeCourse Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x80 is part of every item mask in executeBindings (0x280 through 0x2c0). A new item
            // therefore re-reads all seven observables and the three plain fields, and moves each
            // registration onto the new item's observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x100 is outside the 0x2ff mask and outside every view mask, so this rebind changes
            // no views. The presenter matters only at click time, when mPresenter is read.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slots 0 to
        // 6 map to bits 0x1 to 0x40. Returning true tells the base class that a rebind is needed;
        // an unknown slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHourYetVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemRightStatusShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemActionBg((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemLookDetailVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemActionShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemRightStatusVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemActionVisiable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHourYetVisiable(androidx.databinding.ObservableInt Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit. ObservableInt and
        // ObservableField send BR._all when set, and any other field id is ignored. The same
        // pattern repeats in the six handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRightStatusShow(androidx.databinding.ObservableField<java.lang.String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActionBg(androidx.databinding.ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLookDetailVisiable(androidx.databinding.ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActionShow(androidx.databinding.ObservableField<java.lang.String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRightStatusVisiable(androidx.databinding.ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActionVisiable(androidx.databinding.ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These locals keep their defaults when the item or an observable is null. Visibility then
        // becomes 0, which is View.VISIBLE; the background id becomes 0; and text becomes null,
        // which the text adapter shows as empty.
        long dirtyFlags = 0;
        int itemRightStatusVisiableGone = 0;
        int itemActionBgGet = 0;
        int itemHourYetVisiableGone = 0;
        java.lang.String itemRightStatusShowToString = null;
        java.lang.String itemActionShowToString = null;
        java.lang.String itemTitle = null;
        androidx.databinding.ObservableInt itemHourYetVisiable = null;
        androidx.databinding.ObservableField<java.lang.String> itemRightStatusShow = null;
        java.lang.String itemHourProgress = null;
        java.lang.CharSequence itemHourYet = null;
        androidx.databinding.ObservableInt itemActionBg = null;
        com.pelvavex.appoint.view.viewdata.SubcribeCourse item = mItem;
        androidx.databinding.ObservableInt itemLookDetailVisiable = null;
        androidx.databinding.ObservableField<java.lang.String> itemActionShow = null;
        androidx.databinding.ObservableInt itemRightStatusVisiable = null;
        androidx.databinding.ObservableInt itemActionVisiable = null;
        int itemActionVisiableGone = 0;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        int itemLookDetailVisiableGone = 0;

        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2ff covers bits 0x1 to 0x80 plus 0x200. A pass with only the presenter bit 0x100 set
        // skips all reads.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // For example, if hourYetVisiable is set on the current item, slot 0 sets 0x1. Then
            // 0x1 & 0x281 is nonzero, so only this block and the tvSubscribeYet visibility write
            // run; every other mask tests zero.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (item != null) {
                        // read item.hourYetVisiable
                        itemHourYetVisiable = item.getHourYetVisiable();
                    }
                    // Moves the slot-0 listener off the previous item's observable and onto this
                    // one, or drops it when null. Changes on an item that is no longer bound then
                    // stop marking bit 0x1.
                    updateRegistration(0, itemHourYetVisiable);


                if (itemHourYetVisiable != null) {
                    // read item.hourYetVisiable.get()
                    itemHourYetVisiableGone = itemHourYetVisiable.get();
                }
            }
            // title, hourYet and hourProgress are plain values with no observable wrapper, so only
            // a new item or a full rebind (0x280) refreshes them. Changing them on the same item
            // object shows nothing until setItem or invalidateAll is called.
            if ((dirtyFlags & 0x280L) != 0) {


                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.hourYet
                    itemHourYet = item.getHourYet();
                    // read item.hourProgress
                    itemHourProgress = item.getHourProgress();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (item != null) {
                        // read item.rightStatusShow
                        itemRightStatusShow = item.getRightStatusShow();
                    }
                    // Slot 1 now tracks this item's rightStatusShow; a set on it marks 0x2 and
                    // re-runs only this read and the tvRightStatus text write.
                    updateRegistration(1, itemRightStatusShow);


                if (itemRightStatusShow != null) {
                    // read item.rightStatusShow.get()
                    itemRightStatusShowToString = itemRightStatusShow.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (item != null) {
                        // read item.actionBg
                        itemActionBg = item.getActionBg();
                    }
                    updateRegistration(2, itemActionBg);


                if (itemActionBg != null) {
                    // read item.actionBg.get()
                    itemActionBgGet = itemActionBg.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (item != null) {
                        // read item.lookDetailVisiable
                        itemLookDetailVisiable = item.getLookDetailVisiable();
                    }
                    updateRegistration(3, itemLookDetailVisiable);


                if (itemLookDetailVisiable != null) {
                    // read item.lookDetailVisiable.get()
                    itemLookDetailVisiableGone = itemLookDetailVisiable.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (item != null) {
                        // read item.actionShow
                        itemActionShow = item.getActionShow();
                    }
                    updateRegistration(4, itemActionShow);


                if (itemActionShow != null) {
                    // read item.actionShow.get()
                    itemActionShowToString = itemActionShow.get();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (item != null) {
                        // read item.rightStatusVisiable
                        itemRightStatusVisiable = item.getRightStatusVisiable();
                    }
                    updateRegistration(5, itemRightStatusVisiable);


                if (itemRightStatusVisiable != null) {
                    // read item.rightStatusVisiable.get()
                    itemRightStatusVisiableGone = itemRightStatusVisiable.get();
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (item != null) {
                        // read item.actionVisiable
                        itemActionVisiable = item.getActionVisiable();
                    }
                    updateRegistration(6, itemActionVisiable);


                if (itemActionVisiable != null) {
                    // read item.actionVisiable.get()
                    itemActionVisiableGone = itemActionVisiable.get();
                }
            }
        }
        // Listeners are attached only on a full rebind because the three callbacks never change.
        // They read mItem and mPresenter at click time, so a later setItem needs no re-attach.
        if ((dirtyFlags & 0x200L) != 0) {

            this.rootRL.setOnClickListener(mCallback41);
            this.tvAction.setOnClickListener(mCallback43);
            this.tvDetail.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // The text comes from the ObservableField value read above and is null when either the
            // item or the field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, itemActionShowToString);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // The int is passed straight to setVisibility, so actionVisiable must hold
            // View.VISIBLE, INVISIBLE or GONE. The same holds for the other three visibility
            // observables below.
            this.tvAction.setVisibility(itemActionVisiableGone);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // Passes the raw int from actionBg as a background resource id, which is 0 when the
            // item or the observable is null.
            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.tvAction, itemActionBgGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.tvDetail.setVisibility(itemLookDetailVisiableGone);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, itemHourProgress);
            // hourYet is a CharSequence rather than a String, so styled text keeps its spans in
            // tvSubscribeYet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubscribeYet, itemHourYet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightStatus, itemRightStatusShowToString);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.tvRightStatus.setVisibility(itemRightStatusVisiableGone);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.tvSubscribeYet.setVisibility(itemHourYetVisiableGone);
        }
    }
    /**
     * All three source ids make the same call, onItemClick with the clicked view and the item, so
     * the presenter must tell the views apart by the view argument. A null presenter makes the
     * click a no-op, while a null item is passed as is. The fields are copied into locals once so
     * every branch sees one consistent pair.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.pelvavex.appoint.view.viewdata.SubcribeCourse item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        switch(sourceId) {
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.hourYetVisiable
        flag 1 (0x2L): item.rightStatusShow
        flag 2 (0x4L): item.actionBg
        flag 3 (0x8L): item.lookDetailVisiable
        flag 4 (0x10L): item.actionShow
        flag 5 (0x20L): item.rightStatusVisiable
        flag 6 (0x40L): item.actionVisiable
        flag 7 (0x80L): item
        flag 8 (0x100L): presenter
        flag 9 (0x200L): null
    flag mapping end*/
}
