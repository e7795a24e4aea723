/*
 * Binds alert_subject so that a tap on the close image is forwarded to the current Presenter. The
 * constructor maps the views, wraps this object in a click adapter with source id 1 and calls
 * invalidateAll; the first executeBindings then installs that adapter on closeIv. setPresenter
 * sets bit 0x1, notifies observers of BR.presenter and requests a rebind, but the click path reads
 * mPresenter only when the tap happens, so a presenter set after the listener is installed is
 * still used.
 */
package com.pelvavex.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.BR;
import com.pelvavex.ui.R;

public class AlertSubjectBindingImpl extends AlertSubjectBinding implements com.pelvavex.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the name text and the list are mapped by id, to slots 2 and 3; closeIv fills slot 1
        // through its binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.tv_first_name, 2);
        sViewsWithIds.put(R.id.subject_rv, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlertSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlertSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.closeIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelvavex.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation, and it is the only bit that makes
                // executeBindings attach the close listener.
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
        if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        // Bit 0x1 marks a presenter change; no view depends on it, so a pass with only this bit
        // set changes nothing on screen.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
        Presenter presenter = mPresenter;
    // Example: after construction dirtyFlags is 0x2, so the listener is set. A later setPresenter
    // leaves 0x1, and 0x1 & 0x2 is 0, so the listener is not attached again.
    if ((dirtyFlags & 0x2L) != 0) {

            this.closeIv.setOnClickListener(mCallback2);
    }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }
}
