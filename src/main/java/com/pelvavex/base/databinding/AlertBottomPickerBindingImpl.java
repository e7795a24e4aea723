/*
 * Binds the alert_bottom_picker views to a Presenter. The constructor finds the views once. On the
 * first binding pass it wires the close image and the confirm button to click callbacks and makes
 * the confirm and title texts bold. A long dirty-flag mask records what changed: setPresenter and
 * invalidateAll set bits and request a rebind, and executeBindings reads and clears the mask under
 * the object lock before touching views. Clicks come back through _internalCallbackOnClick, which
 * forwards them to whatever Presenter is current at that moment.
 */
package com.pelvavex.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.base.BR;
import com.pelvavex.base.R;

public class AlertBottomPickerBindingImpl extends AlertBottomPickerBinding implements com.pelvavex.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wheel_ll, 4);
        sViewsWithIds.put(R.id.options1, 5);
        sViewsWithIds.put(R.id.options2, 6);
        sViewsWithIds.put(R.id.options3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public AlertBottomPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 8 covers slots 0 to 7, which is every view this class keeps a reference to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlertBottomPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.contrarywind.view.WheelView) bindings[5]
            , (com.contrarywind.view.WheelView) bindings[6]
            , (com.contrarywind.view.WheelView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // mapBindings located these views by their tags. Clearing the tags afterwards leaves the
        // tag slot free for app code.
        this.closeIv.setTag(null);
        this.confirmTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        // Stores this binding on the root view so later bind calls on that view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.pelvavex.base.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.pelvavex.base.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and applies
        // bold text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending presenter bit is dropped. That
                // changes nothing, since executeBindings acts only on bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit 0x1 that executeBindings
            // does not act on by itself.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns the variable is not part of this
        // layout. A value that is not a Presenter throws ClassCastException on the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR keeps bits that were set earlier and not yet consumed. The lock is the same
            // one executeBindings holds while it swaps the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a racing setter either lands in this pass or
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // Only a full invalidation enters this block. After construction the mask is 0x2, so the
        // listeners and bold run once. A later setPresenter leaves 0x1, and 0x1 & 0x2 is 0, which
        // is enough because clicks read the presenter live.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIv.setOnClickListener(mCallback3);
            this.confirmTv.setOnClickListener(mCallback4);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.confirmTv, true);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.titleTv, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both sources pass the clicked view to the same Presenter.onClick, so the presenter tells
        // close from confirm by that view.
        switch (sourceId) {
            case 1: {
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // With no presenter set, the click is silently dropped.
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
        flag 1 (0x2L): null
    flag mapping end*/
}
