/*
 * Shows or hides an included state layout according to the view model's loading value for the
 * adjust_course_activity layout. It also passes the view model and the refresh callback down to
 * that included binding, and routes clicks on the root container to the presenter. Setters and the
 * loading LiveData set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, recomputes only the outputs whose bits changed, then runs the included binding's
 * pending work. The included binding is invalidated, checked for pending work and given the
 * lifecycle owner along with this one, so both stay in step.
 */
package com.pelvavex.adjust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;

public class AdjustCourseActivityBindingImpl extends AdjustCourseActivityBinding implements com.pelvavex.adjust.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Marks the root (index 0) as including layout_state, whose binding lands in slot 1; 9 is
        // the size of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {1},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTB, 2);
        sViewsWithIds.put(R.id.re_course_show, 3);
        sViewsWithIds.put(R.id.tv_target, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tv_buy, 8);
    }
    // views
    @NonNull
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public AdjustCourseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are the root, the included state binding, and slots 2 to 8 for the views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdjustCourseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables watched: local field 0, vm.loading.
        super(bindingComponent, root, 1
            , (com.pelvavex.ui.CommonTitleBar) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-bind bit; it attaches the click listener and is part of
                // every other mask, so the first pass computes all outputs.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its bindings also run in full on the next
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
    }
    @Override
    public void setVm(@Nullable com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks a new model, so executeBindings re-reads vm.loading and hands vm to the
            // included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 matches no mask in executeBindings; the click callback reads mPresenter when the
            // click happens, so a new presenter takes effect without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x10 leads the next pass, through the 0x30 mask, to give the new callback to the
            // included binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so the LiveData it observes follows the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Only BR._all counts as a change of the loading value.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int booleanDataBindingViewVISIBLEViewGONE = 0;
        com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel vm = mVm;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        boolean booleanVmLoadingGetValueJavaLangIntegerOne = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        java.lang.Integer vmLoadingGetValue = null;

        // 0x25 is loading changed (0x1) plus new vm (0x4) plus first bind (0x20).
        if ((dirtyFlags & 0x25L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Moves the observer to the current model's loading LiveData, or drops it when
                // there is no model.
                updateLiveDataRegistration(0, vmLoading);


                // A null vm, LiveData or value unboxes to 0, so only a value of exactly 1 hides
                // the state layout: 1 gives GONE, while 0, 2 or null give VISIBLE.
                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read vm.loading.getValue() == 1
                booleanVmLoadingGetValueJavaLangIntegerOne = ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
            if((dirtyFlags & 0x25L) != 0) {
                if(booleanVmLoadingGetValueJavaLangIntegerOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                booleanDataBindingViewVISIBLEViewGONE = (booleanVmLoadingGetValueJavaLangIntegerOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on the initial bind, because mCallback4 is final and always reads the
            // current presenter.
            this.rootLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Visibility is set on the included layout's root view, not on this screen's root.
            this.mboundView0.getRoot().setVisibility(booleanDataBindingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs on the first bind or when refresh changes (0x30).
            this.mboundView0.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView0.setVm(vm);
        }
        // Runs the included binding's pending work now, after its variables above were updated, so
        // its views match in the same pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A click before any presenter is set, or after it is set to null, is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag: 0x1L vm.loading, 0x4L vm, 0x8L presenter, 0x10L refresh, 0x20L initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
