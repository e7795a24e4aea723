/*
 * Concrete binding for the selected-course dialog. It attaches a click listener to the close image
 * that forwards clicks to the current Presenter, and bolds the selected-course title. Nothing
 * observable is watched, so only a full invalidation (flag 0x2) writes to views. Setting the
 * presenter marks flag 0x1 but rewrites no view, because the click handler reads mPresenter when
 * the click happens.
 */
package com.pelvavex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.R;

public class DialogSelectedCourseLayoutBindingImpl extends DialogSelectedCourseLayoutBinding implements com.pelvavex.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The recycler view has an id but no binding expression, so it is registered by id at
        // index 3, after the tagged views 0 to 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_course, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    // StateFields
    private long mDirtyFlags = -1L;

    public DialogSelectedCourseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: root at 0, title at 1, close image at 2 and recycler
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSelectedCourseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable slots, onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imgClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelectedCourse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.pelvavex.main.generated.callback.OnClickListener(this, 1);
        // The click listener, created with this binding and source id 1, has to exist before the
        // first bind attaches it to imgClose.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (com.pelvavex.main.BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the presenter is enough for clicks to reach it. Flag 0x1 is not tested in
     * executeBindings, so no view is rewritten.
     */
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pelvavex.main.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full invalidation. The same mCallback14 instance serves for the
            // life of the binding.
            this.imgClose.setOnClickListener(mCallback14);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.tvSelectedCourse, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not consulted, since mCallback14 is the only listener this binding creates.
        // A null presenter turns the click into a no-op.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
}
