/*
 * Holds typed references to the views of the application_information_fragment layout and to the
 * two variables it binds, a Presenter and an ApplicationInformationViewModel. The static inflate
 * and bind methods pass R.layout.application_information_fragment to the ViewDataBinding library,
 * which builds or wraps the view tree and returns an instance of a concrete subclass. That
 * instance's constructor stores every view in a final field exactly once. Callers then supply the
 * presenter and view model through setPresenter and setVm, which have no body here, and read them
 * back with the getters. Most fields form eight rows that each repeat the same eight name
 * suffixes.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.view.InfoLayout;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.main.R;
import com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel;

/**
 * Abstract because setPresenter and setVm have no body here; the constructor is protected, so code
 * outside this package gets instances only from the static inflate and bind factories.
 */
public abstract class ApplicationInformationFragmentBinding extends ViewDataBinding {
  /**
   * The admission fields are four InfoLayout views plus admissionLl, a LinearLayout; InfoLayout
   * comes from com.pelvavex.base.view, not from the Android widget set.
   */
  @NonNull
  public final InfoLayout admissionCollegesIl;

  @NonNull
  public final InfoLayout admissionDepartmentIl;

  @NonNull
  public final InfoLayout admissionIl;

  @NonNull
  public final LinearLayout admissionLl;

  @NonNull
  public final InfoLayout admissionMajorIl;

  /**
   * First of eight rows that each expose the same eight views: a TextView with the bare row name,
   * TextViews suffixed CntTv, TipTv and Tv, an EditText suffixed Et, ImageViews suffixed Iv and
   * MustIv, and a plain View suffixed Line. The rows starting with initialtestScore,
   * languagePerformance, mathScores, politicalAchievements, professionalCourseOne,
   * professionalCourseTwo and retestScore repeat this pattern.
   */
  @NonNull
  public final TextView comprehensiveManagement;

  @NonNull
  public final TextView comprehensiveManagementCntTv;

  @NonNull
  public final EditText comprehensiveManagementEt;

  @NonNull
  public final ImageView comprehensiveManagementIv;

  @NonNull
  public final View comprehensiveManagementLine;

  @NonNull
  public final ImageView comprehensiveManagementMustIv;

  @NonNull
  public final TextView comprehensiveManagementTipTv;

  @NonNull
  public final TextView comprehensiveManagementTv;

  /**
   * The only Switch in this binding; its state is read through Switch's checked state rather than
   * through text as with the EditText fields.
   */
  @NonNull
  public final Switch firsttestSwitch;

  /**
   * The only ConstraintLayout here; it comes from the androidx constraintlayout library, so that
   * dependency must stay available for this class to compile.
   */
  @NonNull
  public final ConstraintLayout initialInformationCl;

  @NonNull
  public final TextView initialInformationTv;

  @NonNull
  public final TextView initialtestScore;

  @NonNull
  public final TextView initialtestScoreCntTv;

  @NonNull
  public final EditText initialtestScoreEt;

  @NonNull
  public final ImageView initialtestScoreIv;

  @NonNull
  public final View initialtestScoreLine;

  @NonNull
  public final ImageView initialtestScoreMustIv;

  @NonNull
  public final TextView initialtestScoreTipTv;

  @NonNull
  public final TextView initialtestScoreTv;

  @NonNull
  public final TextView languagePerformance;

  @NonNull
  public final TextView languagePerformanceCntTv;

  @NonNull
  public final EditText languagePerformanceEt;

  @NonNull
  public final ImageView languagePerformanceIv;

  @NonNull
  public final View languagePerformanceLine;

  @NonNull
  public final ImageView languagePerformanceMustIv;

  @NonNull
  public final TextView languagePerformanceTipTv;

  @NonNull
  public final TextView languagePerformanceTv;

  @NonNull
  public final TextView mathScores;

  @NonNull
  public final TextView mathScoresCntTv;

  @NonNull
  public final EditText mathScoresEt;

  @NonNull
  public final ImageView mathScoresIv;

  @NonNull
  public final View mathScoresLine;

  @NonNull
  public final ImageView mathScoresMustIv;

  @NonNull
  public final TextView mathScoresTipTv;

