/*
 * Declares the view handles and bindable variables of the adjust_perfect_info_fragment layout:
 * EditText inputs, TextViews, a RadioGroup with two RadioButtons, several LinearLayout containers
 * and a commit Button. The constructor only stores the views that the layout-specific subclass
 * passes in. The presenter, view model and refresh handler live in protected fields, written by
 * the subclass's abstract setters and read by the getters. Every inflate and bind overload ends in
 * inflateInternal or bind with R.layout.adjust_perfect_info_fragment, so each produces a binding
 * for this one layout.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.IMMListenerRelativeLayout;

/**
 * 完善信息Fragment
 */
public abstract class AdjustPerfectInfoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button commitBTN;
    @NonNull
    public final IMMListenerRelativeLayout infoRootLayout;
    @NonNull
    public final LinearLayout lineInputContanter;
    /**
     * lineScore is typed as a bare View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View lineScore;
    @NonNull
    public final LinearLayout lineSelectEducation;
    @NonNull
    public final LinearLayout lineSelectEnglish;
    @NonNull
    public final LinearLayout lineSelectIdentity;
    @NonNull
    public final LinearLayout lineSelectPrepareStatus;
    @NonNull
    public final LinearLayout lineSelectPrepareYear;
    @NonNull
    public final LinearLayout lineSubjectContainer;
    @NonNull
    public final LinearLayout lineTotalScore;
    @NonNull
    public final LinearLayout linecontanterScore;
    @NonNull
    public final EditText majorET;
    /**
     * nameET and phoneET are typed as TextView, while the other input fields are EditText, so any
     * EditText-specific call on them needs a cast.
     */
    @NonNull
    public final TextView nameET;
    @NonNull
    public final EditText parentPhoneET;
    @NonNull
    public final TextView phoneET;
    /**
     * The two radio buttons are held directly as well as through radioGroup, so either can be
     * checked or read without searching the group.
     */
    @NonNull
    public final RadioButton radioButtonBoy;
    @NonNull
    public final RadioButton radioButtonGirl;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final EditText remarksET;
    @NonNull
    public final EditText schoolET;
    @NonNull
    public final EditText targetMajorET;
    @NonNull
    public final EditText targetSchoolET;
    @NonNull
    public final EditText totalScoreET;
    @NonNull
    public final TextView tvAddSubject;
    @NonNull
    public final TextView tvSelectEducation;
    @NonNull
    public final TextView tvSelectEnglish;
    @NonNull
    public final TextView tvSelectIdentity;
    @NonNull
    public final TextView tvSelectPrepareStatus;
    @NonNull
    public final TextView tvSelectPrepareYear;
    @Bindable
    protected Presenter mPresenter;
    @Bindable
    protected PerfectInfoViewModel mVm;
    @Bindable
    protected LoadingInterface mRefresh;
    /**
     * _localFieldCount goes straight to the base class to size its table of watched observables.
     * The view arguments are assigned to fields by position, so the subclass must pass them in
     * this exact order.
     */
    protected AdjustPerfectInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button commitBTN, IMMListenerRelativeLayout infoRootLayout, LinearLayout lineInputContanter
        , View lineScore, LinearLayout lineSelectEducation, LinearLayout lineSelectEnglish
        , LinearLayout lineSelectIdentity, LinearLayout lineSelectPrepareStatus
        , LinearLayout lineSelectPrepareYear, LinearLayout lineSubjectContainer
        , LinearLayout lineTotalScore, LinearLayout linecontanterScore, EditText majorET
        , TextView nameET, EditText parentPhoneET, TextView phoneET, RadioButton radioButtonBoy
        , RadioButton radioButtonGirl, RadioGroup radioGroup, EditText remarksET, EditText schoolET
        , EditText targetMajorET, EditText targetSchoolET, EditText totalScoreET
        , TextView tvAddSubject, TextView tvSelectEducation, TextView tvSelectEnglish
        , TextView tvSelectIdentity, TextView tvSelectPrepareStatus, TextView tvSelectPrepareYear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitBTN = commitBTN;
        this.infoRootLayout = infoRootLayout;
        this.lineInputContanter = lineInputContanter;
        this.lineScore = lineScore;
        this.lineSelectEducation = lineSelectEducation;
        this.lineSelectEnglish = lineSelectEnglish;
        this.lineSelectIdentity = lineSelectIdentity;
        this.lineSelectPrepareStatus = lineSelectPrepareStatus;
        this.lineSelectPrepareYear = lineSelectPrepareYear;
        this.lineSubjectContainer = lineSubjectContainer;
        this.lineTotalScore = lineTotalScore;
        this.linecontanterScore = linecontanterScore;
        this.majorET = majorET;
        this.nameET = nameET;
        this.parentPhoneET = parentPhoneET;
        this.phoneET = phoneET;
        this.radioButtonBoy = radioButtonBoy;
        this.radioButtonGirl = radioButtonGirl;
        this.radioGroup = radioGroup;
        this.remarksET = remarksET;
        this.schoolET = schoolET;
        this.targetMajorET = targetMajorET;
        this.targetSchoolET = targetSchoolET;
        this.totalScoreET = totalScoreET;
        this.tvAddSubject = tvAddSubject;
        this.tvSelectEducation = tvSelectEducation;
        this.tvSelectEnglish = tvSelectEnglish;
        this.tvSelectIdentity = tvSelectIdentity;
        this.tvSelectPrepareStatus = tvSelectPrepareStatus;
        this.tvSelectPrepareYear = tvSelectPrepareYear;
    }
    /**
     * Abstract setters let the concrete binding decide whether a new value marks views dirty. The
     * getters only return what was last stored.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
    public abstract void setVm(@Nullable PerfectInfoViewModel Vm);
    @Nullable
    public PerfectInfoViewModel getVm() {
        return mVm;
    }
    public abstract void setRefresh(@Nullable LoadingInterface Refresh);
    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }
    @NonNull
    public static AdjustPerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. The deprecated overload exists for
        // callers that supply their own component object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdjustPerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated view is added to that
        // parent. Otherwise root only supplies layout params.
        return (AdjustPerfectInfoFragmentBinding)inflateInternal(inflater, R.layout.adjust_perfect_info_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdjustPerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdjustPerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the root is created detached and without
        // parent layout params.
        return (AdjustPerfectInfoFragmentBinding)inflateInternal(inflater, R.layout.adjust_perfect_info_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static AdjustPerfectInfoFragmentBinding bind(@NonNull View view) {
        // Attaches a binding to a view hierarchy already inflated from this layout instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdjustPerfectInfoFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdjustPerfectInfoFragmentBinding)bind(bindingComponent, view, R.layout.adjust_perfect_info_fragment);
    }
}
