/*
 * Concrete binding for main_activity that wires four click listeners onto the tab TextViews and
 * forwards each click to the current presenter. Each listener is a generated OnClickListener
 * tagged with a source id from 1 to 4 that calls back into _internalCallbackOnClick. That method
 * reads mPresenter at click time, so no rewiring is needed when the presenter changes, and a click
 * while the presenter is null does nothing. The listeners are attached only on a pass where the
 * everything bit is set; the container and the unread badge are found by id and get no bound
 * values.
 */
package com.pelvavex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.main.BR;
import com.pelvavex.main.R;

public class MainActivityBindingImpl extends MainActivityBinding implements com.pelvavex.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_container and tv_unread carry ids but no expressions, so they are found by id into
        // slots 5 and 6; the root and the tabs are found by their binding tags.
        sViewsWithIds.put(R.id.fl_container, 5);
        sViewsWithIds.put(R.id.tv_unread, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, tabs 1 to 4, and the two id-mapped views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to tabMine and slot 3 to tabTools, matching executeBindings, which gives
        // callback 3 to tabTools and callback 4 to tabMine.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the tab views so their tags are free for other uses.
        this.tabIndex.setTag(null);
        this.tabMessage.setTag(null);
        this.tabMine.setTag(null);
        this.tabTools.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.main.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 must match the case labels in _internalCallbackOnClick; a listener
        // with another id would fall through the switch and do nothing.
        mCallback2 = new com.pelvavex.main.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelvavex.main.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelvavex.main.generated.callback.OnClickListener(this, 4);
        // The listeners must be created before this call, because the pass it schedules attaches
        // them to the tabs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit and the only bit executeBindings tests, so listeners
                // are attached only after invalidateAll.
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
        // Returns true for presenter and vm and false for any other variable id.
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.main.view.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so the scheduled pass changes no view;
            // the next click reads the new presenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setVm(@Nullable com.pelvavex.main.view.main.viewmodel.MainViewModel Vm) {
        // Only stores the reference; it sets no dirty bit, sends no property notification and
        // schedules no pass, and no binding expression here reads vm.
        this.mVm = Vm;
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
            // Snapshot and reset under the lock; bits set after this point cause another pass.
            mDirtyFlags = 0;
        }
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // the listeners read the presenter at each click, so they are set once
        if ((dirtyFlags & 0x2L) != 0) {
            this.tabIndex.setOnClickListener(mCallback1);
            this.tabMessage.setOnClickListener(mCallback2);
            // Callback ids map to tabs as 1 index, 2 message, 3 tools and 4 mine.
            this.tabTools.setOnClickListener(mCallback3);
            this.tabMine.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four cases behave the same way; any sourceId outside 1 to 4 is ignored.
        switch(sourceId) {
            case 1: {
                // Read into a local so the null check and the call use the same reference, even if
                // setPresenter runs in between.
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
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
