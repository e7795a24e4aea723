/*
 * Concrete binding for adjust_progress_activity that embeds a layout_state binding and keeps it in
 * step with this one. The constructor takes the title bar, container, root and included binding
 * from the mapped array, registers the child and creates a single click callback. Each setter sets
 * a dirty bit and requests a rebind. executeBindings then observes vm.loading, hides the included
 * layout when that value is 1, passes vm and refresh to the child, connects the root's clicks to
 * the presenter and runs the child's bindings. Lifecycle owner, invalidation and pending checks
 * are forwarded to the child as well.
 */
package com.pelvavex.adjust.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.generated.callback.OnClickListener;
import com.pelvavex.adjust.view.viewmodel.AdjustProgressViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;
import com.pelvavex.ui.R;
import com.pelvavex.ui.databinding.LayoutStateBinding;

public class AdjustProgressActivityBindingImpl extends AdjustProgressActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes layout_state, whose binding goes into slot 1; 4 is the size
        // of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {1},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        // Written fully qualified because R in this file is imported from the ui package that owns
        // layout_state. The title bar takes slot 2 and the container slot 3.
        sViewsWithIds.put(com.pelvavex.adjust.R.id.commonTB, 2);
        sViewsWithIds.put(com.pelvavex.adjust.R.id.container, 3);
    }
    // views
    @NonNull
    private final LayoutStateBinding mboundView1;
    // listeners
    private final View.OnClickListener mCallback28;

    public AdjustProgressActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root, the included binding and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdjustProgressActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 tracks the vm.loading LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (CommonTitleBar) bindings[2]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (LayoutStateBinding) bindings[1];
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // Runs after mCallback28 exists, since the pass it schedules attaches that callback to the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It passes every mask tested in executeBindings
                // (0x13, 0x18, 0x12, 0x10), so every branch runs.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too; otherwise its own expressions would not be re-evaluated.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unhandled id; a value of the wrong type throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((AdjustProgressViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AdjustProgressViewModel Vm) {
        // Sets bit 0x2, notifies observers of this binding and schedules a rebind that re-reads
        // loading and passes vm to the child.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable Presenter Presenter) {
        // Bit 0x4 is in none of the masks that executeBindings tests. A new presenter takes effect
        // only through the click callback, which reads mPresenter when the click happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        // Bit 0x8 selects the branch under mask 0x18, which passes refresh to the child.
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the child so the included binding observes LiveData under the same lifecycle
        // as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.loading, registered by updateLiveDataRegistration(0, ...); no other
        // id is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(MutableLiveData<Integer> Vm_loading, int fieldId) {
        // Only BR._all, the id a LiveData change reports, sets bit 0x1; returning true asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter called during the pass
            // schedules a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer vmLoading1State = null;
        AdjustProgressViewModel vm = mVm;
        Presenter presenter = mPresenter;
        boolean vmLoading1Int = false;
        int vmLoading1Int0One = 0;
        LoadingInterface refresh = mRefresh;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoading1 = 0;
        MutableLiveData<Integer> vmLoading = null;

        // 0x13 covers a loading change, a new vm and a full refresh. For example, setVm sets 0x2,
        // and 0x2 & 0x13 = 0x2, so loading is re-read from the new vm.
        if ((dirtyFlags & 0x13L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Registers even when vmLoading is null, which removes any observer on an
                    // earlier vm's LiveData, so only the current one reaches onFieldChange.
                    updateLiveDataRegistration(0, vmLoading);


                    // A null vm, a null LiveData or a null value leaves vmLoading1State null,
                    // which safeUnbox turns into 0. The state layout then stays VISIBLE; only a
                    // value of exactly 1 gives GONE.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoading1State = vmLoading.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoading1 = ViewDataBinding.safeUnbox(vmLoading1State);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                vmLoading1Int = androidxDatabindingViewDataBindingSafeUnboxVmLoading1 == 1;
                // Records which side of the loading == 1 test was taken: 0x40 for true and 0x20
                // for false, as in the flag mapping.
                if((dirtyFlags & 0x13L) != 0) {
                    if(vmLoading1Int) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // the loading state layout is hidden while loading == 1
                    vmLoading1Int0One = ((vmLoading1Int) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The visibility is applied to the included layout's root, not to this layout's root.
            this.mboundView1.getRoot().setVisibility(vmLoading1Int0One);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes refresh to the child when refresh changes (0x8) or on a full refresh (0x10).
            this.mboundView1.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Passes vm to the child when vm changes (0x2) or on a full refresh; a loading-only
            // change (0x1) skips this.
            this.mboundView1.setVm(vm);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full refresh, since the callback object never changes. A click reaches
            // _internalCallbackOnClick with source id 1.
            this.rootLayout.setOnClickListener(mCallback28);
        }
        // Runs the child's pending bindings now, so it updates in the same pass as this layout.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        Presenter presenter = mPresenter;


        // Reads mPresenter at click time, so a presenter set after binding is still used; with no
        // presenter the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Passes on the clicked view, which is the root layout.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): refresh
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 is false
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 is true
    flag mapping end*/
}
