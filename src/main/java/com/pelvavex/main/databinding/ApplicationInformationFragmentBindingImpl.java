/*
 * Binds an application-information form to an ApplicationInformationViewModel and a Presenter,
 * keeping eight score EditText/TextView pairs, several InfoLayout rows and three visibility
 * toggles in step with observable state. Setters and observable callbacks set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then clears the bits under a lock, reads only the
 * view-model values those bits cover, and pushes them into the views. Text typed into the
 * EditTexts flows back through the InverseBindingListener fields. A click on retestInformationTv
 * goes to _internalCallbackOnClick, which hands the view to whatever presenter is set at that
 * moment.
 */
package com.pelvavex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.BR;
import com.pelvavex.main.R;

/**
 * Implements the abstract binding for one layout and also acts as the click listener target for
 * mCallback6, so clicks are routed back into this instance by source id.
 */
public class ApplicationInformationFragmentBindingImpl extends ApplicationInformationFragmentBinding implements com.pelvavex.main.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views that are found by id rather
     * than by a binding tag; slots 34 to 82 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an R.id with its slot index, and the constructor later casts bindings at
        // that same index. Changing an index here without changing the matching cast would hand
        // the wrong view to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firsttest_switch, 34);
        sViewsWithIds.put(R.id.initialtest_score_must_iv, 35);
        sViewsWithIds.put(R.id.initialtest_score, 36);
        sViewsWithIds.put(R.id.initialtest_score_iv, 37);
        sViewsWithIds.put(R.id.initialtest_score_tip_tv, 38);
        sViewsWithIds.put(R.id.initialtest_score_cnt_tv, 39);
        sViewsWithIds.put(R.id.initialtest_score_line, 40);
        sViewsWithIds.put(R.id.political_achievements_must_iv, 41);
        sViewsWithIds.put(R.id.political_achievements, 42);
        sViewsWithIds.put(R.id.political_achievements_iv, 43);
        sViewsWithIds.put(R.id.political_achievements_tip_tv, 44);
        sViewsWithIds.put(R.id.political_achievements_cnt_tv, 45);
        sViewsWithIds.put(R.id.political_achievements_line, 46);
        sViewsWithIds.put(R.id.language_performance_must_iv, 47);
        sViewsWithIds.put(R.id.language_performance, 48);
        sViewsWithIds.put(R.id.language_performance_iv, 49);
        sViewsWithIds.put(R.id.language_performance_tip_tv, 50);
        sViewsWithIds.put(R.id.language_performance_cnt_tv, 51);
        sViewsWithIds.put(R.id.language_performance_line, 52);
        sViewsWithIds.put(R.id.math_scores_must_iv, 53);
        sViewsWithIds.put(R.id.math_scores, 54);
        sViewsWithIds.put(R.id.math_scores_iv, 55);
        sViewsWithIds.put(R.id.math_scores_tip_tv, 56);
        sViewsWithIds.put(R.id.math_scores_cnt_tv, 57);
        sViewsWithIds.put(R.id.math_scores_line, 58);
        sViewsWithIds.put(R.id.comprehensive_management_must_iv, 59);
        sViewsWithIds.put(R.id.comprehensive_management, 60);
        sViewsWithIds.put(R.id.comprehensive_management_iv, 61);
        sViewsWithIds.put(R.id.comprehensive_management_tip_tv, 62);
        sViewsWithIds.put(R.id.comprehensive_management_cnt_tv, 63);
        sViewsWithIds.put(R.id.comprehensive_management_line, 64);
        sViewsWithIds.put(R.id.professional_course_one_must_iv, 65);
        sViewsWithIds.put(R.id.professional_course_one, 66);
        sViewsWithIds.put(R.id.professional_course_one_iv, 67);
        sViewsWithIds.put(R.id.professional_course_one_tip_tv, 68);
        sViewsWithIds.put(R.id.professional_course_one_cnt_tv, 69);
        sViewsWithIds.put(R.id.professional_course_one_line, 70);
        sViewsWithIds.put(R.id.professional_course_two_must_iv, 71);
        sViewsWithIds.put(R.id.professional_course_two, 72);
        sViewsWithIds.put(R.id.professional_course_two_iv, 73);
        sViewsWithIds.put(R.id.professional_course_two_tip_tv, 74);
        sViewsWithIds.put(R.id.professional_course_two_cnt_tv, 75);
        sViewsWithIds.put(R.id.professional_course_two_line, 76);
        sViewsWithIds.put(R.id.retest_score_must_iv, 77);
        sViewsWithIds.put(R.id.retest_score, 78);
        sViewsWithIds.put(R.id.retest_score_iv, 79);
        sViewsWithIds.put(R.id.retest_score_tip_tv, 80);
        sViewsWithIds.put(R.id.retest_score_cnt_tv, 81);
        sViewsWithIds.put(R.id.retest_score_line, 82);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * These five views have no public field in the base binding; the constructor fetches them by
     * index (0, 19, 20, 22 and 4) and executeBindings uses them for root, visibility and bold
     * styling.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener comprehensiveManagementEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the bound EditText's text changes, as wired by setTextWatcher in
        // executeBindings; each step below is null-checked, so with no view model, no LiveData or
        // no current bean the typed text is silently dropped.
        @Override
        public void onChange() {
            // writes the edited text back to vm.apply_information.getValue().comprehensiveManagement
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comprehensiveManagementEt);
            // Copies mVm into a local first so a concurrent setVm cannot swap the view model
            // between the null check and its use.
            com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel vm = mVm;
            if (vm != null) {
                // Only the bean held by the LiveData is mutated; setValue is never called, so this
                // path on its own sets no dirty flag in this binding.
                androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean> vmApplyInformation = vm.getApplyInformation();
                if (vmApplyInformation != null) {
                    com.pelvavex.main.model.data.ApplyInformationBean vmApplyInformationGet = vmApplyInformation.getValue();
                    if (vmApplyInformationGet != null) {
                        // The bean field now holds the typed text; the paired read-only TextView
                        // is refreshed only on a later rebind that covers the apply_information
                        // flags.
                        vmApplyInformationGet.setComprehensiveManagement(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Unlike the bean-backed listeners, this one writes to an ObservableField, so the set reaches
     * onChangeVmFirstTotalScore through registration slot 1 and triggers a rebind of both
     * initialtestScore views.
     */
    private androidx.databinding.InverseBindingListener initialtestScoreEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.first_total_score
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(initialtestScoreEt);
            // Local copy of mVm, as in the other listeners, so the null check and the getter see
            // the same instance.
            com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmFirstTotalScore = vm.getFirstTotalScore();
                if (vmFirstTotalScore != null) {
                    // The rebind this causes calls TextViewBindingAdapter.setText on the same
                    // EditText; that adapter leaves the view alone when the text is unchanged, so
                    // the edit does not loop back and reset the cursor.
                    vmFirstTotalScore.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same bean write-back pattern as the comprehensive-management listener, targeting the
     * foreign-language score field.
     */
    private androidx.databinding.InverseBindingListener languagePerformanceEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.apply_information.getValue().foreignLanguages
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(languagePerformanceEt);
            com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean> vmApplyInformation = vm.getApplyInformation();
                if (vmApplyInformation != null) {
                    com.pelvavex.main.model.data.ApplyInformationBean vmApplyInformationGet = vmApplyInformation.getValue();
                    if (vmApplyInformationGet != null) {
                        vmApplyInformationGet.setForeignLanguages(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same bean write-back pattern, targeting the mathematics score field.
     */
    private androidx.databinding.InverseBindingListener mathScoresEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.apply_information.getValue().mathematics
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mathScoresEt);
            com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean> vmApplyInformation = vm.getApplyInformation();
                if (vmApplyInformation != null) {
                    com.pelvavex.main.model.data.ApplyInformationBean vmApplyInformationGet = vmApplyInformation.getValue();
                    if (vmApplyInformationGet != null) {
                        vmApplyInformationGet.setMathematics(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same bean write-back pattern, targeting the politics score field.
     */
    private androidx.databinding.InverseBindingListener politicalAchievementsEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.apply_information.getValue().politics
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(politicalAchievementsEt);
            com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean> vmApplyInformation = vm.getApplyInformation();
                if (vmApplyInformation != null) {
                    com.pelvavex.main.model.data.ApplyInformationBean vmApplyInformationGet = vmApplyInformation.getValue();
                    if (vmApplyInformationGet != null) {
                        vmApplyInformationGet.setPolitics(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same bean write-back pattern, targeting the first professional-course score field.
     */
    private androidx.databinding.InverseBindingListener professionalCourseOneEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.apply_information.getValue().professionalCourses1
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(professionalCourseOneEt);
            com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean> vmApplyInformation = vm.getApplyInformation();
                if (vmApplyInformation != null) {
                    com.pelvavex.main.model.data.ApplyInformationBean vmApplyInformationGet = vmApplyInformation.getValue();
                    if (vmApplyInformationGet != null) {
                        vmApplyInformationGet.setProfessionalCourses1(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same bean write-back pattern, targeting the second professional-course score field.
     */
    private androidx.databinding.InverseBindingListener professionalCourseTwoEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.apply_information.getValue().professionalCourses2
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(professionalCourseTwoEt);
            com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean> vmApplyInformation = vm.getApplyInformation();
                if (vmApplyInformation != null) {
                    com.pelvavex.main.model.data.ApplyInformationBean vmApplyInformationGet = vmApplyInformation.getValue();
                    if (vmApplyInformationGet != null) {
                        vmApplyInformationGet.setProfessionalCourses2(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same bean write-back pattern, targeting the re-examination score field.
     */
    private androidx.databinding.InverseBindingListener retestScoreEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.apply_information.getValue().reexamineScore
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(retestScoreEt);
            com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean> vmApplyInformation = vm.getApplyInformation();
                if (vmApplyInformation != null) {
                    com.pelvavex.main.model.data.ApplyInformationBean vmApplyInformationGet = vmApplyInformation.getValue();
                    if (vmApplyInformationGet != null) {
                        vmApplyInformationGet.setReexamineScore(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the root view and fills an 83-slot array, using the
     * tagged views for slots 0 to 33 and sViewsWithIds for slots 34 to 82.
     */
    public ApplicationInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands the typed views to the base class in the order
     * its constructor declares them.
     */
    private ApplicationInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding registers (apply_information,
        // first_total_score, initial_switch_show, retest_information_show, exam_information_show),
        // matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.pelvavex.base.view.InfoLayout) bindings[29]
            , (com.pelvavex.base.view.InfoLayout) bindings[30]
            , (com.pelvavex.base.view.InfoLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (com.pelvavex.base.view.InfoLayout) bindings[31]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[63]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[61]
            , (android.view.View) bindings[64]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Switch) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[49]
            , (android.view.View) bindings[52]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[55]
            , (android.view.View) bindings[58]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[43]
            , (android.view.View) bindings[46]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[69]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[67]
            , (android.view.View) bindings[70]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[75]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[73]
            , (android.view.View) bindings[76]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[17]
            , (com.pelvavex.base.view.InfoLayout) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (com.pelvavex.base.view.InfoLayout) bindings[26]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[81]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageView) bindings[79]
            , (android.view.View) bindings[82]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[24]
            , (com.pelvavex.base.view.InfoLayout) bindings[23]
            , (com.pelvavex.base.view.InfoLayout) bindings[1]
            , (com.pelvavex.base.view.InfoLayout) bindings[33]
            );
        // Clears the tags mapBindings used to locate each bound view, so the tags are free for
        // other use and a later mapBindings pass does not see them as binding markers.
        this.admissionCollegesIl.setTag(null);
        this.admissionDepartmentIl.setTag(null);
        this.admissionIl.setTag(null);
        this.admissionLl.setTag(null);
        this.admissionMajorIl.setTag(null);
        this.comprehensiveManagementEt.setTag(null);
        this.comprehensiveManagementTv.setTag(null);
        this.initialInformationCl.setTag(null);
        this.initialInformationTv.setTag(null);
        this.initialtestScoreEt.setTag(null);
        this.initialtestScoreTv.setTag(null);
        this.languagePerformanceEt.setTag(null);
        this.languagePerformanceTv.setTag(null);
        this.mathScoresEt.setTag(null);
        this.mathScoresTv.setTag(null);
        // Views with no base-class field are taken from the same bindings array by their fixed
        // slot index.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.politicalAchievementsEt.setTag(null);
        this.politicalAchievementsTv.setTag(null);
        this.professionalCourseOneEt.setTag(null);
        this.professionalCourseOneTv.setTag(null);
        this.professionalCourseTwoEt.setTag(null);
        this.professionalCourseTwoTv.setTag(null);
        this.researchDirectionIl.setTag(null);
        this.retestInformationTv.setTag(null);
        this.retestQuestionsIl.setTag(null);
        this.retestScoreEt.setTag(null);
        this.retestScoreTv.setTag(null);
        this.retestTimeIl.setTag(null);
        this.testedYearIl.setTag(null);
        this.tutorNameIl.setTag(null);
        // Marks the root so the binding can later be recovered from this view; mCallback6 on the
        // next line is built with source id 1, which is the sourceId later passed to
        // _internalCallbackOnClick.
        setRootTag(root);
        // listeners
        mCallback6 = new com.pelvavex.main.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it no view would receive values or text watchers
        // until some property changed.
        invalidateAll();
    }

    /**
     * Forces every bind step on the next pass: the assignment replaces rather than ORs the flags,
     * which is enough because every mask in executeBindings includes 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit; for example 0x80 & 0xa1, 0x80 & 0xb8 and 0x80 &
                // 0x80 are all nonzero, so every block in executeBindings runs.
                mDirtyFlags = 0x80L;
        }
        // Rebinding is requested after the lock is released so the scheduled pass can take the
        // same lock without contention.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the all-ones starting value
     * before the constructor resets it to 0x80.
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
     * Lets generic code set variables by BR id; the return value tells the caller whether this
     * layout declares that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm and BR.presenter are the only two variables; the casts throw ClassCastException if
        // a caller passes an object of the wrong type for either id.
        if (BR.vm == variableId) {
            setVm((com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else {
            // Unknown ids are ignored and reported as not set rather than raising an error.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x20, which every view-model mask (0xa1, 0xa2, 0xa4, 0xb8,
     * 0xb0) includes, so all view-model-driven views are re-read from the new instance.
     */
    public void setVm(@Nullable com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to snapshot and clear
            // mDirtyFlags, so the bit cannot be lost between the two.
            mDirtyFlags |= 0x20L;
        }
        // Notifies any observer of this binding that the vm property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Setting the presenter sets bit 0x40, yet no mask in executeBindings tests 0x40 on its own,
     * so no view is rewritten; the click handler simply reads mPresenter when a click happens.
     */
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Called when one of the registered observables reports a change; localFieldId is the slot
     * index passed to updateRegistration or updateLiveDataRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 map to dirty bits 0x1 to 0x10 through the helper methods below; any other
        // slot id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmApplyInformation((androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean>) object, fieldId);
            case 1 :
                return onChangeVmFirstTotalScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmInitialSwitchShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmRetestInformationShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmExamInformationShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Returning false tells the base class no rebind is needed for this change.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the LiveData marks apply_information dirty;
     * notifications for a specific property id are ignored.
     */
    private boolean onChangeVmApplyInformation(androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean> VmApplyInformation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind that will pick up bit 0x1.
            return true;
        }
        return false;
    }
    /**
     * Marks first_total_score dirty on a whole-value change so the initialtestScore EditText and
     * TextView are rebound.
     */
    private boolean onChangeVmFirstTotalScore(androidx.databinding.ObservableField<java.lang.String> VmFirstTotalScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks initial_switch_show dirty so initialInformationCl visibility is recomputed.
     */
    private boolean onChangeVmInitialSwitchShow(androidx.databinding.ObservableBoolean VmInitialSwitchShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks retest_information_show dirty; the value is only re-read when exam_information_show is
     * true in the same pass.
     */
    private boolean onChangeVmRetestInformationShow(androidx.databinding.ObservableField<java.lang.Boolean> VmRetestInformationShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks exam_information_show dirty; this bit drives three visibility targets and gates the
     * retest read.
     */
    private boolean onChangeVmExamInformationShow(androidx.databinding.ObservableBoolean VmExamInformationShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Single pass that turns dirty bits into view updates: it reads values first into locals, then
     * applies them in blocks, each guarded by the mask of bits it depends on.
     */
    @Override
    protected void executeBindings() {
        // Works on a local snapshot of the flags; the two extra bits 0x100 and 0x200 are added
        // only to this local copy and never stored back.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the field before reading any value means a change that arrives mid-pass
            // sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Every value starts as null or false so that a missing view model, LiveData or bean leads
        // to empty text and hidden sections rather than an exception.
        java.lang.Integer vmApplyInformationEnroll = null;
        java.lang.String vmFirstTotalScoreGet = null;
        java.lang.String vmApplyInformationProfessionalCourses1 = null;
        java.lang.String vmApplyInformationComprehensiveManagement = null;
        java.lang.String vmApplyInformationMathematics = null;
        java.lang.Long vmApplyInformationExamTime = null;
        java.lang.String vmApplyInformationProfessionalCourses2 = null;
        java.lang.String vmApplyInformationForeignLanguages = null;
        java.lang.String vmApplyInformationPolitics = null;
        boolean vmExamInformationShowGet = false;
        java.lang.String vmApplyInformationCollegeName = null;
        java.lang.Boolean vmRetestInformationShowGet = null;
        java.lang.String vmApplyInformationExamQuestion = null;
        // Snapshot of the view model for the whole pass, so all reads come from one instance even
        // if setVm runs concurrently.
        com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel vm = mVm;
        java.lang.String vmApplyInformationReexamineScore = null;
        java.lang.String vmApplyInformationTypeName = null;
        com.pelvavex.main.model.data.ApplyInformationBean vmApplyInformationGet = null;
        java.lang.String vmApplyInformationResearchDirection = null;
        java.lang.String vmApplyInformationEnrollName = null;
        boolean vmApplyInformationEnrollInt1 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmRetestInformationShow = null;
        androidx.databinding.ObservableBoolean vmInitialSwitchShow = null;
        boolean vmInitialSwitchShowGet = false;
        androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ApplyInformationBean> vmApplyInformation = null;
        java.lang.String vmApplyInformationTutorName = null;
        // The presenter is copied here as well but none of the bind steps below use it.
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> vmFirstTotalScore = null;
        androidx.databinding.ObservableBoolean vmExamInformationShow = null;
        java.lang.String vmApplyInformationSchoolName = null;

        // 0xbf covers bits 0 to 5 and 7, everything except the presenter bit 0x40; with only 0x40
        // set, no view-model value is read.
        if ((dirtyFlags & 0xbfL) != 0) {


                // 0xa1 is invalidate-all, vm or apply_information; any of them requires re-reading
                // the LiveData and its bean.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (vm != null) {
                            // read vm.apply_information
                            vmApplyInformation = vm.getApplyInformation();
                        }
                        // Re-registers slot 0 on the current LiveData, even when it is null, so a
                        // replaced view model stops driving this binding and the new one starts.
                        updateLiveDataRegistration(0, vmApplyInformation);

                        if (vmApplyInformation != null) {
                            // read apply_information.getValue()
                            vmApplyInformationGet = vmApplyInformation.getValue();
                        }


                        // Repeats the same mask as the enclosing block, so this test always passes
                        // here.
                        if ((dirtyFlags & 0xa1L) != 0) {

                                // With a null bean all fields stay null, which clears the bound
                                // text views and passes null values to the InfoLayout rows.
                                if (vmApplyInformationGet != null) {
                                    // read apply_information.getValue().foreignLanguages
                                    vmApplyInformationForeignLanguages = vmApplyInformationGet.getForeignLanguages();
                                    // read apply_information.getValue().enrollName
                                    vmApplyInformationEnrollName = vmApplyInformationGet.getEnrollName();
                                    // read apply_information.getValue().enroll
                                    vmApplyInformationEnroll = vmApplyInformationGet.getEnroll();
                                    // read apply_information.getValue().professionalCourses1
                                    vmApplyInformationProfessionalCourses1 = vmApplyInformationGet.getProfessionalCourses1();
                                    // read apply_information.getValue().collegeName
                                    vmApplyInformationCollegeName = vmApplyInformationGet.getCollegeName();
                                    // read apply_information.getValue().professionalCourses2
                                    vmApplyInformationProfessionalCourses2 = vmApplyInformationGet.getProfessionalCourses2();
                                    // read apply_information.getValue().tutorName
                                    vmApplyInformationTutorName = vmApplyInformationGet.getTutorName();
                                    // read apply_information.getValue().examTime
                                    vmApplyInformationExamTime = vmApplyInformationGet.getExamTime();
                                    // read apply_information.getValue().schoolName
                                    vmApplyInformationSchoolName = vmApplyInformationGet.getSchoolName();
                                    // read apply_information.getValue().examQuestion
                                    vmApplyInformationExamQuestion = vmApplyInformationGet.getExamQuestion();
                                    // read apply_information.getValue().comprehensiveManagement
                                    vmApplyInformationComprehensiveManagement = vmApplyInformationGet.getComprehensiveManagement();
                                    // read apply_information.getValue().reexamineScore
                                    vmApplyInformationReexamineScore = vmApplyInformationGet.getReexamineScore();
                                    // read apply_information.getValue().typeName
                                    vmApplyInformationTypeName = vmApplyInformationGet.getTypeName();
                                    // read apply_information.getValue().researchDirection
                                    vmApplyInformationResearchDirection = vmApplyInformationGet.getResearchDirection();
                                    // read apply_information.getValue().politics
                                    vmApplyInformationPolitics = vmApplyInformationGet.getPolitics();
                                    // read apply_information.getValue().mathematics
                                    vmApplyInformationMathematics = vmApplyInformationGet.getMathematics();
                                }
                        }
                        // Turns the boxed enroll code into a flag: safeUnbox maps null to 0, so
                        // enroll 1 gives true while 0, 2 or null give false.
                        if ((dirtyFlags & 0xa1L) != 0) {

                                    // read ViewDataBinding.safeUnbox(apply_information.getValue().enroll) == 1
                                    vmApplyInformationEnrollInt1 = ViewDataBinding.safeUnbox(vmApplyInformationEnroll) == 1;
                        }
                }

                // 0xa2 is invalidate-all, vm or first_total_score.
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (vm != null) {
                            // read vm.first_total_score
                            vmFirstTotalScore = vm.getFirstTotalScore();
                        }
                        // Registers slot 1 so later set calls on first_total_score reach
                        // onChangeVmFirstTotalScore.
                        updateRegistration(1, vmFirstTotalScore);

                        if (vmFirstTotalScore != null) {
                            // read first_total_score.get()
                            vmFirstTotalScoreGet = vmFirstTotalScore.get();
                        }
                }

                // 0xa4 is invalidate-all, vm or initial_switch_show.
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (vm != null) {
                            // read vm.initial_switch_show
                            vmInitialSwitchShow = vm.getInitialSwitchShow();
                        }
                        updateRegistration(2, vmInitialSwitchShow);

                        if (vmInitialSwitchShow != null) {
                            // read initial_switch_show.get()
                            vmInitialSwitchShowGet = vmInitialSwitchShow.get();
                        }
                }

                // 0xb8 is invalidate-all, vm, exam_information_show or retest_information_show;
                // the retest bit is included because the retest read below depends on the exam
                // value.
                if ((dirtyFlags & 0xb8L) != 0) {

                        if (vm != null) {
                            // read vm.exam_information_show
                            vmExamInformationShow = vm.getExamInformationShow();
                        }
                        // Registers slot 4 so later changes to exam_information_show reach
                        // onChangeVmExamInformationShow.
                        updateRegistration(4, vmExamInformationShow);

                        if (vmExamInformationShow != null) {
                            // read exam_information_show.get()
                            vmExamInformationShowGet = vmExamInformationShow.get();
                        }
                    // Records the branch taken in the local flags: for example, exam show true
                    // sets 0x200, which selects the retest read below; false sets 0x100, which
                    // nothing else tests.
                    if((dirtyFlags & 0xb8L) != 0) {
                        if(vmExamInformationShowGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                // retest_information_show is read and registered only when exam_information_show
                // is true; otherwise it stays null and is never registered in this pass.
                if ((dirtyFlags & 0x200L) != 0) {

                        if (vm != null) {
                            // read vm.retest_information_show
                            vmRetestInformationShow = vm.getRetestInformationShow();
                        }
                        // Registers slot 3 so changes to retest_information_show reach
                        // onChangeVmRetestInformationShow.
                        updateRegistration(3, vmRetestInformationShow);

                        if (vmRetestInformationShow != null) {
                            // read retest_information_show.get()
                            vmRetestInformationShowGet = vmRetestInformationShow.get();
                        }
                }
        }


        // Applies every bean-derived value; each field feeds both an EditText and a TextView so
        // the edit and display forms of a score show the same text.
        if ((dirtyFlags & 0xa1L) != 0) {

                // Binds the row in SELECT mode with a minor text color and a down-arrow drawable;
                // the remaining arguments are left null or false.
                com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.admissionCollegesIl, "录取院校", vmApplyInformationCollegeName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.admissionCollegesIl, R.color.text_minor), getDrawableFromResource(this.admissionCollegesIl, R.drawable.arrow_right_down), (java.lang.Boolean)null, false, (com.pelvavex.base.view.InfoLayout.InputStyle)null, (java.lang.Integer)null, (java.lang.String)null, (java.lang.Boolean)null, (java.lang.Long)null, (java.lang.String)null, (java.lang.Long)null, (java.lang.Long)null, false);
                com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.admissionDepartmentIl, "录取院系", vmApplyInformationSchoolName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.admissionDepartmentIl, R.color.text_minor), getDrawableFromResource(this.admissionDepartmentIl, R.drawable.arrow_right_down), (java.lang.Boolean)null, false, (com.pelvavex.base.view.InfoLayout.InputStyle)null, (java.lang.Integer)null, (java.lang.String)null, (java.lang.Boolean)null, (java.lang.Long)null, (java.lang.String)null, (java.lang.Long)null, (java.lang.Long)null, false);
                // Passes the enroll flag into the row as well as the enroll name, so a null or
                // non-1 enroll passes false.
                com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.admissionIl, "是否录取", vmApplyInformationEnrollName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.admissionIl, R.color.text_minor), getDrawableFromResource(this.admissionIl, R.drawable.arrow_right_down), vmApplyInformationEnrollInt1, false, (com.pelvavex.base.view.InfoLayout.InputStyle)null, (java.lang.Integer)null, (java.lang.String)null, (java.lang.Boolean)null, (java.lang.Long)null, (java.lang.String)null, (java.lang.Long)null, (java.lang.Long)null, false);
                // Shows admissionLl only when enroll is exactly 1; an enroll of null or 0 hides
                // the admission detail block.
                com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.admissionLl, vmApplyInformationEnrollInt1);
                // Two-way pair: the text set here is what
                // comprehensiveManagementEtandroidTextAttrChanged later writes back into the bean.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comprehensiveManagementEt, vmApplyInformationComprehensiveManagement);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comprehensiveManagementTv, vmApplyInformationComprehensiveManagement);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languagePerformanceEt, vmApplyInformationForeignLanguages);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languagePerformanceTv, vmApplyInformationForeignLanguages);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mathScoresEt, vmApplyInformationMathematics);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mathScoresTv, vmApplyInformationMathematics);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.politicalAchievementsEt, vmApplyInformationPolitics);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.politicalAchievementsTv, vmApplyInformationPolitics);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionalCourseOneEt, vmApplyInformationProfessionalCourses1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionalCourseOneTv, vmApplyInformationProfessionalCourses1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionalCourseTwoEt, vmApplyInformationProfessionalCourses2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionalCourseTwoTv, vmApplyInformationProfessionalCourses2);
                // INPUT mode with an edit icon and the number 15 in the Integer slot, the same
                // value given to the questions and tutor rows.
                com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.researchDirectionIl, "研究方向", vmApplyInformationResearchDirection, com.pelvavex.base.view.InfoLayout.Mode.INPUT, getColorFromResource(this.researchDirectionIl, R.color.text_minor), getDrawableFromResource(this.researchDirectionIl, R.drawable.ic_edit), (java.lang.Boolean)null, false, (com.pelvavex.base.view.InfoLayout.InputStyle)null, 15, (java.lang.String)null, (java.lang.Boolean)null, (java.lang.Long)null, (java.lang.String)null, (java.lang.Long)null, (java.lang.Long)null, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retestInformationTv, vmApplyInformationTypeName);
                // CLICK mode rather than INPUT or SELECT, with the same edit icon and Integer slot
                // value 15.
                com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.retestQuestionsIl, "复试题目", vmApplyInformationExamQuestion, com.pelvavex.base.view.InfoLayout.Mode.CLICK, getColorFromResource(this.retestQuestionsIl, R.color.text_minor), getDrawableFromResource(this.retestQuestionsIl, R.drawable.ic_edit), (java.lang.Boolean)null, false, (com.pelvavex.base.view.InfoLayout.InputStyle)null, 15, (java.lang.String)null, (java.lang.Boolean)null, (java.lang.Long)null, (java.lang.String)null, (java.lang.Long)null, (java.lang.Long)null, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retestScoreEt, vmApplyInformationReexamineScore);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retestScoreTv, vmApplyInformationReexamineScore);
                // Passes no text value; the exam time is given in the Long slot together with the
                // pattern yyyy-MM-dd.
                com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.retestTimeIl, "复试时间", (java.lang.String)null, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.retestTimeIl, R.color.text_minor), getDrawableFromResource(this.retestTimeIl, R.drawable.arrow_right_down), (java.lang.Boolean)null, false, (com.pelvavex.base.view.InfoLayout.InputStyle)null, (java.lang.Integer)null, (java.lang.String)null, (java.lang.Boolean)null, vmApplyInformationExamTime, "yyyy-MM-dd", (java.lang.Long)null, (java.lang.Long)null, false);
                com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.tutorNameIl, "导师姓名", vmApplyInformationTutorName, com.pelvavex.base.view.InfoLayout.Mode.INPUT, getColorFromResource(this.tutorNameIl, R.color.text_minor), getDrawableFromResource(this.tutorNameIl, R.drawable.ic_edit), false, false, (com.pelvavex.base.view.InfoLayout.InputStyle)null, 15, (java.lang.String)null, (java.lang.Boolean)null, (java.lang.Long)null, (java.lang.String)null, (java.lang.Long)null, (java.lang.Long)null, false);
        }
        // Runs only on full invalidation: these rows have constant arguments and the text watchers
        // hold fixed listener fields, so attaching them once per full pass is enough.
        if ((dirtyFlags & 0x80L) != 0) {

                // Bound with a null value and the number 20 in the Integer slot, and never
                // re-bound from view-model data.
                com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.admissionMajorIl, "录取专业", (java.lang.String)null, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.admissionMajorIl, R.color.text_minor), getDrawableFromResource(this.admissionMajorIl, R.drawable.arrow_right_down), (java.lang.Boolean)null, false, (com.pelvavex.base.view.InfoLayout.InputStyle)null, 20, (java.lang.String)null, (java.lang.Boolean)null, (java.lang.Long)null, (java.lang.String)null, (java.lang.Long)null, (java.lang.Long)null, false);
                // Attaches the inverse listener so typed text flows back to the bean; no before,
                // on or after callbacks are supplied.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comprehensiveManagementEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, comprehensiveManagementEtandroidTextAttrChanged);
                // Styles the section header as bold once; the same call is made for mboundView20.
                com.pelvavex.base.helper.extens.BindingsKt.bold(this.initialInformationTv, true);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.initialtestScoreEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, initialtestScoreEtandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.languagePerformanceEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, languagePerformanceEtandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mathScoresEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mathScoresEtandroidTextAttrChanged);
                com.pelvavex.base.helper.extens.BindingsKt.bold(this.mboundView20, true);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.politicalAchievementsEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, politicalAchievementsEtandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.professionalCourseOneEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, professionalCourseOneEtandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.professionalCourseTwoEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, professionalCourseTwoEtandroidTextAttrChanged);
                // Routes clicks on the retest information text to mCallback6, which calls back
                // into _internalCallbackOnClick with source id 1.
                this.retestInformationTv.setOnClickListener(mCallback6);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.retestScoreEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, retestScoreEtandroidTextAttrChanged);
                // Bound once with a null value and false in the Boolean slot, so it does not
                // follow view-model data.
                com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.testedYearIl, "已考年份", (java.lang.String)null, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(this.testedYearIl, R.color.text_minor), getDrawableFromResource(this.testedYearIl, R.drawable.arrow_right_down), false, false, (com.pelvavex.base.view.InfoLayout.InputStyle)null, (java.lang.Integer)null, (java.lang.String)null, (java.lang.Boolean)null, (java.lang.Long)null, (java.lang.String)null, (java.lang.Long)null, (java.lang.Long)null, false);
        }
        // Applies initial_switch_show to the visibility of initialInformationCl; the flag is false
        // when the view model or the observable is null.
        if ((dirtyFlags & 0xa4L) != 0) {

                // The value is already a primitive boolean, so safeUnbox only re-boxes it for the
                // Boolean parameter of isVisible.
                com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.initialInformationCl, ViewDataBinding.<java.lang.Boolean>safeUnbox(vmInitialSwitchShowGet));
        }
        // Writes first_total_score into both the edit and the display view; null clears both.
        if ((dirtyFlags & 0xa2L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.initialtestScoreEt, vmFirstTotalScoreGet);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.initialtestScoreTv, vmFirstTotalScoreGet);
        }
        // 0xb0 is invalidate-all, vm or exam_information_show; the two exam sections do not depend
        // on the retest bit.
        if ((dirtyFlags & 0xb0L) != 0) {

                com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.mboundView19, ViewDataBinding.<java.lang.Boolean>safeUnbox(vmExamInformationShowGet));
                com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.mboundView4, ViewDataBinding.<java.lang.Boolean>safeUnbox(vmExamInformationShowGet));
        }
        // mboundView22 depends on both exam and retest values, hence the wider 0xb8 mask.
        if ((dirtyFlags & 0xb8L) != 0) {

                // Shown only when both flags are true: with exam show false the result is false
                // whatever retest holds; with exam show true the retest value decides.
                com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.mboundView22, ViewDataBinding.<java.lang.Boolean>safeUnbox((vmExamInformationShowGet) ? (vmRetestInformationShowGet) : (false)));
        }
    }
    /**
     * Receives clicks from mCallback6; sourceId is not inspected because only one click callback
     * is created in this binding.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;



        // The presenter is read when the click happens, so a presenter set after binding is used
        // without any rebind, and a click with no presenter does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            // Hands the clicked view itself to the presenter, which can tell the source apart by
            // that view.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.apply_information
        flag 1 (0x2L): vm.first_total_score
        flag 2 (0x4L): vm.initial_switch_show
        flag 3 (0x8L): vm.retest_information_show
        flag 4 (0x10L): vm.exam_information_show
        flag 5 (0x20L): vm
        flag 6 (0x40L): presenter
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): vm.exam_information_show.get() is false
        flag 9 (0x200L): vm.exam_information_show.get() is true
    flag mapping end*/
}
