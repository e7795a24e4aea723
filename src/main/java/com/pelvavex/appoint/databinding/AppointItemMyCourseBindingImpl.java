/*
 * Fills a course row from a CourseInfo and forwards taps on the row, the teacher-name text and
 * tvAction to the presenter. Six dirty bits in mDirtyFlags record what changed: the item's three
 * observable fields (btnActionVisiable, actionBg, statusShow), the item itself, the presenter, and
 * a full refresh. Setters and onFieldChange set bits; executeBindings takes and clears them under
 * the lock, re-reads only the values whose mask matches, moves listeners onto the item's current
 * observables, and writes only the affected views. Tap handling reads mPresenter and mItem at tap
 * time.
 */
package com.pelvavex.appoint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.view.viewdata.CourseInfo;
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter;

public class AppointItemMyCourseBindingImpl extends AppointItemMyCourseBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView9;
    // callback impls
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The -1L start is replaced with 0x20L by the constructor's invalidateAll, so the first
     * executeBindings runs every branch.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;

    public AppointItemMyCourseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views are mapped, indices 0 to 9; the constructor below casts each index to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AppointItemMyCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0 btnActionVisiable, 1 actionBg, 2 statusShow),
        // matching the ids used by updateRegistration and onFieldChange. Index 0 is courseCL, 1
        // tvMark, 2 tvTitle, 3 tvPeriod, 4 tvRemark, 5 tvHomework, 6 viewBg, 7 tvConnectService, 8
        // tvAction.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[6]
        );
        this.courseCL.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAction.setTag(null);
        this.tvConnectService.setTag(null);
        this.tvHomework.setTag(null);
        this.tvMark.setTag(null);
        this.tvPeriod.setTag(null);
        this.tvRemark.setTag(null);
        this.tvTitle.setTag(null);
        this.viewBg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // Unknown ids return false and leave both variables untouched.
        if (BR.item == variableId) {
            setItem((CourseInfo) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ItemClickPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CourseInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x8 is part of every value mask in executeBindings (0x29, 0x2a, 0x2c, 0x28), so a
            // new item refreshes all text, visibility and background values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // 0x10 appears in no mask in executeBindings, so a new presenter triggers a rebind
            // that writes nothing; taps read it directly.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0, 1 or 2; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeItemBtnActionVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeItemActionBg((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeItemStatusShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemBtnActionVisiable(androidx.databinding.ObservableInt ItemBtnActionVisiable, int fieldId) {
        // Observable fields report a set() with BR._all, so only whole-value changes mark bit 0x1;
        // other field ids return false, and the library then requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemActionBg(androidx.databinding.ObservableInt ItemActionBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemStatusShow(androidx.databinding.ObservableField<java.lang.String> ItemStatusShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps bits that another thread sets during the
        // writes below for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemBtnActionVisiableGet = 0;
        java.lang.String ItemStatusShowGet = null;
        java.lang.String ItemRemarkShow = null;
        int ItemHomeworkVisiable = 0;
        androidx.databinding.ObservableField<java.lang.String> ItemStatusShow = null;
        java.lang.String ItemTitle = null;
        java.lang.String ItemTeacherName = null;
        int ItemActionBgGet = 0;
        java.lang.String ItemBtnActionShow = null;
        java.lang.String ItemDate = null;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter = mPresenter;
        androidx.databinding.ObservableInt ItemBtnActionVisiable = null;
        java.lang.String ItemMark = null;
        androidx.databinding.ObservableInt ItemActionBg = null;
        java.lang.String ItemHomeworkShow = null;
        int ItemMarkLength = 0;
        int ItemRemarkVisiable = 0;
        com.pelvavex.appoint.view.viewdata.CourseInfo Item = mItem;
        int ItemOnlineBg = 0;
        int ItemBottomBg = 0;

        // 0x2fL is every bit except presenter (0x10), so the whole read phase is skipped when only
        // the presenter changed.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29L means full refresh, item or btnActionVisiable; after setItem, flags 0x8 & 0x29
            // = 0x8, so the field is fetched from the new item.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (Item != null) {
                        // read item.btnActionVisiable
                        ItemBtnActionVisiable = Item.getBtnActionVisiable();
                    }
                    // Moves the slot-0 listener to the current observable and drops the one from a
                    // previous item; with a null item or field the slot is cleared and visibility
                    // stays 0, which is View.VISIBLE.
                    updateRegistration(0, ItemBtnActionVisiable);


                    if (ItemBtnActionVisiable != null) {
                        // read item.btnActionVisiable.get()
                        ItemBtnActionVisiableGet = ItemBtnActionVisiable.get();
                    }
                }
            // Also runs for actionBg alone: flags 0x2 match 0x2a but not 0x29 or 0x2c, so only the
            // tvAction background is re-read and rewritten.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (Item != null) {
                        // read item.actionBg
                        ItemActionBg = Item.getActionBg();
                    }
                    updateRegistration(1, ItemActionBg);


                    if (ItemActionBg != null) {
                        // read item.actionBg.get()
                        ItemActionBgGet = ItemActionBg.get();
                    }
                }
            // Same scheme for statusShow, using slot 2 and bit 0x4; a null field leaves the status
            // text null.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (Item != null) {
                        // read item.statusShow
                        ItemStatusShow = Item.getStatusShow();
                    }
                    updateRegistration(2, ItemStatusShow);


                    if (ItemStatusShow != null) {
                        // read item.statusShow.get()
                        ItemStatusShowGet = ItemStatusShow.get();
                    }
                }
            // 0x28L means full refresh or item; these plain getters have no observable behind
            // them, so changes made inside the same item show only after setItem or invalidateAll.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (Item != null) {
                        // read item.onlineBg
                        ItemOnlineBg = Item.getOnlineBg();
                        // read item.remarkVisiable
                        ItemRemarkVisiable = Item.getRemarkVisiable();
                        // read item.remarkShow
                        ItemRemarkShow = Item.getRemarkShow();
                        // read item.homeworkVisiable
                        ItemHomeworkVisiable = Item.getHomeworkVisiable();
                        // read item.title
                        ItemTitle = Item.getTitle();
                        // read item.teacherName
                        ItemTeacherName = Item.getTeacherName();
                        // read item.btnActionShow
                        ItemBtnActionShow = Item.getBtnActionShow();
                        // read item.date
                        ItemDate = Item.getDate();
                        // read item.mark
                        ItemMark = Item.getMark();
                        // read item.homeworkShow
                        ItemHomeworkShow = Item.getHomeworkShow();
                        // read item.bottomBg
                        ItemBottomBg = Item.getBottomBg();
                    }


                    // The mark length goes to setTextSpace for the title; a null mark gives 0.
                    if (ItemMark != null) {
                        // read item.mark.length()
                        ItemMarkLength = ItemMark.length();
                    }

                }
        }
        // Listeners are attached only on a full refresh, and only invalidateAll sets that bit.
        if ((dirtyFlags & 0x20L) != 0) {

            this.courseCL.setOnClickListener(mCallback38);
            this.tvAction.setOnClickListener(mCallback40);
            this.tvConnectService.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ItemStatusShowGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, ItemBtnActionShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectService, ItemTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomework, ItemHomeworkShow);
            this.tvHomework.setVisibility(ItemHomeworkVisiable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMark, ItemMark);
            // setBackgroundResourseId receives the onlineBg int as is, which is 0 when the item is
            // null.
            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.tvMark, ItemOnlineBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, ItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, ItemRemarkShow);
            this.tvRemark.setVisibility(ItemRemarkVisiable);
            // The title is set through setTextSpace together with the mark length computed above,
            // not through setText.
            com.pelvavex.ui.databing.BindingAdapterUtil.setTextSpace(this.tvTitle, ItemTitle, ItemMarkLength);
            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.viewBg, ItemBottomBg);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Visibility from the observable; 0 when the item or field is null.
            this.tvAction.setVisibility(ItemBtnActionVisiableGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Runs only for actionBg, the item or a full refresh (0x2a), so a visibility change
            // alone leaves the background untouched.
            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.tvAction, ItemActionBgGet);
        }
    }

    /**
     * Reads mPresenter and mItem when the tap happens rather than at bind time, so the latest
     * presenter and item are used without a rebind; with no presenter the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            // Case 2 is tvConnectService, 3 is tvAction and 1 is courseCL; each passes the clicked
            // view and the current item, which may be null.
            case 2: {
                // presenter != null
                boolean PresenterPresenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter = mPresenter;
                // item
                com.pelvavex.appoint.view.viewdata.CourseInfo Item = mItem;

                PresenterPresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterPresenterJavaLangObjectNull) {


                    Presenter.onItemClick((callbackArg_0), Item);
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean PresenterPresenterJavaLangObjectNull1 = false;
                // presenter
                com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter1 = mPresenter;
                // item
                com.pelvavex.appoint.view.viewdata.CourseInfo Item1 = mItem;

                PresenterPresenterJavaLangObjectNull1 = (Presenter1) != (null);
                if (PresenterPresenterJavaLangObjectNull1) {


                    Presenter1.onItemClick((callbackArg_0), Item1);
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean PresenterPresenterJavaLangObjectNull2 = false;
                // presenter
                com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter2 = mPresenter;
                // item
                com.pelvavex.appoint.view.viewdata.CourseInfo Item2 = mItem;

                PresenterPresenterJavaLangObjectNull2 = (Presenter2) != (null);
                if (PresenterPresenterJavaLangObjectNull2) {


                    Presenter2.onItemClick((callbackArg_0), Item2);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.btnActionVisiable
        flag 1 (0x2L): item.actionBg
        flag 2 (0x4L): item.statusShow
        flag 3 (0x8L): item
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
