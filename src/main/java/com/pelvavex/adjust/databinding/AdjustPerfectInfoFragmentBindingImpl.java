/*
 * Keeps a form of text fields and selector rows in step with a view model's user-info record, and
 * sends clicks on the form's controls to a presenter. A 64-bit dirty-flag word records which
 * observed inputs changed. The setters and the onFieldChange handlers OR bits into it.
 * executeBindings takes a snapshot of it under the lock, clears it, re-reads only the branches
 * whose mask bits are set and writes the matching views. Seven text fields carry inverse listeners
 * that copy typed text back into the matching ObservableField, which then comes back round as a
 * dirty bit. Every click callback, whatever its source id, ends in the presenter's onClick. An
 * included state layout receives the view model, the refresh handler and the lifecycle owner, and
 * is hidden while loading equals 1.
 */
package com.pelvavex.adjust.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvavex.adjust.BR;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.R;

/**
 * Receives clicks by source id through the Listener interface. Each mCallback field is built with
 * this object and an id from 1 to 8, and _internalCallbackOnClick switches on those same ids.
 */
public class AdjustPerfectInfoFragmentBindingImpl extends AdjustPerfectInfoFragmentBinding implements com.pelvavex.adjust.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout. 32 is the size of the bindings array that mapBindings
     * fills. The included state layout is attached under root slot 0, and its binding is stored at
     * slot 23.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {23},
            new int[] {R.layout.layout_state});
        // Views that have an id but no binding expression get fixed slots 24 to 31 here, so the
        // constructor can fetch them from the array. The radio group and its two buttons are
        // placed this way, so their checked state is not bound by this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.adjust.R.id.line_input_contanter, 24);
        sViewsWithIds.put(com.pelvavex.adjust.R.id.radioGroup, 25);
        sViewsWithIds.put(com.pelvavex.adjust.R.id.radioButton_boy, 26);
        sViewsWithIds.put(com.pelvavex.adjust.R.id.radioButton_girl, 27);
        sViewsWithIds.put(com.pelvavex.adjust.R.id.line_score, 28);
        sViewsWithIds.put(com.pelvavex.adjust.R.id.linecontanter_score, 29);
        sViewsWithIds.put(com.pelvavex.adjust.R.id.line_total_score, 30);
        sViewsWithIds.put(com.pelvavex.adjust.R.id.line_subject_container, 31);
    }
    // views
    @NonNull
    private final com.pelvavex.ui.databinding.LayoutStateBinding mboundView0;
    /**
     * The image at slot 18 has no id of its own. It is held here only so a full rebind can give it
     * click callback mCallback41.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Callback numbers do not match source ids. mCallback43 carries id 8 for commitBTN,
     * mCallback41 id 6 for the slot-18 image and mCallback42 id 7 for tvAddSubject. mCallback40
     * carries id 4 for lineSelectPrepareStatus, mCallback38 id 2 for lineSelectEducation,
     * mCallback36 id 1 for lineSelectIdentity, mCallback39 id 5 for lineSelectEnglish and
     * mCallback37 id 3 for lineSelectPrepareYear.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // listeners
    private InverseBindingListener majorETandroidTextAttrChanged = new InverseBindingListener() {
        // Pulls the edited text out of majorET and stores it in vm.mUserInfo.get().getMajor(),
        // walking the chain one link at a time. If the view model, the outer field, the UserInfo
        // inside it or the major field is null, the edit is dropped without an error. Example:
        // typing into majorET while mUserInfo holds null leaves every model value as it was.
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.major
            //         is vm.mUserInfo.get().getMajor().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(majorET);
            // localize variables for thread safety
            // vm
            com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel vm = mVm;
            // vm.mUserInfo.get()
            com.pelvavex.adjust.model.data.UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo.major
            androidx.databinding.ObservableField<java.lang.String> vmMUserInfoMajor = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;
            // vm.mUserInfo.major != null
            boolean vmMUserInfoMajorJavaLangObjectNull = false;
            // vm.mUserInfo
            androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo> vmMUserInfo = null;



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

                            // Setting the field notifies this binding through local id 0, which
                            // sets dirty bit 0x1. executeBindings then calls setText on majorET
                            // with the same string. The library setText adapter leaves the view
                            // untouched when the text already matches, so the edit does not loop.
                            vmMUserInfoMajor.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Walks the same chain as the major listener, but reads parentPhoneET and writes
     * getParentPhone(). Its write comes back as local id 8 and dirty bit 0x100, which re-runs only
     * the parentPhoneET setText branch.
     */
    private InverseBindingListener parentPhoneETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.parentPhone
            //         is vm.mUserInfo.get().getParentPhone().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(parentPhoneET);
            // localize variables for thread safety
            // vm
            com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel vm = mVm;
            // vm.mUserInfo.get()
            com.pelvavex.adjust.model.data.UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo.parentPhone
            androidx.databinding.ObservableField<java.lang.String> vmMUserInfoParentPhone = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;
            // vm.mUserInfo.parentPhone != null
            boolean vmMUserInfoParentPhoneJavaLangObjectNull = false;
            // vm.mUserInfo
            androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo> vmMUserInfo = null;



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

                            // The value is stored as typed, with no format or length check in this
                            // class.
                            vmMUserInfoParentPhone.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies remarksET text into getRemarks() under the same null rules. A successful set comes
     * back as local id 9 and dirty bit 0x200.
     */
    private InverseBindingListener remarksETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.remarks
            //         is vm.mUserInfo.get().getRemarks().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarksET);
            // localize variables for thread safety
            // vm
            com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel vm = mVm;
            // vm.mUserInfo.remarks
            androidx.databinding.ObservableField<java.lang.String> vmMUserInfoRemarks = null;
            // vm.mUserInfo.get()
            com.pelvavex.adjust.model.data.UserInfo vmMUserInfoGet = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mUserInfo.remarks != null
            boolean vmMUserInfoRemarksJavaLangObjectNull = false;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;
            // vm.mUserInfo
            androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo> vmMUserInfo = null;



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

                            // Reaching this line requires all four links in the chain to be
                            // non-null. Otherwise the typed remarks stay only in the view.
                            vmMUserInfoRemarks.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies schoolET text into getSchool(). A null anywhere on vm, mUserInfo, its value or the
     * school field stops the write. A successful set marks dirty bit 0x4, local id 2.
     */
    private InverseBindingListener schoolETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.school
            //         is vm.mUserInfo.get().getSchool().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(schoolET);
            // localize variables for thread safety
            // vm
            com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel vm = mVm;
            // vm.mUserInfo.get()
            com.pelvavex.adjust.model.data.UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo
            androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo> vmMUserInfo = null;
            // vm.mUserInfo.school
            androidx.databinding.ObservableField<java.lang.String> vmMUserInfoSchool = null;
            // vm.mUserInfo.school != null
            boolean vmMUserInfoSchoolJavaLangObjectNull = false;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;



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

                            // The notification from this set refreshes schoolET alone, because
                            // only the 0x120404 branch tests bit 0x4.
                            vmMUserInfoSchool.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies targetMajorET text into getTargetMajor(). Its round trip uses local id 4 and dirty
     * bit 0x10.
     */
    private InverseBindingListener targetMajorETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.targetMajor
            //         is vm.mUserInfo.get().getTargetMajor().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(targetMajorET);
            // localize variables for thread safety
            // vm
            com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel vm = mVm;
            // vm.mUserInfo.targetMajor
            androidx.databinding.ObservableField<java.lang.String> vmMUserInfoTargetMajor = null;
            // vm.mUserInfo.targetMajor != null
            boolean vmMUserInfoTargetMajorJavaLangObjectNull = false;
            // vm.mUserInfo.get()
            com.pelvavex.adjust.model.data.UserInfo vmMUserInfoGet = null;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;
            // vm.mUserInfo
            androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo> vmMUserInfo = null;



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

                            // The value comes back through bit 0x10, which only the targetMajorET
                            // branch reads.
                            vmMUserInfoTargetMajor.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies targetSchoolET text into getTargetSchool(). Its round trip uses local id 3 and dirty
     * bit 0x8, so target school and target major sit on neighbouring bits in the reverse order of
     * their names.
     */
    private InverseBindingListener targetSchoolETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.targetSchool
            //         is vm.mUserInfo.get().getTargetSchool().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(targetSchoolET);
            // localize variables for thread safety
            // vm
            com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel vm = mVm;
            // vm.mUserInfo.get()
            com.pelvavex.adjust.model.data.UserInfo vmMUserInfoGet = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;
            // vm.mUserInfo.targetSchool != null
            boolean vmMUserInfoTargetSchoolJavaLangObjectNull = false;
            // vm.mUserInfo
            androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo> vmMUserInfo = null;
            // vm.mUserInfo.targetSchool
            androidx.databinding.ObservableField<java.lang.String> vmMUserInfoTargetSchool = null;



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

                            // Reaching this line needs vm, mUserInfo, its UserInfo and the
                            // targetSchool field all non-null.
                            vmMUserInfoTargetSchool.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Stores totalScoreET text as-is into getTotalScore(), which holds a String. No number parsing
     * or range check happens here.
     */
    private InverseBindingListener totalScoreETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mUserInfo.totalScore
            //         is vm.mUserInfo.get().getTotalScore().set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalScoreET);
            // localize variables for thread safety
            // vm
            com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel vm = mVm;
            // vm.mUserInfo.get()
            com.pelvavex.adjust.model.data.UserInfo vmMUserInfoGet = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mUserInfo.totalScore != null
            boolean vmMUserInfoTotalScoreJavaLangObjectNull = false;
            // vm.mUserInfo.get() != null
            boolean vmMUserInfoGetJavaLangObjectNull = false;
            // vm.mUserInfo != null
            boolean vmMUserInfoJavaLangObjectNull = false;
            // vm.mUserInfo.totalScore
            androidx.databinding.ObservableField<java.lang.String> vmMUserInfoTotalScore = null;
            // vm.mUserInfo
            androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo> vmMUserInfo = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMUserInfo = vm.getMUserInfo();

                vmMUserInfoJavaLangObjectNull = (vmMUserInfo) != (null);
                if (vmMUserInfoJavaLangObjectNull) {

                    vmMUserInfoGet = vmMUserInfo.get();

                    vmMUserInfoGetJavaLangObjectNull = (vmMUserInfoGet) != (null);
                    if (vmMUserInfoGetJavaLangObjectNull) {

                        vmMUserInfoTotalScore = vmMUserInfoGet.getTotalScore();

                        vmMUserInfoTotalScoreJavaLangObjectNull = (vmMUserInfoTotalScore) != (null);
                        if (vmMUserInfoTotalScoreJavaLangObjectNull) {

                            // Setting the field comes back through local id 13, dirty bit 0x2000,
                            // and refreshes totalScoreET only.
                            vmMUserInfoTotalScore.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root once and fills a 32-slot array, using sIncludes for the
     * state layout and sViewsWithIds for the id-only views. The private constructor then reads the
     * views out of that array.
     */
    public AdjustPerfectInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AdjustPerfectInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the count of observable local field ids, 0 to 16, that onFieldChange dispatches
        // on. The remaining arguments hand array slots to the superclass; for example, slot 22
        // holds the Button and slot 0 the root layout.
        super(bindingComponent, root, 17
            , (android.widget.Button) bindings[22]
            , (com.pelvavex.ui.IMMListenerRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each bound view's tag drops the layout tag that mapBindings used to find it,
        // which leaves the tag free. setRootTag below then ties the root view to this binding.
        this.commitBTN.setTag(null);
        this.infoRootLayout.setTag(null);
        this.lineSelectEducation.setTag(null);
        this.lineSelectEnglish.setTag(null);
        this.lineSelectIdentity.setTag(null);
        this.lineSelectPrepareStatus.setTag(null);
        this.lineSelectPrepareYear.setTag(null);
        this.majorET.setTag(null);
        // The included state layout's binding sits in slot 23. setContainedBinding makes it a
        // child, so a rebind it requests is routed through this binding.
        this.mboundView0 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[23];
        setContainedBinding(this.mboundView0);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.nameET.setTag(null);
        this.parentPhoneET.setTag(null);
        this.phoneET.setTag(null);
        this.remarksET.setTag(null);
        this.schoolET.setTag(null);
        this.targetMajorET.setTag(null);
        this.targetSchoolET.setTag(null);
        this.totalScoreET.setTag(null);
        this.tvAddSubject.setTag(null);
        this.tvSelectEducation.setTag(null);
        this.tvSelectEnglish.setTag(null);
        this.tvSelectIdentity.setTag(null);
        this.tvSelectPrepareStatus.setTag(null);
        this.tvSelectPrepareYear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 8);
        mCallback41 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 6);
        mCallback42 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 7);
        mCallback40 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 5);
        mCallback37 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 3);
        // Starting with a full-rebind request makes the first pass read every value, register
        // every observer and attach all listeners and text watchers.
        invalidateAll();
    }

    /**
     * Assigns the flag word rather than OR-ing into it, leaving only bit 20 (0x100000) set. That
     * is enough, because every branch mask in executeBindings includes 0x100000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Invalidating the included layout too makes its next pass a full one as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or the included layout still has bindings
     * to run. The lock covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id. A value of the wrong type throws
     * ClassCastException at the cast, while null passes through. Any other id returns false and
     * leaves all state as it was.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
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
     * Sets bit 17 (0x20000), which every view-model branch mask carries, for example 0x120080 and
     * 0x12ff7f. Swapping the view model therefore re-reads submitEnableChange, mUserInfo with all
     * its fields and loading, and moves every observer registration to the new objects.
     */
    @Override
    public void setVm(@Nullable com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 18 (0x40000), which no branch in executeBindings tests. The presenter is read only
     * when a click arrives, in _internalCallbackOnClick, so a new presenter takes effect on the
     * next click.
     */
    @Override
    public void setPresenter(@Nullable Presenter mPresenter) {
        this.mPresenter = mPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Sets bit 19 (0x80000). The only branch that tests it, mask 0x180000, passes the value on to
     * the included state layout.
     */
    @Override
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface mRefresh) {
        this.mRefresh = mRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    /**
     * The included layout gets the same lifecycle owner, since data binding observes LiveData
     * sources such as loading and submitEnableChange through that owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to the dirty bit of the same number, so id n sets bit 1<<n. Example:
     * id 13 (totalScore) sets 0x2000 and id 16 (loading) sets 0x10000. These ids must match the
     * first argument of the updateRegistration and updateLiveDataRegistration calls in
     * executeBindings. A true result asks for a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMUserInfoMajor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMUserInfoEducation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMUserInfoSchool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMUserInfoTargetSchool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMUserInfoTargetMajor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMUserInfoPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmMUserInfoPrepareExamStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmSubmitEnableChange((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmMUserInfoParentPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmMUserInfoRemarks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmMUserInfo((androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo>) object, fieldId);
            case 11 :
                return onChangeVmMUserInfoEnglishLevel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmMUserInfoPrepareYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmMUserInfoTotalScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmMUserInfoIdentity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmMUserInfoName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty, and that is what
     * ObservableField.set sends. A notification for a single property id returns false and
     * schedules nothing.
     */
    private boolean onChangeVmMUserInfoMajor(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoMajor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoEducation(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoEducation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoSchool(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoTargetSchool(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoTargetSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoTargetMajor(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoTargetMajor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoPhone(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoPrepareExamStatus(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoPrepareExamStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * submitEnableChange is a LiveData rather than an ObservableField, but its changes arrive
     * through the same path as id 7 and set bit 0x80.
     */
    private boolean onChangeVmSubmitEnableChange(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmSubmitEnableChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoParentPhone(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoParentPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoRemarks(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoRemarks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) is part of all fourteen per-field masks. Replacing the UserInfo held in
     * mUserInfo therefore re-reads and re-registers every field of the new record.
     */
    private boolean onChangeVmMUserInfo(androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo> VmMUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoEnglishLevel(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoEnglishLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoPrepareYear(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoPrepareYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoTotalScore(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoTotalScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoIdentity(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoIdentity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfoName(androidx.databinding.ObservableField<java.lang.String> VmMUserInfoName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) drives only the loading branch, which sets the visibility of the state
     * layout.
     */
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one update pass. It takes a snapshot of the dirty bits, re-reads only the model values
     * whose mask bits are set and refreshes observer registrations as it goes, then writes the
     * views whose masks matched. Reads and writes use the same masks, so each view is set only
     * when one of its inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMUserInfoPrepareExamStatusGet = null;
        int vmLoadingVmLoadingValueViewGONEViewVISIBLE = 0;
        com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel vm = mVm;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmSubmitEnableChange = null;
        java.lang.String vmMUserInfoMajorGet = null;
        java.lang.String vmMUserInfoEducationGet = null;
        java.lang.String vmMUserInfoSchoolGet = null;
        java.lang.String vmMUserInfoTargetSchoolGet = null;
        java.lang.String vmMUserInfoTargetMajorGet = null;
        java.lang.String vmMUserInfoPhoneGet = null;
        com.pelvavex.base.helper.network.LoadingInterface mRefresh = this.mRefresh;
        boolean vmSubmitEnableChangeValue = false;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoPrepareExamStatus = null;
        com.pelvavex.adjust.model.data.UserInfo vmMUserInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoParentPhone = null;
        java.lang.String vmMUserInfoParentPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoRemarks = null;
        java.lang.String vmMUserInfoRemarksGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoEnglishLevel = null;
        java.lang.String vmMUserInfoEnglishLevelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoPrepareYear = null;
        java.lang.String vmMUserInfoPrepareYearGet = null;
        androidx.databinding.ObservableField<com.pelvavex.adjust.model.data.UserInfo> vmMUserInfo = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoTotalScore = null;
        java.lang.String vmMUserInfoTotalScoreGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoIdentity = null;
        java.lang.String vmMUserInfoIdentityGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoName = null;
        java.lang.String vmMUserInfoNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoMajor = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoEducation = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoSchool = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoTargetSchool = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoTargetMajor = null;
        androidx.databinding.ObservableField<java.lang.String> vmMUserInfoPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingVmLoadingValue = null;
        boolean vmLoadingVmLoadingValueInt1 = false;

        // 0x13ffff covers bits 0 to 17 plus bit 20. A pass caused only by presenter (bit 18) or
        // refresh (bit 19) skips every model read.
        if ((dirtyFlags & 0x13ffffL) != 0) {


            // 0x120080 is full rebind, vm and submitEnableChange.
            if ((dirtyFlags & 0x120080L) != 0) {

                    if (vm != null) {
                        // read vm.submitEnableChange
                        vmSubmitEnableChange = vm.getSubmitEnableChange();
                    }
                    // Registration happens even when vm is null, which drops the old observer. Id
                    // 7 routes later changes to onChangeVmSubmitEnableChange.
                    updateLiveDataRegistration(7, vmSubmitEnableChange);


                    // safeUnbox turns a null Boolean into false, so commitBTN is disabled until
                    // the LiveData holds true.
                    if (vmSubmitEnableChange != null) {
                        // read vm.submitEnableChange.getValue()
                        vmSubmitEnableChangeValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSubmitEnableChange.getValue());
                    }
            }
            // 0x12ff7f covers full rebind, vm, and bits 0 to 6 and 8 to 15, which are mUserInfo
            // and its fourteen fields. submitEnableChange (bit 7) and loading (bit 16) are handled
            // by their own branches.
            if ((dirtyFlags & 0x12ff7fL) != 0) {


                    if (vm != null) {
                        // read vm.mUserInfo
                        vmMUserInfo = vm.getMUserInfo();
                    }
                    // The outer field is re-registered on each entry, so a replacement of its
                    // value (bit 10) is noticed. A null vm passes null here and leaves it
                    // unregistered.
                    updateRegistration(10, vmMUserInfo);


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.get()
                        vmMUserInfoGet = vmMUserInfo.get();
                    }


                    // Each field branch tests its own bit plus 0x400, 0x20000 and 0x100000.
                    // Example: an edit in majorET sets only 0x1, so this is the only field branch
                    // that runs, and the only later setText is on majorET.
                    if ((dirtyFlags & 0x120401L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getMajor()
                                vmMUserInfoMajor = vmMUserInfoGet.getMajor();
                            }
                            // Registering before the value is read means a later set on this field
                            // comes back as local id 0. If the UserInfo is null, registering null
                            // clears the previous observer.
                            updateRegistration(0, vmMUserInfoMajor);


                            if (vmMUserInfoMajor != null) {
                                // read vm.mUserInfo.get().getMajor().get()
                                vmMUserInfoMajorGet = vmMUserInfoMajor.get();
                            }
                    }
                    // Education (bit 0x2) has no inverse listener. Its value is only shown in
                    // tvSelectEducation.
                    if ((dirtyFlags & 0x120402L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getEducation()
                                vmMUserInfoEducation = vmMUserInfoGet.getEducation();
                            }
                            updateRegistration(1, vmMUserInfoEducation);


                            if (vmMUserInfoEducation != null) {
                                // read vm.mUserInfo.get().getEducation().get()
                                vmMUserInfoEducationGet = vmMUserInfoEducation.get();
                            }
                    }
                    // School uses bit 0x4 and feeds schoolET.
                    if ((dirtyFlags & 0x120404L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getSchool()
                                vmMUserInfoSchool = vmMUserInfoGet.getSchool();
                            }
                            updateRegistration(2, vmMUserInfoSchool);


                            if (vmMUserInfoSchool != null) {
                                // read vm.mUserInfo.get().getSchool().get()
                                vmMUserInfoSchoolGet = vmMUserInfoSchool.get();
                            }
                    }
                    // Target school uses bit 0x8 and feeds targetSchoolET.
                    if ((dirtyFlags & 0x120408L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getTargetSchool()
                                vmMUserInfoTargetSchool = vmMUserInfoGet.getTargetSchool();
                            }
                            updateRegistration(3, vmMUserInfoTargetSchool);


                            if (vmMUserInfoTargetSchool != null) {
                                // read vm.mUserInfo.get().getTargetSchool().get()
                                vmMUserInfoTargetSchoolGet = vmMUserInfoTargetSchool.get();
                            }
                    }
                    // Target major uses bit 0x10 and feeds targetMajorET.
                    if ((dirtyFlags & 0x120410L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getTargetMajor()
                                vmMUserInfoTargetMajor = vmMUserInfoGet.getTargetMajor();
                            }
                            updateRegistration(4, vmMUserInfoTargetMajor);


                            if (vmMUserInfoTargetMajor != null) {
                                // read vm.mUserInfo.get().getTargetMajor().get()
                                vmMUserInfoTargetMajorGet = vmMUserInfoTargetMajor.get();
                            }
                    }
                    // Phone (bit 0x20) is shown in phoneET, but phoneET has no inverse listener,
                    // so changes in that view are not copied back by this binding.
                    if ((dirtyFlags & 0x120420L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getPhone()
                                vmMUserInfoPhone = vmMUserInfoGet.getPhone();
                            }
                            updateRegistration(5, vmMUserInfoPhone);


                            if (vmMUserInfoPhone != null) {
                                // read vm.mUserInfo.get().getPhone().get()
                                vmMUserInfoPhoneGet = vmMUserInfoPhone.get();
                            }
                    }
                    // prepareExamStatus (bit 0x40) is shown in tvSelectPrepareStatus.
                    if ((dirtyFlags & 0x120440L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getPrepareExamStatus()
                                vmMUserInfoPrepareExamStatus = vmMUserInfoGet.getPrepareExamStatus();
                            }
                            updateRegistration(6, vmMUserInfoPrepareExamStatus);


                            if (vmMUserInfoPrepareExamStatus != null) {
                                // read vm.mUserInfo.get().getPrepareExamStatus().get()
                                vmMUserInfoPrepareExamStatusGet = vmMUserInfoPrepareExamStatus.get();
                            }
                    }
                    // Bit 7 belongs to submitEnableChange, so parentPhone uses 0x100 and the mask
                    // becomes 0x120500.
                    if ((dirtyFlags & 0x120500L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getParentPhone()
                                vmMUserInfoParentPhone = vmMUserInfoGet.getParentPhone();
                            }
                            updateRegistration(8, vmMUserInfoParentPhone);


                            if (vmMUserInfoParentPhone != null) {
                                // read vm.mUserInfo.get().getParentPhone().get()
                                vmMUserInfoParentPhoneGet = vmMUserInfoParentPhone.get();
                            }
                    }
                    // Remarks uses bit 0x200. Together with 0x400 this gives 0x600 in the mask.
                    if ((dirtyFlags & 0x120600L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getRemarks()
                                vmMUserInfoRemarks = vmMUserInfoGet.getRemarks();
                            }
                            updateRegistration(9, vmMUserInfoRemarks);


                            if (vmMUserInfoRemarks != null) {
                                // read vm.mUserInfo.get().getRemarks().get()
                                vmMUserInfoRemarksGet = vmMUserInfoRemarks.get();
                            }
                    }
                    // englishLevel uses bit 0x800. Together with 0x400 this gives 0xc00, and the
                    // value is shown in tvSelectEnglish.
                    if ((dirtyFlags & 0x120c00L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getEnglishLevel()
                                vmMUserInfoEnglishLevel = vmMUserInfoGet.getEnglishLevel();
                            }
                            updateRegistration(11, vmMUserInfoEnglishLevel);


                            if (vmMUserInfoEnglishLevel != null) {
                                // read vm.mUserInfo.get().getEnglishLevel().get()
                                vmMUserInfoEnglishLevelGet = vmMUserInfoEnglishLevel.get();
                            }
                    }
                    // prepareYear uses bit 0x1000 and feeds tvSelectPrepareYear.
                    if ((dirtyFlags & 0x121400L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getPrepareYear()
                                vmMUserInfoPrepareYear = vmMUserInfoGet.getPrepareYear();
                            }
                            updateRegistration(12, vmMUserInfoPrepareYear);


                            if (vmMUserInfoPrepareYear != null) {
                                // read vm.mUserInfo.get().getPrepareYear().get()
                                vmMUserInfoPrepareYearGet = vmMUserInfoPrepareYear.get();
                            }
                    }
                    // totalScore uses bit 0x2000 and feeds totalScoreET.
                    if ((dirtyFlags & 0x122400L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getTotalScore()
                                vmMUserInfoTotalScore = vmMUserInfoGet.getTotalScore();
                            }
                            updateRegistration(13, vmMUserInfoTotalScore);


                            if (vmMUserInfoTotalScore != null) {
                                // read vm.mUserInfo.get().getTotalScore().get()
                                vmMUserInfoTotalScoreGet = vmMUserInfoTotalScore.get();
                            }
                    }
                    // Identity uses bit 0x4000 and feeds tvSelectIdentity.
                    if ((dirtyFlags & 0x124400L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getIdentity()
                                vmMUserInfoIdentity = vmMUserInfoGet.getIdentity();
                            }
                            updateRegistration(14, vmMUserInfoIdentity);


                            if (vmMUserInfoIdentity != null) {
                                // read vm.mUserInfo.get().getIdentity().get()
                                vmMUserInfoIdentityGet = vmMUserInfoIdentity.get();
                            }
                    }
                    // Name uses bit 0x8000 and is shown in nameET, which, like phoneET, has no
                    // inverse listener.
                    if ((dirtyFlags & 0x128400L) != 0) {

                            if (vmMUserInfoGet != null) {
                                // read vm.mUserInfo.get().getName()
                                vmMUserInfoName = vmMUserInfoGet.getName();
                            }
                            updateRegistration(15, vmMUserInfoName);


                            if (vmMUserInfoName != null) {
                                // read vm.mUserInfo.get().getName().get()
                                vmMUserInfoNameGet = vmMUserInfoName.get();
                            }
                    }
            }
            // 0x130000 is full rebind, vm and loading.
            if ((dirtyFlags & 0x130000L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Re-registered on each pass, so a new loading LiveData from a swapped view
                    // model is observed as id 16.
                    updateLiveDataRegistration(16, vmLoading);


                    // If vm or loading is null, the value stays null and safeUnbox below reads it
                    // as 0. The check then fails and the state layout is shown; only a stored
                    // value of exactly 1 hides it, while 0 or 2 leave it visible.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingVmLoadingValue = vmLoading.getValue();
                    }


                    // read vm.loading.getValue() == 1
                    vmLoadingVmLoadingValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVmLoadingValue) == 1;
                // Records the chosen outcome in the local snapshot only: bit 22 (0x400000) for a
                // value of 1 and bit 21 (0x200000) for any other. mDirtyFlags is not changed.
                if((dirtyFlags & 0x130000L) != 0) {
                    if(vmLoadingVmLoadingValueInt1) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // the state layout is hidden while loading equals 1
                    vmLoadingVmLoadingValueViewGONEViewVISIBLE = ((vmLoadingVmLoadingValueInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // The same boolean enables commitBTN and sets its click listener with a clickable flag.
        // When the value is false, the button neither shows as enabled nor reacts to taps.
        if ((dirtyFlags & 0x120080L) != 0) {

            this.commitBTN.setEnabled(vmSubmitEnableChangeValue);
            ViewBindingAdapter.setOnClick(this.commitBTN, mCallback43, vmSubmitEnableChangeValue);
        }
        // Listeners and text watchers are attached only on a full rebind (bit 20), which comes
        // from invalidateAll. They read mVm and mPresenter when they fire, so a later setVm or
        // setPresenter needs no reattachment.
        if ((dirtyFlags & 0x100000L) != 0) {

            // Each selector row gets its own source id: education 2, English 5, identity 1,
            // prepare status 4, prepare year 3.
            this.lineSelectEducation.setOnClickListener(mCallback38);
            this.lineSelectEnglish.setOnClickListener(mCallback39);
            this.lineSelectIdentity.setOnClickListener(mCallback36);
            this.lineSelectPrepareStatus.setOnClickListener(mCallback40);
            this.lineSelectPrepareYear.setOnClickListener(mCallback37);
            // Only the inverse listener is passed. The null before, on and after callbacks mean no
            // other watcher hooks run on text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.majorET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, majorETandroidTextAttrChanged);
            // The slot-18 image sends id 6, and tvAddSubject below sends id 7.
            this.mboundView18.setOnClickListener(mCallback41);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.parentPhoneET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, parentPhoneETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarksET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.schoolET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.targetMajorET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, targetMajorETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.targetSchoolET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, targetSchoolETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalScoreET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalScoreETandroidTextAttrChanged);
            this.tvAddSubject.setOnClickListener(mCallback42);
        }
        // setText runs only when major, the UserInfo, vm or a full rebind is dirty. A null value
        // reaches the adapter as null.
        if ((dirtyFlags & 0x120401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.majorET, vmMUserInfoMajorGet);
        }
        if ((dirtyFlags & 0x130000L) != 0) {

            // Sets the visibility of the included layout's root view, not of the outer form.
            this.mboundView0.getRoot().setVisibility(vmLoadingVmLoadingValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180000L) != 0) {

            // Passed down on a refresh change or a full rebind.
            this.mboundView0.setRefresh(mRefresh);
        }
        if ((dirtyFlags & 0x120000L) != 0) {

            // The included layout gets the same view model whenever vm changes (bit 17) or on a
            // full rebind, before its own pass runs below.
            this.mboundView0.setVm(vm);
        }
        if ((dirtyFlags & 0x128400L) != 0) {

            // nameET text changes only when the model changes; edits in the view are not written
            // back by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameET, vmMUserInfoNameGet);
        }
        if ((dirtyFlags & 0x120500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parentPhoneET, vmMUserInfoParentPhoneGet);
        }
        if ((dirtyFlags & 0x120420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneET, vmMUserInfoPhoneGet);
        }
        if ((dirtyFlags & 0x120600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksET, vmMUserInfoRemarksGet);
        }
        if ((dirtyFlags & 0x120404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolET, vmMUserInfoSchoolGet);
        }
        if ((dirtyFlags & 0x120410L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetMajorET, vmMUserInfoTargetMajorGet);
        }
        if ((dirtyFlags & 0x120408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetSchoolET, vmMUserInfoTargetSchoolGet);
        }
        if ((dirtyFlags & 0x122400L) != 0) {

            // totalScoreET shows the stored string as it is, with no number formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalScoreET, vmMUserInfoTotalScoreGet);
        }
        if ((dirtyFlags & 0x120402L) != 0) {

            // The selector rows show their values in TextViews with no inverse listeners, so here
            // they only show values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectEducation, vmMUserInfoEducationGet);
        }
        if ((dirtyFlags & 0x120c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectEnglish, vmMUserInfoEnglishLevelGet);
        }
        if ((dirtyFlags & 0x124400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectIdentity, vmMUserInfoIdentityGet);
        }
        if ((dirtyFlags & 0x120440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectPrepareStatus, vmMUserInfoPrepareExamStatusGet);
        }
        if ((dirtyFlags & 0x121400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectPrepareYear, vmMUserInfoPrepareYearGet);
        }

        // The included layout's own pass runs last, after it has received vm and refresh above, so
        // it works with the values set in this same pass.
        executeBindingsOn(mboundView0);
    }

    /**
     * All eight source ids end in the same call, presenter.onClick with the clicked view, so the
     * presenter has to tell the controls apart by the View it receives. mPresenter is read at
     * click time. A null presenter or an id outside 1 to 8 ignores the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter
        Presenter mPresenter = this.mPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 8 comes from commitBTN, whose clickable state follows submitEnableChange.
            case 8: {
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from the image at slot 18.
            case 6: {
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from tvAddSubject.
            case 7: {
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from lineSelectPrepareStatus.
            case 4: {
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from lineSelectEducation.
            case 2: {
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from lineSelectIdentity.
            case 1: {
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from lineSelectEnglish.
            case 5: {
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from lineSelectPrepareYear.
            case 3: {
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mUserInfo.major
        flag 1 (0x2L): vm.mUserInfo.education
        flag 2 (0x4L): vm.mUserInfo.school
        flag 3 (0x8L): vm.mUserInfo.targetSchool
        flag 4 (0x10L): vm.mUserInfo.targetMajor
        flag 5 (0x20L): vm.mUserInfo.phone
        flag 6 (0x40L): vm.mUserInfo.prepareExamStatus
        flag 7 (0x80L): vm.submitEnableChange
        flag 8 (0x100L): vm.mUserInfo.parentPhone
        flag 9 (0x200L): vm.mUserInfo.remarks
        flag 10 (0x400L): vm.mUserInfo
        flag 11 (0x800L): vm.mUserInfo.englishLevel
        flag 12 (0x1000L): vm.mUserInfo.prepareYear
        flag 13 (0x2000L): vm.mUserInfo.totalScore
        flag 14 (0x4000L): vm.mUserInfo.identity
        flag 15 (0x8000L): vm.mUserInfo.name
        flag 16 (0x10000L): vm.loading
        flag 17 (0x20000L): vm
        flag 18 (0x40000L): presenter
        flag 19 (0x80000L): refresh
        flag 20 (0x100000L): full rebind
        flag 21 (0x200000L): vm.loading.getValue() != 1 (View.VISIBLE)
        flag 22 (0x400000L): vm.loading.getValue() == 1 (View.GONE)
    flag mapping end*/
}
