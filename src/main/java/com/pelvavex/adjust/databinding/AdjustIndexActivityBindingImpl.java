/*
 * Binds the screen's root layout, title bar, refresh layout, header, fragment container and an
 * included state-stub layout to the view model, presenter and loading callback set on it. Most
 * setters store their value, OR one bit into mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock and pushes only the changed values
 * into the included binding. A click on the root layout goes through mCallback13 to
 * _internalCallbackOnClick, which passes it to the current presenter.
 */
package com.pelvavex.adjust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;

public class AdjustIndexActivityBindingImpl extends AdjustIndexActivityBinding implements com.pelvavex.adjust.generated.callback.OnClickListener.Listener {

    /**
     * Marks binding slot 1 as the parent of the included state-stub layout, whose binding is
     * stored in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 3 to 6 so mapBindings places those views where the private
     * constructor reads them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 7 matches the 7 binding slots passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state_stub"},
            new int[] {2},
            new int[] {com.pelvavex.ui.R.layout.layout_state_stub});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index cast in the private constructor, for example
        // commonTB at 3 becomes bindings[3].
        sViewsWithIds.put(R.id.commonTB, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Child binding for the included layout; its pending work, lifecycle owner and invalidation
     * are driven from this class.
     */
    @NonNull
    private final com.pelvavex.ui.databinding.LayoutStateStubBinding mboundView11;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public AdjustIndexActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns a 7-entry array indexed by the
        // slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdjustIndexActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed for field changes, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.pelvavex.ui.CommonTitleBar) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.pelvavex.ui.databinding.LayoutStateStubBinding) bindings[2];
        // Registers the included binding as a child of this one so the two are rebound together.
        setContainedBinding(this.mboundView11);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-refresh bit so the first pass applies
        // every value, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings tests (0x18, 0x12 and 0x10), so all
                // three steps run on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or its
        // views would keep old values.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child also counts, since executeBindings ends by running the child's
        // bindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for ids this layout does not declare; for
        // example BR.vm calls setVm and returns true.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((com.pelvavex.base.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value, setting no flag and requesting no rebind, because executeBindings
     * does not read mItem.
     */
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
    }
    /**
     * Bit 0x2 marks the view model as changed; executeBindings tests it with mask 0x12.
     */
    public void setVm(@Nullable com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * executeBindings tests no mask for bit 0x4; the presenter is read from the field at click
     * time instead.
     */
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x8 marks the loading callback as changed; executeBindings tests it with mask 0x18.
     */
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner so both follow one lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running at the same time sets its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel vm = mVm;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;

        // Example: after only setRefresh, dirtyFlags is 0x8; 0x8 & 0x18 is nonzero so refresh is
        // pushed, while 0x8 & 0x12 is 0 so vm is skipped.
        if ((dirtyFlags & 0x18L) != 0) {

                this.mboundView11.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                this.mboundView11.setVm(vm);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh.
            this.rootLayout.setOnClickListener(mCallback13);
        }
        // Runs the child's pending bindings in this same pass so both layouts update together.
        executeBindingsOn(mboundView11);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copies the field once so the null check and the call see the same presenter; with no
        // presenter the click is dropped.
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
