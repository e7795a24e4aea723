/*
 * Concrete binding that fills a teaching-plan row from a PlanItemWrapper. setItem stores the
 * wrapper, sets dirty bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4.
 * executeBindings later takes and clears the mask under the object's lock, and when either bit is
 * present it copies lessonNumber, leafSubjectName, creator and courseContent into four text views.
 * The presenter is only stored and no observables are watched, so changes inside a wrapper that is
 * already set reach the views only after another setItem or invalidateAll.
 */
package com.pelvavex.appoint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

public class AppointItemTeachPlanBindingImpl extends AppointItemTeachPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only topLine is located by id, at slot 5, and slots 0 to 4 hold the views that carry
        // bound expressions.
        sViewsWithIds.put(R.id.topLine, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AppointItemTeachPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppointItemTeachPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order has to match the parent constructor's parameters: 2 is the class hour text, 0
        // the root ConstraintLayout, 5 the top line and 1 the title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.classHourTv.setTag(null);
        this.courseCL.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is enough on its own, because executeBindings tests the mask 0x6, which
                // covers both it and the item bit 0x2.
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
        // Unknown ids return false, so a caller can tell that the variable is not declared for
        // this layout.
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.pelvavex.appoint.model.data.PlanItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setItem(@Nullable com.pelvavex.appoint.model.data.PlanItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, such as 0x4 from invalidateAll, until
            // the next executeBindings.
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
        com.pelvavex.appoint.model.data.PlanItemWrapper item = mItem;
        java.lang.String itemLessonNumber = null;
        java.lang.String itemCreator = null;
        java.lang.String itemLeafSubjectName = null;
        java.lang.String itemCourseContent = null;

        // Example: after invalidateAll the mask is 0x4 and 0x4 & 0x6 is nonzero, so the item is
        // read; after setItem alone the mask is 0x2 and the same branch runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves all four strings null, and these are still passed to the
                // setText adapter, so the views end up with no text.
                if (item != null) {
                    // read item.lessonNumber
                    itemLessonNumber = item.getLessonNumber();
                    // read item.creator
                    itemCreator = item.getCreator();
                    // read item.leafSubjectName
                    itemLeafSubjectName = item.getLeafSubjectName();
                    // read item.courseContent
                    itemCourseContent = item.getCourseContent();
                }
        }
        // The same 0x6 test guards the writes, so the views are touched only when the strings
        // above were recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classHourTv, itemLessonNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemLeafSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemCreator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemCourseContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
