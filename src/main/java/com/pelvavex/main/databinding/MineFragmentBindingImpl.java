/*
 * Concrete binding for mine_fragment. It reads three observables from the view model (the user
 * info, the version string and the lesson count), writes them into the avatar, name, phone,
 * version and lesson views, and wires three click listeners to the presenter. Each observable is
 * registered in its own local slot, 0 to 2, so a change sets only its own dirty bit and only the
 * views that depend on it are rewritten on the next pass. Setting vm sets bit 0x10, which is part
 * of every data mask, so a new view model causes all three observables to be re-read and
 * re-registered.
 */
package com.pelvavex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.main.BR;
import com.pelvavex.main.R;

public class MineFragmentBindingImpl extends MineFragmentBinding implements com.pelvavex.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: all nine views are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, avatar 1, name 2, phone 3, course row 4, lesson 5, version row 6,
        // version text 7, logout 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves the three observable slots that updateRegistration
        // fills in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.courseCL.setTag(null);
        this.headIv.setTag(null);
        this.lessonTv.setTag(null);
        this.logoutTv.setTag(null);
        this.nameTv.setTag(null);
        this.phoneTv.setTag(null);
        this.versionCl.setTag(null);
        this.versionTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.main.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelvavex.main.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelvavex.main.generated.callback.OnClickListener(this, 3);
        // The callbacks already exist here, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the everything bit; every mask in executeBindings includes it, so the
                // first pass wires the clicks and reads all three observables.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for presenter and vm and false for any other variable id.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.main.view.mine.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in none of the masks in executeBindings, so this pass changes no view; the
            // next click reads mPresenter directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setVm(@Nullable com.pelvavex.main.view.mine.viewmodel.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of the 0x31, 0x32 and 0x34 masks, so a new vm refreshes every
            // data-bound view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 user info, 1 version, 2 lesson
        // count. Returning true makes the framework schedule a pass.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMUserInfo((androidx.databinding.ObservableField<com.pelvavex.router.module_user.data.UserInfoEntity>) object, fieldId);
            case 1 :
                return onChangeVmMVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMAppointLesson((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMUserInfo(androidx.databinding.ObservableField<com.pelvavex.router.module_user.data.UserInfoEntity> VmMUserInfo, int fieldId) {
        // set on an ObservableField or ObservableInt notifies with BR._all, so this branch catches
        // value changes; any other id returns false and causes no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMVersion(androidx.databinding.ObservableField<java.lang.String> VmMVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects only the version branch and the version text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAppointLesson(androidx.databinding.ObservableInt VmMAppointLesson, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects only the lesson branch and the lesson text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a change notified during this pass sets its
            // bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        // Locals default to null or 0; when vm, an observable or the entity is null, the matching
        // views are written with these defaults.
        com.pelvavex.router.module_user.data.UserInfoEntity vmMUserInfoGet = null;
        java.lang.String vmMUserInfoName = null;
        java.lang.String vmMUserInfoPhone = null;
        java.lang.Integer vmMUserInfoSex = null;
        java.lang.String stringValueOfVmMUserInfoSex = null;
        androidx.databinding.ObservableField<com.pelvavex.router.module_user.data.UserInfoEntity> vmMUserInfo = null;
        androidx.databinding.ObservableField<java.lang.String> vmMVersion = null;
        java.lang.String vmMVersionGet = null;
        androidx.databinding.ObservableInt vmMAppointLesson = null;
        int vmMAppointLessonGet = 0;
        java.lang.String vmMAppointLessonJavaLangString = null;
        com.pelvavex.main.view.mine.viewmodel.MineViewModel vm = mVm;

        // 0x37 is the union of the three data masks below; presenter bit 0x8 is left out because
        // no view depends on it.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 covers a user info change (0x1), a new vm (0x10) or a full pass (0x20).
            // Example: set on mUserInfo sets only 0x1, so 0x31 matches but 0x32 and 0x34 do not,
            // and the version and lesson views stay unchanged.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.mUserInfo
                        vmMUserInfo = vm.getMUserInfo();
                    }
                    // Moves slot 0's listener to the current observable and drops the old one;
                    // with null the slot is unregistered, so a replaced or cleared vm no longer
                    // drives this binding.
                    updateRegistration(0, vmMUserInfo);


                    if (vmMUserInfo != null) {
                        // read vm.mUserInfo.get()
                        vmMUserInfoGet = vmMUserInfo.get();
                    }


                    // When the entity is null, name, phone and sex all stay null.
                    if (vmMUserInfoGet != null) {
                        // read vm.mUserInfo.get().name
                        vmMUserInfoName = vmMUserInfoGet.getName();
                        // read vm.mUserInfo.get().phone
                        vmMUserInfoPhone = vmMUserInfoGet.getPhone();
                        // read vm.mUserInfo.get().sex
                        vmMUserInfoSex = vmMUserInfoGet.getSex();
                    }


                    // read String.valueOf(vm.mUserInfo.get().sex)
                    stringValueOfVmMUserInfoSex = java.lang.String.valueOf(vmMUserInfoSex);
            }
            // 0x32 covers a version change, a new vm or a full pass.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.mVersion
                        vmMVersion = vm.getMVersion();
                    }
                    // Registers the version observable in slot 1, replacing whatever was there.
                    updateRegistration(1, vmMVersion);


                    if (vmMVersion != null) {
                        // read vm.mVersion.get()
                        vmMVersionGet = vmMVersion.get();
                    }
            }
            // 0x34 covers a lesson-count change, a new vm or a full pass.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.mAppointLesson
                        vmMAppointLesson = vm.getMAppointLesson();
                    }
                    // Registers the lesson-count observable in slot 2, replacing whatever was
                    // there.
                    updateRegistration(2, vmMAppointLesson);


                    // With no observable the count stays 0 and the text becomes "0节"; a count of 3
                    // gives "3节".
                    if (vmMAppointLesson != null) {
                        // read vm.mAppointLesson.get()
                        vmMAppointLessonGet = vmMAppointLesson.get();
                    }


                    // read (vm.mAppointLesson.get()) + ("节")
                    vmMAppointLessonJavaLangString = (vmMAppointLessonGet) + ("节");
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.courseCL.setOnClickListener(mCallback1);
            // logoutTv gets callback 3 and versionCl gets callback 2, matching the cases in
            // _internalCallbackOnClick; listeners are attached only on a full pass.
            this.logoutTv.setOnClickListener(mCallback3);
            this.versionCl.setOnClickListener(mCallback2);
        }
        // headImg receives String.valueOf of the boxed sex, so a sex of 1 arrives as "1" and a
        // null sex, including when there is no entity, arrives as the text "null".
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            com.pelvavex.base.helper.extens.BindingsKt.headImg(this.headIv, stringValueOfVmMUserInfoSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, vmMUserInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, vmMUserInfoPhone);
        }
        // The lesson text is rewritten only when its own bit, vm or the full pass is dirty.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lessonTv, vmMAppointLessonJavaLangString);
        }
        // The version text is rewritten only when its own bit, vm or the full pass is dirty.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTv, vmMVersionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases forward the clicked view to the presenter; any other sourceId is
        // ignored.
        switch(sourceId) {
            case 1: {
                // Read into a local so the null check and the call use the same reference; with no
                // presenter the click does nothing.
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mUserInfo
        flag 1 (0x2L): vm.mVersion
        flag 2 (0x4L): vm.mAppointLesson
        flag 3 (0x8L): presenter
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
