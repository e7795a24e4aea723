/*
 * Binds a course row layout to a ReducibleCourseWrapper and an ItemClickPresenter. Setting either
 * variable records a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, copies four text values from the item into views, and on a full bind attaches
 * two click listeners. Both listeners route through _internalCallbackOnClick, which forwards the
 * tapped view and the current item to the presenter. Flags are read and written under the instance
 * lock, so setters and the binding pass can run on different threads without losing bits.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

public class AppointItemAppointCourseBindingImpl extends AppointItemAppointCourseBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding tags are found by id; tv_mark and view_bg go into
        // slots 6 and 7 of the array that mapBindings builds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mark, 6);
        sViewsWithIds.put(R.id.view_bg, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView leftClassHourTv;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mActionCallback;
    @NonNull
    private final android.view.View.OnClickListener mConnectCallback;

    public AppointItemAppointCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots: indices 0 to 5 come from the layout's binding
        // tags, and 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppointItemAppointCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields; none are tracked, so onFieldChange
        // returns false for every id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Tags used to find views during mapping are cleared, so the views keep no leftover
        // binding tag.
        this.courseCL.setTag(null);
        // The parent class does not expose leftClassHourTv (slot 3), so it is held here as a
        // private field.
        this.leftClassHourTv = (android.widget.TextView) bindings[3];
        this.leftClassHourTv.setTag(null);
        this.tvAction.setTag(null);
        this.tvConnectService.setTag(null);
        this.tvPeriod.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mActionCallback = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mConnectCallback = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Puts the binding into the full-bind state, so the first executeBindings sets both the
        // texts and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone is enough because executeBindings tests
                // the text bindings with mask 0x5, which includes the full-bind bit.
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
        // An unknown variable id leaves the binding untouched and returns false, so the caller can
        // tell that this layout does not use that variable.
        if (BR.item == variableId) {
            setItem((com.pelvavex.appoint.model.data.ReducibleCourseWrapper) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.appoint.model.data.ReducibleCourseWrapper Item) {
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
            // No view in executeBindings depends on flag 0x2. Clicks read mPresenter when they
            // happen, so a new presenter takes effect without any view changing.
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
            // The flags are copied and cleared in one locked step. A setter that runs during
            // binding sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLeftClassHour = null;
        com.pelvavex.appoint.model.data.ReducibleCourseWrapper item = mItem;
        java.lang.String itemStuLeafSubjectNames = null;
        java.lang.String itemDuration = null;
        java.lang.String itemTeacherNameShow = null;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;

        // Runs when the item changed (0x1) or on a full bind (0x4). With a null item, all four
        // strings stay null and the views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.leftClassHour
                itemLeftClassHour = item.getLeftClassHour();
                // read item.stuLeafSubjectNames
                itemStuLeafSubjectNames = item.getStuLeafSubjectNames();
                // read item.duration
                itemDuration = item.getDuration();
                // read item.teacherNameShow
                itemTeacherNameShow = item.getTeacherNameShow();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftClassHourTv, itemLeftClassHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectService, itemTeacherNameShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, itemDuration);
            // The title goes through the project helper setTextSpace, with the subject names and
            // the constant 2, instead of a plain setText.
            com.pelvavex.ui.databing.BindingAdapterUtil.setTextSpace(this.tvTitle, itemStuLeafSubjectNames, 2);
        }
        // The listeners never change, so they are attached only on a full bind, after construction
        // or invalidateAll, and not on every item update.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvAction.setOnClickListener(mActionCallback);
            this.tvConnectService.setOnClickListener(mConnectCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the connect-service listener and id 2 is the action listener. Both
            // pass the tapped view, so the presenter tells them apart by that view.
            case 1: {
                // presenter
                com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter1 = mPresenter;
                // item
                com.pelvavex.appoint.model.data.ReducibleCourseWrapper item1 = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;



                // With no presenter set, a tap does nothing; the item is passed as it is and may
                // be null.
                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onItemClick(callbackArg_0, item1);
                }
                break;
            }
            case 2: {
                // presenter
                com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter1 = mPresenter;
                // item
                com.pelvavex.appoint.model.data.ReducibleCourseWrapper item1 = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;



                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onItemClick(callbackArg_0, item1);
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
        flag 2 (0x4L): initial full bind
    flag mapping end*/
}
