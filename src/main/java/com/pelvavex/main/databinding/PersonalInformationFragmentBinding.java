/*
 * Holds typed references to the views of the personal_information_fragment layout and links them
 * to a PersonalInformationViewModel. Callers get an instance either from an inflate method, which
 * builds a new view tree from that layout, or from bind, which wraps a view tree already inflated
 * from it. The overloads without a component argument pass DataBindingUtil's default component.
 * The constructor only stores the views it is given, so each final field points at the same view
 * for the binding's whole life. The view model is handed over through the abstract setVm and read
 * back with getVm.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.view.InfoLayout;
import com.pelvavex.main.R;
import com.pelvavex.main.view.record.viewmodel.PersonalInformationViewModel;

/**
 * Abstract, so the instance returned by inflate or bind is a subclass that implements setVm.
 */
public abstract class PersonalInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final InfoLayout admissionTicketNumberIl;

  @NonNull
  public final TextView cntTv;

  @NonNull
  public final InfoLayout collegeIl;

  @NonNull
  public final InfoLayout educationIl;

  @NonNull
  public final InfoLayout englishLevelIl;

  @NonNull
  public final InfoLayout identityIl;

  @NonNull
  public final View line;

  @NonNull
  public final InfoLayout majorIl;

  @NonNull
  public final InfoLayout mobileIl;

  @NonNull
  public final ImageView mustIv;

  @NonNull
  public final InfoLayout parentMobileIl;

  @NonNull
  public final EditText personalNotesEt;

  @NonNull
  public final TextView personalNotesTv;

  @NonNull
  public final InfoLayout prepareStateIl;

  @NonNull
  public final InfoLayout prepareYearIl;

  @NonNull
  public final InfoLayout purposeCollegeIl;

  @NonNull
  public final InfoLayout purposeMajorIl;

  @NonNull
  public final RadioGroup radioGroupSex;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final InfoLayout registrationNumberIl;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText valueEt;

  @NonNull
  public final ImageView valueIv;

  @NonNull
  public final TextView valueTv;

  @Bindable
  protected PersonalInformationViewModel mVm;

  protected PersonalInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoLayout admissionTicketNumberIl, TextView cntTv, InfoLayout collegeIl,
      InfoLayout educationIl, InfoLayout englishLevelIl, InfoLayout identityIl, View line,
      InfoLayout majorIl, InfoLayout mobileIl, ImageView mustIv, InfoLayout parentMobileIl,
      EditText personalNotesEt, TextView personalNotesTv, InfoLayout prepareStateIl,
      InfoLayout prepareYearIl, InfoLayout purposeCollegeIl, InfoLayout purposeMajorIl,
      RadioGroup radioGroupSex, RadioButton rbBoy, RadioButton rbGirl,
      InfoLayout registrationNumberIl, TextView sexTv, TextView tipTv, TextView titleTv,
      EditText valueEt, ImageView valueIv, TextView valueTv) {
    // The superclass gets the binding component, the root view and the count of observed local
    // fields before any view field is stored. Each view field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.admissionTicketNumberIl = admissionTicketNumberIl;
    this.cntTv = cntTv;
    this.collegeIl = collegeIl;
    this.educationIl = educationIl;
    this.englishLevelIl = englishLevelIl;
    this.identityIl = identityIl;
    this.line = line;
    this.majorIl = majorIl;
    this.mobileIl = mobileIl;
    this.mustIv = mustIv;
    this.parentMobileIl = parentMobileIl;
    this.personalNotesEt = personalNotesEt;
    this.personalNotesTv = personalNotesTv;
    this.prepareStateIl = prepareStateIl;
    this.prepareYearIl = prepareYearIl;
    this.purposeCollegeIl = purposeCollegeIl;
    this.purposeMajorIl = purposeMajorIl;
    this.radioGroupSex = radioGroupSex;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.registrationNumberIl = registrationNumberIl;
    this.sexTv = sexTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.valueEt = valueEt;
    this.valueIv = valueIv;
    this.valueTv = valueTv;
  }

  /**
   * Declared without a body here, so any rule for applying the view model to the views lives in
   * the implementing subclass.
   */
  public abstract void setVm(@Nullable PersonalInformationViewModel vm);

  @Nullable
  public PersonalInformationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PersonalInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. Passing a non-null root
    // without attaching still lets the layout's root take layout params suited to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because it takes an explicit component. The layout id fixes which XML file is
    // inflated, so this binding always describes personal_information_fragment.
    return ViewDataBinding.<PersonalInformationFragmentBinding>inflateInternal(inflater, R.layout.personal_information_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached. The XML root's layout
    // params are not applied until a caller adds it to a parent.
    return ViewDataBinding.<PersonalInformationFragmentBinding>inflateInternal(inflater, R.layout.personal_information_fragment, null, false, component);
  }

  @NonNull
  public static PersonalInformationFragmentBinding bind(@NonNull View view) {
    // Reuses an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a tree inflated from
    // personal_information_fragment.
    return (PersonalInformationFragmentBinding)bind(component, view, R.layout.personal_information_fragment);
  }
}
