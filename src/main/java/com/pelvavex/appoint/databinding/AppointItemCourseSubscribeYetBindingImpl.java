/*
 * Fills the subscribed-course item from a CourseInfo and reports clicks on four of its views.
 * Plain item values are read again only when the item changes or on a full refresh. Four
 * observable values (two visibility ints, a background id and a status string) are registered as
 * local fields 0 to 3, so a change to one sets its own dirty bit and refreshes only its dependent
 * views. executeBindings tests masks that combine each field's bit with the item bit 0x10 and the
 * full-refresh bit 0x40. Every click, whatever its source id, hands the clicked view and the
 * current item to the presenter.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

/**
 * Implements the click Listener so that the four OnClickListener objects can call back into
 * _internalCallbackOnClick with their source ids.
 */
public class AppointItemCourseSubscribeYetBindingImpl extends AppointItemCourseSubscribeYetBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // totalLessonTv is found by its id and stored at index 12. Every other view is found
        // through its binding tag at indices 0 to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.totalLessonTv, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    public AppointItemCourseSubscribeYetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: indices 0 to 11 from tags plus index 12 for totalLessonTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppointItemCourseSubscribeYetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that updateRegistration uses below, 0 to 3. The
        // casts fix which index feeds which field; for example bindings[9] is tvAction and
        // bindings[7] is viewBg.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Index 11 receives the status text and index 6 the total-lesson text in executeBindings.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Clears the binding tags used for lookup so the views' tags are free afterwards.
        this.rootRL.setTag(null);
        this.tvAction.setTag(null);
        this.tvActionSign.setTag(null);
        this.tvConnectService.setTag(null);
        this.tvHomework.setTag(null);
        this.tvMark.setTag(null);
        this.tvPeriod.setTag(null);
        this.tvRemark.setTag(null);
        this.tvTitle.setTag(null);
        this.viewBg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Runs after every view and callback exists, so the first pass can write all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask that executeBindings tests (0x5f, 0x51, 0x52, 0x54,
                // 0x50, 0x58), so a full refresh rereads everything and attaches the listeners.
                mDirtyFlags = 0x40L;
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
            setItem((com.pelvavex.appoint.view.viewdata.CourseInfo) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.appoint.view.viewdata.CourseInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 is inside every data mask, so a new item rereads all values and moves the four
            // registrations to the new item's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 is outside every mask, so a new presenter writes no views. Clicks read
            // mPresenter when they happen.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 button visibility, 1 action
        // background, 2 sign-button visibility, 3 status text.
        switch(localFieldId) {
            case 0 :
                return onChangeItemBtnActionVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemActionBg((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemBtnActionSignVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemStatusShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBtnActionVisiable(androidx.databinding.ObservableInt ItemBtnActionVisiable, int fieldId) {
        // Observable fields report a set with BR._all. Returning true makes the base class request
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 passes only the 0x5f and 0x51 tests, so only tvAction's visibility
                    // is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActionBg(androidx.databinding.ObservableInt ItemActionBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 passes only 0x5f and 0x52, so only tvAction's background is
                    // rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBtnActionSignVisiable(androidx.databinding.ObservableInt ItemBtnActionSignVisiable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 passes only 0x5f and 0x54, so only tvActionSign's visibility is
                    // rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatusShow(androidx.databinding.ObservableField<java.lang.String> ItemStatusShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 passes 0x5f and 0x58, so only the status text view is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock the setters use, so a change during this pass leaves a
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt itemBtnActionVisiable = null;
        androidx.databinding.ObservableInt itemActionBg = null;
        java.lang.String itemTitle = null;
        java.lang.String itemTeacherNameShow = null;
        java.lang.String itemHomeworkShow = null;
        int itemRemarkVisiable = 0;
        androidx.databinding.ObservableInt itemBtnActionSignVisiable = null;
        java.lang.String itemMark = null;
        int itemOnlineBg = 0;
        java.lang.String itemBtnActionShow = null;
        java.lang.String itemDate = null;
        androidx.databinding.ObservableField<java.lang.String> itemStatusShow = null;
        com.pelvavex.appoint.view.viewdata.CourseInfo item = mItem;
        java.lang.String itemRemarkShow = null;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemBtnActionSignShow = null;
        int itemHomeworkVisiable = 0;
        // Length of the mark text, passed with the title to setTextSpace. It stays 0 when mark or
        // item is null.
        int groupBaseLibMarkMarkLengthMarkLength = 0;
        int itemActionBgType = 0;
        java.lang.String itemTotalLesson = null;
        int itemBtnActionVisiableType = 0;
        int itemBottomBg = 0;
        java.lang.String itemStatusShowGet = null;
        int itemBtnActionSignVisiableType = 0;

        // Any item, observable or full-refresh bit enters the read block; the presenter bit 0x20
        // alone does not.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    if (item != null) {
                        // read item.btnActionVisiable
                        itemBtnActionVisiable = item.getBtnActionVisiable();
                    }
                    // Registering null when the item is null drops the listener on the previous
                    // observable. A different observable replaces it, so the old item's changes no
                    // longer mark this binding dirty.
                    updateRegistration(0, itemBtnActionVisiable);


                // If the observable is missing, the value stays 0, which is View.VISIBLE.
                if (itemBtnActionVisiable != null) {
                    // read item.btnActionVisiable.get()
                    itemBtnActionVisiableType = itemBtnActionVisiable.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (item != null) {
                        // read item.actionBg
                        itemActionBg = item.getActionBg();
                    }
                    updateRegistration(1, itemActionBg);


                // A missing observable leaves the background id at 0 for setBackgroundResourseId.
                if (itemActionBg != null) {
                    // read item.actionBg.get()
                    itemActionBgType = itemActionBg.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (item != null) {
                        // read item.btnActionSignVisiable
                        itemBtnActionSignVisiable = item.getBtnActionSignVisiable();
                    }
                    updateRegistration(2, itemBtnActionSignVisiable);


                if (itemBtnActionSignVisiable != null) {
                    // read item.btnActionSignVisiable.get()
                    itemBtnActionSignVisiableType = itemBtnActionSignVisiable.get();
                }
            }
            // These getters are not observable, so their views refresh only on a new item or a
            // full refresh (mask 0x50).
            if ((dirtyFlags & 0x50L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.btnActionShow
                        itemBtnActionShow = item.getBtnActionShow();
                        // read item.btnActionSignShow
                        itemBtnActionSignShow = item.getBtnActionSignShow();
                        // read item.teacherNameShow
                        itemTeacherNameShow = item.getTeacherNameShow();
                        // read item.date
                        itemDate = item.getDate();
                        // read item.mark
                        itemMark = item.getMark();
                        // read item.homeworkShow
                        itemHomeworkShow = item.getHomeworkShow();
                        // read item.totalLesson
                        itemTotalLesson = item.getTotalLesson();
                        // read item.onlineBg
                        itemOnlineBg = item.getOnlineBg();
                        // read item.remarkVisiable
                        itemRemarkVisiable = item.getRemarkVisiable();
                        // read item.remarkShow
                        itemRemarkShow = item.getRemarkShow();
                        // read item.homeworkVisiable
                        itemHomeworkVisiable = item.getHomeworkVisiable();
                        // read item.bottomBg
                        itemBottomBg = item.getBottomBg();
                    }


                // For example, a mark of "ABC" gives 3, and a null mark keeps 0.
                if (itemMark != null) {
                    // read item.mark.length()
                    groupBaseLibMarkMarkLengthMarkLength = (itemMark.length());
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (item != null) {
                        // read item.statusShow
                        itemStatusShow = item.getStatusShow();
                    }
                    // Slot 3 now follows the current item's status field, so a set on it marks bit
                    // 0x8.
                    updateRegistration(3, itemStatusShow);


                // With no status field the text is set to null.
                if (itemStatusShow != null) {
                    // read item.statusShow.get()
                    itemStatusShowGet = itemStatusShow.get();
                }
            }
        }
        // Rewrites only the status view, so a status change does not touch the other views.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemStatusShowGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemTotalLesson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, itemBtnActionShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActionSign, itemBtnActionSignShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectService, itemTeacherNameShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomework, itemHomeworkShow);
            // The int from the item is used directly as a visibility; with a null item it is 0,
            // which is View.VISIBLE.
            this.tvHomework.setVisibility(itemHomeworkVisiable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMark, itemMark);
            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.tvMark, itemOnlineBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, itemRemarkShow);
            this.tvRemark.setVisibility(itemRemarkVisiable);
            // The title and the mark length go in together, so the title is recomputed whenever
            // the item changes.
            com.pelvavex.ui.databing.BindingAdapterUtil.setTextSpace(this.tvTitle, itemTitle, groupBaseLibMarkMarkLengthMarkLength);
            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.viewBg, itemBottomBg);
        }
        // Listeners are attached only on a full refresh, not on each new item.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootRL.setOnClickListener(mCallback5);
            this.tvAction.setOnClickListener(mCallback7);
            this.tvActionSign.setOnClickListener(mCallback8);
            this.tvConnectService.setOnClickListener(mCallback6);
        }
        // Each observable-driven write has its own mask, so one field's change leaves the other
        // views untouched.
        if ((dirtyFlags & 0x51L) != 0) {

            this.tvAction.setVisibility(itemBtnActionVisiableType);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.tvAction, itemActionBgType);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.tvActionSign.setVisibility(itemBtnActionSignVisiableType);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.appoint.view.viewdata.CourseInfo item = mItem;



        // All four branches make the same call; the source id only selects which branch runs, and
        // the item passed may be null.
        switch(sourceId) {
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                // A click while no presenter is set does nothing.
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;


                presenterJavaLangObjectNull1 = (presenter) != (null);
                // A click on tvConnectService while no presenter is set does nothing.
                if (presenterJavaLangObjectNull1) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull2 = false;


                presenterJavaLangObjectNull2 = (presenter) != (null);
                // A click on tvAction while no presenter is set does nothing.
                if (presenterJavaLangObjectNull2) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull3 = false;


                presenterJavaLangObjectNull3 = (presenter) != (null);
                // A click on the root while no presenter is set does nothing.
                if (presenterJavaLangObjectNull3) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 item.btnActionVisiable, 0x2 item.actionBg, 0x4 item.btnActionSignVisiable,
    // 0x8 item.statusShow, 0x10 item, 0x20 presenter, 0x40 listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
