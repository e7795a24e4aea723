/*
 * Keeps the personal-information form in step with a PersonalInformationViewModel, in both
 * directions. Setting vm, or a change in one of its three observed values (studentNotes,
 * studentInfo, studentNoteWordCount), sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes the flags once, re-reads only the values whose bits are set, and
 * pushes them into the InfoLayout rows, radio buttons and text views. Two inverse listeners run
 * the other way and copy typed text from personalNotesEt and valueEt back into the view model.
 * Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.pelvavex.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.BR;
import com.pelvavex.main.R;

/**
 * Concrete binding for the form. The superclass constructor receives the views, while this class
 * holds the vm-driven dirty-flag state and the code that moves values between the view model and
 * the views.
 */
public class PersonalInformationFragmentBindingImpl extends PersonalInformationFragmentBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 21–28 of the bindings array. These views get no bound values and are
     * located only by their id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sex_tv, 21);
        sViewsWithIds.put(R.id.radio_group_sex, 22);
        sViewsWithIds.put(R.id.must_iv, 23);
        sViewsWithIds.put(R.id.title_tv, 24);
        sViewsWithIds.put(R.id.value_iv, 25);
        sViewsWithIds.put(R.id.tip_tv, 26);
        sViewsWithIds.put(R.id.cnt_tv, 27);
        sViewsWithIds.put(R.id.line, 28);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Shows the note word count. It is kept privately because it has no id of its own.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    // Inverse Binding Event Handlers
    private InverseBindingListener personalNotesEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when personalNotesEt's text changes (the listener is attached in the 0x10 block of
        // executeBindings). It stores the current text into vm.studentNotes and does nothing if vm
        // or that field is null. Setting the field raises flag 0x1 through onChangeVmStudentNotes,
        // so the next bind writes the same text back. TextViewBindingAdapter.setText skips text
        // equal to what is already shown, which keeps this from looping.
        @Override
        public void onChange() {
            // Inverse of vm.studentNotes.get()
            //         is vm.studentNotes.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personalNotesEt);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.main.view.record.viewmodel.PersonalInformationViewModel vm = mVm;
            // vm.studentNotes
            androidx.databinding.ObservableField<java.lang.String> vmStudentNotes = null;
            // vm.studentNotes != null
            boolean vmStudentNotesJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmStudentNotes = vm.getStudentNotes();

                vmStudentNotesJavaLangObjectNull = (vmStudentNotes) != (null);
                if (vmStudentNotesJavaLangObjectNull) {




                    vmStudentNotes.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener valueEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when valueEt's text changes and stores it as the identity number on the bean inside
        // vm.studentInfo. A null vm, LiveData or bean ends it silently. The bean is changed in
        // place and setValue is not called on the LiveData, so this path does not itself set flag
        // 0x2.
        @Override
        public void onChange() {
            // Inverse of vm.studentInfo.getValue().getIdentityNo()
            //         is vm.studentInfo.getValue().setIdentityNo( valueString )
            java.lang.String valueString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(valueEt);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.main.view.record.viewmodel.PersonalInformationViewModel vm = mVm;
            // vm.studentInfo
            androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.StudentInfoBean> vmStudentInfo = null;
            // vm.studentInfo != null
            boolean vmStudentInfoJavaLangObjectNull = false;
            // vm.studentInfo.getValue()
            com.pelvavex.main.model.data.StudentInfoBean vmStudentInfoGetValue = null;
            // vm.studentInfo.getValue() != null
            boolean vmStudentInfoGetValueJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmStudentInfo = vm.getStudentInfo();

                vmStudentInfoJavaLangObjectNull = (vmStudentInfo) != (null);
                if (vmStudentInfoJavaLangObjectNull) {


                    vmStudentInfoGetValue = vmStudentInfo.getValue();

                    vmStudentInfoGetValueJavaLangObjectNull = (vmStudentInfoGetValue) != (null);
                    if (vmStudentInfoGetValueJavaLangObjectNull) {




                        vmStudentInfoGetValue.setIdentityNo(((java.lang.String) (valueString)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills an array of 29 slots (0–28). Tagged views land at
     * 0–20, and the id-mapped views from sViewsWithIds land at 21–28. The private constructor then
     * picks views out of that array by index.
     */
    public PersonalInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PersonalInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, which matches cases 0–2 of onFieldChange.
        // The remaining arguments hand each array slot to the superclass's view fields, in its
        // parameter order.
        super(bindingComponent, root, 3
            , (com.pelvavex.base.view.InfoLayout) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (com.pelvavex.base.view.InfoLayout) bindings[10]
            , (com.pelvavex.base.view.InfoLayout) bindings[9]
            , (com.pelvavex.base.view.InfoLayout) bindings[15]
            , (com.pelvavex.base.view.InfoLayout) bindings[12]
            , (android.view.View) bindings[28]
            , (com.pelvavex.base.view.InfoLayout) bindings[11]
            , (com.pelvavex.base.view.InfoLayout) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (com.pelvavex.base.view.InfoLayout) bindings[4]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.pelvavex.base.view.InfoLayout) bindings[14]
            , (com.pelvavex.base.view.InfoLayout) bindings[13]
            , (com.pelvavex.base.view.InfoLayout) bindings[16]
            , (com.pelvavex.base.view.InfoLayout) bindings[17]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (com.pelvavex.base.view.InfoLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[5]
            );
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // mapped.
        this.admissionTicketNumberIl.setTag(null);
        this.collegeIl.setTag(null);
        this.educationIl.setTag(null);
        this.englishLevelIl.setTag(null);
        this.identityIl.setTag(null);
        this.majorIl.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mobileIl.setTag(null);
        this.parentMobileIl.setTag(null);
        this.personalNotesEt.setTag(null);
        this.personalNotesTv.setTag(null);
        this.prepareStateIl.setTag(null);
        this.prepareYearIl.setTag(null);
        this.purposeCollegeIl.setTag(null);
        this.purposeMajorIl.setTag(null);
        this.rbBoy.setTag(null);
        this.rbGirl.setTag(null);
        this.registrationNumberIl.setTag(null);
        this.valueEt.setTag(null);
        this.valueTv.setTag(null);
        // Links the root view to this binding so that it can be found again from the view.
        setRootTag(root);
        // Sets flag 0x10 so that the first executeBindings fills every view, including the static
        // rows and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c and 0x10), so this one bit alone runs every block and the
                // other bits need not be kept.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is still unbound, for example after setVm and before the
            // scheduled rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here. Any other id returns false, so the caller can tell
        // that the value was not taken.
        if (BR.vm == variableId) {
            setVm((com.pelvavex.main.view.record.viewmodel.PersonalInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.main.view.record.viewmodel.PersonalInformationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks. A new vm therefore makes the next
            // bind re-read all three fields and move each observer registration onto the new vm's
            // objects.
            mDirtyFlags |= 0x8L;
        }
        // Reports the vm property change to callbacks registered on this binding, then schedules
        // the rebind that applies the new flag.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration: 0 is studentNotes, 1 is studentInfo and 2 is the word count.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStudentNotes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStudentInfo((androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.StudentInfoBean>) object, fieldId);
            case 2 :
                return onChangeVmStudentNoteWordCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStudentNotes(androidx.databinding.ObservableField<java.lang.String> VmStudentNotes, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) counts. Any other
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStudentInfo(androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.StudentInfoBean> VmStudentInfo, int fieldId) {
        // A change to the LiveData's value marks flag 0x2, so the next bind re-reads every
        // studentInfo-driven view.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStudentNoteWordCount(androidx.databinding.ObservableField<java.lang.String> VmStudentNoteWordCount, int fieldId) {
        // Marks flag 0x4, so the next bind rewrites only the word-count text.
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
        // The flags are copied and zeroed under the lock, so a flag raised while this pass is
        // running stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.main.view.record.viewmodel.PersonalInformationViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmStudentNotes = null;
        java.lang.String vmStudentNotesGet = null;
        androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.StudentInfoBean> vmStudentInfo = null;
        com.pelvavex.main.model.data.StudentInfoBean vmStudentInfoGetValue = null;
        java.lang.String vmStudentInfoGetValueSex = null;
        java.lang.String vmStudentInfoGetValueBkCollege = null;
        java.lang.String vmStudentInfoGetValueExamStatusName = null;
        java.lang.String vmStudentInfoGetValueEducationName = null;
        java.lang.String vmStudentInfoGetValuePhone = null;
        java.lang.String vmStudentInfoGetValueParentsPhone = null;
        java.lang.String vmStudentInfoGetValueIdentityStatusName = null;
        java.lang.String vmStudentInfoGetValueIdentityNo = null;
        java.lang.String vmStudentInfoGetValueForeignLanguageLevelName = null;
        java.lang.String vmStudentInfoGetValueApplyNum = null;
        java.lang.String vmStudentInfoGetValueExamineeNum = null;
        java.lang.String vmStudentInfoGetValuePurposeCollege = null;
        boolean vmStudentInfoGetValueSexEqualsBoy = false;
        boolean vmStudentInfoGetValueSexEqualsGirl = false;
        androidx.databinding.ObservableField<java.lang.String> vmStudentNoteWordCount = null;
        java.lang.String vmStudentNoteWordCountGet = null;

        // 0x1f covers all five bits. When none of them is set, none of the view-model reads below
        // run.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Worked example: after a studentNotes change the flags are 0x1. 0x1 & 0x19 is 0x1,
            // while 0x1 & 0x1a and 0x1 & 0x1c are 0, so only this block and the final
            // personalNotesEt write run.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.studentNotes
                    vmStudentNotes = vm.getStudentNotes();
                }
                // Observes this field in slot 0 and replaces any field that was observed there
                // before. With a null vm it passes null, which drops the old listener.
                updateRegistration(0, vmStudentNotes);

                if (vmStudentNotes != null) {
                    // read vm.studentNotes.get()
                    vmStudentNotesGet = vmStudentNotes.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.studentInfo
                    vmStudentInfo = vm.getStudentInfo();
                }
                // Observes the LiveData in slot 1. LiveData updates reach onFieldChange only once
                // a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(1, vmStudentInfo);

                if (vmStudentInfo != null) {
                    // read vm.studentInfo.getValue()
                    vmStudentInfoGetValue = vmStudentInfo.getValue();
                }

                // If the bean is null, every field string stays null, so the rows receive null
                // values and both radio buttons end up unchecked.
                if (vmStudentInfoGetValue != null) {
                    vmStudentInfoGetValueBkCollege = vmStudentInfoGetValue.getBkCollege();
                    vmStudentInfoGetValueExamStatusName = vmStudentInfoGetValue.getExamStatusName();
                    vmStudentInfoGetValueEducationName = vmStudentInfoGetValue.getEducationName();
                    vmStudentInfoGetValueSex = vmStudentInfoGetValue.getSex();
                    vmStudentInfoGetValueParentsPhone = vmStudentInfoGetValue.getParentsPhone();
                    vmStudentInfoGetValueIdentityStatusName = vmStudentInfoGetValue.getIdentityStatusName();
                    vmStudentInfoGetValueIdentityNo = vmStudentInfoGetValue.getIdentityNo();
                    vmStudentInfoGetValueForeignLanguageLevelName = vmStudentInfoGetValue.getForeignLanguageLevelName();
                    vmStudentInfoGetValueApplyNum = vmStudentInfoGetValue.getApplyNum();
                    vmStudentInfoGetValueExamineeNum = vmStudentInfoGetValue.getExamineeNum();
                    vmStudentInfoGetValuePurposeCollege = vmStudentInfoGetValue.getPurposeCollege();
                    vmStudentInfoGetValuePhone = vmStudentInfoGetValue.getPhone();
                }

                // A sex value other than "1" or "0", or null, leaves both flags false, so neither
                // radio button is checked.
                if (vmStudentInfoGetValueSex != null) {
                    // sex "1" checks the boy button, "0" the girl button
                    vmStudentInfoGetValueSexEqualsBoy = vmStudentInfoGetValueSex.equals("1");
                    vmStudentInfoGetValueSexEqualsGirl = vmStudentInfoGetValueSex.equals("0");
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.studentNoteWordCount
                    vmStudentNoteWordCount = vm.getStudentNoteWordCount();
                }
                // Observes the word-count field in slot 2, in the same way as slot 0.
                updateRegistration(2, vmStudentNoteWordCount);

                if (vmStudentNoteWordCount != null) {
                    // read vm.studentNoteWordCount.get()
                    vmStudentNoteWordCountGet = vmStudentNoteWordCount.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each row gets a fixed label string, the bean value, a mode (INPUT, SELECT or SHOW)
            // and a text color. All rows except mobileIl's SHOW row also get an icon. The
            // remaining positional arguments differ from row to row and are passed as they stand.
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(admissionTicketNumberIl, "\u51c6\u8003\u8bc1\u53f7", vmStudentInfoGetValueExamineeNum, com.pelvavex.base.view.InfoLayout.Mode.INPUT, getColorFromResource(admissionTicketNumberIl, R.color.text_minor), getDrawableFromResource(admissionTicketNumberIl, R.drawable.ic_edit), null, false, null, 15, null, null, null, null, null, null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(collegeIl, "\u6bd5\u4e1a\u9662\u6821", vmStudentInfoGetValueBkCollege, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(collegeIl, R.color.text_minor), getDrawableFromResource(collegeIl, R.drawable.arrow_right_down), null, false, null, null, null, null, null, null, null, null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(educationIl, "\u5b66\u5386", vmStudentInfoGetValueEducationName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(educationIl, R.color.text_minor), getDrawableFromResource(educationIl, R.drawable.arrow_right_down), null, false, null, null, null, null, null, null, null, null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(englishLevelIl, "\u5916\u8bed\u7b49\u7ea7", vmStudentInfoGetValueForeignLanguageLevelName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(englishLevelIl, R.color.text_minor), getDrawableFromResource(englishLevelIl, R.drawable.arrow_right_down), null, false, null, null, null, null, null, null, null, null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(identityIl, "\u4e2a\u4eba\u8eab\u4efd", vmStudentInfoGetValueIdentityStatusName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(identityIl, R.color.text_minor), getDrawableFromResource(identityIl, R.drawable.arrow_right_down), null, false, null, null, null, null, null, null, null, null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(mobileIl, "\u8054\u7cfb\u7535\u8bdd", vmStudentInfoGetValuePhone, com.pelvavex.base.view.InfoLayout.Mode.SHOW, getColorFromResource(mobileIl, R.color.text_minor), null, null, false, null, null, null, null, null, null, null, null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(parentMobileIl, "\u5bb6\u957f\u7535\u8bdd", vmStudentInfoGetValueParentsPhone, com.pelvavex.base.view.InfoLayout.Mode.INPUT, getColorFromResource(parentMobileIl, R.color.text_minor), getDrawableFromResource(parentMobileIl, R.drawable.ic_edit), null, null, com.pelvavex.base.view.InfoLayout.InputStyle.NUMBER, 11, null, null, null, null, null, null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(prepareStateIl, "\u5907\u8003\u72b6\u6001", vmStudentInfoGetValueExamStatusName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(prepareStateIl, R.color.text_minor), getDrawableFromResource(prepareStateIl, R.drawable.arrow_right_down), null, false, null, null, null, null, null, null, null, null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(purposeCollegeIl, "\u76ee\u6807\u9662\u6821", vmStudentInfoGetValuePurposeCollege, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(purposeCollegeIl, R.color.text_minor), getDrawableFromResource(purposeCollegeIl, R.drawable.arrow_right_down), null, false, null, 15, null, null, null, null, null, null, false);
            // Both buttons are set on every studentInfo pass, so a sex change unchecks the old
            // button as well as checking the new one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(rbBoy, vmStudentInfoGetValueSexEqualsBoy);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(rbGirl, vmStudentInfoGetValueSexEqualsGirl);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(registrationNumberIl, "\u62a5\u540d\u53f7", vmStudentInfoGetValueApplyNum, com.pelvavex.base.view.InfoLayout.Mode.INPUT, getColorFromResource(registrationNumberIl, R.color.text_minor), getDrawableFromResource(registrationNumberIl, R.drawable.ic_edit), null, false, null, 15, null, null, null, null, null, null, false);
            // The identity number goes to both the editable valueEt and the valueTv text view.
            // Writing valueEt here does not loop, because setText skips equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueEt, vmStudentInfoGetValueIdentityNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueTv, vmStudentInfoGetValueIdentityNo);
        }
        // Runs only on a full invalidate. These rows have no bound value, and each inverse
        // listener needs attaching once rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(majorIl, "\u6240\u5b66\u4e13\u4e1a", null, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(majorIl, R.color.text_minor), getDrawableFromResource(majorIl, R.drawable.arrow_right_down), null, false, null, null, null, null, null, null, null, null, false);
            // Attaches the inverse listener, so that edits in personalNotesEt flow back into
            // vm.studentNotes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(personalNotesEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personalNotesEtandroidTextAttrChanged);
            com.pelvavex.base.helper.extens.BindingsKt.bold(personalNotesTv, true);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(prepareYearIl, "\u5907\u8003\u5e74\u4efd", null, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(prepareYearIl, R.color.text_minor), getDrawableFromResource(prepareYearIl, R.drawable.arrow_right_down), null, false, null, null, null, null, null, null, null, null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(purposeMajorIl, "\u76ee\u6807\u4e13\u4e1a", null, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(purposeMajorIl, R.color.text_minor), getDrawableFromResource(purposeMajorIl, R.drawable.arrow_right_down), false, false, null, null, null, null, null, null, null, null, false);
            // Attaches the inverse listener, so that edits in valueEt flow back into the identity
            // number on the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(valueEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Shows the word count string as read from the view model. A null field or a null vm
            // shows null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView19, vmStudentNoteWordCountGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Writes the note text from vm.studentNotes into the edit text. This happens on a vm
            // change, a note change or a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(personalNotesEt, vmStudentNotesGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.studentNotes
        flag 1 (0x2L): vm.studentInfo
        flag 2 (0x4L): vm.studentNoteWordCount
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
