/*
 * Declares the typed handle for the perfect-info fragment layout. It exposes the form's views as
 * 24 final fields and three bindable variables (presenter, view model, refresh) with getters and
 * abstract setters. Static factories inflate R.layout.course1v1_perfect_info_fragment or bind an
 * existing view. A concrete subclass supplies the setters and the view lookup, and passes each
 * view in through the protected constructor.
 */
package com.pelvavex.course1v1.databinding;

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

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.course1v1.R;
import com.pelvavex.course1v1.view.viewmodel.PerfectInfoViewModel;
import com.pelvavex.ui.IMMListenerRelativeLayout;

public abstract class Course1v1PerfectInfoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button commitBTN;
    /**
     * Held as IMMListenerRelativeLayout rather than a plain RelativeLayout, so members of that
     * class are reachable through this field without a cast.
     */
    @NonNull
    public final IMMListenerRelativeLayout infoRootLayout;
    @NonNull
    public final LinearLayout lineInputContanter;
    /**
     * Five lineSelect* containers and five tvSelect* texts share the same suffixes, but nothing
     * here wires them together.
     */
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
    /**
     * majorET, parentPhoneET, remarksET, schoolET, targetMajorET and targetSchoolET are EditText,
     * so their text can be edited by the user and read back from the field.
     */
    @NonNull
    public final EditText majorET;
    /**
     * nameET and phoneET are declared as TextView despite the ET suffix, so only the TextView API
     * is reachable through these fields.
     */
    @NonNull
    public final TextView nameET;
    @NonNull
    public final EditText parentPhoneET;
    @NonNull
    public final TextView phoneET;
    @NonNull
    public final RadioButton radioButtonBoy;
    @NonNull
    public final RadioButton radioButtonGirl;
    /**
     * No bindable variable here carries the radio choice, so any selection state lives in these
     * views themselves.
     */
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
    public final TextView tvSelectEducation;
    @NonNull
    public final TextView tvSelectEnglish;
    @NonNull
    public final TextView tvSelectIdentity;
    @NonNull
    public final TextView tvSelectPrepareStatus;
    @NonNull
    public final TextView tvSelectPrepareYear;
    /**
     * These m-fields back the getters and are protected so subclass setters can assign them; each
     * is null until set.
     */
    @Bindable
    protected Presenter mPresenter;
    @Bindable
    protected PerfectInfoViewModel mVm;
    @Bindable
    protected LoadingInterface mRefresh;
    /**
     * Views are assigned by position, so the subclass must pass them in exactly this order. Two
     * views of the same type passed in swapped order would still compile and land in each other's
     * fields.
     */
    protected Course1v1PerfectInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button commitBTN, IMMListenerRelativeLayout infoRootLayout, LinearLayout lineInputContanter, LinearLayout lineSelectEducation, LinearLayout lineSelectEnglish, LinearLayout lineSelectIdentity, LinearLayout lineSelectPrepareStatus, LinearLayout lineSelectPrepareYear, EditText majorET, TextView nameET, EditText parentPhoneET, TextView phoneET, RadioButton radioButtonBoy, RadioButton radioButtonGirl, RadioGroup radioGroup, EditText remarksET, EditText schoolET, EditText targetMajorET, EditText targetSchoolET, TextView tvSelectEducation, TextView tvSelectEnglish, TextView tvSelectIdentity, TextView tvSelectPrepareStatus, TextView tvSelectPrepareYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitBTN = commitBTN;
        this.infoRootLayout = infoRootLayout;
        this.lineInputContanter = lineInputContanter;
        this.lineSelectEducation = lineSelectEducation;
        this.lineSelectEnglish = lineSelectEnglish;
        this.lineSelectIdentity = lineSelectIdentity;
        this.lineSelectPrepareStatus = lineSelectPrepareStatus;
        this.lineSelectPrepareYear = lineSelectPrepareYear;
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
        this.tvSelectEducation = tvSelectEducation;
        this.tvSelectEnglish = tvSelectEnglish;
        this.tvSelectIdentity = tvSelectIdentity;
        this.tvSelectPrepareStatus = tvSelectPrepareStatus;
        this.tvSelectPrepareYear = tvSelectPrepareYear;
    }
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

    /**
     * Uses the default component. With attachToRoot true the inflated view is added to root; with
     * false, root is used only for layout parameters.
     */
    @NonNull
    public static Course1v1PerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Course1v1PerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.course1v1_perfect_info_fragment, root, attachToRoot, component);
    }
    /**
     * Same as the first factory but with no parent and no attach, so the caller adds the root view
     * itself.
     */
    @NonNull
    public static Course1v1PerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Course1v1PerfectInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<Course1v1PerfectInfoFragmentBinding>inflateInternal(inflater, R.layout.course1v1_perfect_info_fragment, null, false, component);
    }
    /**
     * view must be the root of a course1v1_perfect_info_fragment layout; the result of bind for
     * that layout id is cast to this type.
     */
    public static Course1v1PerfectInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument is passed straight through; the non-deprecated overload above
     * supplies DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static Course1v1PerfectInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (Course1v1PerfectInfoFragmentBinding)bind(component, view, R.layout.course1v1_perfect_info_fragment);
    }
}