  @NonNull
  public final TextView mathScoresTv;

  @NonNull
  public final TextView politicalAchievements;

  @NonNull
  public final TextView politicalAchievementsCntTv;

  @NonNull
  public final EditText politicalAchievementsEt;

  @NonNull
  public final ImageView politicalAchievementsIv;

  @NonNull
  public final View politicalAchievementsLine;

  @NonNull
  public final ImageView politicalAchievementsMustIv;

  @NonNull
  public final TextView politicalAchievementsTipTv;

  @NonNull
  public final TextView politicalAchievementsTv;

  @NonNull
  public final TextView professionalCourseOne;

  @NonNull
  public final TextView professionalCourseOneCntTv;

  @NonNull
  public final EditText professionalCourseOneEt;

  @NonNull
  public final ImageView professionalCourseOneIv;

  @NonNull
  public final View professionalCourseOneLine;

  @NonNull
  public final ImageView professionalCourseOneMustIv;

  @NonNull
  public final TextView professionalCourseOneTipTv;

  @NonNull
  public final TextView professionalCourseOneTv;

  @NonNull
  public final TextView professionalCourseTwo;

  @NonNull
  public final TextView professionalCourseTwoCntTv;

  @NonNull
  public final EditText professionalCourseTwoEt;

  @NonNull
  public final ImageView professionalCourseTwoIv;

  @NonNull
  public final View professionalCourseTwoLine;

  @NonNull
  public final ImageView professionalCourseTwoMustIv;

  @NonNull
  public final TextView professionalCourseTwoTipTv;

  @NonNull
  public final TextView professionalCourseTwoTv;

  /**
   * researchDirectionIl, retestQuestionsIl, retestTimeIl, testedYearIl and tutorNameIl are further
   * InfoLayout views, of the same type as the admission fields.
   */
  @NonNull
  public final InfoLayout researchDirectionIl;

  @NonNull
  public final TextView retestInformationTv;

  @NonNull
  public final InfoLayout retestQuestionsIl;

  @NonNull
  public final TextView retestScore;

  @NonNull
  public final TextView retestScoreCntTv;

  @NonNull
  public final EditText retestScoreEt;

  @NonNull
  public final ImageView retestScoreIv;

  @NonNull
  public final View retestScoreLine;

  @NonNull
  public final ImageView retestScoreMustIv;

  @NonNull
  public final TextView retestScoreTipTv;

  @NonNull
  public final TextView retestScoreTv;

  @NonNull
  public final InfoLayout retestTimeIl;

  @NonNull
  public final InfoLayout testedYearIl;

  @NonNull
  public final InfoLayout tutorNameIl;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Same rule as mPresenter: unassigned here, so null until a view model is set.
   */
  @Bindable
  protected ApplicationInformationViewModel mVm;

