/*
 * Binds a profile-editing form to a PerfectInfoViewModel, the observable fields of its UserInfo, a
 * Presenter and a LoadingInterface, and keeps views and model in step in both directions. Setters
 * and observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads only the model paths whose bits are set,
 * re-registers observers on them and writes the matching views. Six clickable views funnel through
 * _internalCallbackOnClick to the presenter, and text watchers on six EditTexts copy typed text
 * back into UserInfo.
 */
package com.pelvavex.course1v1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.course1v1.BR;
import com.pelvavex.course1v1.generated.callback.OnClickListener;
import com.pelvavex.course1v1.model.viewdata.UserInfo;
import com.pelvavex.course1v1.view.viewmodel.PerfectInfoViewModel;
import com.pelvavex.ui.IMMListenerRelativeLayout;
import com.pelvavex.ui.R;
import com.pelvavex.ui.databinding.LayoutStateBinding;

/**
 *
 * 编辑/完善个人信息
 *
 *
 */
public class Course1v1PerfectInfoFragmentBindingImpl extends Course1v1PerfectInfoFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 25-slot table tells mapBindings that the view in slot 0 includes layout_state, and
        // that the included layout's binding goes into slot 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {20},
            new int[] {R.layout.layout_state});
        // These four views have ids but no binding expressions, so mapBindings finds them by id
        // and puts them into slots 21 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.line_input_contanter, 21);
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.radioGroup, 22);
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.radioButton_boy, 23);
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.radioButton_girl, 24);
    }

    // variables
    @NonNull
    private final LayoutStateBinding mboundView0;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each click listener carries a fixed id and forwards to _internalCallbackOnClick; mCallback9
     * (id 6) goes on commitBTN, and the other five go on the selection rows in executeBindings.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once and fills a 25-slot array, indexed as in the static
     * tables, that the private constructor unpacks.
     */
    public Course1v1PerfectInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private Course1v1PerfectInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observer slots (localFieldId 0 to 15) that onFieldChange
        // dispatches on; the views follow in the order the superclass constructor expects, each
        // cast from its fixed slot.
        super(bindingComponent, root, 16
            , (Button) bindings[19]
            , (IMMListenerRelativeLayout) bindings[0]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (EditText) bindings[6]
            , (TextView) bindings[1]
            , (EditText) bindings[9]
            , (TextView) bindings[2]
            , (RadioButton) bindings[23]
            , (RadioButton) bindings[24]
            , (RadioGroup) bindings[22]
            , (EditText) bindings[18]
            , (EditText) bindings[5]
            , (EditText) bindings[15]
            , (EditText) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            );
        // The tags on bound views only served mapBindings in locating them, so each one is reset
        // to null once the view is held in a field.
        this.commitBTN.setTag(null);
        this.infoRootLayout.setTag(null);
        this.lineSelectEducation.setTag(null);
        this.lineSelectEnglish.setTag(null);
        this.lineSelectIdentity.setTag(null);
        this.lineSelectPrepareStatus.setTag(null);
        this.lineSelectPrepareYear.setTag(null);
        this.majorET.setTag(null);
        // Slot 20 holds the included state layout's binding; registering it as contained ties its
        // rebinding to this binding's passes.
        this.mboundView0 = (LayoutStateBinding) bindings[20];
        setContainedBinding(this.mboundView0);
        this.nameET.setTag(null);
        this.parentPhoneET.setTag(null);
        this.phoneET.setTag(null);
        this.remarksET.setTag(null);
        this.schoolET.setTag(null);
        this.targetMajorET.setTag(null);
        this.targetSchoolET.setTag(null);
        this.tvSelectEducation.setTag(null);
        this.tvSelectEnglish.setTag(null);
        this.tvSelectIdentity.setTag(null);
        this.tvSelectPrepareStatus.setTag(null);
        this.tvSelectPrepareYear.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        // Id-to-view map as wired in executeBindings: 1 identity row (mCallback4), 2 education
        // (mCallback5), 3 prepare year (mCallback6), 4 prepare status (mCallback7), 5 English
        // (mCallback8), 6 commit button (mCallback9).
        mCallback9 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 4);
        // Must come after the listeners are built, because the full pass it schedules installs
        // those listeners on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80000 is part of every mask tested in
                // executeBindings, so it alone forces every view to be written. For example
                // 0x80000 & 0x90041 is nonzero, so the prepare-status text is set even though bits
                // 0x1 and 0x40 are clear.
                mDirtyFlags = 0x80000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately for its
        // views to refresh too.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left; the read is locked because observer
            // callbacks may set bits from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included state layout counts as pending for this binding as well.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by its BR id; an object of the wrong type for a known id fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PerfectInfoViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((LoadingInterface) variable);
        }
        else {
            // Unknown ids change nothing and report false, so a caller can tell that the layout
            // does not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PerfectInfoViewModel Vm) {
        // Bit 0x10000 is part of every mask in executeBindings that reads vm, so a new view model
        // makes the next pass re-read all its paths and move every observer registration onto the
        // new observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        // Bit 0x20000 appears in no mask in executeBindings: clicks read mPresenter only when they
        // fire, so a new presenter takes effect on the next click without any view being
        // rewritten.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        // Bit 0x40000 is tested only through mask 0xc0000, which hands the new LoadingInterface to
        // the included state layout.
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding needs the same owner; LiveData, such as the loading state, is
        // observed only once a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings, and each handler sets bit 1 << slot. For
        // example slot 9 (prepareYear) sets 0x200 and slot 15 (loading) sets 0x8000; slots outside
        // 0 to 15 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMUserInfoPrepareExamStatus((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSubmitEnableChange((MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMUserInfoMajor((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMUserInfoEducation((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMUserInfoParentPhone((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMUserInfoRemarks((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmMUserInfo((ObservableField<UserInfo>) object, fieldId);
            case 7 :
                return onChangeVmMUserInfoSchool((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmMUserInfoEnglishLevel((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmMUserInfoPrepareYear((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmMUserInfoIdentity((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmMUserInfoName((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmMUserInfoTargetSchool((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmMUserInfoTargetMajor((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmMUserInfoPhone((ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmLoading((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMUserInfoPrepareExamStatus(ObservableField<java.lang.String> VmMUserInfoPrepareExamStatus, int fieldId) {
        // ObservableField and LiveData observers report a change under BR._all; any other property
        // id leaves the flags alone and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in mask 0x90002, so a change in the submit-enable state rewrites just the
     * commit button's enabled and clickable state.
     */
    private boolean onChangeVmSubmitEnableChange(MediatorLiveData<java.lang.Boolean> VmSubmitEnableChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies only in mask 0x90044 and the major block, so only majorET is rewritten.
     */
    private boolean onChangeVmMUserInfoMajor(ObservableField<java.lang.String> VmMUserInfoMajor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoEducation(ObservableField<java.lang.String> VmMUserInfoEducation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoParentPhone(ObservableField<java.lang.String> VmMUserInfoParentPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoRemarks(ObservableField<java.lang.String> VmMUserInfoRemarks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of every per-field mask, so replacing the whole UserInfo re-reads all
     * thirteen of its fields and moves their observers to the new object.
     */
    private boolean onChangeVmMUserInfo(ObservableField<UserInfo> VmMUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoSchool(ObservableField<java.lang.String> VmMUserInfoSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoEnglishLevel(ObservableField<java.lang.String> VmMUserInfoEnglishLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoPrepareYear(ObservableField<java.lang.String> VmMUserInfoPrepareYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoIdentity(ObservableField<java.lang.String> VmMUserInfoIdentity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives nameET, which is only written from the model; it has no text watcher, so
     * typing there is not copied back.
     */
    private boolean onChangeVmMUserInfoName(ObservableField<java.lang.String> VmMUserInfoName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoTargetSchool(ObservableField<java.lang.String> VmMUserInfoTargetSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoTargetMajor(ObservableField<java.lang.String> VmMUserInfoTargetMajor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives phoneET, which, like nameET, is written from the model and has no watcher
     * copying edits back.
     */
    private boolean onChangeVmMUserInfoPhone(ObservableField<java.lang.String> VmMUserInfoPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is tested through mask 0x98000, which re-reads the loading value and resets the
     * state layout's visibility.
     */
    private boolean onChangeVmLoading(MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 to 0x8000 mirror observer slots 0 to 15, 0x10000 is vm, 0x20000 presenter,
        // 0x40000 refresh and 0x80000 a full pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so that a setter running concurrently cannot
        // swap them halfway through the pass.
        PerfectInfoViewModel vm = mVm;
        LoadingInterface refresh = mRefresh;
        // These defaults stay in place when a path is skipped or any link in it is null; a view is
        // written only under the same mask that reads its value, so a skipped path never
        // overwrites a view.
        boolean vmSubmitEnableChangeGetValueBoolean = false;
        int vmLoadingVisibility = 0;
        java.lang.String vmMUserInfoPrepareExamStatusGet = null;
        java.lang.String vmMUserInfoMajorGet = null;
        java.lang.String vmMUserInfoEducationGet = null;
        java.lang.String vmMUserInfoParentPhoneGet = null;
        java.lang.String vmMUserInfoRemarksGet = null;
        java.lang.String vmMUserInfoSchoolGet = null;
        java.lang.String vmMUserInfoEnglishLevelGet = null;
        java.lang.String vmMUserInfoPrepareYearGet = null;
        java.lang.String vmMUserInfoIdentityGet = null;
        java.lang.String vmMUserInfoNameGet = null;
        java.lang.String vmMUserInfoTargetSchoolGet = null;
        java.lang.String vmMUserInfoTargetMajorGet = null;
        java.lang.String vmMUserInfoPhoneGet = null;

        // 0x9ffff covers slots 0 to 15, vm and a full pass; a change of presenter or refresh alone
        // skips every model read.
        if ((dirtyFlags & 0x9ffffL) != 0) {
            // Mask 0x90002 is vm, full pass or submit-enable change.
            if ((dirtyFlags & 0x90002L) != 0) {
                MediatorLiveData<java.lang.Boolean> vmSubmitEnableChange = null;
                if (vm != null) {
                    // read vm.submitEnableChange
                    vmSubmitEnableChange = vm.getSubmitEnableChange();
                }
                // Moves observer slot 1 to the current LiveData, or drops it when vm or its
                // LiveData is null.
                updateLiveDataRegistration(1, vmSubmitEnableChange);

                // read vm.submitEnableChange.getValue()
                vmSubmitEnableChangeGetValueBoolean = ViewDataBinding.safeUnbox(vmSubmitEnableChange != null ? vmSubmitEnableChange.getValue() : null);
            }
            // 0x97ffd includes the UserInfo holder bit 0x40 and all thirteen field bits, but not
            // the submit bit 0x2 or the loading bit 0x8000, so those two alone never re-read
            // UserInfo.
            if ((dirtyFlags & 0x97ffdL) != 0) {
                ObservableField<UserInfo> vmMUserInfo = null;
                if (vm != null) {
                    // read vm.mUserInfo
                    vmMUserInfo = vm.getMUserInfo();
                }
                // The holder itself is observed in slot 6, so a set() of a new UserInfo reaches
                // onChangeVmMUserInfo.
                updateRegistration(6, vmMUserInfo);

                UserInfo vmMUserInfoGet = null;
                if (vmMUserInfo != null) {
                    // read vm.mUserInfo.get()
                    vmMUserInfoGet = vmMUserInfo.get();
                }
                // Each field block tests full pass, vm, the holder bit 0x40 and its own bit; here
                // 0x80000 | 0x10000 | 0x40 | 0x1 = 0x90041.
                if ((dirtyFlags & 0x90041L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoPrepareExamStatus = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().prepareExamStatus
                        vmMUserInfoPrepareExamStatus = vmMUserInfoGet.getPrepareExamStatus();
                    }
                    // Re-registering slot 0 on each pass points the observer at the current
                    // UserInfo's field and drops it from a replaced one, or removes it when the
                    // field is null.
                    updateRegistration(0, vmMUserInfoPrepareExamStatus);
                    if (vmMUserInfoPrepareExamStatus != null) {
                        vmMUserInfoPrepareExamStatusGet = vmMUserInfoPrepareExamStatus.get();
                    }
                }
                // Same pattern for major: 0x90040 plus its own bit 0x4.
                if ((dirtyFlags & 0x90044L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoMajor = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().major
                        vmMUserInfoMajor = vmMUserInfoGet.getMajor();
                    }
                    updateRegistration(2, vmMUserInfoMajor);
                    if (vmMUserInfoMajor != null) {
                        vmMUserInfoMajorGet = vmMUserInfoMajor.get();
                    }
                }
                if ((dirtyFlags & 0x90048L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoEducation = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().education
                        vmMUserInfoEducation = vmMUserInfoGet.getEducation();
                    }
                    updateRegistration(3, vmMUserInfoEducation);
                    if (vmMUserInfoEducation != null) {
                        vmMUserInfoEducationGet = vmMUserInfoEducation.get();
                    }
                }
                // 0x90050 is 0x90040 plus bit 0x10 for parentPhone.
                if ((dirtyFlags & 0x90050L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoParentPhone = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().parentPhone
                        vmMUserInfoParentPhone = vmMUserInfoGet.getParentPhone();
                    }
                    updateRegistration(4, vmMUserInfoParentPhone);
                    if (vmMUserInfoParentPhone != null) {
                        vmMUserInfoParentPhoneGet = vmMUserInfoParentPhone.get();
                    }
                }
                if ((dirtyFlags & 0x90060L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoRemarks = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().remarks
                        vmMUserInfoRemarks = vmMUserInfoGet.getRemarks();
                    }
                    updateRegistration(5, vmMUserInfoRemarks);
                    if (vmMUserInfoRemarks != null) {
                        vmMUserInfoRemarksGet = vmMUserInfoRemarks.get();
                    }
                }
                // 0x900c0 is 0x90040 plus bit 0x80 for school.
                if ((dirtyFlags & 0x900c0L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoSchool = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().school
                        vmMUserInfoSchool = vmMUserInfoGet.getSchool();
                    }
                    updateRegistration(7, vmMUserInfoSchool);
                    if (vmMUserInfoSchool != null) {
                        vmMUserInfoSchoolGet = vmMUserInfoSchool.get();
                    }
                }
                if ((dirtyFlags & 0x90140L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoEnglishLevel = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().englishLevel
                        vmMUserInfoEnglishLevel = vmMUserInfoGet.getEnglishLevel();
                    }
                    updateRegistration(8, vmMUserInfoEnglishLevel);
                    if (vmMUserInfoEnglishLevel != null) {
                        vmMUserInfoEnglishLevelGet = vmMUserInfoEnglishLevel.get();
                    }
                }
                if ((dirtyFlags & 0x90240L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoPrepareYear = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().prepareYear
                        vmMUserInfoPrepareYear = vmMUserInfoGet.getPrepareYear();
                    }
                    updateRegistration(9, vmMUserInfoPrepareYear);
                    if (vmMUserInfoPrepareYear != null) {
                        vmMUserInfoPrepareYearGet = vmMUserInfoPrepareYear.get();
                    }
                }
                if ((dirtyFlags & 0x90440L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoIdentity = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().identity
                        vmMUserInfoIdentity = vmMUserInfoGet.getIdentity();
                    }
                    updateRegistration(10, vmMUserInfoIdentity);
                    if (vmMUserInfoIdentity != null) {
                        vmMUserInfoIdentityGet = vmMUserInfoIdentity.get();
                    }
                }
                // 0x90840 is 0x90040 plus bit 0x800 for name.
                if ((dirtyFlags & 0x90840L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoName = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().name
                        vmMUserInfoName = vmMUserInfoGet.getName();
                    }
                    updateRegistration(11, vmMUserInfoName);
                    if (vmMUserInfoName != null) {
                        vmMUserInfoNameGet = vmMUserInfoName.get();
                    }
                }
                if ((dirtyFlags & 0x91040L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoTargetSchool = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().targetSchool
                        vmMUserInfoTargetSchool = vmMUserInfoGet.getTargetSchool();
                    }
                    updateRegistration(12, vmMUserInfoTargetSchool);
                    if (vmMUserInfoTargetSchool != null) {
                        vmMUserInfoTargetSchoolGet = vmMUserInfoTargetSchool.get();
                    }
                }
                if ((dirtyFlags & 0x92040L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoTargetMajor = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().targetMajor
                        vmMUserInfoTargetMajor = vmMUserInfoGet.getTargetMajor();
                    }
                    updateRegistration(13, vmMUserInfoTargetMajor);
                    if (vmMUserInfoTargetMajor != null) {
                        vmMUserInfoTargetMajorGet = vmMUserInfoTargetMajor.get();
                    }
                }
                // 0x94040 is 0x90040 plus bit 0x4000 for phone.
                if ((dirtyFlags & 0x94040L) != 0) {
                    ObservableField<java.lang.String> vmMUserInfoPhone = null;
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().phone
                        vmMUserInfoPhone = vmMUserInfoGet.getPhone();
                    }
                    updateRegistration(14, vmMUserInfoPhone);
                    if (vmMUserInfoPhone != null) {
                        vmMUserInfoPhoneGet = vmMUserInfoPhone.get();
                    }
                }
            }
            // 0x98000 is full pass, vm or a loading change.
            if ((dirtyFlags & 0x98000L) != 0) {
                MutableLiveData<java.lang.Integer> vmLoading = null;
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Observer slot 15 follows the current loading LiveData, the same way slot 1
                // follows the submit-enable LiveData.
                updateLiveDataRegistration(15, vmLoading);

                // read vm.loading.getValue() == 1
                boolean vmLoadingEquals1 = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null) == 1;
                // Records which branch was taken as bit 0x200000 or 0x100000 in the local copy;
                // mDirtyFlags is not touched.
                dirtyFlags |= vmLoadingEquals1 ? 0x200000L : 0x100000L;

                // loading == 1 ? View.GONE : View.VISIBLE
                vmLoadingVisibility = vmLoadingEquals1 ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x90002L) != 0) {
            // Enabled and clickable both follow the same Boolean, so a false or missing value
            // makes commitBTN inert until the LiveData turns true.
            this.commitBTN.setEnabled(vmSubmitEnableChangeGetValueBoolean);
            // Re-sets mCallback9 and the clickable state on every submit-state change, because
            // setEnabled alone does not change whether the view takes clicks.
            ViewBindingAdapter.setOnClick(this.commitBTN, mCallback9, vmSubmitEnableChangeGetValueBoolean);
        }
        // Only a full pass reaches this block, because the listeners never change after
        // construction.
        if ((dirtyFlags & 0x80000L) != 0) {
            // Each row gets the listener whose id the presenter sees through
            // _internalCallbackOnClick; clicks go to presenter.onClick with the row view.
            this.lineSelectEducation.setOnClickListener(mCallback5);
            this.lineSelectEnglish.setOnClickListener(mCallback8);
            this.lineSelectIdentity.setOnClickListener(mCallback4);
            this.lineSelectPrepareStatus.setOnClickListener(mCallback7);
            this.lineSelectPrepareYear.setOnClickListener(mCallback6);
            // Only these six EditTexts get watchers feeding the inverse listeners; nameET and
            // phoneET are not among them, so they stay one-way.
            TextViewBindingAdapter.setTextWatcher(this.majorET, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, majorETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.parentPhoneET, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, parentPhoneETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarksET, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, remarksETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.schoolET, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, schoolETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.targetMajorET, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, targetMajorETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.targetSchoolET, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, targetSchoolETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x90044L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // which stops text the user just typed, once copied into the model, from being written
            // back and moving the cursor.
            TextViewBindingAdapter.setText(this.majorET, vmMUserInfoMajorGet);
        }
        if ((dirtyFlags & 0x98000L) != 0) {
            // The state layout's root shows or hides as a whole, using the visibility worked out
            // from the loading value.
            this.mboundView0.getRoot().setVisibility(vmLoadingVisibility);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            // Mask 0xc0000 is refresh or full pass; the included binding receives the
            // LoadingInterface itself.
            this.mboundView0.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x90000L) != 0) {
            // The included layout gets the same view model whenever vm changes or a full pass
            // runs.
            this.mboundView0.setVm(vm);
        }
        if ((dirtyFlags & 0x90840L) != 0) {
            TextViewBindingAdapter.setText(this.nameET, vmMUserInfoNameGet);
        }
        if ((dirtyFlags & 0x90050L) != 0) {
            TextViewBindingAdapter.setText(this.parentPhoneET, vmMUserInfoParentPhoneGet);
        }
        if ((dirtyFlags & 0x94040L) != 0) {
            TextViewBindingAdapter.setText(this.phoneET, vmMUserInfoPhoneGet);
        }
        if ((dirtyFlags & 0x90060L) != 0) {
            TextViewBindingAdapter.setText(this.remarksET, vmMUserInfoRemarksGet);
        }
        if ((dirtyFlags & 0x900c0L) != 0) {
            TextViewBindingAdapter.setText(this.schoolET, vmMUserInfoSchoolGet);
        }
        if ((dirtyFlags & 0x92040L) != 0) {
            TextViewBindingAdapter.setText(this.targetMajorET, vmMUserInfoTargetMajorGet);
        }
        if ((dirtyFlags & 0x91040L) != 0) {
            TextViewBindingAdapter.setText(this.targetSchoolET, vmMUserInfoTargetSchoolGet);
        }
        if ((dirtyFlags & 0x90048L) != 0) {
            // The selection TextViews only display the chosen values; they change only when the
            // model does, for example after the presenter handles a row click.
            TextViewBindingAdapter.setText(this.tvSelectEducation, vmMUserInfoEducationGet);
        }
        if ((dirtyFlags & 0x90140L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectEnglish, vmMUserInfoEnglishLevelGet);
        }
        if ((dirtyFlags & 0x90440L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectIdentity, vmMUserInfoIdentityGet);
        }
        if ((dirtyFlags & 0x90041L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectPrepareStatus, vmMUserInfoPrepareExamStatusGet);
        }
        if ((dirtyFlags & 0x90240L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectPrepareYear, vmMUserInfoPrepareYearGet);
        }
        // Runs after this binding has set the included binding's variables, so the state layout
        // binds its new values in the same pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All six ids behave the same: the presenter receives the clicked view and has to tell the
        // rows and the commit button apart itself.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // With no presenter set, the click is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Same null check for the education row.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Same null check for the prepare-year row.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Same null check for the prepare-status row.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Same null check for the English-level row.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // Same null check for the commit button; it only arrives here while the
                // submit-enable value is true.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener majorETandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the watcher on majorET reports changed text, and copies that text into
        // vm.mUserInfo.major.
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.major.get()
            //         is vm.mUserInfo.major.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(majorET);
            // localize variables for thread safety
            // vm.mUserInfo.major
            ObservableField<java.lang.String> vmMUserInfoMajor = null;
            // vm
            PerfectInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // vm.mUserInfo
            ObservableField<UserInfo> vmMUserInfo = null;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;

            // vm.mUserInfo.get()
            UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;

            // vm.mUserInfo.major != null
            boolean vmMUserInfoMajorJavaLangObjectNull = false;

            // The chain vm, mUserInfo, its value and the major field is walked with a null check
            // at each link; if any link is null, the typed text stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmMUserInfo = vm.getMUserInfo();

                vmMUserInfoJavaLangObjectNull = (vmMUserInfo) != (null);
                if (vmMUserInfoJavaLangObjectNull) {
                    vmMUserInfoGet = vmMUserInfo.get();

                    vmMUserInfoGetJavaLangObjectNull = (vmMUserInfoGet) != (null);
                    if (vmMUserInfoGetJavaLangObjectNull) {
                        vmMUserInfoMajor = vmMUserInfoGet.getMajor();

                        vmMUserInfoMajorJavaLangObjectNull = (vmMUserInfoMajor) != (null);
                        if (vmMUserInfoMajorJavaLangObjectNull) {
                            // Setting the field triggers onChangeVmMUserInfoMajor (bit 0x4); the
                            // resulting pass calls setText with the same text, which leaves
                            // majorET unchanged.
                            vmMUserInfoMajor.set(((java.lang.String) (callbackArg0)));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener parentPhoneETandroidTextAttrChanged = new InverseBindingListener() {
        // Same reverse path for parentPhoneET into vm.mUserInfo.parentPhone.
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.parentPhone.get()
            //         is vm.mUserInfo.parentPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(parentPhoneET);
            // localize variables for thread safety
            // vm.mUserInfo.parentPhone
            ObservableField<java.lang.String> vmMUserInfoParentPhone = null;
            // vm
            PerfectInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // vm.mUserInfo
            ObservableField<UserInfo> vmMUserInfo = null;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;

            // vm.mUserInfo.get()
            UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;

            // vm.mUserInfo.parentPhone != null
            boolean vmMUserInfoParentPhoneJavaLangObjectNull = false;

            // A null link anywhere from vm to parentPhone drops the edit.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmMUserInfo = vm.getMUserInfo();

                vmMUserInfoJavaLangObjectNull = (vmMUserInfo) != (null);
                if (vmMUserInfoJavaLangObjectNull) {
                    vmMUserInfoGet = vmMUserInfo.get();

                    vmMUserInfoGetJavaLangObjectNull = (vmMUserInfoGet) != (null);
                    if (vmMUserInfoGetJavaLangObjectNull) {
                        vmMUserInfoParentPhone = vmMUserInfoGet.getParentPhone();

                        vmMUserInfoParentPhoneJavaLangObjectNull = (vmMUserInfoParentPhone) != (null);
                        if (vmMUserInfoParentPhoneJavaLangObjectNull) {
                            // The write sets bit 0x10 through slot 4, and the rebind finds
                            // parentPhoneET already holding this text.
                            vmMUserInfoParentPhone.set(((java.lang.String) (callbackArg0)));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener remarksETandroidTextAttrChanged = new InverseBindingListener() {
        // Same reverse path for remarksET into vm.mUserInfo.remarks.
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.remarks.get()
            //         is vm.mUserInfo.remarks.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(remarksET);
            // localize variables for thread safety
            // vm.mUserInfo.remarks
            ObservableField<java.lang.String> vmMUserInfoRemarks = null;
            // vm
            PerfectInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // vm.mUserInfo
            ObservableField<UserInfo> vmMUserInfo = null;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;

            // vm.mUserInfo.get()
            UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;

            // vm.mUserInfo.remarks != null
            boolean vmMUserInfoRemarksJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmMUserInfo = vm.getMUserInfo();

                vmMUserInfoJavaLangObjectNull = (vmMUserInfo) != (null);
                if (vmMUserInfoJavaLangObjectNull) {
                    vmMUserInfoGet = vmMUserInfo.get();

                    vmMUserInfoGetJavaLangObjectNull = (vmMUserInfoGet) != (null);
                    if (vmMUserInfoGetJavaLangObjectNull) {
                        vmMUserInfoRemarks = vmMUserInfoGet.getRemarks();

                        vmMUserInfoRemarksJavaLangObjectNull = (vmMUserInfoRemarks) != (null);
                        if (vmMUserInfoRemarksJavaLangObjectNull) {
                            // The write sets bit 0x20 through slot 5.
                            vmMUserInfoRemarks.set(((java.lang.String) (callbackArg0)));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener schoolETandroidTextAttrChanged = new InverseBindingListener() {
        // Same reverse path for schoolET into vm.mUserInfo.school.
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.school.get()
            //         is vm.mUserInfo.school.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(schoolET);
            // localize variables for thread safety
            // vm.mUserInfo.school
            ObservableField<java.lang.String> vmMUserInfoSchool = null;
            // vm
            PerfectInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // vm.mUserInfo
            ObservableField<UserInfo> vmMUserInfo = null;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;

            // vm.mUserInfo.get()
            UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;

            // vm.mUserInfo.school != null
            boolean vmMUserInfoSchoolJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmMUserInfo = vm.getMUserInfo();

                vmMUserInfoJavaLangObjectNull = (vmMUserInfo) != (null);
                if (vmMUserInfoJavaLangObjectNull) {
                    vmMUserInfoGet = vmMUserInfo.get();

                    vmMUserInfoGetJavaLangObjectNull = (vmMUserInfoGet) != (null);
                    if (vmMUserInfoGetJavaLangObjectNull) {
                        vmMUserInfoSchool = vmMUserInfoGet.getSchool();

                        vmMUserInfoSchoolJavaLangObjectNull = (vmMUserInfoSchool) != (null);
                        if (vmMUserInfoSchoolJavaLangObjectNull) {
                            // The write sets bit 0x80 through slot 7.
                            vmMUserInfoSchool.set(((java.lang.String) (callbackArg0)));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener targetMajorETandroidTextAttrChanged = new InverseBindingListener() {
        // Same reverse path for targetMajorET into vm.mUserInfo.targetMajor.
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.targetMajor.get()
            //         is vm.mUserInfo.targetMajor.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(targetMajorET);
            // localize variables for thread safety
            // vm.mUserInfo.targetMajor
            ObservableField<java.lang.String> vmMUserInfoTargetMajor = null;
            // vm
            PerfectInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // vm.mUserInfo
            ObservableField<UserInfo> vmMUserInfo = null;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;

            // vm.mUserInfo.get()
            UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;

            // vm.mUserInfo.targetMajor != null
            boolean vmMUserInfoTargetMajorJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmMUserInfo = vm.getMUserInfo();

                vmMUserInfoJavaLangObjectNull = (vmMUserInfo) != (null);
                if (vmMUserInfoJavaLangObjectNull) {
                    vmMUserInfoGet = vmMUserInfo.get();

                    vmMUserInfoGetJavaLangObjectNull = (vmMUserInfoGet) != (null);
                    if (vmMUserInfoGetJavaLangObjectNull) {
                        vmMUserInfoTargetMajor = vmMUserInfoGet.getTargetMajor();

                        vmMUserInfoTargetMajorJavaLangObjectNull = (vmMUserInfoTargetMajor) != (null);
                        if (vmMUserInfoTargetMajorJavaLangObjectNull) {
                            // The write sets bit 0x2000 through slot 13.
                            vmMUserInfoTargetMajor.set(((java.lang.String) (callbackArg0)));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener targetSchoolETandroidTextAttrChanged = new InverseBindingListener() {
        // Same reverse path for targetSchoolET into vm.mUserInfo.targetSchool.
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.targetSchool.get()
            //         is vm.mUserInfo.targetSchool.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(targetSchoolET);
            // localize variables for thread safety
            // vm.mUserInfo.targetSchool
            ObservableField<java.lang.String> vmMUserInfoTargetSchool = null;
            // vm
            PerfectInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // vm.mUserInfo
            ObservableField<UserInfo> vmMUserInfo = null;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;

            // vm.mUserInfo.get()
            UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;

            // vm.mUserInfo.targetSchool != null
            boolean vmMUserInfoTargetSchoolJavaLangObjectNull = false;

            // As in the other listeners, a null vm, holder, UserInfo or field drops the edit.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmMUserInfo = vm.getMUserInfo();

                vmMUserInfoJavaLangObjectNull = (vmMUserInfo) != (null);
                if (vmMUserInfoJavaLangObjectNull) {
                    vmMUserInfoGet = vmMUserInfo.get();

                    vmMUserInfoGetJavaLangObjectNull = (vmMUserInfoGet) != (null);
                    if (vmMUserInfoGetJavaLangObjectNull) {
                        vmMUserInfoTargetSchool = vmMUserInfoGet.getTargetSchool();

                        vmMUserInfoTargetSchoolJavaLangObjectNull = (vmMUserInfoTargetSchool) != (null);
                        if (vmMUserInfoTargetSchoolJavaLangObjectNull) {
                            // The write sets bit 0x1000 through slot 12, and the rebind rewrites
                            // targetSchoolET only if its text differs.
                            vmMUserInfoTargetSchool.set(((java.lang.String) (callbackArg0)));
                        }
                    }
                }
            }
        }
    };
}
