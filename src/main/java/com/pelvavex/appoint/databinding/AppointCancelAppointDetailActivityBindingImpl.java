/*
 * Binds the cancelled-appointment detail screen to a CancelAppointDetailViewModel. It reads three
 * observables from the view model, copies the cancellation and course fields into text views, and
 * forwards three clicks to a presenter. The screen also contains an included layout_state binding.
 * This class passes that binding the refresh handler and the view model, shows or hides its root
 * according to the loading value, and runs its pending bindings at the end of every pass. Setters
 * and observable callbacks only raise bits in mDirtyFlags. executeBindings then redoes just the
 * blocks whose masks those bits touch.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

public class AppointCancelAppointDetailActivityBindingImpl extends AppointCancelAppointDetailActivityBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array holds 23 slots, which matches the count given to mapBindings. The
        // RelativeLayout in slot 1 hosts the layout_state include, and that include's binding is
        // stored in slot 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {18},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        // These four views are located by id and get slots 19 to 22, but no expressions are bound
        // to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTB, 19);
        sViewsWithIds.put(R.id.line_input_contanter, 20);
        sViewsWithIds.put(R.id.img_tip, 21);
        sViewsWithIds.put(R.id.line_select_identity, 22);
    }
    // views
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.LinearLayout mboundView16;
    /**
     * Holds the included state layout's binding. It is read from slot 18, the slot assigned in
     * sIncludes.
     */
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView17;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback43;

    public AppointCancelAppointDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AppointCancelAppointDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observables this binding can register. Slots 0 to 2 are
        // used by updateRegistration and updateLiveDataRegistration, and onFieldChange switches on
        // the same slots.
        super(bindingComponent, root, 3
            , (com.pelvavex.ui.CommonTitleBar) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (com.pelvavex.ui.IMMListenerRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        // The tags used to find the bound views are cleared after lookup, so the views are not
        // mistaken for binding roots later.
        this.infoRootLayout.setTag(null);
        this.lineSelectCourse.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[18];
        // Registers the included binding as a child of this one. Its pending work is then run from
        // here through executeBindingsOn.
        setContainedBinding(this.mboundView17);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.reConnectTeacher.setTag(null);
        this.tvTokenCopy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 replaces the all-ones initializer. The bit is part of every mask that
                // executeBindings tests (0x67, 0x61, 0x62, 0x64, 0x50, 0x60, 0x40), so the next
                // pass runs every branch.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so its own values are recomputed on the
        // next pass.
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout counts as pending for the whole screen.
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((com.pelvavex.base.helper.network.LoadingInterface) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.activity.viewmodel.CancelAppointDetailViewModel) variable);
        }
        else {
            // An unknown id leaves every field untouched, and false tells the caller that no
            // variable accepted the value.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask tested in executeBindings includes bit 0x8, so a new presenter triggers no
            // view work. The click handlers fetch mPresenter when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 matches only the 0x50 block, so a new refresh handler is just handed to the
            // included binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }
    public void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.CancelAppointDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of masks 0x61, 0x62, 0x64 and 0x60. A new view model therefore
            // re-reads all three observables, moves the registrations to the new model's fields,
            // and passes the model to the included binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding receives the same owner, because the LiveData it observes is only
        // watched while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the observable was registered: 0 for cancelTypeShow,
        // 1 for mEntity and 2 for loading. Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCancelTypeShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMEntity((androidx.databinding.ObservableField<com.pelvavex.appoint.model.data.CourseDetailWrapper>) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCancelTypeShow(androidx.databinding.ObservableField<java.lang.String> VmCancelTypeShow, int fieldId) {
        // Only a change reported as BR._all raises the bit, and ObservableField.set and LiveData
        // updates both report that id. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMEntity(androidx.databinding.ObservableField<com.pelvavex.appoint.model.data.CourseDetailWrapper> VmMEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // raises new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.appoint.view.activity.viewmodel.CancelAppointDetailViewModel vm = mVm;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        androidx.databinding.ObservableField<java.lang.String> vmCancelTypeShow = null;
        java.lang.String vmCancelTypeShowGet = null;
        androidx.databinding.ObservableField<com.pelvavex.appoint.model.data.CourseDetailWrapper> vmMEntity1 = null;
        com.pelvavex.appoint.model.data.CourseDetailWrapper vmMEntity = null;
        com.pelvavex.appoint.model.data.CourseDetailBean vmMEntityEntity = null;
        java.lang.String vmMEntityCanceler = null;
        java.lang.String vmMEntityCancelTime = null;
        java.lang.String vmMEntityCancelReason = null;
        java.lang.String vmMEntityTeacherName = null;
        java.lang.String vmMEntityTeacherType = null;
        java.lang.String vmMEntitySubjectName = null;
        java.lang.String vmMEntityLeafSubjectName = null;
        java.lang.String vmMEntityOnline = null;
        java.lang.String vmMEntityStartTime = null;
        java.lang.String vmMEntityDurationTime = null;
        java.lang.String vmMEntityTotalLesson = null;
        java.lang.String vmMEntityStudentPassword = null;
        int vmMEntityEntityGetOnlineViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingValue = null;
        int vmLoadingValueGet = 0;

        // The reading block runs only when an observable bit, the view-model bit or the
        // full-invalidation bit is set. Example: flags of 0x10 from setRefresh give 0x10 & 0x67 =
        // 0, so nothing is read and only the 0x50 block runs.
        if ((dirtyFlags & 0x67L) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                        if (vm != null) {
                            // read vm.cancelTypeShow
                            vmCancelTypeShow = vm.getCancelTypeShow();
                        }
                        // This runs even when vm or the field is null. Passing null drops the
                        // listener left in slot 0 from an earlier view model.
                        updateRegistration(0, vmCancelTypeShow);

                        if (vmCancelTypeShow != null) {
                            // read vm.cancelTypeShow.get()
                            vmCancelTypeShowGet = vmCancelTypeShow.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (vm != null) {
                            // read vm.mEntity
                            vmMEntity1 = vm.getMEntity();
                        }
                        updateRegistration(1, vmMEntity1);

                        if (vmMEntity1 != null) {
                            // read vm.mEntity.get()
                            vmMEntity = vmMEntity1.get();
                        }

                        // If the wrapper is null, every text stays null and each TextView is set
                        // to null text, which shows as empty.
                        if (vmMEntity != null) {
                            vmMEntityCanceler = vmMEntity.getCanceler();
                            vmMEntityCancelTime = vmMEntity.getCancelTime();
                            vmMEntityCancelReason = vmMEntity.getCancelReason();
                            vmMEntityTeacherName = vmMEntity.getTeacherName();
                            vmMEntityTeacherType = vmMEntity.getTeacherType();
                            vmMEntitySubjectName = vmMEntity.getSubjectName();
                            vmMEntityLeafSubjectName = vmMEntity.getLeafSubjectName();
                            vmMEntityOnline = vmMEntity.getOnline();
                            vmMEntityStartTime = vmMEntity.getStartTime();
                            vmMEntityDurationTime = vmMEntity.getDurationTime();
                            vmMEntityTotalLesson = vmMEntity.getTotalLesson();
                            vmMEntityStudentPassword = vmMEntity.getStudentPassword();
                            vmMEntityEntity = vmMEntity.getEntity();
                        }
                        // This defaults to false, so the online section is hidden whenever the
                        // wrapper or its inner entity is missing.
                        boolean vmMEntityEntityGetOnline = false;

                        if (vmMEntityEntity != null) {
                            // read vm.mEntity.get().entity.getOnline()
                            vmMEntityEntityGetOnline = vmMEntityEntity.getOnline();
                        }

                        // read vm.mEntity.get().entity.getOnline() ? View.VISIBLE : View.GONE
                        vmMEntityEntityGetOnlineViewVISIBLEViewGONE = ((vmMEntityEntityGetOnline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vm != null) {
                            // read vm.loading
                            vmLoading = vm.getLoading();
                        }
                        // The LiveData is observed through the lifecycle owner, so without an
                        // owner its changes never reach onFieldChange.
                        updateLiveDataRegistration(2, vmLoading);

                        if (vmLoading != null) {
                            // read vm.loading.getValue()
                            vmLoadingValue = vmLoading.getValue();
                        }

                        // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                        vmLoadingValueGet = ((ViewDataBinding.safeUnbox(vmLoadingValue) == 1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Click listeners are attached only on a full invalidation. They stay in place afterwards
        // because they look up the presenter for each click.
        if ((dirtyFlags & 0x40L) != 0) {

                this.reConnectTeacher.setOnClickListener(mCallback41);
                this.lineSelectCourse.setOnClickListener(mCallback42);
                this.tvTokenCopy.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCancelTypeShowGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMEntityCanceler);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMEntityCancelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmMEntityCancelReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmMEntityTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmMEntityTeacherType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmMEntitySubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmMEntityLeafSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmMEntityOnline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmMEntityStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmMEntityDurationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmMEntityTotalLesson);
            this.mboundView16.setVisibility(vmMEntityEntityGetOnlineViewVISIBLEViewGONE);
            // The token view shows the student password, and a click on it is also sent to the
            // presenter through callback 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTokenCopy, vmMEntityStudentPassword);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The visibility is applied to the included layout's root view, not to its container
            // mBoundView1.
            this.mboundView17.getRoot().setVisibility(vmLoadingValueGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The refresh handler is passed on when it changes or when everything is invalidated.
            this.mboundView17.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The view model is passed on under the same rule as the refresh handler: on change or
            // on a full invalidation.
            this.mboundView17.setVm(vm);
        }
        // This runs after the values above have been handed over, so the included layout binds the
        // new refresh handler and view model within this same pass.
        executeBindingsOn(mboundView17);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter when the click arrives and passes along the clicked view. If
        // no presenter has been set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // presenter.onClick(reConnectTeacher)
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter.onClick(lineSelectCourse)
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter.onClick(tvTokenCopy)
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.cancelTypeShow
        flag 1 (0x2L): vm.mEntity
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): presenter
        flag 4 (0x10L): refresh
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