  /**
   * Takes the binding component, the root view and a count of locally observed fields, then 78
   * views in the same alphabetical order as the field declarations. The arguments are positional
   * and many share a type, so swapping two TextView or EditText arguments still compiles but wires
   * a field to the wrong view.
   */
  protected ApplicationInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoLayout admissionCollegesIl, InfoLayout admissionDepartmentIl,
      InfoLayout admissionIl, LinearLayout admissionLl, InfoLayout admissionMajorIl,
      TextView comprehensiveManagement, TextView comprehensiveManagementCntTv,
      EditText comprehensiveManagementEt, ImageView comprehensiveManagementIv,
      View comprehensiveManagementLine, ImageView comprehensiveManagementMustIv,
      TextView comprehensiveManagementTipTv, TextView comprehensiveManagementTv,
      Switch firsttestSwitch, ConstraintLayout initialInformationCl, TextView initialInformationTv,
      TextView initialtestScore, TextView initialtestScoreCntTv, EditText initialtestScoreEt,
      ImageView initialtestScoreIv, View initialtestScoreLine, ImageView initialtestScoreMustIv,
      TextView initialtestScoreTipTv, TextView initialtestScoreTv, TextView languagePerformance,
      TextView languagePerformanceCntTv, EditText languagePerformanceEt,
      ImageView languagePerformanceIv, View languagePerformanceLine,
      ImageView languagePerformanceMustIv, TextView languagePerformanceTipTv,
      TextView languagePerformanceTv, TextView mathScores, TextView mathScoresCntTv,
      EditText mathScoresEt, ImageView mathScoresIv, View mathScoresLine,
      ImageView mathScoresMustIv, TextView mathScoresTipTv, TextView mathScoresTv,
      TextView politicalAchievements, TextView politicalAchievementsCntTv,
      EditText politicalAchievementsEt, ImageView politicalAchievementsIv,
      View politicalAchievementsLine, ImageView politicalAchievementsMustIv,
      TextView politicalAchievementsTipTv, TextView politicalAchievementsTv,
      TextView professionalCourseOne, TextView professionalCourseOneCntTv,
      EditText professionalCourseOneEt, ImageView professionalCourseOneIv,
      View professionalCourseOneLine, ImageView professionalCourseOneMustIv,
      TextView professionalCourseOneTipTv, TextView professionalCourseOneTv,
      TextView professionalCourseTwo, TextView professionalCourseTwoCntTv,
      EditText professionalCourseTwoEt, ImageView professionalCourseTwoIv,
      View professionalCourseTwoLine, ImageView professionalCourseTwoMustIv,
      TextView professionalCourseTwoTipTv, TextView professionalCourseTwoTv,
      InfoLayout researchDirectionIl, TextView retestInformationTv, InfoLayout retestQuestionsIl,
      TextView retestScore, TextView retestScoreCntTv, EditText retestScoreEt,
      ImageView retestScoreIv, View retestScoreLine, ImageView retestScoreMustIv,
      TextView retestScoreTipTv, TextView retestScoreTv, InfoLayout retestTimeIl,
      InfoLayout testedYearIl, InfoLayout tutorNameIl) {
    // Java requires the super call first; ViewDataBinding receives the component, the root view
    // and the local field count before any field of this class is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned once here, so a binding keeps pointing at the views it was
    // built with for its whole life.
    this.admissionCollegesIl = admissionCollegesIl;
    this.admissionDepartmentIl = admissionDepartmentIl;
    this.admissionIl = admissionIl;
    this.admissionLl = admissionLl;
    this.admissionMajorIl = admissionMajorIl;
    this.comprehensiveManagement = comprehensiveManagement;
    this.comprehensiveManagementCntTv = comprehensiveManagementCntTv;
    this.comprehensiveManagementEt = comprehensiveManagementEt;
    this.comprehensiveManagementIv = comprehensiveManagementIv;
    this.comprehensiveManagementLine = comprehensiveManagementLine;
    this.comprehensiveManagementMustIv = comprehensiveManagementMustIv;
    this.comprehensiveManagementTipTv = comprehensiveManagementTipTv;
    this.comprehensiveManagementTv = comprehensiveManagementTv;
    this.firsttestSwitch = firsttestSwitch;
    this.initialInformationCl = initialInformationCl;
    this.initialInformationTv = initialInformationTv;
    this.initialtestScore = initialtestScore;
    this.initialtestScoreCntTv = initialtestScoreCntTv;
    this.initialtestScoreEt = initialtestScoreEt;
    this.initialtestScoreIv = initialtestScoreIv;
    this.initialtestScoreLine = initialtestScoreLine;
    this.initialtestScoreMustIv = initialtestScoreMustIv;
    this.initialtestScoreTipTv = initialtestScoreTipTv;
    this.initialtestScoreTv = initialtestScoreTv;
    this.languagePerformance = languagePerformance;
    this.languagePerformanceCntTv = languagePerformanceCntTv;
    this.languagePerformanceEt = languagePerformanceEt;
    this.languagePerformanceIv = languagePerformanceIv;
    this.languagePerformanceLine = languagePerformanceLine;
    this.languagePerformanceMustIv = languagePerformanceMustIv;
    this.languagePerformanceTipTv = languagePerformanceTipTv;
    this.languagePerformanceTv = languagePerformanceTv;
    this.mathScores = mathScores;
    this.mathScoresCntTv = mathScoresCntTv;
    this.mathScoresEt = mathScoresEt;
    this.mathScoresIv = mathScoresIv;
    this.mathScoresLine = mathScoresLine;
    this.mathScoresMustIv = mathScoresMustIv;
    this.mathScoresTipTv = mathScoresTipTv;
    this.mathScoresTv = mathScoresTv;
    this.politicalAchievements = politicalAchievements;
    this.politicalAchievementsCntTv = politicalAchievementsCntTv;
    this.politicalAchievementsEt = politicalAchievementsEt;
    this.politicalAchievementsIv = politicalAchievementsIv;
    this.politicalAchievementsLine = politicalAchievementsLine;
    this.politicalAchievementsMustIv = politicalAchievementsMustIv;
    this.politicalAchievementsTipTv = politicalAchievementsTipTv;
    this.politicalAchievementsTv = politicalAchievementsTv;
    this.professionalCourseOne = professionalCourseOne;
    this.professionalCourseOneCntTv = professionalCourseOneCntTv;
    this.professionalCourseOneEt = professionalCourseOneEt;
    this.professionalCourseOneIv = professionalCourseOneIv;
    this.professionalCourseOneLine = professionalCourseOneLine;
    this.professionalCourseOneMustIv = professionalCourseOneMustIv;
    this.professionalCourseOneTipTv = professionalCourseOneTipTv;
    this.professionalCourseOneTv = professionalCourseOneTv;
    this.professionalCourseTwo = professionalCourseTwo;
    this.professionalCourseTwoCntTv = professionalCourseTwoCntTv;
    this.professionalCourseTwoEt = professionalCourseTwoEt;
    this.professionalCourseTwoIv = professionalCourseTwoIv;
    this.professionalCourseTwoLine = professionalCourseTwoLine;
    this.professionalCourseTwoMustIv = professionalCourseTwoMustIv;
    this.professionalCourseTwoTipTv = professionalCourseTwoTipTv;
    this.professionalCourseTwoTv = professionalCourseTwoTv;
    this.researchDirectionIl = researchDirectionIl;
    this.retestInformationTv = retestInformationTv;
    this.retestQuestionsIl = retestQuestionsIl;
    this.retestScore = retestScore;
    this.retestScoreCntTv = retestScoreCntTv;
    this.retestScoreEt = retestScoreEt;
    this.retestScoreIv = retestScoreIv;
    this.retestScoreLine = retestScoreLine;
    this.retestScoreMustIv = retestScoreMustIv;
    this.retestScoreTipTv = retestScoreTipTv;
    this.retestScoreTv = retestScoreTv;
    this.retestTimeIl = retestTimeIl;
    this.testedYearIl = testedYearIl;
    this.tutorNameIl = tutorNameIl;
  }

  /**
   * Abstract: the concrete subclass decides how a new presenter reaches mPresenter and the
   * layout's expressions.
   */
  public abstract void setPresenter(Presenter presenter);

  /**
   * Returns the field as is, with no null check.
   */
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract, like setPresenter; the view model is the second bound variable of this layout.
   */
  public abstract void setVm(ApplicationInformationViewModel vm);

  /**
   * Returns mVm directly, which is null before a view model is set.
   */
  public ApplicationInformationViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates the layout with an optional parent by delegating to the four-argument overload with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ApplicationInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicationInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses the root to build layout
    // parameters for the new view but does not add the view to it; with attachToRoot true the view
    // is added to the root.
    return ViewDataBinding.<ApplicationInformationFragmentBinding>inflateInternal(inflater, R.layout.application_information_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. Example: inflate(inflater) calls inflate(inflater,
   * defaultComponent), which calls inflateInternal(inflater,
   * R.layout.application_information_fragment, null, false, defaultComponent).
   */
  @NonNull
  public static ApplicationInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicationInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no ViewGroup to create layout parameters from, so the
    // root element's layout attributes from the XML are not applied, and attachToRoot must be
    // false.
    return ViewDataBinding.<ApplicationInformationFragmentBinding>inflateInternal(inflater, R.layout.application_information_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one,
   * using the default component.
   */
  public static ApplicationInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplicationInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the given layout id; the cast
    // narrows it to this type and relies on the view coming from application_information_fragment.
    return (ApplicationInformationFragmentBinding)bind(component, view, R.layout.application_information_fragment);
  }
}
