/*
 * Binds the alert_simple views to a title, a message and a Presenter. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then updates only the views
 * whose bits, or the full-rebind bit, are set. The cancel and confirm texts get numbered click
 * callbacks on the first full pass. Those callbacks forward clicks to whatever Presenter is
 * current. The constructor finds the views once and schedules that first full pass.
 */
package com.pelvavex.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.base.BR;
import com.pelvavex.base.R;

public class AlertSimpleBindingImpl extends AlertSimpleBinding implements com.pelvavex.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.line2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public AlertSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlertSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 3
        // (cancel) comes first and slot 1 (title) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // These bound views were found by their layout tags. Clearing the tags frees the tag slot
        // for app code.
        this.cancelTv.setTag(null);
        this.confirmTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTv.setTag(null);
        this.titleTv.setTag(null);
        // Attaches this binding to the root view so bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.base.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelvavex.base.generated.callback.OnClickListener(this, 2);
        // The full-rebind bit 0x8 makes the first pass set both texts and attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because both text masks and the listener check all
                // include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a presenter-only 0x1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are checked in the order presenter, title, message, and anything else returns false.
        // A value of the wrong type throws ClassCastException on its cast.
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit is not part of any mask in executeBindings, so this only marks the
            // binding as pending. Clicks pick up the new presenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 matches the title mask 0xa and no other mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 matches the message mask 0xc and no other mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask in one locked step hands each change to exactly one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        java.lang.String title = mTitle;
        java.lang.String message = mMessage;
        // 0xc is message 0x4 plus full 0x8. Example: setTitle alone leaves 0x2, and 0x2 & 0xc is
        // 0, so messageTv is left untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTv, message);
        }
        // 0xa is title 0x2 plus full 0x8. In the same example 0x2 & 0xa is nonzero, so only
        // titleTv is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, title);
        }
        // Listeners are attached only on a full pass. They read the presenter at click time, so
        // they never need reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelTv.setOnClickListener(mCallback1);
            this.confirmTv.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both ids call Presenter.onClick with the clicked view, so the presenter tells cancel
        // from confirm by that view.
        switch (sourceId) {
            case 1: {
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // With no presenter, the click is ignored.
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 2: {
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): title
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
