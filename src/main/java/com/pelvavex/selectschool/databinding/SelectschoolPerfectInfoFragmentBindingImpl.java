/*
 * Binds a form of text views, edit texts and clickable rows to a PerfectInfoViewModel. The view
 * model's mUserInfo holder holds a UserInfo whose ObservableField<String> fields are shown in the
 * views, and a MediatorLiveData<Boolean> enables the commit button. Pending work is kept as bits
 * in mDirtyFlags. The setters, the observer callbacks routed through onFieldChange and
 * invalidateAll set these bits, and executeBindings takes and clears them, re-reads only the
 * matching model paths, moves observer registrations and writes the results to views. Six edit
 * texts write typed text back through InverseBindingListeners that walk vm, mUserInfo, UserInfo
 * and then the field. Clicks on five rows and the commit button reach _internalCallbackOnClick,
 * which hands the view to the current Presenter.
 */
package com.pelvavex.selectschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.selectschool.BR;
import com.pelvavex.selectschool.R;
import com.pelvavex.selectschool.ui.viewdata.UserInfo;
import com.pelvavex.selectschool.ui.viewmodel.PerfectInfoViewModel;

/**
 * Implements the click-listener interface so that each of the six click wrappers built in the
 * constructor calls back into _internalCallbackOnClick with its own source id. The view fields
 * used throughout (commitBTN, majorET, tvSelectEducation and the rest) are declared in the
 * superclass and filled by the private constructor.
 */
