/*
 * Binds an AppointCourseViewModel, a Presenter and a LoadingInterface to the course appointment
 * layout, including an embedded layout_state binding. Each setter and each observed field change
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose mask matches. Four vm values (classShow,
 * mSubject, isAdjust, loading) are observed through registration slots 0 to 3, and onFieldChange
 * maps a change in slot n to bit 1<<n. A click on subjectLL goes through mCallback35 into
 * _internalCallbackOnClick, which reads the current presenter at click time.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

public class AppointCourseActivityBindingImpl extends AppointCourseActivityBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots in total; slot 5, the RelativeLayout, hosts the included
        // layout_state, whose binding is placed in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(5, 
            new String[] {"layout_state"},
            new int[] {6},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        // These views have ids but no expressions, so they only get slots 7 to 9 for the
        // superclass constructor: 7 is commonTB, 8 is dateRv and 9 is courseRv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTB, 7);
        sViewsWithIds.put(R.id.dateRv, 8);
        sViewsWithIds.put(R.id.courseRv, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Binding of the included layout_state; it is invalidated, given the lifecycle owner, vm and
     * refresh, and executed together with this binding.
     */
    @NonNull
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView51;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public AppointCourseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the ten-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppointCourseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching registration slots 0 to 3 used in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.pelvavex.ui.CommonTitleBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each view that carries expressions has its tag reset to null; setRootTag then stores
        // this binding on the root view.
        this.courseInfoRL.setTag(null);
        this.courseNameTv.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[6];
        // Marks mboundView51 as contained in this binding, so its rebinds are driven from here;
        // executeBindingsOn at the end of executeBindings runs it.
        setContainedBinding(this.mboundView51);
        this.rootLayout.setTag(null);
        this.subjectLL.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // The constructor ends by invalidating, so the first executeBindings pass binds every view
        // and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, replacing the all-ones initial value, yet every mask
                // tested in executeBindings includes 0x80, so this alone forces a full rebind.
                mDirtyFlags = 0x80L;
        }
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout_state binding counts as pending for this one.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller learns the layout has no such
        // variable; a value of the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.activity.viewmodel.AppointCourseViewModel) variable);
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

    public void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.AppointCourseViewModel Vm) {
        // Example: setVm sets 0x10, which lies in masks 0x91, 0x92, 0x94, 0x98 and 0x90, so all
        // four vm fields are reread, re-registered and vm is pushed to the included binding, while
        // refresh (mask 0xc0) is not resent.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        // Bit 0x20 appears in no mask in executeBindings; the presenter matters only when
        // subjectLL is clicked, and _internalCallbackOnClick reads mPresenter then, so a new
        // presenter takes effect without touching any view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        // Bit 0x40 is tested only by mask 0xc0, which resends refresh to the included binding.
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding can observe LiveData under the same
        // lifecycle.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration or updateLiveDataRegistration
        // in executeBindings; ids outside 0 to 3 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmClassShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMSubject((androidx.databinding.ObservableField<com.pelvavex.base.model.data.SubjectBean>) object, fieldId);
            case 2 :
                return onChangeVmIsAdjust((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmClassShow(androidx.databinding.ObservableField<java.lang.String> VmClassShow, int fieldId) {
        // Only whole-object notifications (BR._all) mark bit 0x1; any other property id returns
        // false, telling the caller no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSubject(androidx.databinding.ObservableField<com.pelvavex.base.model.data.SubjectBean> VmMSubject, int fieldId) {
        // Same rule as for classShow, marking bit 0x2, which refreshes only the subject name text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAdjust(androidx.databinding.ObservableBoolean VmIsAdjust, int fieldId) {
        // Marks bit 0x4, which refreshes only the visibility of courseInfoRL.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Marks bit 0x8, which refreshes only the visibility of the included state layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.appoint.view.activity.viewmodel.AppointCourseViewModel vm = mVm;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        boolean vmLoadingGetValueInt1 = false;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        int vmLoadingGetValueJavaLangObjectViewGONEViewVISIBLE = 0;
        int vmLoadingGetValueJavaLangObjectNull = 0;
        java.lang.String vmMSubjectGetSubjectName = null;
        java.lang.String vmClassShowGet = null;
        int vmIsAdjustGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmClassShow = null;
        androidx.databinding.ObservableField<com.pelvavex.base.model.data.SubjectBean> vmMSubject = null;
        boolean vmIsAdjustGet = false;
        com.pelvavex.base.model.data.SubjectBean vmMSubjectGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        androidx.databinding.ObservableBoolean vmIsAdjust = null;

        // 0x9f covers bits 0x1 to 0x10 plus 0x80; a pass started only by presenter or refresh
        // skips all vm reads.
        if ((dirtyFlags & 0x9fL) != 0) {

                // read vm != null
                boolean vmJavaLangObjectNull = false;
                // read vm
                vmJavaLangObjectNull = (vm) != (null);
            // With a null vm every observable stays null, so its registration is dropped and the
            // bound text or visibility falls back to null, VISIBLE or 0.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (vmJavaLangObjectNull) {
                            // read vm.classShow
                            vmClassShow = vm.getClassShow();
                    }
                    // Passing null removes the listener from the previous ObservableField, so a
                    // replaced or cleared vm stops driving this binding.
                    updateRegistration(0, vmClassShow);


                    if (vmClassShow != null) {
                        // read vm.classShow.get()
                        vmClassShowGet = vmClassShow.get();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (vmJavaLangObjectNull) {
                            // read vm.mSubject
                            vmMSubject = vm.getMSubject();
                    }
                    updateRegistration(1, vmMSubject);


                    if (vmMSubject != null) {
                        // read vm.mSubject.get()
                        vmMSubjectGet = vmMSubject.get();
                    }
                // The name is read only when the field holds a SubjectBean; otherwise mboundView4
                // is given null text.
                if (vmMSubjectGet != null) {
                    // read vm.mSubject.get().getSubjectName()
                    vmMSubjectGetSubjectName = vmMSubjectGet.getSubjectName();
                }
            }
            // isAdjust true hides courseInfoRL (GONE); false, a null ObservableBoolean or a null
            // vm leaves it VISIBLE.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (vmJavaLangObjectNull) {
                            // read vm.isAdjust
                            vmIsAdjust = vm.isAdjust();
                    }
                    updateRegistration(2, vmIsAdjust);


                    if (vmIsAdjust != null) {
                        // read vm.isAdjust.get()
                        vmIsAdjustGet = vmIsAdjust.get();
                    }
                if((dirtyFlags & 0x94L) != 0) {
                    if(vmIsAdjustGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.isAdjust.get() ? View.GONE : View.VISIBLE
                    vmIsAdjustGetViewGONEViewVISIBLE = ((vmIsAdjustGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: a loading value of 1 makes the state layout GONE; 0, 2 or null (safeUnbox
            // turns null into 0) make it VISIBLE.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (vmJavaLangObjectNull) {
                            // read vm.loading
                            vmLoading = vm.getLoading();
                    }
                    // loading is LiveData, so it is registered through updateLiveDataRegistration
                    // and needs the lifecycle owner to deliver changes.
                    updateLiveDataRegistration(3, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                    vmLoadingGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                    vmLoadingGetValueInt1 = (vmLoadingGetValueJavaLangObjectNull) == (1);
                if((dirtyFlags & 0x98L) != 0) {
                    if(vmLoadingGetValueInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmLoadingGetValueJavaLangObjectViewGONEViewVISIBLE = ((vmLoadingGetValueInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

            // Views are updated only for the bits that are set: a classShow change alone (0x1)
            // touches courseNameTv and nothing else.
            if ((dirtyFlags & 0x94L) != 0) {
                this.courseInfoRL.setVisibility(vmIsAdjustGetViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameTv, vmClassShowGet);
            }
            if ((dirtyFlags & 0x92L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMSubjectGetSubjectName);
            }
            if ((dirtyFlags & 0x98L) != 0) {
                this.mboundView51.getRoot().setVisibility(vmLoadingGetValueJavaLangObjectViewGONEViewVISIBLE);
            }
            // refresh and vm are handed to the included binding first, and executeBindingsOn at
            // the end runs it, so those values reach its views in the same pass.
            if ((dirtyFlags & 0xc0L) != 0) {
                this.mboundView51.setRefresh(refresh);
            }
            if ((dirtyFlags & 0x90L) != 0) {
                this.mboundView51.setVm(vm);
            }
        // The listener is installed only on a full invalidation, which the constructor always
        // performs, because mCallback35 never changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.subjectLL.setOnClickListener(mCallback35);
        }
        executeBindingsOn(mboundView51);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;



        // sourceId is ignored since this layout has a single callback, created with id 1; a null
        // presenter makes the click do nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.classShow
        flag 1 (0x2L): vm.mSubject
        flag 2 (0x4L): vm.isAdjust
        flag 3 (0x8L): vm.loading
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): refresh
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): vm.isAdjust.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): vm.isAdjust.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
