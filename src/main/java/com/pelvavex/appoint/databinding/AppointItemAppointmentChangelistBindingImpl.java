/*
 * Binds an appointment change-list row to a ChangeItemWrapper and an ItemClickPresenter. The
 * setters mark bits in mDirtyFlags and request a rebind. executeBindings then copies the item's
 * texts into five text views and shows or hides four labels based on item booleans. A full bind
 * also attaches one click listener to the whole row and makes those four labels bold. A tap goes
 * through _internalCallbackOnClick to the presenter, with the tapped view and the current item.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

public class AppointItemAppointmentChangelistBindingImpl extends AppointItemAppointmentChangelistBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // info_cl and arrow_iv have no binding expressions, so they are found by id and stored in
        // slots 9 and 10.
        sViewsWithIds.put(R.id.info_cl, 9);
        sViewsWithIds.put(R.id.arrow_iv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootCl;
    @NonNull
    private final android.widget.TextView cancelMarkTv;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mRootClickCallback;

    public AppointItemAppointmentChangelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: indices 0 to 8 come from binding tags, and 9 and 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppointItemAppointmentChangelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.cancelTv.setTag(null);
        this.courseTv.setTag(null);
        // The root ConstraintLayout (slot 0) and the cancel mark text (slot 5) are not fields of
        // the parent class, so they are held privately here.
        this.rootCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootCl.setTag(null);
        this.cancelMarkTv = (android.widget.TextView) bindings[5];
        this.cancelMarkTv.setTag(null);
        this.otherReasonTv.setTag(null);
        this.studentAbsenceTv.setTag(null);
        this.subjectTv.setTag(null);
        this.teacherAbsenceTv.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickCallback = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers both the text and visibility block (mask 0x5) and the listener and
                // bold block, so this one bit forces a complete bind.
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
            setItem((com.pelvavex.appoint.model.data.ChangeItemWrapper) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.appoint.model.data.ChangeItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Clicks read mPresenter when they happen, so a new presenter needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change made while binding
            // triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemCancelShow = false;
        boolean itemStudentAbsence = false;
        java.lang.String itemCancelMarkShow = null;
        boolean itemOtherReason = false;
        java.lang.String cancelTvJavaLangObjectAndroidDatabindingObservableFieldOfStringItemCancelText = null;
        com.pelvavex.appoint.model.data.ChangeItemWrapper item = mItem;
        int itemTeacherAbsenceViewGONEItemTeacherAbsenceViewVISIBLE = 0;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemSubjectName = null;
        java.lang.String itemUpdateTime = null;
        boolean itemTeacherAbsence = false;
        java.lang.String itemLeafSubjectName = null;

        // The nine item values are read only when the item changed or on a full bind. A null item
        // leaves the booleans false and the strings null, which hides all four labels and clears
        // the texts.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.cancelShow
                itemCancelShow = item.getCancelShow();
                // read item.studentAbsence
                itemStudentAbsence = item.getStudentAbsence();
                // read item.cancelMarkShow
                itemCancelMarkShow = item.getCancelMarkShow();
                // read item.otherReason
                itemOtherReason = item.getOtherReason();
                // read item.cancelText
                cancelTvJavaLangObjectAndroidDatabindingObservableFieldOfStringItemCancelText = item.getCancelText();
                // read item.teacherAbsence
                itemTeacherAbsence = item.getTeacherAbsence();
                // read item.updateTime
                itemUpdateTime = item.getUpdateTime();
                // read item.subjectName
                itemSubjectName = item.getSubjectName();
                // read item.leafSubjectName
                itemLeafSubjectName = item.getLeafSubjectName();
            }
        if ((dirtyFlags & 0x5L) != 0) {
            // These branches add bits 0x8 to 0x400, one for each outcome of the four booleans, to
            // the local copy only. mDirtyFlags is not touched, and the later blocks here test only
            // 0x5 and 0x4.
            if (itemStudentAbsence) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemCancelShow) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemOtherReason) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemTeacherAbsence) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
                // For example, teacherAbsence true gives View.VISIBLE and false gives View.GONE,
                // so the hidden label takes up no space.
                itemTeacherAbsenceViewGONEItemTeacherAbsenceViewVISIBLE = ((itemTeacherAbsence) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelTv, cancelTvJavaLangObjectAndroidDatabindingObservableFieldOfStringItemCancelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTv, itemLeafSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelMarkTv, itemCancelMarkShow);
            // The other three labels follow the same rule inline: cancelShow drives the cancel
            // mark, and otherReason and studentAbsence drive their own labels.
            this.cancelMarkTv.setVisibility(((itemCancelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.otherReasonTv.setVisibility(((itemOtherReason) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.studentAbsenceTv.setVisibility(((itemStudentAbsence) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectTv, itemSubjectName);
            this.teacherAbsenceTv.setVisibility(itemTeacherAbsenceViewGONEItemTeacherAbsenceViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, itemUpdateTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The row listener and the bold styling depend on no variable, so they run only on a
            // full bind.
            this.rootCl.setOnClickListener(mRootClickCallback);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.cancelMarkTv, true);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.otherReasonTv, true);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.studentAbsenceTv, true);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.teacherAbsenceTv, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.appoint.model.data.ChangeItemWrapper item = mItem;



        // Taps are ignored until a presenter is set. The item is forwarded even when it is null.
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
        flag 2 (0x4L): initial full bind
    flag mapping end*/
}