public class SelectschoolPerfectInfoFragmentBindingImpl extends SelectschoolPerfectInfoFragmentBinding implements com.pelvavex.selectschool.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included inside this one, so mapBindings receives null and no child bindings
     * exist; hasPendingBindings therefore only needs this object's own dirty bits.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id and placed at fixed
        // slots 20-23 of the bindings array, after the tagged views at slots 0-19; the private
        // constructor casts exactly these slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_input_contanter, 20);
        sViewsWithIds.put(R.id.radioGroup, 21);
        sViewsWithIds.put(R.id.radioButton_boy, 22);
        sViewsWithIds.put(R.id.radioButton_girl, 23);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each click field wraps this binding with a fixed source id that _internalCallbackOnClick
     * switches on. mCallback11 above has id 4 and is set on lineSelectPrepareStatus; this one has
     * id 5 and is set on lineSelectEnglish. The ids, not the field names, select the switch case,
     * so changing an id means changing its case as well.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Id 2, set on lineSelectEducation during a full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Id 6, used for commitBTN; unlike the row wrappers it is attached through
     * ViewBindingAdapter.setOnClick together with a clickable state taken from the submit flag.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Id 1, set on lineSelectIdentity.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Id 3, set on lineSelectPrepareYear.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private InverseBindingListener majorETandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of majorET once executeBindings has installed it as a text
        // watcher. It reads the current text, then walks vm, the mUserInfo holder, the UserInfo
        // inside it and its major field, and stops silently at the first null. Typing while no
        // view model or no user info is bound therefore leaves the model unchanged.
        @Override
        public void onChange() {
            // Inverse of mVm.mUserInfo.major
            //         is mVm.mUserInfo.major.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(majorET);
            // localize variables for thread safety
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull = false;
            // mVm.mUserInfo.major
            androidx.databinding.ObservableField<java.lang.String> mVmMUserInfoMajor = null;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull1 = false;
            // mVm
            PerfectInfoViewModel mVm = SelectschoolPerfectInfoFragmentBindingImpl.this.mVm;
            // mVm.mUserInfo.major != null
            boolean mVmMUserInfoMajorJavaLangObjectNull = false;
            // mVm.mUserInfo
            androidx.databinding.ObservableField<UserInfo> mVmMUserInfo = null;
            // mVm.mUserInfo
            UserInfo mVmMUserInfo1 = null;


            // mVm was copied into a local above, so a setVm on another thread cannot swap the
            // object between this null check and the reads below.
            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmMUserInfo = mVm.getMUserInfo();

                mVmMUserInfoJavaLangObjectNull1 = (mVmMUserInfo) != (null);
                if (mVmMUserInfoJavaLangObjectNull1) {


                    // The holder itself can be non-null yet still hold no UserInfo; a null from
                    // get() ends the walk here.
                    mVmMUserInfo1 = mVmMUserInfo.get();

                    mVmMUserInfoJavaLangObjectNull = (mVmMUserInfo1) != (null);
                    if (mVmMUserInfoJavaLangObjectNull) {


                        // The field is fetched afresh on every keystroke, so replacing the
                        // UserInfo in the holder makes later edits land on the new object.
                        mVmMUserInfoMajor = mVmMUserInfo1.getMajor();

                        mVmMUserInfoMajorJavaLangObjectNull = (mVmMUserInfoMajor) != (null);
                        if (mVmMUserInfoMajorJavaLangObjectNull) {


                            // Setting the field notifies its observers, which reaches
                            // onFieldChange with local id 2 and marks bit 0x4. The rebind that
                            // follows calls TextViewBindingAdapter.setText with the same string,
                            // and that adapter returns without touching the view when the text is
                            // unchanged, so the cursor stays put and no loop forms.
                            mVmMUserInfoMajor.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk as the majorET listener, from parentPhoneET to the parentPhone field;
     * a successful set comes back through local id 4 and bit 0x10.
     */
    private InverseBindingListener parentPhoneETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.mUserInfo.parentPhone
            //         is mVm.mUserInfo.parentPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(parentPhoneET);
            // localize variables for thread safety
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull = false;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull1 = false;
            // mVm
            PerfectInfoViewModel mVm = SelectschoolPerfectInfoFragmentBindingImpl.this.mVm;
            // mVm.mUserInfo.parentPhone
            androidx.databinding.ObservableField<java.lang.String> mVmMUserInfoParentPhone = null;
            // mVm.mUserInfo.parentPhone != null
            boolean mVmMUserInfoParentPhoneJavaLangObjectNull = false;
            // mVm.mUserInfo
            androidx.databinding.ObservableField<UserInfo> mVmMUserInfo = null;
            // mVm.mUserInfo
            UserInfo mVmMUserInfo1 = null;


            // The view model is again read once into a local, so the checks and the set act on one
            // object even if setVm runs meanwhile.
            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmMUserInfo = mVm.getMUserInfo();

                mVmMUserInfoJavaLangObjectNull1 = (mVmMUserInfo) != (null);
                if (mVmMUserInfoJavaLangObjectNull1) {


                    mVmMUserInfo1 = mVmMUserInfo.get();

                    mVmMUserInfoJavaLangObjectNull = (mVmMUserInfo1) != (null);
                    if (mVmMUserInfoJavaLangObjectNull) {


                        mVmMUserInfoParentPhone = mVmMUserInfo1.getParentPhone();

                        mVmMUserInfoParentPhoneJavaLangObjectNull = (mVmMUserInfoParentPhone) != (null);
                        if (mVmMUserInfoParentPhoneJavaLangObjectNull) {


                            mVmMUserInfoParentPhone.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same walk from remarksET to the remarks field; a set returns through local id 5 and bit
     * 0x20.
     */
    private InverseBindingListener remarksETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.mUserInfo.remarks
            //         is mVm.mUserInfo.remarks.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarksET);
            // localize variables for thread safety
            // mVm.mUserInfo.remarks != null
            boolean mVmMUserInfoRemarksJavaLangObjectNull = false;
            // mVm
            PerfectInfoViewModel mVm = SelectschoolPerfectInfoFragmentBindingImpl.this.mVm;
            // mVm.mUserInfo
            UserInfo mVmMUserInfo1 = null;
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull1 = false;
            // mVm.mUserInfo
            androidx.databinding.ObservableField<UserInfo> mVmMUserInfo = null;
            // mVm.mUserInfo.remarks
            androidx.databinding.ObservableField<java.lang.String> mVmMUserInfoRemarks = null;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull = false;


            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmMUserInfo = mVm.getMUserInfo();

                mVmMUserInfoJavaLangObjectNull = (mVmMUserInfo) != (null);
                if (mVmMUserInfoJavaLangObjectNull) {


                    mVmMUserInfo1 = mVmMUserInfo.get();

                    mVmMUserInfoJavaLangObjectNull1 = (mVmMUserInfo1) != (null);
                    if (mVmMUserInfoJavaLangObjectNull1) {


                        mVmMUserInfoRemarks = mVmMUserInfo1.getRemarks();

                        mVmMUserInfoRemarksJavaLangObjectNull = (mVmMUserInfoRemarks) != (null);
                        if (mVmMUserInfoRemarksJavaLangObjectNull) {


                            mVmMUserInfoRemarks.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same walk from schoolET to the school field; a set returns through local id 7 and bit 0x80.
     */
    private InverseBindingListener schoolETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.mUserInfo.school
            //         is mVm.mUserInfo.school.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(schoolET);
            // localize variables for thread safety
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull1 = false;
            // mVm.mUserInfo.school
            androidx.databinding.ObservableField<java.lang.String> mVmMUserInfoSchool = null;
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull = false;
            // mVm
            PerfectInfoViewModel mVm = SelectschoolPerfectInfoFragmentBindingImpl.this.mVm;
            // mVm.mUserInfo.school != null
            boolean mVmMUserInfoSchoolJavaLangObjectNull = false;
            // mVm.mUserInfo
            UserInfo mVmMUserInfo1 = null;
            // mVm.mUserInfo
            androidx.databinding.ObservableField<UserInfo> mVmMUserInfo = null;


            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmMUserInfo = mVm.getMUserInfo();

                mVmMUserInfoJavaLangObjectNull = (mVmMUserInfo) != (null);
                if (mVmMUserInfoJavaLangObjectNull) {


                    mVmMUserInfo1 = mVmMUserInfo.get();

                    mVmMUserInfoJavaLangObjectNull1 = (mVmMUserInfo1) != (null);
                    if (mVmMUserInfoJavaLangObjectNull1) {


                        mVmMUserInfoSchool = mVmMUserInfo1.getSchool();

                        mVmMUserInfoSchoolJavaLangObjectNull = (mVmMUserInfoSchool) != (null);
                        if (mVmMUserInfoSchoolJavaLangObjectNull) {


                            mVmMUserInfoSchool.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same walk from targetMajorET to the targetMajor field; a set returns through local id 13 and
     * bit 0x2000.
     */
    private InverseBindingListener targetMajorETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.mUserInfo.targetMajor
            //         is mVm.mUserInfo.targetMajor.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(targetMajorET);
            // localize variables for thread safety
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull = false;
            // mVm.mUserInfo.targetMajor != null
            boolean mVmMUserInfoTargetMajorJavaLangObjectNull = false;
            // mVm.mUserInfo
            UserInfo mVmMUserInfo1 = null;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull1 = false;
            // mVm.mUserInfo
            androidx.databinding.ObservableField<UserInfo> mVmMUserInfo = null;
            // mVm
            PerfectInfoViewModel mVm = SelectschoolPerfectInfoFragmentBindingImpl.this.mVm;
            // mVm.mUserInfo.targetMajor
            androidx.databinding.ObservableField<java.lang.String> mVmMUserInfoTargetMajor = null;


            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmMUserInfo = mVm.getMUserInfo();

                mVmMUserInfoJavaLangObjectNull1 = (mVmMUserInfo) != (null);
                if (mVmMUserInfoJavaLangObjectNull1) {


                    mVmMUserInfo1 = mVmMUserInfo.get();

                    mVmMUserInfoJavaLangObjectNull = (mVmMUserInfo1) != (null);
                    if (mVmMUserInfoJavaLangObjectNull) {


                        mVmMUserInfoTargetMajor = mVmMUserInfo1.getTargetMajor();

                        mVmMUserInfoTargetMajorJavaLangObjectNull = (mVmMUserInfoTargetMajor) != (null);
                        if (mVmMUserInfoTargetMajorJavaLangObjectNull) {


                            mVmMUserInfoTargetMajor.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same walk from targetSchoolET to the targetSchool field; a set returns through local id 12
     * and bit 0x1000. No such listener exists for nameET or phoneET, so those two fields only flow
     * from the model to the view.
     */
    private InverseBindingListener targetSchoolETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.mUserInfo.targetSchool
            //         is mVm.mUserInfo.targetSchool.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(targetSchoolET);
            // localize variables for thread safety
            // mVm.mUserInfo
            androidx.databinding.ObservableField<UserInfo> mVmMUserInfo = null;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull = false;
            // mVm.mUserInfo.targetSchool != null
            boolean mVmMUserInfoTargetSchoolJavaLangObjectNull = false;
            // mVm
            PerfectInfoViewModel mVm = SelectschoolPerfectInfoFragmentBindingImpl.this.mVm;
            // mVm.mUserInfo
            UserInfo mVmMUserInfo1 = null;
            // mVm.mUserInfo.targetSchool
            androidx.databinding.ObservableField<java.lang.String> mVmMUserInfoTargetSchool = null;
            // mVm.mUserInfo != null
            boolean mVmMUserInfoJavaLangObjectNull1 = false;


            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmMUserInfo = mVm.getMUserInfo();

                mVmMUserInfoJavaLangObjectNull1 = (mVmMUserInfo) != (null);
                if (mVmMUserInfoJavaLangObjectNull1) {


                    mVmMUserInfo1 = mVmMUserInfo.get();

                    mVmMUserInfoJavaLangObjectNull = (mVmMUserInfo1) != (null);
                    if (mVmMUserInfoJavaLangObjectNull) {


                        mVmMUserInfoTargetSchool = mVmMUserInfo1.getTargetSchool();

                        mVmMUserInfoTargetSchoolJavaLangObjectNull = (mVmMUserInfoTargetSchool) != (null);
                        if (mVmMUserInfoTargetSchoolJavaLangObjectNull) {


                            mVmMUserInfoTargetSchool.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };

    /**
     * mapBindings scans root for 24 views (the tagged ones plus the four listed in sViewsWithIds)
     * and hands the filled array to the private constructor.
     */
    public SelectschoolPerfectInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SelectschoolPerfectInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observer slots, matching local ids 0-14 used by updateRegistration,
        // updateLiveDataRegistration and onFieldChange. Each argument is cast from a fixed array
        // slot, so slots must follow the layout's order; for example slot 19 is commitBTN and slot
        // 0 is the root layout.
        super(bindingComponent, root, 15
            , (android.widget.Button) bindings[19]
            , (com.pelvavex.ui.IMMListenerRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate each bound view, leaving the views' tags
        // free.
        this.commitBTN.setTag(null);
        this.infoRootLayout.setTag(null);
        this.lineSelectEducation.setTag(null);
        this.lineSelectEnglish.setTag(null);
        this.lineSelectIdentity.setTag(null);
        this.lineSelectPrepareStatus.setTag(null);
        this.lineSelectPrepareYear.setTag(null);
        this.majorET.setTag(null);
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
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 3);
        // Called last so that the first pass finds every view and click wrapper in place. It
        // leaves only the invalidate-all bit set, and every mask tested in executeBindings
        // includes that bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any bits already pending are replaced by bit 18 alone. That is
     * enough because every mask in executeBindings contains 0x40000, so all reads, registrations,
     * listeners and view writes run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. This includes bit 16 from setPresenter, even though no mask
     * in executeBindings contains that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter; the casts throw ClassCastException if
     * the object has the wrong type. Any id other than vm, presenter and refresh returns false and
     * sets nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 15 under the lock before scheduling a rebind. Every value mask in executeBindings
     * includes 0x8000, so a new view model re-reads every field and moves every observer
     * registration onto the new objects.
     */
    public void setVm(@Nullable PerfectInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // The binding is itself observable, so outside listeners on its vm property are told about
        // the swap.
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings; several setter calls before that pass only add bits, so they
        // are handled in one pass.
        super.requestRebind();
    }
    /**
     * Bit 16 is outside the 0x4ffff gate of executeBindings, so this updates no view. Click
     * handling reads mPresenter when the click happens, so a new presenter takes effect from the
     * next click onward.
     */
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set, no rebind is requested, and no binding
     * expression in this class reads mRefresh.
     */
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given in
     * executeBindings, and slot n maps to dirty bit 1 << n; for example slot 7 (school) gives
     * 0x80. Returning true makes the base class schedule a rebind, and an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMUserInfoPrepareExamStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSubmitEnableChange((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMUserInfoMajor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMUserInfoEducation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMUserInfoParentPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMUserInfoRemarks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmMUserInfo((androidx.databinding.ObservableField<UserInfo>) object, fieldId);
            case 7 :
                return onChangeVmMUserInfoSchool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmMUserInfoEnglishLevel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmMUserInfoPrepareYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmMUserInfoIdentity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmMUserInfoName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmMUserInfoTargetSchool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmMUserInfoTargetMajor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmMUserInfoPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object notifications (BR._all), which is what a plain ObservableField
     * sends on set. Any other property id returns false, so no rebind follows.
     */
    private boolean onChangeVmMUserInfoPrepareExamStatus(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoPrepareExamStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is a LiveData registration, and a value change arrives here as BR._all. Bit 0x2
     * reruns only the submit block and the commitBTN updates, because the 0x4fffd mask and every
     * per-field mask leave it out.
     */
    private boolean onChangeVmSubmitEnableChange(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmSubmitEnableChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; picked up by mask 0x48044 for majorET.
     */
    private boolean onChangeVmMUserInfoMajor(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoMajor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8; picked up by mask 0x48048 for tvSelectEducation.
     */
    private boolean onChangeVmMUserInfoEducation(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoEducation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10; mask 0x48050 for parentPhoneET.
     */
    private boolean onChangeVmMUserInfoParentPhone(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoParentPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20; mask 0x48060 for remarksET.
     */
    private boolean onChangeVmMUserInfoRemarks(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoRemarks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 means the holder now points at another UserInfo. Every per-field mask includes
     * 0x40, so each field is re-read from the new object and its registration moved there.
     */
    private boolean onChangeVmMUserInfo(androidx.databinding.ObservableField<UserInfo> VmMUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80; mask 0x480c0 for schoolET.
     */
    private boolean onChangeVmMUserInfoSchool(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100; mask 0x48140 for tvSelectEnglish.
     */
    private boolean onChangeVmMUserInfoEnglishLevel(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoEnglishLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200; mask 0x48240 for tvSelectPrepareYear.
     */
    private boolean onChangeVmMUserInfoPrepareYear(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoPrepareYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400; mask 0x48440 for tvSelectIdentity.
     */
    private boolean onChangeVmMUserInfoIdentity(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoIdentity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800; mask 0x48840 for nameET.
     */
    private boolean onChangeVmMUserInfoName(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000; mask 0x49040 for targetSchoolET.
     */
    private boolean onChangeVmMUserInfoTargetSchool(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoTargetSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000; mask 0x4a040 for targetMajorET.
     */
    private boolean onChangeVmMUserInfoTargetMajor(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoTargetMajor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000; mask 0x4c040 for phoneET.
     */
    private boolean onChangeVmMUserInfoPhone(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and reads only the model paths whose masks meet them, re-registering
     * observers on whatever it reads. It then writes the read values to views under the same
     * masks. Reads all come before writes, so each view write uses values from one snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMUserInfoPrepareExamStatusJavaLangObjectNullVmMUserInfoPrepareExamStatusGet = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmSubmitEnableChange = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoPrepareExam = null;
        java.lang.String vmMUserInfoPrepareYearJavaLangObjectNullVmMUserInfoPrepareYearGet = null;
        java.lang.String vmMUserInfoTargetMajorJavaLangObjectNullVmMUserInfoTargetMajorGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoTargetSchool = null;
        boolean vmSubmitEnableChangeGetValueJavaLangObjectNull = false;
        java.lang.String vmMUserInfoNameJavaLangObjectNullVmMUserInfoNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoPrepareYear = null;
        java.lang.Boolean vmSubmitEnableChangeGetValue = null;
        java.lang.String vmMUserInfoPhoneJavaLangObjectNullVmMUserInfoPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoTargetMajor = null;
        java.lang.String vmMUserInfoIdentityJavaLangObjectNullVmMUserInfoIdentityGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoMajor = null;
        java.lang.String vmMUserInfoMajorJavaLangObjectNullVmMUserInfoMajorGet = null;
        java.lang.String vmMUserInfoRemarksJavaLangObjectNullVmMUserInfoRemarksGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoEnglishLevel = null;
        androidx.databinding.ObservableField<UserInfo> vmMUserInfoField = null;
        UserInfo vmMUserInfo = null;
        java.lang.String vmMUserInfoEnglishLevelJavaLangObjectNullVmMUserInfoEnglishLevelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoName = null;
        java.lang.String vmMUserInfoParentPhoneJavaLangObjectNullVmMUserInfoParentPhoneGet = null;
        java.lang.String vmMUserInfoSchoolJavaLangObjectNullVmMUserInfoSchoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoEducation = null;
        java.lang.String vmMUserInfoTargetSchoolJavaLangObjectNullVmMUserInfoTargetSchoolGet = null;
        java.lang.String vmMUserInfoEducationJavaLangObjectNullVmMUserInfoEducationGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoPhone = null;
        // vm and presenter are read once, so the whole pass works on one view model even if a
        // setter runs meanwhile.
        PerfectInfoViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoSchool = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoParentPhone = null;
        Presenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoRemarks = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoIdentity = null;

        // 0x4ffff covers bits 0-15 and bit 18; a pass where only bit 16 (presenter) is set skips
        // every model read.
        if ((dirtyFlags & 0x4ffffL) != 0) {


            // 0x48002 is invalidate-all, vm or submitEnableChange.
            if ((dirtyFlags & 0x48002L) != 0) {

                    // With no view model the LiveData stays null, and the registration below then
                    // leaves slot 1 unobserved.
                    if (vm != null) {
                        // read vm.submitEnableChange
                        vmSubmitEnableChange = vm.getSubmitEnableChange();
                    }
                    // Registering slot 1 again replaces the previous observer, so a LiveData from
                    // a new view model is watched and the old one is dropped.
                    updateLiveDataRegistration(1, vmSubmitEnableChange);


                    // A missing LiveData or a null value becomes false in safeUnbox below, so
                    // commitBTN stays disabled until the LiveData holds true.
                    if (vmSubmitEnableChange != null) {
                        // read vm.submitEnableChange.getValue()
                        vmSubmitEnableChangeGetValue = vmSubmitEnableChange.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.submitEnableChange.getValue())
                    vmSubmitEnableChangeGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmSubmitEnableChangeGetValue);
                }
            // 0x4fffd is every value bit except bit 1. The UserInfo object is needed by each
            // per-field block, so it is fetched whenever any of them may run and skipped when only
            // the submit flag changed.
            if ((dirtyFlags & 0x4fffdL) != 0) {

                    if (vm != null) {
                        // read vm.mUserInfo
                        vmMUserInfoField = vm.getMUserInfo();
                    }
                    // Slot 6 watches the holder itself, so replacing its UserInfo reaches
                    // onChangeVmMUserInfo and marks 0x40.
                    updateRegistration(6, vmMUserInfoField);


                    // A holder that holds no UserInfo leaves vmMUserInfo null, and every field
                    // block below then reads and writes null.
                    if (vmMUserInfoField != null) {
                        // read vm.mUserInfo.get()
                        vmMUserInfo = vmMUserInfoField.get();
                    }
                }
            // Each per-field mask is 0x48040 plus the field's own bit. Example: only
            // prepareExamStatus changed, so dirtyFlags is 0x1. 0x4ffff, 0x4fffd and 0x48041 all
            // match, while 0x48044 and every other per-field mask miss, so only
            // tvSelectPrepareStatus is re-read and rewritten.
            if ((dirtyFlags & 0x48041L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.prepareExamStatus
                        vmMUserInfoPrepareExam = vmMUserInfo.getPrepareExamStatus();
                    }
                    // If vmMUserInfo is null, vmMUserInfoPrepareExam stays null, slot 0 ends up
                    // unregistered, and the text view later receives null.
                    updateRegistration(0, vmMUserInfoPrepareExam);


                    if (vmMUserInfoPrepareExam != null) {
                        // read vm.mUserInfo.prepareExamStatus.get()
                        vmMUserInfoPrepareExamStatusJavaLangObjectNullVmMUserInfoPrepareExamStatusGet = vmMUserInfoPrepareExam.get();
                    }
                }
            // 0x48044: the major field, shown and edited in majorET.
            if ((dirtyFlags & 0x48044L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.major
                        vmMUserInfoMajor = vmMUserInfo.getMajor();
                    }
                    updateRegistration(2, vmMUserInfoMajor);


                    if (vmMUserInfoMajor != null) {
                        // read vm.mUserInfo.major.get()
                        vmMUserInfoMajorJavaLangObjectNullVmMUserInfoMajorGet = vmMUserInfoMajor.get();
                    }
                }
            // 0x48048: education, shown in tvSelectEducation.
            if ((dirtyFlags & 0x48048L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.education
                        vmMUserInfoEducation = vmMUserInfo.getEducation();
                    }
                    updateRegistration(3, vmMUserInfoEducation);


                    if (vmMUserInfoEducation != null) {
                        // read vm.mUserInfo.education.get()
                        vmMUserInfoEducationJavaLangObjectNullVmMUserInfoEducationGet = vmMUserInfoEducation.get();
                    }
                }
            // 0x48050: parentPhone, two-way with parentPhoneET.
            if ((dirtyFlags & 0x48050L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.parentPhone
                        vmMUserInfoParentPhone = vmMUserInfo.getParentPhone();
                    }
                    updateRegistration(4, vmMUserInfoParentPhone);


                    if (vmMUserInfoParentPhone != null) {
                        // read vm.mUserInfo.parentPhone.get()
                        vmMUserInfoParentPhoneJavaLangObjectNullVmMUserInfoParentPhoneGet = vmMUserInfoParentPhone.get();
                    }
                }
            // 0x48060: remarks, two-way with remarksET.
            if ((dirtyFlags & 0x48060L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.remarks
                        vmMUserInfoRemarks = vmMUserInfo.getRemarks();
                    }
                    updateRegistration(5, vmMUserInfoRemarks);


                    if (vmMUserInfoRemarks != null) {
                        // read vm.mUserInfo.remarks.get()
                        vmMUserInfoRemarksJavaLangObjectNullVmMUserInfoRemarksGet = vmMUserInfoRemarks.get();
                    }
                }
            // 0x480c0 is 0x48040 plus school's 0x80, which is why the low byte reads c0 rather
            // than 80.
            if ((dirtyFlags & 0x480c0L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.school
                        vmMUserInfoSchool = vmMUserInfo.getSchool();
                    }
                    updateRegistration(7, vmMUserInfoSchool);


                    if (vmMUserInfoSchool != null) {
                        // read vm.mUserInfo.school.get()
                        vmMUserInfoSchoolJavaLangObjectNullVmMUserInfoSchoolGet = vmMUserInfoSchool.get();
                    }
                }
            // 0x48140: englishLevel, shown in tvSelectEnglish.
            if ((dirtyFlags & 0x48140L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.englishLevel
                        vmMUserInfoEnglishLevel = vmMUserInfo.getEnglishLevel();
                    }
                    updateRegistration(8, vmMUserInfoEnglishLevel);


                    if (vmMUserInfoEnglishLevel != null) {
                        // read vm.mUserInfo.englishLevel.get()
                        vmMUserInfoEnglishLevelJavaLangObjectNullVmMUserInfoEnglishLevelGet = vmMUserInfoEnglishLevel.get();
                    }
                }
            // 0x48240: prepareYear, shown in tvSelectPrepareYear.
            if ((dirtyFlags & 0x48240L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.prepareYear
                        vmMUserInfoPrepareYear = vmMUserInfo.getPrepareYear();
                    }
                    updateRegistration(9, vmMUserInfoPrepareYear);


                    if (vmMUserInfoPrepareYear != null) {
                        // read vm.mUserInfo.prepareYear.get()
                        vmMUserInfoPrepareYearJavaLangObjectNullVmMUserInfoPrepareYearGet = vmMUserInfoPrepareYear.get();
                    }
                }
            // 0x48440: identity, shown in tvSelectIdentity.
            if ((dirtyFlags & 0x48440L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.identity
                        vmMUserInfoIdentity = vmMUserInfo.getIdentity();
                    }
                    updateRegistration(10, vmMUserInfoIdentity);


                    if (vmMUserInfoIdentity != null) {
                        // read vm.mUserInfo.identity.get()
                        vmMUserInfoIdentityJavaLangObjectNullVmMUserInfoIdentityGet = vmMUserInfoIdentity.get();
                    }
                }
            // 0x48840: name, written to nameET only.
            if ((dirtyFlags & 0x48840L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.name
                        vmMUserInfoName = vmMUserInfo.getName();
                    }
                    updateRegistration(11, vmMUserInfoName);


                    if (vmMUserInfoName != null) {
                        // read vm.mUserInfo.name.get()
                        vmMUserInfoNameJavaLangObjectNullVmMUserInfoNameGet = vmMUserInfoName.get();
                    }
                }
            // Bit 12 adds 0x1000 to 0x48040, giving 0x49040; from here on the own bit lands in the
            // fourth hex digit.
            if ((dirtyFlags & 0x49040L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.targetSchool
                        vmMUserInfoTargetSchool = vmMUserInfo.getTargetSchool();
                    }
                    updateRegistration(12, vmMUserInfoTargetSchool);


                    if (vmMUserInfoTargetSchool != null) {
                        // read vm.mUserInfo.targetSchool.get()
                        vmMUserInfoTargetSchoolJavaLangObjectNullVmMUserInfoTargetSchoolGet = vmMUserInfoTargetSchool.get();
                    }
                }
            // Bit 13 adds 0x2000, giving 0x4a040.
            if ((dirtyFlags & 0x4a040L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.targetMajor
                        vmMUserInfoTargetMajor = vmMUserInfo.getTargetMajor();
                    }
                    updateRegistration(13, vmMUserInfoTargetMajor);


                    if (vmMUserInfoTargetMajor != null) {
                        // read vm.mUserInfo.targetMajor.get()
                        vmMUserInfoTargetMajorJavaLangObjectNullVmMUserInfoTargetMajorGet = vmMUserInfoTargetMajor.get();
                    }
                }
            // Bit 14 adds 0x4000, giving 0x4c040; phoneET is written only from the model.
            if ((dirtyFlags & 0x4c040L) != 0) {


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.phone
                        vmMUserInfoPhone = vmMUserInfo.getPhone();
                    }
                    updateRegistration(14, vmMUserInfoPhone);


                    if (vmMUserInfoPhone != null) {
                        // read vm.mUserInfo.phone.get()
                        vmMUserInfoPhoneJavaLangObjectNullVmMUserInfoPhoneGet = vmMUserInfoPhone.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x48002L) != 0) {

            // A null or missing LiveData value has already become false here, so the button is
            // disabled whenever the submit LiveData is not true.
            this.commitBTN.setEnabled(vmSubmitEnableChangeGetValueJavaLangObjectNull);
            // Attaches the submit click wrapper and sets clickable to the same flag, so while the
            // flag is false the button is both disabled and not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.commitBTN, mCallback13, vmSubmitEnableChangeGetValueJavaLangObjectNull);
        }
        // Runs only on a full invalidate, from the constructor or a later invalidateAll, and never
        // on setVm alone. The listeners still follow a new view model because the click wrappers
        // and inverse listeners read mVm and mPresenter when the event happens.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.lineSelectEducation.setOnClickListener(mCallback9);
            this.lineSelectEnglish.setOnClickListener(mCallback12);
            this.lineSelectIdentity.setOnClickListener(mCallback8);
            this.lineSelectPrepareStatus.setOnClickListener(mCallback11);
            this.lineSelectPrepareYear.setOnClickListener(mCallback10);
            // Each call installs a text watcher that calls the matching inverse listener on text
            // change and replaces the watcher this adapter installed before. The three nulls mean
            // no other text callbacks are run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.majorET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, majorETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.parentPhoneET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, parentPhoneETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarksET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.schoolET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.targetMajorET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, targetMajorETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.targetSchoolET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, targetSchoolETandroidTextAttrChanged);
        }
        // A null string clears the field; that is what a missing vm, UserInfo or field produces.
        if ((dirtyFlags & 0x48044L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.majorET, vmMUserInfoMajorJavaLangObjectNullVmMUserInfoMajorGet);
        }
        // nameET gets no text watcher above, so edits in it are not written to the model here.
        if ((dirtyFlags & 0x48840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameET, vmMUserInfoNameJavaLangObjectNullVmMUserInfoNameGet);
        }
        if ((dirtyFlags & 0x48050L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parentPhoneET, vmMUserInfoParentPhoneJavaLangObjectNullVmMUserInfoParentPhoneGet);
        }
        // Like nameET, phoneET is only written from the model.
        if ((dirtyFlags & 0x4c040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneET, vmMUserInfoPhoneJavaLangObjectNullVmMUserInfoPhoneGet);
        }
        // The adapter skips this write when the text already matches, so text the user just typed
        // and set into remarks is not written back over itself.
        if ((dirtyFlags & 0x48060L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksET, vmMUserInfoRemarksJavaLangObjectNullVmMUserInfoRemarksGet);
        }
        if ((dirtyFlags & 0x480c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolET, vmMUserInfoSchoolJavaLangObjectNullVmMUserInfoSchoolGet);
        }
        if ((dirtyFlags & 0x4a040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetMajorET, vmMUserInfoTargetMajorJavaLangObjectNullVmMUserInfoTargetMajorGet);
        }
        if ((dirtyFlags & 0x49040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetSchoolET, vmMUserInfoTargetSchoolJavaLangObjectNullVmMUserInfoTargetSchoolGet);
        }
        // The five selector text views below only receive values from the model; their surrounding
        // rows forward clicks to the presenter.
        if ((dirtyFlags & 0x48048L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectEducation, vmMUserInfoEducationJavaLangObjectNullVmMUserInfoEducationGet);
        }
        if ((dirtyFlags & 0x48140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectEnglish, vmMUserInfoEnglishLevelJavaLangObjectNullVmMUserInfoEnglishLevelGet);
        }
        if ((dirtyFlags & 0x48440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectIdentity, vmMUserInfoIdentityJavaLangObjectNullVmMUserInfoIdentityGet);
        }
        // Mask 0x48041 pairs with slot 0, the prepareExamStatus field.
        if ((dirtyFlags & 0x48041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectPrepareStatus, vmMUserInfoPrepareExamStatusJavaLangObjectNullVmMUserInfoPrepareExamStatusGet);
        }
        if ((dirtyFlags & 0x48240L) != 0) {

            // Last write of the pass; after it only bits set during the pass remain in
            // mDirtyFlags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectPrepareYear, vmMUserInfoPrepareYearJavaLangObjectNullVmMUserInfoPrepareYearGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: read mPresenter once and, if it is non-null, pass the
        // clicked view to its onClick. A click while no presenter is set is dropped. Only the
        // view, not sourceId, is passed on, so telling the rows apart has to rely on the view.
        switch(sourceId) {
            // Id 4: lineSelectPrepareStatus through mCallback11.
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                Presenter presenter1 = mPresenter;


                // The local copy keeps a concurrent setPresenter from changing the object between
                // this check and the call.
                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5: lineSelectEnglish through mCallback12.
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                Presenter presenter1 = mPresenter;


                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2: lineSelectEducation through mCallback9.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                Presenter presenter1 = mPresenter;


                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6: commitBTN through mCallback13, reachable only while the submit flag has made
            // the button clickable.
            case 6: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                Presenter presenter1 = mPresenter;


                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1: lineSelectIdentity through mCallback8.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                Presenter presenter1 = mPresenter;


                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3: lineSelectPrepareYear through mCallback10.
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                Presenter presenter1 = mPresenter;


                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {


                    presenter1.onClick(callbackArg_0);
                }
                // An id outside 1-6 matches no case and does nothing.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mUserInfo.prepareExamStatus
        flag 1 (0x2L): vm.submitEnableChange
        flag 2 (0x4L): vm.mUserInfo.major
        flag 3 (0x8L): vm.mUserInfo.education
        flag 4 (0x10L): vm.mUserInfo.parentPhone
        flag 5 (0x20L): vm.mUserInfo.remarks
        flag 6 (0x40L): vm.mUserInfo
        flag 7 (0x80L): vm.mUserInfo.school
        flag 8 (0x100L): vm.mUserInfo.englishLevel
        flag 9 (0x200L): vm.mUserInfo.prepareYear
        flag 10 (0x400L): vm.mUserInfo.identity
        flag 11 (0x800L): vm.mUserInfo.name
        flag 12 (0x1000L): vm.mUserInfo.targetSchool
        flag 13 (0x2000L): vm.mUserInfo.targetMajor
        flag 14 (0x4000L): vm.mUserInfo.phone
        flag 15 (0x8000L): vm
        flag 16 (0x10000L): presenter
        flag 18 (0x40000L): invalidate all
    flag mapping end*/
}
