/*
 * Binds the confirm-subscribe screen's layout to a course detail item, a view model and a click
 * presenter, pushing their values into text views, view visibility and the commit button's enabled
 * state. Setters and observable callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes the flags, zeroes them under the lock and refreshes only the views
 * whose bits are set. Each observable the views read is registered under a local field id from 0
 * to 5, so its changes come back through onFieldChange. Five numbered click listeners all lead
 * into _internalCallbackOnClick, which hands the clicked view to the presenter.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

/**
 * Implements the callback listener interface so each numbered OnClickListener built in the
 * constructor reports back to this binding with its source id.
 */
public class AppointConfirmSubscribeInfoActivityBindingImpl extends AppointConfirmSubscribeInfoActivityBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to fixed slots 18 to 22 of the bindings
        // array, which the constructor casts to the title bar, scroll view, input container, tip
        // image and free-time row.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTB, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.line_input_contanter, 20);
        sViewsWithIds.put(R.id.img_tip, 21);
        sViewsWithIds.put(R.id.re_select_freetime, 22);
    }
    // views
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;
    /**
     * All bits start set, and the constructor's invalidateAll then narrows this to 0x400, the bit
     * meaning every binding must be evaluated. Bit map: 0x1 submitEnableChange, 0x2
     * appointmentTime, 0x4 courseCountShow, 0x8 courseType, 0x10 selectCourseShow, 0x20
     * courseTypeVisible, 0x40 item, 0x80 vm, 0x100 presenter.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppointConfirmSubscribeInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 23-slot array, placing tagged views and the ids
        // listed in sViewsWithIds at their fixed indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AppointConfirmSubscribeInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields and matches ids 0 to 5 in onFieldChange.
        // The casts assume the layout puts exactly these view types at these indices.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[17]
            , (com.pelvavex.ui.CommonTitleBar) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (com.pelvavex.ui.IMMListenerRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing the tags that were used to locate views during mapping sets them back to null.
        this.commitBTN.setTag(null);
        this.infoRootLayout.setTag(null);
        this.lineSelectCourse.setTag(null);
        this.lineSelectIdentity.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.reConnectTeacher.setTag(null);
        this.tvHelper.setTag(null);
        // These two text views get the tag "check" rather than null, so code that reads their tag
        // sees that string.
        this.tvSelectCourse.setTag("check");
        this.tvSelectIdentity.setTag("check");
        setRootTag(root);
        // listeners
        mCallback27 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. No view shows data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone already selects every branch in
                // executeBindings: each mask tested there includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change not yet applied, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell it was
        // ignored. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pelvavex.appoint.view.viewdata.CourseDetailViewData) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.activity.viewmodel.ConfirmSubscribeViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((com.pelvavex.base.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.appoint.view.viewdata.CourseDetailViewData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x40 makes executeBindings reread every item property, both the plain strings
            // and the two observables.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells observers of this binding's own item property. The view
        // refresh is requested separately on the next line.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.ConfirmSubscribeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 re-fetches all four view-model observables and registers them again, so
            // replacing the view model moves listening to the new instance's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x100 selects no view update in executeBindings. Instead, the presenter is read
            // fresh from mPresenter on each click.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        // Only stores the reference. No flag is set and no rebind is requested, and
        // executeBindings reads no refresh value.
        this.mRefresh = Refresh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration.
        // Returning true tells the base class that a rebind is needed, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSubmitEnableChange((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemAppointmentTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCourseCountShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemCourseType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSelectCourseShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCourseTypeVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSubmitEnableChange(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmSubmitEnableChange, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag. Any other fieldId returns false and
        // leaves the views unchanged, and the five handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the tvSelectIdentity text.
     */
    private boolean onChangeItemAppointmentTime(androidx.databinding.ObservableField<java.lang.String> ItemAppointmentTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the mboundView16 text.
     */
    private boolean onChangeVmCourseCountShow(androidx.databinding.ObservableField<java.lang.String> VmCourseCountShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the mboundView13 text.
     */
    private boolean onChangeItemCourseType(androidx.databinding.ObservableField<java.lang.String> ItemCourseType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the tvSelectCourse text.
     */
    private boolean onChangeVmSelectCourseShow(androidx.databinding.ObservableField<java.lang.String> VmSelectCourseShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the visibility of mboundView11 and mboundView12.
     */
    private boolean onChangeVmCourseTypeVisible(androidx.databinding.ObservableInt VmCourseTypeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemCourseDate = null;
        // Variables are copied to locals once, so a setter running during the pass cannot mix two
        // values in one bind.
        com.pelvavex.appoint.view.viewdata.CourseDetailViewData Item_ = mItem;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmSubmitEnableChange = null;
        androidx.databinding.ObservableField<java.lang.String> ItemAppointmentTime = null;
        java.lang.String ItemAppointmentTimeGet = null;
        int VmCourseTypeVisibleVisible = 0;
        com.pelvavex.appoint.view.activity.viewmodel.ConfirmSubscribeViewModel Vm = mVm;
        java.lang.String VmCourseCountShowGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemCourseType1 = null;
        java.lang.String ItemTeachType = null;
        java.lang.Boolean VmSubmitEnableChangeGetValue = null;
        java.lang.String ItemSubjectName = null;
        java.lang.String VmSelectCourseShowGet = null;
        androidx.databinding.ObservableInt VmCourseTypeVisible = null;
        java.lang.String ItemCourseType1Get = null;
        androidx.databinding.ObservableField<java.lang.String> VmCourseCountShow = null;
        com.pelvavex.base.view.base.Presenter Presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> VmSelectCourseShow = null;
        java.lang.String ItemTeacherName = null;
        java.lang.String ItemLeisureTime = null;
        java.lang.String ItemCourseProgress = null;

        // 0x44a groups the item bits (0x40, 0x2, 0x8) with 0x400. Example: if only courseType
        // changed, dirtyFlags is 0x8, so this block runs. The 0x440 and 0x442 branches are
        // skipped, the 0x448 branch rereads courseType, and below only mboundView13 is updated.
        if ((dirtyFlags & 0x44aL) != 0) {

            if ((dirtyFlags & 0x440L) != 0) {

                // A null item leaves all six strings null, which clears their text views.
                if (Item_ != null) {
                    // read Item.courseDate
                    ItemCourseDate = Item_.getCourseDate();
                    // read Item.teachType
                    ItemTeachType = Item_.getTeachType();
                    // read Item.teacherName
                    ItemTeacherName = Item_.getTeacherName();
                    // read Item.subjectName
                    ItemSubjectName = Item_.getSubjectName();
                    // read Item.courseProgress
                    ItemCourseProgress = Item_.getCourseProgress();
                    // read Item.leisureTime
                    ItemLeisureTime = Item_.getLeisureTime();
                }
            }
            if ((dirtyFlags & 0x442L) != 0) {

                if (Item_ != null) {
                    // read Item.appointmentTime
                    ItemAppointmentTime = Item_.getAppointmentTime();
                }
                // Registering under slot 1 replaces whatever appointmentTime observable was
                // watched before. With a null item this passes null, and the slot stops watching.
                updateRegistration(1, ItemAppointmentTime);


                // read Item.appointmentTime.get()
                ItemAppointmentTimeGet = null;
                if (ItemAppointmentTime != null) {
                    ItemAppointmentTimeGet = ItemAppointmentTime.get();
                }
            }
            if ((dirtyFlags & 0x448L) != 0) {

                if (Item_ != null) {
                    // read Item.courseType
                    ItemCourseType1 = Item_.getCourseType();
                }
                // Slot 3 matches case 3 in onFieldChange, so later courseType changes arrive as
                // bit 0x8.
                updateRegistration(3, ItemCourseType1);


                // read Item.courseType.get()
                ItemCourseType1Get = null;
                if (ItemCourseType1 != null) {
                    ItemCourseType1Get = ItemCourseType1.get();
                }
            }
        }
        // 0x4b5 groups 0x80 with the four view-model observable bits (0x1, 0x4, 0x10, 0x20) and
        // 0x400. Bit 0x100 is absent, so a presenter change alone reads nothing here.
        if ((dirtyFlags & 0x4b5L) != 0) {

            if ((dirtyFlags & 0x481L) != 0) {
                    if (Vm != null) {
                        // read Vm.submitEnableChange
                        VmSubmitEnableChange = Vm.getSubmitEnableChange();
                    }
                    // LiveData uses its own registration call. Slot 0 matches case 0 in
                    // onFieldChange.
                    updateLiveDataRegistration(0, VmSubmitEnableChange);
            }
            if ((dirtyFlags & 0x490L) != 0) {
                    if (Vm != null) {
                        // read Vm.selectCourseShow
                        VmSelectCourseShow = Vm.getSelectCourseShow();
                    }
                    updateRegistration(4, VmSelectCourseShow);


                    if (VmSelectCourseShow != null) {
                        // read Vm.selectCourseShow.get()
                        VmSelectCourseShowGet = VmSelectCourseShow.get();
                    }
            }

            if ((dirtyFlags & 0x484L) != 0) {
                    if (Vm != null) {
                        // read Vm.courseCountShow
                        VmCourseCountShow = Vm.getCourseCountShow();
                    }
                    updateRegistration(2, VmCourseCountShow);


                    if (VmCourseCountShow != null) {
                        // read Vm.courseCountShow.get()
                        VmCourseCountShowGet = VmCourseCountShow.get();
                    }
            }

            if ((dirtyFlags & 0x4a0L) != 0) {
                    if (Vm != null) {
                        // read Vm.courseTypeVisible
                        VmCourseTypeVisible = Vm.getCourseTypeVisible();
                    }
                    // A null view model registers null in slot 5, and the visibility then stays at
                    // 0.
                    updateRegistration(5, VmCourseTypeVisible);


                    if (VmCourseTypeVisible != null) {
                        // read Vm.courseTypeVisible.get()
                        VmCourseTypeVisibleVisible = VmCourseTypeVisible.get();
                    }
            }
                // VmSubmitEnableChange is non-null only when the 0x481 branch ran, so the value is
                // read only in passes that also reach the button update below.
                if (VmSubmitEnableChange != null) {
                    // read Vm.submitEnableChange.getValue()
                    VmSubmitEnableChangeGetValue = VmSubmitEnableChange.getValue();
                }
        }

        if ((dirtyFlags & 0x481L) != 0) {

                // read safeUnbox(Vm.submitEnableChange.getValue())
                boolean VmSubmitEnableChangeGetValue_ = androidx.databinding.ViewDataBinding.safeUnbox(VmSubmitEnableChangeGetValue);

            this.commitBTN.setEnabled(VmSubmitEnableChangeGetValue_);
            // Passing the enabled state as the clickable flag stops the button from taking clicks
            // while disabled. mCallback28 has source id 5.
            ViewBindingAdapter.setOnClick(this.commitBTN, mCallback28, VmSubmitEnableChangeGetValue_);
        }
        // Click listeners depend on no variable, so they are set only on the full bind that
        // follows invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

            this.lineSelectCourse.setOnClickListener(mCallback26);
            this.lineSelectIdentity.setOnClickListener(mCallback27);
            this.reConnectTeacher.setOnClickListener(mCallback25);
            this.tvHelper.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

            // Both views share one ObservableInt, so they always show or hide together.
            this.mboundView11.setVisibility(VmCourseTypeVisibleVisible);
            this.mboundView12.setVisibility(VmCourseTypeVisibleVisible);
        }
        if ((dirtyFlags & 0x448L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, ItemCourseType1Get);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, VmCourseCountShowGet);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemCourseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemTeachType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ItemLeisureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ItemTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ItemSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ItemCourseProgress);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectCourse, VmSelectCourseShowGet);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectIdentity, ItemAppointmentTimeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                com.pelvavex.base.view.base.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                // A click before a presenter is set, or after it is set to null, is dropped.
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelvavex.base.view.base.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelvavex.base.view.base.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.pelvavex.base.view.base.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.pelvavex.base.view.base.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
