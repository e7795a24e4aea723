/*
 * Fills the absence screen's views from an AbsenceViewModel and routes three click targets to a
 * Presenter. Setters and observable-change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * view groups whose bits are set. The view model's course status, course entity and loading value
 * are registered in slots 0, 1 and 2, so their changes return through onFieldChange. An included
 * state layout receives the view model and refresh handler, follows the same lifecycle owner, and
 * is rebound at the end of each pass.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

/**
 * Implements the click-listener callback interface so each of the three OnClickListener objects
 * below dispatches back into _internalCallbackOnClick with its own source id.
 */
public class AppointAbsenceActivityBindingImpl extends AppointAbsenceActivityBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 33 slots: indices 0 to 27 are tagged views, 28 is the included
        // state layout, and 29 to 32 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The state layout is included inside bound view 1 (mboundView1), and its binding is
        // placed at index 28 of the array.
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {28},
            new int[] {com.pelvavex.ui.R.layout.layout_state});
        // These views have ids but no expressions bound to them; their indices 29 to 32 supply the
        // id-based fields of the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTB, 29);
        sViewsWithIds.put(R.id.line_input_contanter, 30);
        sViewsWithIds.put(R.id.img_tip, 31);
        sViewsWithIds.put(R.id.line_select_identity, 32);
    }
    // views
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Each field is named after the array index it was taken from, except mboundView14, which
     * holds the included binding from index 28; index 14 itself is tvTokenCopy.
     */
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.LinearLayout mboundView13;
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.LinearLayout mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView25;
    private final android.widget.TextView mboundView26;
    private final android.widget.TextView mboundView27;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Source ids: mCallback17 is 1 (reConnectTeacher), mCallback18 is 2 (lineSelectCourse), and
     * mCallback19 is 3 (tvTokenCopy), matching the cases in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    public AppointAbsenceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 33-entry array using the include
        // and id tables above, and the private constructor reads its views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private AppointAbsenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observable slots: course status (0), entity (1) and
        // loading (2). Root is index 0, reConnectTeacher 3, lineSelectCourse 7 and tvTokenCopy 14.
        super(bindingComponent, root, 3
            , (com.pelvavex.ui.CommonTitleBar) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (com.pelvavex.ui.IMMListenerRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        this.infoRootLayout.setTag(null);
        this.lineSelectCourse.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[28];
        // The included layout is a binding, not a plain view, so it is registered as a child
        // binding instead of having its tag cleared.
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.reConnectTeacher.setTag(null);
        this.tvTokenCopy.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it again.
        setRootTag(root);
        // listeners
        mCallback19 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        // Nothing is shown until the first executeBindings pass, which this schedules with every
        // group marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the initial bit. Every mask tested in executeBindings (0x4f, 0x49, 0x4a,
                // 0x4c, 0x60, 0x48) contains it, so setting this one bit is enough to refresh
                // every group and attach the listeners.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately
        // or it would keep stale values.
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or the included binding still has
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers set a variable by its BR id. It returns false for an id this layout does
        // not declare, so they can tell the value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.activity.viewmodel.AbsenceViewModel) variable);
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

    public void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.AbsenceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 appears in the course-status (0x49), entity (0x4a), loading (0x4c) and
            // included-vm (0x48) masks. A new view model therefore re-reads every value and moves
            // the registrations from the old model's observables to the new one.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the binding itself that its vm property changed, separately from
        // refreshing the views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view group in executeBindings tests 0x10, because mPresenter is read only when a
            // click arrives; a new presenter takes effect on the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x20 appears only in the 0x60 mask, so a new refresh handler is passed to the
            // included layout without re-reading any view-model values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed inside the included layout is tied to the same
        // lifecycle as this binding's own.
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Returning true tells the base class to schedule a rebind, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCourseStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMEntity((androidx.databinding.ObservableField<com.pelvavex.appoint.model.data.CourseDetailWrapper>) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCourseStatus(androidx.databinding.ObservableField<java.lang.String> VmCourseStatus, int fieldId) {
        switch (fieldId) {
            // Observable fields and LiveData report a value change with fieldId BR._all. Setting
            // 0x1 makes the 0x49 group re-read courseStatus; any other fieldId is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMEntity(androidx.databinding.ObservableField<com.pelvavex.appoint.model.data.CourseDetailWrapper> VmMEntity, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 reruns the entity group (0x4a), so a new wrapper refreshes every detail text
            // and both online-dependent layouts together.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 reruns the loading group (0x4c), which recomputes the state layout's
            // visibility from the new value.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCourseStatusGet = null;
        java.lang.String vmMEntityDurationTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.String vmMEntityTeacherType = null;
        java.lang.String vmMEntityErrorMessage = null;
        java.lang.String vmMEntityHomework = null;
        java.lang.String vmMEntityTeacherName = null;
        java.lang.String vmMEntitySubjectName = null;
        // The variables are read into locals once, so the whole pass works from one view model
        // even if a setter runs meanwhile.
        com.pelvavex.appoint.view.activity.viewmodel.AbsenceViewModel vm = mVm;
        int vmLoadingValueGet = 0;
        java.lang.String vmMEntityOnline = null;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        java.lang.String vmMEntityStudentPassword = null;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        androidx.databinding.ObservableField<java.lang.String> vmCourseStatus = null;
        java.lang.String vmMEntityTeacherSignoutTime = null;
        java.lang.String vmMEntityLeafSubjectName = null;
        java.lang.String vmMEntityTeacherEnterTime = null;
        com.pelvavex.appoint.model.data.CourseDetailBean vmMEntityEntity = null;
        java.lang.String vmMEntityRealLesson = null;
        java.lang.String vmMEntityStartTime = null;
        java.lang.String vmMEntityStudentRegisterTimeStr = null;
        java.lang.String vmMEntityRemark = null;
        com.pelvavex.appoint.model.data.CourseDetailWrapper vmMEntity = null;
        java.lang.String vmMEntityTeacherRegisterTime = null;
        java.lang.String vmMEntityOperatorTime = null;
        java.lang.String vmMEntityErrorTypeShow = null;
        boolean vmLoadingValueGet1 = false;
        int vmMEntityEntityGetOnlineViewGONEViewVISIBLE = 0;
        int vmMEntityEntityGetOnlineViewVISIBLEViewGONE = 0;
        java.lang.Integer vmLoadingValue = null;
        java.lang.String vmMEntityTotalLesson = null;
        java.lang.String vmMEntityOperator = null;
        androidx.databinding.ObservableField<com.pelvavex.appoint.model.data.CourseDetailWrapper> vmMEntity1 = null;
        java.lang.String vmMEntityStudentEnterTime = null;

        // 0x4f covers the three observable bits, vm and the initial bit. When only the presenter
        // or refresh handler changed, no view-model value is read.
        if ((dirtyFlags & 0x4fL) != 0) {

                if ((dirtyFlags & 0x49L) != 0) {
                        if (vm != null) {
                            // read vm.courseStatus
                            vmCourseStatus = vm.getCourseStatus();
                        }
                        // Called even when vmCourseStatus is null. Registering null drops the
                        // listener from a previous model's field, so an old model can no longer
                        // trigger rebinds.
                        updateRegistration(0, vmCourseStatus);

                        if (vmCourseStatus != null) {
                            // read vm.courseStatus.get()
                            vmCourseStatusGet = vmCourseStatus.get();
                        }
                }
                if ((dirtyFlags & 0x4aL) != 0) {

                        if (vm != null) {
                            // read vm.mEntity
                            vmMEntity1 = vm.getMEntity();
                        }
                        // Slot 1 ties the entity field to onChangeVmMEntity. Re-registering on
                        // every pass follows a swap of view model or field instance.
                        updateRegistration(1, vmMEntity1);


                        if (vmMEntity1 != null) {
                            // read vm.mEntity.get()
                            vmMEntity = vmMEntity1.get();
                        }


                        // With a null vm, field or wrapper, every text local stays null, so each
                        // detail TextView is cleared instead of keeping old text.
                        if (vmMEntity != null) {
                            // read vm.mEntity.get().durationTime
                            vmMEntityDurationTime = vmMEntity.getDurationTime();
                            // read vm.mEntity.get().teacherType
                            vmMEntityTeacherType = vmMEntity.getTeacherType();
                            // read vm.mEntity.get().errorMessage
                            vmMEntityErrorMessage = vmMEntity.getErrorMessage();
                            // read vm.mEntity.get().homework
                            vmMEntityHomework = vmMEntity.getHomework();
                            // read vm.mEntity.get().teacherName
                            vmMEntityTeacherName = vmMEntity.getTeacherName();
                            // read vm.mEntity.get().subjectName
                            vmMEntitySubjectName = vmMEntity.getSubjectName();
                            // read vm.mEntity.get().online
                            vmMEntityOnline = vmMEntity.getOnline();
                            // read vm.mEntity.get().studentPassword
                            vmMEntityStudentPassword = vmMEntity.getStudentPassword();
                            // read vm.mEntity.get().teacherSignoutTime
                            vmMEntityTeacherSignoutTime = vmMEntity.getTeacherSignoutTime();
                            // read vm.mEntity.get().leafSubjectName
                            vmMEntityLeafSubjectName = vmMEntity.getLeafSubjectName();
                            // read vm.mEntity.get().teacherEnterTime
                            vmMEntityTeacherEnterTime = vmMEntity.getTeacherEnterTime();
                            // read vm.mEntity.get().entity
                            vmMEntityEntity = vmMEntity.getEntity();
                            // read vm.mEntity.get().realLesson
                            vmMEntityRealLesson = vmMEntity.getRealLesson();
                            // read vm.mEntity.get().startTime
                            vmMEntityStartTime = vmMEntity.getStartTime();
                            // read vm.mEntity.get().studentRegisterTimeStr
                            vmMEntityStudentRegisterTimeStr = vmMEntity.getStudentRegisterTimeStr();
                            // read vm.mEntity.get().remark
                            vmMEntityRemark = vmMEntity.getRemark();
                            // read vm.mEntity.get().teacherRegisterTime
                            vmMEntityTeacherRegisterTime = vmMEntity.getTeacherRegisterTime();
                            // read vm.mEntity.get().operatorTime
                            vmMEntityOperatorTime = vmMEntity.getOperatorTime();
                            // read vm.mEntity.get().errorTypeShow
                            vmMEntityErrorTypeShow = vmMEntity.getErrorTypeShow();
                            // read vm.mEntity.get().totalLesson
                            vmMEntityTotalLesson = vmMEntity.getTotalLesson();
                            // read vm.mEntity.get().operator
                            vmMEntityOperator = vmMEntity.getOperator();
                            // read vm.mEntity.get().studentEnterTime
                            vmMEntityStudentEnterTime = vmMEntity.getStudentEnterTime();
                        }
                        // Defaults to false when the inner entity is null, which treats the course
                        // as not online.
                        boolean vmMEntityEntityGetOnline = false;


                        if (vmMEntityEntity != null) {
                            // read vm.mEntity.get().entity.getOnline()
                            vmMEntityEntityGetOnline = vmMEntityEntity.getOnline();
                        }
                    // Example: online true makes mboundView13 VISIBLE and mboundView17 GONE; false
                    // gives the reverse, so exactly one of the two layouts is ever shown.
                    if((dirtyFlags & 0x4aL) != 0) {
                        if(vmMEntityEntityGetOnline) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read vm.mEntity.get().entity.getOnline() ? View.GONE : View.VISIBLE
                        vmMEntityEntityGetOnlineViewGONEViewVISIBLE = ((vmMEntityEntityGetOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read vm.mEntity.get().entity.getOnline() ? View.VISIBLE : View.GONE
                        vmMEntityEntityGetOnlineViewVISIBLEViewGONE = ((vmMEntityEntityGetOnline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x4cL) != 0) {




                        if (vm != null) {
                            // read vm.loading
                            vmLoading = vm.getLoading();
                        }
                        // LiveData is registered through the lifecycle owner. Without
                        // setLifecycleOwner, later changes to loading are not observed and only
                        // the value read here is used.
                        updateLiveDataRegistration(2, vmLoading);


                        if (vmLoading != null) {
                            // read vm.loading.getValue()
                            vmLoadingValue = vmLoading.getValue();
                        }


                        // read vm.loading.getValue() == 1
                        vmLoadingValueGet1 = ViewDataBinding.safeUnbox(vmLoadingValue) == 1;
                    // safeUnbox turns a null value into 0, so a missing loading value counts as
                    // not 1. Example: value 1 makes the state layout GONE; null, 0 or 2 make it
                    // VISIBLE.
                    if((dirtyFlags & 0x4cL) != 0) {
                        if(vmLoadingValueGet1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                        vmLoadingValueGet = ((vmLoadingValueGet1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // The listeners are attached only on passes that carry the initial bit. They look up the
        // presenter when clicked, so they need no re-attaching when it changes.
        if ((dirtyFlags & 0x40L) != 0) {

                this.lineSelectCourse.setOnClickListener(mCallback18);
                this.reConnectTeacher.setOnClickListener(mCallback17);
                this.tvTokenCopy.setOnClickListener(mCallback19);
        }
        // All entity-derived views are written together from the locals computed under the same
        // mask.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmMEntityStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmMEntityDurationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmMEntityTotalLesson);
            this.mboundView13.setVisibility(vmMEntityEntityGetOnlineViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmMEntityStudentEnterTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmMEntityTeacherEnterTime);
            this.mboundView17.setVisibility(vmMEntityEntityGetOnlineViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmMEntityStudentRegisterTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmMEntityTeacherRegisterTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmMEntityTeacherSignoutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmMEntityRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, vmMEntityHomework);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmMEntityOperator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, vmMEntityOperatorTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, vmMEntityRealLesson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, vmMEntityErrorTypeShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, vmMEntityErrorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMEntityTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmMEntityTeacherType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmMEntitySubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmMEntityLeafSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmMEntityOnline);
            // tvTokenCopy shows the entity's studentPassword and is also click source 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTokenCopy, vmMEntityStudentPassword);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Visibility is set on the included layout's root view directly, not through that
            // binding's variables.
            this.mboundView14.getRoot().setVisibility(vmLoadingValueGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs on the initial pass or when setRefresh was called; a null handler is passed on
            // as null.
            this.mboundView14.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The included layout receives the same view model, so a new vm reaches it in the same
            // pass.
            this.mboundView14.setVm(vm);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Only course status changes, a new vm or the initial pass rewrite this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCourseStatusGet);
        }
        // Runs the included binding's pending work now, so the vm, refresh and visibility set just
        // above show in the same frame rather than after its own scheduled pass.
        executeBindingsOn(mboundView14);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on lineSelectCourse arrives as source id 2 and is passed to
        // presenter.onClick with the tapped view. An id other than 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // With no presenter set, the click is dropped without error; the view is not
                // disabled.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    {
                        // presenter.onClick(reConnectTeacher)
                        presenter.onClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // presenter
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    {
                        // presenter.onClick(lineSelectCourse)
                        presenter.onClick(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                // presenter
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                // Same null check as the other sources, so tapping tvTokenCopy before a presenter
                // is set has no effect.
                if (presenterJavaLangObjectNull) {




                    {
                        // presenter.onClick(tvTokenCopy)
                        presenter.onClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.courseStatus
        flag 1 (0x2L): vm.mEntity
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): refresh
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): vm.mEntity.get().entity.getOnline() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): vm.mEntity.get().entity.getOnline() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): vm.mEntity.get().entity.getOnline() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.mEntity.get().entity.getOnline() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
