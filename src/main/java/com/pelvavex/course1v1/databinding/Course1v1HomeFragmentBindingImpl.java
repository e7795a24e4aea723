/*
 * Keeps the home fragment's header, progress texts and labels in step with a CourseHomeVm, and
 * forwards their clicks to a Presenter. The view model's six observable fields are registered
 * under local ids 0 to 5. A change to one of them sets its bit in mDirtyFlags and asks for a
 * rebind; setVm and invalidateAll set wider bits. executeBindings takes and clears the bits under
 * the lock, rereads only the fields whose masks match, and writes them into the views. Five click
 * listeners, built once with source ids 1 to 5, all end in _internalCallbackOnClick, which hands
 * the clicked view to whatever presenter is set at that moment.
 */
package com.pelvavex.course1v1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.course1v1.BR;
import com.pelvavex.course1v1.R;

public class Course1v1HomeFragmentBindingImpl extends Course1v1HomeFragmentBinding implements com.pelvavex.course1v1.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included inside this one, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression go into slots 7 to 10 of the bindings array
     * through this map; slots 0 to 6 are filled from the views that hold expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_header, 7);
        sViewsWithIds.put(R.id.img_right_arrow, 8);
        sViewsWithIds.put(R.id.cl_progress, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each listener wraps this binding with a fixed source id: mCallback10 to mCallback14 carry 1
     * to 5, and that id is the switch key in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the inflated tree once and returns an 11-slot array, indices 0 to 10, one
     * slot per view this binding keeps.
     */
    public Course1v1HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Course1v1HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, one per view-model field tracked through
        // updateRegistration ids 0 to 5. Each cast relies on its index holding the view type named
        // here, and index 2 is kept back for mboundView2.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // These resets clear the tags mapBindings used to find the views, which leaves each view's
        // tag free for other use.
        this.clHeader.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootRL.setTag(null);
        this.tvLeftLabel.setTag(null);
        this.tvProgressLeft.setTag(null);
        this.tvProgressRight.setTag(null);
        this.tvRightLabel.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.pelvavex.course1v1.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.pelvavex.course1v1.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.pelvavex.course1v1.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.pelvavex.course1v1.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.pelvavex.course1v1.generated.callback.OnClickListener(this, 1);
        // Starts from a full invalidation so the first pass reads every field and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x200 alone is enough: every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a field change, setVm,
            // setPresenter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves the binding unchanged and returns false, so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.course1v1.view.viewmodel.CourseHomeVm) variable);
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
     * Bit 0x40 is part of all six field masks in executeBindings. A new view model, or null,
     * therefore makes the next pass reread each field and move every observer registration to the
     * new objects.
     */
    public void setVm(@Nullable com.pelvavex.course1v1.view.viewmodel.CourseHomeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * No executeBindings branch tests bit 0x80. Clicks read mPresenter when they fire, so a new
     * presenter is used from the next click on.
     */
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * The value is only stored: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for the observable that changed, so 0
        // to 5 match flags 0x1 to 0x20. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRightLable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLeftProgress((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeVmNeedConfirmVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmLeftLable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmNeedConfirmShow((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeVmRightProgress((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which ObservableField sends when its value is set, marks the
     * field dirty; any other property id is ignored and returns false. The five handlers below
     * follow the same rule, each with its own bit.
     */
    private boolean onChangeVmRightLable(androidx.databinding.ObservableField<java.lang.String> VmRightLable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftProgress(androidx.databinding.ObservableField<java.lang.CharSequence> VmLeftProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedConfirmVisible(androidx.databinding.ObservableInt VmNeedConfirmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftLable(androidx.databinding.ObservableField<java.lang.String> VmLeftLable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedConfirmShow(androidx.databinding.ObservableField<java.lang.CharSequence> VmNeedConfirmShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightProgress(androidx.databinding.ObservableField<java.lang.CharSequence> VmRightProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a field that changes while this pass
        // runs sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRightLableGet = null;
        java.lang.CharSequence vmLeftProgressGet = null;
        int vmNeedConfirmVisibleGet = 0;
        java.lang.String vmLeftLableGet = null;
        // With vm null every observable stays null, so the texts below are set to null and the
        // visibility to 0, which is View.VISIBLE.
        com.pelvavex.course1v1.view.viewmodel.CourseHomeVm vm = mVm;
        java.lang.CharSequence vmNeedConfirmShowGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> vmNeedConfirmShow = null;
        java.lang.CharSequence vmRightProgressGet = null;
        androidx.databinding.ObservableInt vmNeedConfirmVisible = null;
        androidx.databinding.ObservableField<java.lang.String> vmRightLable = null;
        androidx.databinding.ObservableField<java.lang.String> vmLeftLable = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> vmLeftProgress = null;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.CharSequence> vmRightProgress = null;

        // 0x27f is bits 0 to 6 plus bit 9, so any field bit, a new vm or a full invalidation means
        // something must be read.
        if ((dirtyFlags & 0x27fL) != 0) {


            // Each mask is field bit | 0x40 | 0x200. Here 0x1 | 0x40 | 0x200 = 0x241, so the right
            // label is reread when it changes, when vm is replaced or after invalidateAll, but not
            // when only bit 0x2 is set.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (vm != null) {
                        // read vm.rightLable
                        vmRightLable = vm.getRightLable();
                    }
                    // Moves the observer for id 0 onto the current field object and drops the old
                    // one. With null nothing is observed, so later changes reach onFieldChange
                    // case 0 only while a field is present.
                    updateRegistration(0, vmRightLable);


                    if (vmRightLable != null) {
                        // read vm.rightLable.get()
                        vmRightLableGet = vmRightLable.get();
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (vm != null) {
                        // read vm.leftProgress
                        vmLeftProgress = vm.getLeftProgress();
                    }
                    updateRegistration(1, vmLeftProgress);


                    if (vmLeftProgress != null) {
                        // read vm.leftProgress.get()
                        vmLeftProgressGet = vmLeftProgress.get();
                    }
            }
            if ((dirtyFlags & 0x244L) != 0) {

                    if (vm != null) {
                        // read vm.needConfirmVisible
                        vmNeedConfirmVisible = vm.getNeedConfirmVisible();
                    }
                    updateRegistration(2, vmNeedConfirmVisible);


                    if (vmNeedConfirmVisible != null) {
                        // read vm.needConfirmVisible.get()
                        vmNeedConfirmVisibleGet = vmNeedConfirmVisible.get();
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {

                    if (vm != null) {
                        // read vm.leftLable
                        vmLeftLable = vm.getLeftLable();
                    }
                    updateRegistration(3, vmLeftLable);


                    if (vmLeftLable != null) {
                        // read vm.leftLable.get()
                        vmLeftLableGet = vmLeftLable.get();
                    }
            }
            if ((dirtyFlags & 0x250L) != 0) {

                    if (vm != null) {
                        // read vm.needConfirmShow
                        vmNeedConfirmShow = vm.getNeedConfirmShow();
                    }
                    updateRegistration(4, vmNeedConfirmShow);


                    if (vmNeedConfirmShow != null) {
                        // read vm.needConfirmShow.get()
                        vmNeedConfirmShowGet = vmNeedConfirmShow.get();
                    }
            }
            if ((dirtyFlags & 0x260L) != 0) {

                    if (vm != null) {
                        // read vm.rightProgress
                        vmRightProgress = vm.getRightProgress();
                    }
                    updateRegistration(5, vmRightProgress);


                    if (vmRightProgress != null) {
                        // read vm.rightProgress.get()
                        vmRightProgressGet = vmRightProgress.get();
                    }
            }
        }
        // Only a full invalidation sets 0x200, so the listeners are attached on the first pass and
        // after invalidateAll, never on field or vm changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.clHeader.setOnClickListener(mCallback10);
            this.tvLeftLabel.setOnClickListener(mCallback12);
            this.tvProgressLeft.setOnClickListener(mCallback11);
            this.tvProgressRight.setOnClickListener(mCallback13);
            this.tvRightLabel.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // The int from needConfirmVisible goes straight to setVisibility, so it must be
            // View.VISIBLE, INVISIBLE or GONE; a stored 8 (View.GONE), for example, hides the
            // header.
            this.clHeader.setVisibility(vmNeedConfirmVisibleGet);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // mboundView2 is private, and this is the only place its text is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmNeedConfirmShowGet);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftLabel, vmLeftLableGet);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressLeft, vmLeftProgressGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressRight, vmRightProgressGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightLabel, vmRightLableGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;



        // Source ids map to the views they were attached to above: 1 clHeader, 2 tvProgressLeft, 3
        // tvLeftLabel, 4 tvProgressRight, 5 tvRightLabel. Every case does the same thing, and any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // A click that arrives before a presenter is set, or after it is cleared to null,
                // is dropped.
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.rightLable
        flag 1 (0x2L): vm.leftProgress
        flag 2 (0x4L): vm.needConfirmVisible
        flag 3 (0x8L): vm.leftLable
        flag 4 (0x10L): vm.needConfirmShow
        flag 5 (0x20L): vm.rightProgress
        flag 6 (0x40L): vm
        flag 7 (0x80L): presenter
        flag 9 (0x200L): null
    flag mapping end*/
}
