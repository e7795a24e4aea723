/*
 * Binds the alert_date_picker views to a Presenter. Construction finds every view once. It then
 * wires the close image and confirm button to numbered click callbacks and schedules a full
 * binding pass. A dirty-flag mask, guarded by the object lock, links the setters to
 * executeBindings. A full invalidation attaches the listeners and bolds the confirm and title
 * texts. Clicks reach _internalCallbackOnClick, which passes them to the Presenter current at the
 * time of the click.
 */
package com.pelvavex.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.base.BR;
import com.pelvavex.base.R;

public class AlertDatePickerBindingImpl extends AlertDatePickerBinding implements com.pelvavex.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wheel_ll, 4);
        sViewsWithIds.put(R.id.year, 5);
        sViewsWithIds.put(R.id.month, 6);
        sViewsWithIds.put(R.id.day, 7);
        sViewsWithIds.put(R.id.hour, 8);
        sViewsWithIds.put(R.id.min, 9);
        sViewsWithIds.put(R.id.second, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public AlertDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 11 matches slots 0 to 10, the highest slot in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AlertDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 5 (year) is passed last and slot 7 (day) is passed third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.contrarywind.view.WheelView) bindings[7]
            , (com.contrarywind.view.WheelView) bindings[8]
            , (com.contrarywind.view.WheelView) bindings[9]
            , (com.contrarywind.view.WheelView) bindings[6]
            , (com.contrarywind.view.WheelView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.contrarywind.view.WheelView) bindings[5]
            );
        // These views were found through their layout tags. Clearing the tags leaves them free for
        // app code.
        this.closeIv.setTag(null);
        this.confirmTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        // Records this binding on the root so a later bind on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.pelvavex.base.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.pelvavex.base.generated.callback.OnClickListener(this, 2);
        // Starts with a full invalidation so the first pass wires the listeners and the bold text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask instead of ORing into it; only bit 0x2 matters in
                // executeBindings, so a dropped presenter bit has no effect.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, even the presenter bit alone, which leads to a
            // pass that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A non-Presenter value under the presenter id fails with
        // ClassCastException.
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
            // The OR preserves bits not yet consumed by executeBindings. The shared lock keeps the
            // update from interleaving with the mask swap.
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
        // Taking and clearing the mask in one locked step ensures each change is handled by
        // exactly one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // Example: the constructor leaves 0x2, so this block runs once. A later setPresenter gives
        // 0x1, and 0x1 & 0x2 is 0, so the listeners stay as they are and still find the new
        // presenter.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIv.setOnClickListener(mCallback5);
            this.confirmTv.setOnClickListener(mCallback6);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.confirmTv, true);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.titleTv, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both ids call the same Presenter.onClick with the clicked view, so the presenter has to
        // distinguish close from confirm by the view passed in.
        switch (sourceId) {
            case 1: {
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // No presenter means the click does nothing.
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
