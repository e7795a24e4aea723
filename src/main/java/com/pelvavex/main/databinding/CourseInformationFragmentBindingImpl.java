/*
 * Binds the course-information screen to a CourseInformationViewModel. The view model's
 * courseInformation LiveData fills a column of InfoLayout rows, its remarkText field is bound both
 * ways to the remark EditText, and remarkCount drives a counter TextView. Setting vm, or a change
 * in any observed field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and refreshes only the views whose bits were
 * set. Text typed into remarkEt flows back through remarkEtandroidTextAttrChanged into
 * vm.remarkText.
 */
package com.pelvavex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.BR;
import com.pelvavex.main.R;

public class CourseInformationFragmentBindingImpl extends CourseInformationFragmentBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds all 14 views by their
     * binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Counter text view at binding index 12, refreshed from vm.remarkCount whenever flag 0x4, 0x8
     * or 0x10 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener remarkEtandroidTextAttrChanged = new InverseBindingListener() {
        // Installed on remarkEt through setTextWatcher during a full bind, and called on each text
        // change to push the EditText's current text into vm.remarkText.
        @Override
        public void onChange() {
            // Inverse of vm.remarkText.get()
            //         is vm.remarkText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkEt);
            // localize variables for thread safety
            // vm
            com.pelvavex.main.view.record.viewmodel.CourseInformationViewModel vm = mVm;
            // vm.remarkText != null
            boolean vmRemarkTextJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.remarkText
            androidx.databinding.ObservableField<java.lang.String> vmRemarkText = null;



            vmJavaLangObjectNull = (vm) != (null);
            // If either vm or its remarkText field is null, the typed text is discarded rather
            // than kept for a later view model.
            if (vmJavaLangObjectNull) {


                vmRemarkText = vm.getRemarkText();

                vmRemarkTextJavaLangObjectNull = (vmRemarkText) != (null);
                if (vmRemarkTextJavaLangObjectNull) {




                    vmRemarkText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End To Two-Way Databinding events.

    // StateFields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 14-slot array, indexed by each view's
     * binding tag, which the private constructor then unpacks.
     */
    public CourseInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CourseInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0 (remarkText), 1
        // (courseInformation) and 2 (remarkCount) handled in onFieldChange. The array indices
        // below must line up with the order of the parent constructor's view parameters.
        super(bindingComponent, root, 3
            , (com.pelvavex.base.view.InfoLayout) bindings[2]
            , (com.pelvavex.base.view.InfoLayout) bindings[7]
            , (com.pelvavex.base.view.InfoLayout) bindings[8]
            , (com.pelvavex.base.view.InfoLayout) bindings[5]
            , (com.pelvavex.base.view.InfoLayout) bindings[6]
            , (com.pelvavex.base.view.InfoLayout) bindings[3]
            , (com.pelvavex.base.view.InfoLayout) bindings[9]
            , (com.pelvavex.base.view.InfoLayout) bindings[10]
            , (com.pelvavex.base.view.InfoLayout) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.pelvavex.base.view.InfoLayout) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.academicStaffIl.setTag(null);
        this.comprehensiveManagementIl.setTag(null);
        this.economicSynthesisIl.setTag(null);
        this.englishIl.setTag(null);
        this.mathIl.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.onlineClassIl.setTag(null);
        this.orientationIl.setTag(null);
        this.orientationProfessionalCourseIl.setTag(null);
        this.politicsIl.setTag(null);
        this.remarkEt.setTag(null);
        this.remarkTv.setTag(null);
        this.teachingPointIl.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // bind with flag 0x10, which every branch of executeBindings includes.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so mDirtyFlags becomes exactly 0x10 and the initial -1L is
        // replaced. Because 0x10 is inside the masks 0x19, 0x1a, 0x1c and 0x10, every view is
        // still rebound.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, including the all-bits -1L start value before the
     * constructor's invalidateAll runs.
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
     * Only BR.vm is accepted. Any other id leaves the binding untouched and returns false, so a
     * caller can tell the variable does not belong to this layout. An object of another type
     * passed under BR.vm fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.main.view.record.viewmodel.CourseInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 lies in all three read masks, so the next executeBindings re-reads remarkText,
     * courseInformation and remarkCount and re-registers observers on the new objects. A null vm
     * is accepted; every read then yields null and the views are bound with null values.
     */
    public void setVm(@Nullable com.pelvavex.main.view.record.viewmodel.CourseInformationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its vm property changed, then schedules the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when an object registered through updateRegistration or updateLiveDataRegistration
     * changes. localFieldId is the slot given at registration (0, 1 or 2). Returning true marks
     * the binding dirty; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRemarkText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCourseInformation((androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.CourseInformationBean>) object, fieldId);
            case 2 :
                return onChangeVmRemarkCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0x1. A change reported for a specific
     * property id is ignored and returns false.
     */
    private boolean onChangeVmRemarkText(androidx.databinding.ObservableField<java.lang.String> VmRemarkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for remarkText, setting flag 0x2 for the courseInformation LiveData.
     */
    private boolean onChangeVmCourseInformation(androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.CourseInformationBean> VmCourseInformation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, setting flag 0x4 for remarkCount.
     */
    private boolean onChangeVmRemarkCount(androidx.databinding.ObservableField<java.lang.String> VmRemarkCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags inside the lock means a change that arrives mid-bind sets
     * fresh bits for another pass instead of being lost. Reads and view writes are gated by masks:
     * 0x19 (remarkText, vm, full), 0x1a (courseInformation, vm, full), 0x1c (remarkCount, vm,
     * full) and 0x10 (full only). For example, typing in remarkEt changes remarkText, which sets
     * only 0x1, so only the 0x19 paths run and the InfoLayouts stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what the views receive when vm, a field or the
        // LiveData value is absent.
        java.lang.String javaLangStringOfOrientationProfessionalCourseMIlDatumMajor = null;
        java.lang.String javaLangStringOfComprehensiveManagementMIlDatumComprehensiveManagementName = null;
        java.lang.String vmRemarkTextGet = null;
        int orientationProfessionalCourseMIlDatumDirectionalValueUnbox = 0;
        boolean orientationProfessionalCourseMIlDatumDirectionalValue = false;
        com.pelvavex.main.model.data.CourseInformationBean vmCourseInformationValue = null;
        java.lang.String vmRemarkCountGet = null;
        // mVm is read once, so every read in this pass uses one view model object.
        com.pelvavex.main.view.record.viewmodel.CourseInformationViewModel vm = mVm;
        java.lang.String orientationIlDatumDirectionalName = null;
        java.lang.String economicSynthesisIlDatumEconomicComprehensiveName = null;
        java.lang.String teachingPointIlDatumTeachingPoint = null;
        java.lang.String englishIlDatumEnglishName = null;
        java.lang.String academicStaffIlDatumTeachManager = null;
        java.lang.String onlineClassIlDatumOnlineClassName = null;
        java.lang.String politicsIlDatumPoliticsName = null;
        java.lang.String mathIlDatumMathematicsName = null;
        androidx.databinding.ObservableField<java.lang.String> vmRemarkText = null;
        java.lang.Integer orientationProfessionalCourseMIlDatumDirectional = null;
        androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.CourseInformationBean> vmCourseInformation1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmRemarkCount = null;

        // 0x1f covers every flag, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.remarkText
                            vmRemarkText = vm.getRemarkText();
                        }
                        // Registration runs even when vmRemarkText is null, so slot 0 follows the
                        // current vm's field rather than one left from a previous vm.
                        updateRegistration(0, vmRemarkText);


                        if (vmRemarkText != null) {
                            // read vm.remarkText.get()
                            vmRemarkTextGet = vmRemarkText.get();
                        }
                }
                // This branch also derives the directional boolean. safeUnbox turns a null Integer
                // into 0, so directional 1 gives true, while null, 0 or 2 give false. That boolean
                // goes to isVisible for the professional-course row and to the orientation row's
                // setInfoLayout.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.courseInformation
                            vmCourseInformation1 = vm.getCourseInformation();
                        }
                        // The LiveData is watched in slot 1. Its changes arrive through
                        // onFieldChange case 1 and set flag 0x2.
                        updateLiveDataRegistration(1, vmCourseInformation1);


                        if (vmCourseInformation1 != null) {
                            // read vm.courseInformation.getValue()
                            vmCourseInformationValue = vmCourseInformation1.getValue();
                        }


                        // When the LiveData is null or holds no value, every text below stays null
                        // and the InfoLayouts are bound with null text.
                        if (vmCourseInformationValue != null) {
                            // read vm.courseInformation.getValue().teachManager
                            academicStaffIlDatumTeachManager = vmCourseInformationValue.getTeachManager();
                            // read vm.courseInformation.getValue().directionalName
                            orientationIlDatumDirectionalName = vmCourseInformationValue.getDirectionalName();
                            // read vm.courseInformation.getValue().politicsName
                            politicsIlDatumPoliticsName = vmCourseInformationValue.getPoliticsName();
                            // read vm.courseInformation.getValue().economicComprehensiveName
                            economicSynthesisIlDatumEconomicComprehensiveName = vmCourseInformationValue.getEconomicComprehensiveName();
                            // read vm.courseInformation.getValue().teachingPoint
                            teachingPointIlDatumTeachingPoint = vmCourseInformationValue.getTeachingPoint();
                            // read vm.courseInformation.getValue().onlineClassName
                            onlineClassIlDatumOnlineClassName = vmCourseInformationValue.getOnlineClassName();
                            // read vm.courseInformation.getValue().major
                            javaLangStringOfOrientationProfessionalCourseMIlDatumMajor = vmCourseInformationValue.getMajor();
                            // read vm.courseInformation.getValue().mathematicsName
                            mathIlDatumMathematicsName = vmCourseInformationValue.getMathematicsName();
                            // read vm.courseInformation.getValue().directional
                            orientationProfessionalCourseMIlDatumDirectional = vmCourseInformationValue.getDirectional();
                            // read vm.courseInformation.getValue().englishName
                            englishIlDatumEnglishName = vmCourseInformationValue.getEnglishName();
                            // read vm.courseInformation.getValue().comprehensiveManagementName
                            javaLangStringOfComprehensiveManagementMIlDatumComprehensiveManagementName = vmCourseInformationValue.getComprehensiveManagementName();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.courseInformation.getValue().directional)
                        orientationProfessionalCourseMIlDatumDirectionalValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(orientationProfessionalCourseMIlDatumDirectional);



                        // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.courseInformation.getValue().directional)) == (1)
                        orientationProfessionalCourseMIlDatumDirectionalValue = (orientationProfessionalCourseMIlDatumDirectionalValueUnbox) == (1);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.remarkCount
                            vmRemarkCount = vm.getRemarkCount();
                        }
                        // remarkCount is watched in slot 2, and its changes set flag 0x4.
                        updateRegistration(2, vmRemarkCount);


                        if (vmRemarkCount != null) {
                            // read vm.remarkCount.get()
                            vmRemarkCountGet = vmRemarkCount.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The rows are rebound when courseInformation, vm or a full invalidation is dirty,
            // using the values read above. Each call passes a fixed label string and the
            // text_minor colour. Every row except academicStaffIl also passes Mode.SELECT and the
            // arrow_right_down drawable; academicStaffIl passes null for both.
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.academicStaffIl, "教务", academicStaffIlDatumTeachManager, (com.pelvavex.base.view.InfoLayout.Mode) null, getColorFromResource(this.academicStaffIl, R.color.text_minor), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.comprehensiveManagementIl, "管综", javaLangStringOfComprehensiveManagementMIlDatumComprehensiveManagementName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.comprehensiveManagementIl, R.color.text_minor), getDrawableFromResource(this.comprehensiveManagementIl, R.drawable.arrow_right_down), (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.economicSynthesisIl, "经综", economicSynthesisIlDatumEconomicComprehensiveName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.economicSynthesisIl, R.color.text_minor), getDrawableFromResource(this.economicSynthesisIl, R.drawable.arrow_right_down), (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.englishIl, "英语", englishIlDatumEnglishName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.englishIl, R.color.text_minor), getDrawableFromResource(this.englishIl, R.drawable.arrow_right_down), (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.mathIl, "数学", mathIlDatumMathematicsName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.mathIl, R.color.text_minor), getDrawableFromResource(this.mathIl, R.drawable.arrow_right_down), (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.onlineClassIl, "网课", onlineClassIlDatumOnlineClassName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.onlineClassIl, R.color.text_minor), getDrawableFromResource(this.onlineClassIl, R.drawable.arrow_right_down), (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            // Only the orientation row receives the computed directional boolean as its seventh
            // argument. The other rows pass null there, and the professional-course row passes a
            // literal false.
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.orientationIl, "是否定向", orientationIlDatumDirectionalName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.orientationIl, R.color.text_minor), getDrawableFromResource(this.orientationIl, R.drawable.arrow_right_down), orientationProfessionalCourseMIlDatumDirectionalValue, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.orientationProfessionalCourseIl, orientationProfessionalCourseMIlDatumDirectionalValue);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.orientationProfessionalCourseIl, "定向专业课", javaLangStringOfOrientationProfessionalCourseMIlDatumMajor, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.orientationProfessionalCourseIl, R.color.text_minor), getDrawableFromResource(this.orientationProfessionalCourseIl, R.drawable.arrow_right_down), false, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.politicsIl, "政治", politicsIlDatumPoliticsName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.politicsIl, R.color.text_minor), getDrawableFromResource(this.politicsIl, R.drawable.arrow_right_down), (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.teachingPointIl, "教学点", teachingPointIlDatumTeachingPoint, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.teachingPointIl, R.color.text_minor), getDrawableFromResource(this.teachingPointIl, R.drawable.arrow_right_down), (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The counter is refreshed on flag 0x4, 0x8 or 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmRemarkCountGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This is the forward half of the two-way remark binding, run on flag 0x1, 0x8 or
            // 0x10. Its reverse half is remarkEtandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEt, vmRemarkTextGet);
        }
        // This runs only on a full invalidation: it installs the watcher carrying the inverse
        // listener and bolds remarkTv. A later setVm alone (0x8) does not repeat it.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkEtandroidTextAttrChanged);
            com.pelvavex.base.helper.extens.BindingsKt.bold(this.remarkTv, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.remarkText
        flag 1 (0x2L): vm.courseInformation
        flag 2 (0x4L): vm.remarkCount
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
