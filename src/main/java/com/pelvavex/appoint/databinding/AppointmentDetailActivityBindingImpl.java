/*
 * Binds a course/appointment detail screen to an AppointmentDetailViewModel, a Presenter and a
 * LoadingInterface. Each setter and each change notification from the four observed view-model
 * members (mEntity, cancelBtnShow, courseStatusShow, loading) ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * bit mask overlaps them: text from the CourseDetailWrapper, visibility from its status, statusStr
 * and entity.online, and the loading value. Five clickable views share click wrappers that call
 * back into _internalCallbackOnClick, which forwards every click to presenter.onClick. The
 * included state layout binding (mboundView28) gets the same vm, refresh and lifecycle owner and
 * is executed in the same pass.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.view.activity.viewmodel.AppointmentDetailViewModel;

/**
 * Implements the click Listener so that each OnClickListener wrapper built in the constructor
 * calls _internalCallbackOnClick with its own source id; the id alone decides which branch handles
 * the click.
 */
public class AppointmentDetailActivityBindingImpl extends AppointmentDetailActivityBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 33 slots, one per indexed view. The layout at index 1 includes
        // layout_state, whose binding object lands in slot 28 and is stored as mboundView28.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[] {"layout_state"}, new int[] {28}, new int[] {com.pelvavex.ui.R.layout.layout_state});
        // These four views have ids but no expressions. Slots 29 to 32 are only handed to the
        // superclass constructor (title bar, input container, tip image, identity row) and are
        // never touched by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.appoint.R.id.commonTB, 29);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.line_input_contanter, 30);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.img_tip, 31);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.line_select_identity, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.Space mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * Binding for the included layout_state. invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings all forward to it, so it is never refreshed separately from this
     * binding.
     */
    @Nullable
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView28;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    /**
     * Each click wrapper is final and created once in the constructor. executeBindings only
     * attaches it to a view on a full rebind (bit 0x80).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public AppointmentDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills the 33 slots by index, using sIncludes
        // for the included layout and sViewsWithIds for views located by id. The private
        // constructor then reads the result by those same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private AppointmentDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields. It must match registration slots 0 to 3
        // used by updateRegistration and by onFieldChange. The casts follow the superclass
        // constructor's parameter order, so reordering them would put views into the wrong fields.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[27]
            , (com.pelvavex.ui.CommonTitleBar) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (com.pelvavex.ui.IMMListenerRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views hold no
        // leftover binding tag once the binding owns them.
        this.cancelTv.setTag(null);
        this.commitBTN.setTag(null);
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
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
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
        this.mboundView25 = (android.widget.Space) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[28];
        // Registers the included binding as a child instead of clearing a tag, because slot 28
        // holds a binding object rather than a View.
        setContainedBinding(this.mboundView28);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.reConnectTeacher.setTag(null);
        this.tvTokenCopy.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback61 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 4);
        // Source ids map to views as follows: 1 is cancelTv, 2 is reConnectTeacher, 3 is
        // lineSelectCourse, 4 is tvTokenCopy and 5 is commitBTN. The numbers in the field names do
        // not follow the ids, so match them by the constructor argument.
        mCallback60 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 5);
        mCallback58 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        mCallback59 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 3);
        // Runs after the click wrappers exist. The 0x80 bit it sets is what makes the first
        // executeBindings attach them and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The field starts as all ones, and 0x80 alone is enough
                // because every mask tested in executeBindings includes 0x80, so all views are
                // refreshed.
                mDirtyFlags = 0x80L;
        }
        // Invalidates the included binding too, so a full rebind reaches the state layout's own
        // expressions and not just the values this binding passes in.
        mboundView28.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here or if the included binding has its own
            // pending work. A change inside the state layout therefore counts even when this
            // binding is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the vm, presenter and refresh variable ids. Any other id leaves
        // every field unchanged and returns false, which lets a caller detect that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((AppointmentDetailViewModel) variable);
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
    public void setVm(@Nullable AppointmentDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x91, 0x92, 0x94, 0x98 and 0x90. Replacing the view model
            // therefore re-reads and re-registers all four observed members and passes the new vm
            // to the included binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view mask tests 0x20. The presenter only matters at click time, because
            // _internalCallbackOnClick reads mPresenter fresh on each click, so a new presenter
            // takes effect without any view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x40 is tested only by mask 0xc0, which pushes the new LoadingInterface into the
            // included binding on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to the included binding so that its LiveData-based
        // expressions can also be observed.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView28.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Slot 0 is mEntity, 1 is cancelBtnShow, 2
        // is courseStatusShow and 3 is loading. Any other slot returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMEntity(((androidx.databinding.ObservableField<com.pelvavex.appoint.model.data.CourseDetailWrapper>) object), fieldId);
            case 1 :
                return onChangeVmCancelBtnShow(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeVmCourseStatusShow(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeVmLoading(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeVmMEntity(androidx.databinding.ObservableField<com.pelvavex.appoint.model.data.CourseDetailWrapper> VmMEntity, int fieldId) {
        // Only a whole-object change (fieldId equal to _all) marks bit 0x1. A change reported for
        // a specific property id of the ObservableField returns false and does not trigger a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCancelBtnShow(androidx.databinding.ObservableBoolean VmCancelBtnShow, int fieldId) {
        // Same rule as for mEntity: only an _all change sets bit 0x2, which leads only to
        // cancelTv's visibility being recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCourseStatusShow(androidx.databinding.ObservableField<java.lang.String> VmCourseStatusShow, int fieldId) {
        // Sets bit 0x4, which is tested by mask 0x94 and so refreshes only mboundView3's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Sets bit 0x8 when the LiveData value changes, which leads to the state layout's
        // visibility being recomputed under mask 0x98.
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
        // Copies and clears the flags under the lock, so that a setter or change notification
        // arriving during this pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMEntityGetStatusStrIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String vmCourseStatusStrVmCourseStatusShowGet = null;
        java.lang.String vmMEntityHomework = null;
        boolean vmCancelBtnShowGet = false;
        int vmLoadingValueInt1ViewGONEViewVISIBLE = 0;
        java.lang.String vmMEntityGetStudentRegisterTime = null;
        java.lang.String vmMEntityGetStudentEnterTime = null;
        int onlineGetEntityViewVISIBLEViewGONE = 0;
        int onlineGetEntityViewGONEViewVISIBLE = 0;
        java.lang.String vmMEntityGetLeafSubjectName = null;
        com.pelvavex.appoint.model.data.CourseDetailWrapper mMEntityGet = null;
        java.lang.String vmMEntityGetOnline = null;
        // Reads the three variables into locals once, so every view in this pass sees the same
        // objects even if a setter runs at the same time.
        com.pelvavex.appoint.view.activity.viewmodel.AppointmentDetailViewModel vm = mVm;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        java.lang.String vmMEntityGetStartTime = null;
        java.lang.String vmMEntityGetDurationTime = null;
        java.lang.String vmMEntityGetTotalLesson = null;
        java.lang.String vmMEntityGetTeacherSignoutTime = null;
        java.lang.String vmMEntityGetRemark = null;
        java.lang.String vmMEntityGetStudentPassword = null;
        java.lang.String vmMEntityGetTeacherRegisterTime = null;
        java.lang.Integer vmLoadingValue = null;
        boolean vmLoadingValueInt1 = false;
        java.lang.String vmMEntityGetTeacherName = null;
        int statusViewVISIBLEViewGONE = 0;
        int vmMEntityGetStatus = 0;
        boolean vmMEntityGetStatusInt0 = false;
        java.lang.String vmMEntityGetTeacherType = null;
        java.lang.String vmMEntityGetSubjectName = null;
        java.lang.String vmMEntityGetStatusStr = null;
        boolean vmMEntityGetStatusStrIsEmpty = false;
        java.lang.String vmMEntityGetTeacherEnterTime = null;
        com.pelvavex.appoint.model.data.CourseDetailBean vmMEntityGetEntity = null;
        boolean vmMEntityGetEntityOnline = false;
        androidx.databinding.ObservableField<com.pelvavex.appoint.model.data.CourseDetailWrapper> vmMEntity = null;
        androidx.databinding.ObservableBoolean vmCancelBtnShow = null;
        androidx.databinding.ObservableField<java.lang.String> vmCourseStatusShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;

        // 0x9f covers a full rebind, a new vm, or any of the four observed members. Skipping this
        // block when only presenter or refresh changed avoids reading the view model at all.
        if ((dirtyFlags & 0x9fL) != 0) {


            // 0x91 is a full rebind, a new vm or an mEntity change. Every wrapper-derived value is
            // computed inside this block and applied under the same mask further down.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (vm != null) {
                        // read vm.mEntity
                        vmMEntity = vm.getMEntity();
                    }
                    // Re-registers slot 0 on the current field. This moves observation to a new
                    // ObservableField when the vm or its mEntity object is replaced, and passes
                    // null when vm is null.
                    updateRegistration(0, vmMEntity);


                    // With vm or the wrapper null, every string stays null and status stays 0. The
                    // views are then filled with null text, and the status-0 panel is shown.
                    if (vmMEntity != null) {
                        // read vm.mEntity.get()
                        mMEntityGet = vmMEntity.get();
                    }


                    if (mMEntityGet != null) {
                        // read vm.mEntity.get().durationTime
                        vmMEntityGetDurationTime = mMEntityGet.getDurationTime();
                        // read vm.mEntity.get().teacherType
                        vmMEntityGetTeacherType = mMEntityGet.getTeacherType();
                        // read vm.mEntity.get().statusStr
                        vmMEntityGetStatusStr = mMEntityGet.getStatusStr();
                        // read vm.mEntity.get().homework
                        vmMEntityHomework = mMEntityGet.getHomework();
                        // read vm.mEntity.get().teacherName
                        vmMEntityGetTeacherName = mMEntityGet.getTeacherName();
                        // read vm.mEntity.get().subjectName
                        vmMEntityGetSubjectName = mMEntityGet.getSubjectName();
                        // read vm.mEntity.get().online
                        vmMEntityGetOnline = mMEntityGet.getOnline();
                        // read vm.mEntity.get().studentPassword
                        vmMEntityGetStudentPassword = mMEntityGet.getStudentPassword();
                        // read vm.mEntity.get().teacherSignoutTime
                        vmMEntityGetTeacherSignoutTime = mMEntityGet.getTeacherSignoutTime();
                        // read vm.mEntity.get().leafSubjectName
                        vmMEntityGetLeafSubjectName = mMEntityGet.getLeafSubjectName();
                        // read vm.mEntity.get().teacherEnterTime
                        vmMEntityGetTeacherEnterTime = mMEntityGet.getTeacherEnterTime();
                        // read vm.mEntity.get().entity
                        vmMEntityGetEntity = mMEntityGet.getEntity();
                        // read vm.mEntity.get().startTime
                        vmMEntityGetStartTime = mMEntityGet.getStartTime();
                        // read vm.mEntity.get().studentRegisterTimeStr
                        vmMEntityGetStudentRegisterTime = mMEntityGet.getStudentRegisterTimeStr();
                        // read vm.mEntity.get().remark
                        vmMEntityGetRemark = mMEntityGet.getRemark();
                        // read vm.mEntity.get().status
                        vmMEntityGetStatus = mMEntityGet.getStatus();
                        // read vm.mEntity.get().teacherRegisterTime
                        vmMEntityGetTeacherRegisterTime = mMEntityGet.getTeacherRegisterTime();
                        // read vm.mEntity.get().totalLesson
                        vmMEntityGetTotalLesson = mMEntityGet.getTotalLesson();
                        // read vm.mEntity.get().studentEnterTime
                        vmMEntityGetStudentEnterTime = mMEntityGet.getStudentEnterTime();
                    }


                    // A null statusStr leaves isEmpty false. A missing status string therefore
                    // shows mboundView25 and mboundView26, and only a non-null empty string hides
                    // them.
                    if (vmMEntityGetStatusStr != null) {
                        // read vm.mEntity.get().statusStr.isEmpty()
                        vmMEntityGetStatusStrIsEmpty = vmMEntityGetStatusStr.isEmpty();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(vmMEntityGetStatusStrIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // A null entity leaves online false. For example, with no entity, mboundView15
                    // becomes GONE and mboundView19 becomes VISIBLE.
                    if (vmMEntityGetEntity != null) {
                        // read vm.mEntity.get().entity.online
                        vmMEntityGetEntityOnline = vmMEntityGetEntity.getOnline();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(vmMEntityGetEntityOnline) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.mEntity.get().status == 0
                    vmMEntityGetStatusInt0 = (vmMEntityGetStatus) == (0);
                if((dirtyFlags & 0x91L) != 0) {
                    if(vmMEntityGetStatusInt0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.mEntity.get().statusStr.isEmpty() ? View.GONE : View.VISIBLE
                    vmMEntityGetStatusStrIsEmptyViewGONEViewVISIBLE = ((vmMEntityGetStatusStrIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.mEntity.get().entity.online ? View.GONE : View.VISIBLE
                    onlineGetEntityViewGONEViewVISIBLE = ((vmMEntityGetEntityOnline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.mEntity.get().entity.online ? View.VISIBLE : View.GONE
                    onlineGetEntityViewVISIBLEViewGONE = ((vmMEntityGetEntityOnline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.mEntity.get().status == 0 ? View.VISIBLE : View.GONE
                    statusViewVISIBLEViewGONE = ((vmMEntityGetStatusInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x92 covers a full rebind, a new vm or a cancelBtnShow change. When the vm or
            // the field is null, the flag stays false and is passed as false to isVisible for
            // cancelTv.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (vm != null) {
                        // read vm.cancelBtnShow
                        vmCancelBtnShow = vm.getCancelBtnShow();
                    }
                    updateRegistration(1, vmCancelBtnShow);


                    if (vmCancelBtnShow != null) {
                        // read vm.cancelBtnShow.get()
                        vmCancelBtnShowGet = vmCancelBtnShow.get();
                    }
            }
            // Mask 0x94 covers a full rebind, a new vm or a courseStatusShow change. A null vm or
            // field leaves the text null, and that null is what mboundView3 receives.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (vm != null) {
                        // read vm.courseStatusShow
                        vmCourseStatusShow = vm.getCourseStatusShow();
                    }
                    updateRegistration(2, vmCourseStatusShow);


                    if (vmCourseStatusShow != null) {
                        // read vm.courseStatusShow.get()
                        vmCourseStatusStrVmCourseStatusShowGet = vmCourseStatusShow.get();
                    }
            }
            // safeUnbox turns a null loading value into 0. For example, values null, 0 or 2 all
            // give false and make the state layout VISIBLE, and only 1 gives true and hides it
            // with GONE.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Uses the LiveData registration instead of updateRegistration because slot 3
                    // holds a MutableLiveData. Observing it relies on the lifecycle owner set
                    // through setLifecycleOwner.
                    updateLiveDataRegistration(3, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingValue = vmLoading.getValue();
                    }


                    // read vm.loading.getValue() == 1
                    vmLoadingValueInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingValue)) == (1);
                if((dirtyFlags & 0x98L) != 0) {
                    if(vmLoadingValueInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                    vmLoadingValueInt1ViewGONEViewVISIBLE = ((vmLoadingValueInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a full rebind, because the wrappers never change. Which
        // presenter handles a click is resolved later, at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cancelTv.setOnClickListener(mCallback58);
            this.commitBTN.setOnClickListener(mCallback60);
            this.lineSelectCourse.setOnClickListener(mCallback57);
            this.reConnectTeacher.setOnClickListener(mCallback59);
            this.tvTokenCopy.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // The boolean comes from cancelBtnShow, or is false when the vm or the field is null.
            // The visibility decision itself is made inside the isVisible extension.
            com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.cancelTv, vmCancelBtnShowGet);
        }
        // Worked case: status 3, statusStr "", online true. mboundView2 is GONE because the status
        // is not 0, mboundView25 and mboundView26 are GONE because statusStr is empty,
        // mboundView15 is VISIBLE and mboundView19 is GONE.
        if ((dirtyFlags & 0x91L) != 0) {

            // The commit button's label is the wrapper's statusStr, so it changes whenever mEntity
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commitBTN, vmMEntityGetStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmMEntityGetLeafSubjectName);
            // mboundView11 shows the wrapper's online string. The visibility toggles below use the
            // separate boolean entity.online instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmMEntityGetOnline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmMEntityGetStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmMEntityGetDurationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmMEntityGetTotalLesson);
            // mboundView15 and mboundView19 use opposite values of entity.online, so exactly one
            // of the two is VISIBLE after each pass.
            this.mboundView15.setVisibility(onlineGetEntityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmMEntityGetStudentEnterTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmMEntityGetTeacherEnterTime);
            this.mboundView19.setVisibility(onlineGetEntityViewGONEViewVISIBLE);
            // The ConstraintLayout at index 2 is shown only while the wrapper's status equals 0.
            this.mboundView2.setVisibility(statusViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmMEntityGetStudentRegisterTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmMEntityGetTeacherRegisterTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, vmMEntityGetTeacherSignoutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmMEntityGetRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, vmMEntityHomework);
            // Both views share one visibility value, so they are always shown or hidden together,
            // based on whether statusStr is empty.
            this.mboundView25.setVisibility(vmMEntityGetStatusStrIsEmptyViewGONEViewVISIBLE);
            this.mboundView26.setVisibility(vmMEntityGetStatusStrIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmMEntityGetTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmMEntityGetTeacherType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmMEntityGetSubjectName);
            // The copy target's text is the student password string; clicks on it go to source id
            // 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTokenCopy, vmMEntityGetStudentPassword);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // Toggles the root view of the included layout rather than a view inside it, so the
            // whole state layout is hidden while loading equals 1.
            this.mboundView28.getRoot().setVisibility(vmLoadingValueInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Mask 0xc0 covers a full rebind or a new refresh value, so the included binding
            // receives the LoadingInterface on the first pass and after each change.
            this.mboundView28.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Mask 0x90 passes the vm to the included binding on the first pass and whenever the
            // vm is replaced, but not when only one of its observed members changes.
            this.mboundView28.setVm(vm);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // mboundView3 shows courseStatusShow's value rather than the wrapper's statusStr,
            // which is shown on the commit button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCourseStatusStrVmCourseStatusShowGet);
        }
        // Runs the included binding's pending work now, after its vm and refresh were set above,
        // so it binds with the values from this same pass.
        executeBindingsOn(mboundView28);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            // Cases 1 to 5 behave the same way. Each one passes the clicked view to
            // presenter.onClick, and the presenter has to tell the five views apart, for example
            // by id.
            case 4: {
                // presenter.onClick(view)
                presenterJavaLangObjectNull = (presenter) != (null);
                // A click that arrives before setPresenter, or after the presenter is set to null,
                // is silently dropped.
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter.onClick(view)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter.onClick(view)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter.onClick(view)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter.onClick(view)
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
        flag 0 (0x1L): vm.mEntity
        flag 1 (0x2L): vm.cancelBtnShow
        flag 2 (0x4L): vm.courseStatusShow
        flag 3 (0x8L): vm.loading
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): refresh
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.mEntity.get().statusStr.isEmpty() is false
        flag 9 (0x200L): vm.mEntity.get().statusStr.isEmpty() is true
        flag 10 (0x400L): vm.loading.getValue() == 1 is false
        flag 11 (0x800L): vm.loading.getValue() == 1 is true
        flag 12 (0x1000L): vm.mEntity.get().entity.online is false
        flag 13 (0x2000L): vm.mEntity.get().entity.online is true
        flag 14 (0x4000L): vm.mEntity.get().entity.online is false
        flag 15 (0x8000L): vm.mEntity.get().entity.online is true
        flag 16 (0x10000L): vm.mEntity.get().status == 0 is false
        flag 17 (0x20000L): vm.mEntity.get().status == 0 is true
    flag mapping end*/
    //end
}
