/*
 * Binds the views of a course-finish confirmation screen to a CourseDetailViewData item, a
 * ConfirmCourseFinishViewModel, a LoadingInterface refresh handler and a Presenter that receives
 * clicks. Setters and change handlers record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits, reads only the values whose bits are
 * set, and pushes texts, visibilities and a background resource into the views. The included
 * layout_state binding in mboundView0 receives the same vm, refresh and lifecycle owner, and its
 * pending work and invalidation are handled together with this binding's. Four click callbacks,
 * numbered 1 to 4, all end in _internalCallbackOnClick, which forwards the clicked view to
 * Presenter.onClick when a presenter is set.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.ui.R;
import com.pelvavex.ui.databinding.LayoutStateBinding;

/**
 * Implements the OnClickListener.Listener callback interface so that each numbered click callback
 * created in the constructor can call back into _internalCallbackOnClick with its own id.
 */
public class AppointConfirmFinishActivityBindingImpl extends AppointConfirmFinishActivityBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include in this layout: a layout_state binding placed under the root
     * view (slot 0) whose binding object is stored in slot 43 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 44 to 48 for views that have an id but no bound
     * expression, so mapBindings can find them by id and not by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 49 slots, indices 0 to 48, which must match the 49 passed to mapBindings in
        // the public constructor; slot 48 is the highest index used by sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {43},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.appoint.R.id.commonTB, 44);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.scrollView, 45);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.line_input_contanter, 46);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.tv_remark_label, 47);
        sViewsWithIds.put(com.pelvavex.appoint.R.id.tv_homework_label, 48);
    }
    // views
    @NonNull
    private final LayoutStateBinding mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shown or hidden together with mboundView15, 26, 27, 29 and 30 from vm.onlineVisible.
     */
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    /**
     * Shown or hidden together with mboundView18, 20, 21, 23 and 24 from vm.offlineVisible.
     */
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.widget.RelativeLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.view.View mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.RelativeLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Its visibility comes straight from item.getErrorVisibility(); it is the container whose
     * texts mboundView36 to mboundView40 show the fields of item.error.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Its visibility follows vm.confirmVisiable, the same value applied to commitBTN.
     */
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Click callback with id 4, attached to commitBTN.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Click callback with id 3, attached to tvTokenCopy.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Click callback with id 1, attached to tvHelper.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks the inflated root once and fills an Object[49] with the tagged views, the
     * id-only views from sViewsWithIds and the include binding from sIncludes; the private
     * constructor then reads that array by slot.
     */
    public AppointConfirmFinishActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private AppointConfirmFinishActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields this binding can register, matching the
        // ids 0 to 8 that onFieldChange handles and that updateRegistration and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[42]
            , (com.pelvavex.ui.CommonTitleBar) bindings[44]
            , (android.widget.ImageView) bindings[1]
            , (com.pelvavex.ui.IMMListenerRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[45]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[16]
            );
        // Each bound view's tag is cleared once mapBindings has used it to locate the view, so the
        // tag is not left holding binding data.
        this.commitBTN.setTag(null);
        this.imgTip.setTag(null);
        this.infoRootLayout.setTag(null);
        this.mboundView0 = (LayoutStateBinding) bindings[43];
        // Links the include's binding to this one as a child, so the include's state is tied to
        // this binding's.
        setContainedBinding(this.mboundView0);;
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.reConnectTeacher.setTag(null);
        this.tvHelper.setTag(null);
        this.tvTokenCopy.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback30 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Called last, after every view field and callback is assigned, so the first
        // executeBindings pass finds them all in place and sets every value and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x2000 rather than OR-ing it in. Every branch mask in
                // executeBindings contains 0x2000, so this one bit makes the next pass refresh
                // every view, registration and listener.
                mDirtyFlags = 0x2000L;
        }
        // The include is invalidated as well, so it also rebinds fully on the next pass, before
        // requestRebind schedules that pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first; the include's pending state is consulted only
            // when no bit is set here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variableId this layout does not declare, so the caller can tell the
        // variable was not applied; a known id with an object of the wrong type fails with
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.pelvavex.appoint.view.viewdata.CourseDetailViewData) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.activity.viewmodel.ConfirmCourseFinishViewModel) variable);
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

    /**
     * Setting item raises bit 0x200, which every item branch in executeBindings tests, so all
     * item-derived texts and the error visibility are re-read on the next pass.
     */
    public void setItem(@Nullable com.pelvavex.appoint.view.viewdata.CourseDetailViewData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of every vm branch mask (0x2402 to 0x2500) and of 0x2400, so replacing vm
     * re-reads each observable of the view model, re-registers the listeners and forwards the new
     * vm to the include.
     */
    public void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.ConfirmCourseFinishViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is not part of any mask in executeBindings, because _internalCallbackOnClick reads
     * mPresenter at the moment of each click; swapping the presenter changes no view.
     */
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is tested only by the 0x3000 mask, which forwards refresh to the included state
     * layout; this binding's own views do not use it.
     */
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    /**
     * The owner is passed to the include as well, so LiveData-backed values in both bindings are
     * observed under the same lifecycle; vm.loading is LiveData and is registered through
     * updateLiveDataRegistration.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration, and
        // each handler raises the bit 1 << id. Example: vm.offlineVisible changes, id 3 sets bit
        // 0x8, and the 0x2408 branches then re-read it and update mboundView17, 18, 20, 21, 23 and
        // 24. Unknown ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCourseType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStatusShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmHelpeShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmOfflineVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmConfirmVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmOnlineVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmStatusImage((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmHelpeVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty and returns true; any other
     * fieldId is ignored and returns false, so no rebind follows. The remaining handlers follow
     * the same pattern with their own bit.
     */
    private boolean onChangeItemCourseType(androidx.databinding.ObservableField<java.lang.String> ItemCourseType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusShow(androidx.databinding.ObservableField<java.lang.String> VmStatusShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHelpeShow(androidx.databinding.ObservableField<java.lang.String> VmHelpeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOfflineVisible(androidx.databinding.ObservableInt VmOfflineVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirmVisiable(androidx.databinding.ObservableInt VmConfirmVisiable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnlineVisible(androidx.databinding.ObservableInt VmOnlineVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusImage(androidx.databinding.ObservableInt VmStatusImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * vm.loading is a MutableLiveData, unlike the other observables; its change raises bit 0x80,
     * which drives the state layout's visibility.
     */
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHelpeVisible(androidx.databinding.ObservableInt VmHelpeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost or counted as already
        // handled.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.appoint.view.viewdata.CourseDetailViewData item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxVmConfirmVisiableGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmOnlineVisibleGet = 0;
        java.lang.String courseTimeItemGetCourseTime = null;
        java.lang.String teacherSignTimeItemGetTeacherSignTime = null;
        java.lang.String itemCourseTypeItemCourseTypeGet = null;
        com.pelvavex.appoint.view.viewdata.CourseDetailViewData.ErrorInfo itemError = null;
        java.lang.String itemSubjectName = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = 0;
        boolean booleanVmLoadingGetValueIsTrue = false;
        java.lang.String itemHomeWork = null;
        java.lang.String itemStartTime = null;
        java.lang.String itemEndTime = null;
        java.lang.String itemTeachType = null;
        java.lang.String itemCourseName = null;
        java.lang.String errorInfoRemark = null;
        int itemErrorVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmStatusImageGet = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmStatusShowGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmHelpeShowGet = null;
        java.lang.String errorInfoOperater = null;
        java.lang.String courseDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.String itemStudentSignTime = null;
        java.lang.String errorInfoOperateCourseCount = null;
        java.lang.String itemTeacherName = null;
        com.pelvavex.appoint.view.activity.viewmodel.ConfirmCourseFinishViewModel vm = mVm;
        java.lang.String itemStudentPasswrod = null;
        java.lang.String itemCourseProgress = null;
        java.lang.String errorInfoErrorTypeShow = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmHelpeVisibleGet = 0;
        int stateLayoutAndroidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String errorInfoOperateTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmHelpeShow = null;
        java.lang.String errorInfoReason = null;
        androidx.databinding.ObservableField<java.lang.String> vmStatusShow = null;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;
        androidx.databinding.ObservableField<java.lang.String> itemCourseType = null;
        androidx.databinding.ObservableInt vmOfflineVisible = null;
        androidx.databinding.ObservableInt vmConfirmVisiable = null;
        androidx.databinding.ObservableInt vmOnlineVisible = null;
        java.lang.String itemTeacherSignOutTime = null;
        androidx.databinding.ObservableInt vmStatusImage = null;
        androidx.databinding.ObservableInt vmHelpeVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmOfflineVisibleGet = 0;
        java.lang.String itemCourseTotalDuration = null;
        java.lang.String itemCourseCount = null;

        // Mask 0x2201 covers a full refresh (0x2000), a new item (0x200) or a change inside
        // item.courseType (0x1).
        if ((dirtyFlags & 0x2201L) != 0) {


                if (item != null) {
                    // read item.courseType
                    itemCourseType = item.getCourseType();
                }
                // Re-registers listener slot 0 against the current courseType field, moving it
                // when item changed; with a null item the field stays null and nothing is
                // observed.
                updateRegistration(0, itemCourseType);


                // Mask 0x2200 omits 0x1 because these getters are plain reads, not observables, so
                // they are re-read only when item is replaced or on a full refresh. Example: dirty
                // 0x1 gives 0x1 & 0x2200 = 0, which skips this block, while 0x1 & 0x2201 is
                // non-zero, so only courseType is refreshed.
                if ((dirtyFlags & 0x2200L) != 0) {
                    if (item != null) {
                        // read item.teacherSignTime
                        teacherSignTimeItemGetTeacherSignTime = item.getTeacherSignTime();
                        // read item.teacherSignOutTime
                        itemTeacherSignOutTime = item.getTeacherSignOutTime();
                        // read item.courseTotalDuration
                        itemCourseTotalDuration = item.getCourseTotalDuration();
                        // read item.homeWork
                        itemHomeWork = item.getHomeWork();
                        // read item.startTime
                        itemStartTime = item.getStartTime();
                        // read item.teachType
                        itemTeachType = item.getTeachType();
                        // read item.courseName
                        itemCourseName = item.getCourseName();
                        // read item.courseProgress
                        itemCourseProgress = item.getCourseProgress();
                        // read item.endTime
                        itemEndTime = item.getEndTime();
                        // read item.teacherName
                        itemTeacherName = item.getTeacherName();
                        // read item.remark
                        errorInfoRemark = item.getRemark();
                        // read item.subjectName
                        itemSubjectName = item.getSubjectName();
                        // read item.error
                        itemError = item.getError();
                        // read item.studentSignTime
                        itemStudentSignTime = item.getStudentSignTime();
                        // read item.courseTime
                        courseTimeItemGetCourseTime = item.getCourseTime();
                        // read item.errorVisibility
                        itemErrorVisibility = item.getErrorVisibility();
                        // read item.courseDate
                        courseDate = item.getCourseDate();
                        // read item.studentPasswrod
                        itemStudentPasswrod = item.getStudentPasswrod();
                        // read item.courseCount
                        itemCourseCount = item.getCourseCount();
                    }


                    // The error sub-fields are read only when item.error exists; otherwise they
                    // stay null and the five error texts are set to null.
                    if (itemError != null) {
                        // read item.error.operater
                        errorInfoOperater = itemError.getOperater();
                        // read item.error.operateCourseCount
                        errorInfoOperateCourseCount = itemError.getOperateCourseCount();
                        // read item.error.operateTime
                        errorInfoOperateTime = itemError.getOperateTime();
                        // read item.error.reason
                        errorInfoReason = itemError.getReason();
                        // read item.error.errorTypeShow
                        errorInfoErrorTypeShow = itemError.getErrorTypeShow();
                    }
                }
                // When the courseType field is null, its text stays null and mboundView10 is given
                // null text.
                if ((dirtyFlags & 0x2201L) != 0) {
                    if (itemCourseType != null) {
                        // read item.courseType.get()
                        itemCourseTypeItemCourseTypeGet = itemCourseType.get();
                    }
                }
        }
        // Mask 0x25fe is bits 1 to 8 (the vm observables), plus 0x400 for a new vm and 0x2000 for
        // a full refresh; each inner block narrows this to one observable with its own bit.
        if ((dirtyFlags & 0x25feL) != 0) {


                // Mask 0x2402: a full refresh, a new vm or a statusShow change. The other vm
                // blocks below pair 0x2400 with their own bit in the same way.
                if ((dirtyFlags & 0x2402L) != 0) {
                        if (vm != null) {
                            // read vm.statusShow
                            vmStatusShow = vm.getStatusShow();
                        }
                        // Slot 1 is moved to the current statusShow field, or released when vm or
                        // the field is null, so later set() calls on a replaced field no longer
                        // trigger rebinds.
                        updateRegistration(1, vmStatusShow);


                        if (vmStatusShow != null) {
                            // read vm.statusShow.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmStatusShowGet = vmStatusShow.get();
                        }
                }
                if ((dirtyFlags & 0x2404L) != 0) {

                        if (vm != null) {
                            // read vm.helpeShow
                            vmHelpeShow = vm.getHelpeShow();
                        }
                        updateRegistration(2, vmHelpeShow);


                        if (vmHelpeShow != null) {
                            // read vm.helpeShow.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmHelpeShowGet = vmHelpeShow.get();
                        }
                }
                // With a null vm or a null field, the unboxed int stays 0, which equals
                // View.VISIBLE, so the offline group is shown.
                if ((dirtyFlags & 0x2408L) != 0) {

                        if (vm != null) {
                            // read vm.offlineVisible
                            vmOfflineVisible = vm.getOfflineVisible();
                        }
                        updateRegistration(3, vmOfflineVisible);


                        if (vmOfflineVisible != null) {
                            // read vm.offlineVisible.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmOfflineVisibleGet = vmOfflineVisible.get();
                        }
                }
                if ((dirtyFlags & 0x2410L) != 0) {

                        if (vm != null) {
                            // read vm.confirmVisiable
                            vmConfirmVisiable = vm.getConfirmVisiable();
                        }
                        updateRegistration(4, vmConfirmVisiable);


                        if (vmConfirmVisiable != null) {
                            // read vm.confirmVisiable.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmConfirmVisiableGet = vmConfirmVisiable.get();
                        }
                }
                if ((dirtyFlags & 0x2420L) != 0) {

                        if (vm != null) {
                            // read vm.onlineVisible
                            vmOnlineVisible = vm.getOnlineVisible();
                        }
                        updateRegistration(5, vmOnlineVisible);


                        if (vmOnlineVisible != null) {
                            // read vm.onlineVisible.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmOnlineVisibleGet = vmOnlineVisible.get();
                        }
                }
                if ((dirtyFlags & 0x2440L) != 0) {

                        if (vm != null) {
                            // read vm.statusImage
                            vmStatusImage = vm.getStatusImage();
                        }
                        updateRegistration(6, vmStatusImage);


                        if (vmStatusImage != null) {
                            // read vm.statusImage.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmStatusImageGet = vmStatusImage.get();
                        }
                }
                // safeUnbox turns a null LiveData value into 0. Only the value 1 hides the state
                // layout: 1 gives GONE, while null, 0 or 2 give VISIBLE.
                if ((dirtyFlags & 0x2480L) != 0) {

                        if (vm != null) {
                            // read vm.loading
                            vmLoading = vm.getLoading();
                        }
                        // LiveData is registered through the lifecycle-aware path, so the binding
                        // needs a lifecycle owner for changes to vm.loading to arrive.
                        updateLiveDataRegistration(7, vmLoading);


                        if (vmLoading != null) {
                            // read vm.loading.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading.getValue());
                        }


                        // read DynamicUtil.getBooleanFromInt(vm.loading.getValue())
                        booleanVmLoadingGetValueIsTrue = (androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue) == (1);
                    if((dirtyFlags & 0x2480L) != 0) {
                        if(booleanVmLoadingGetValueIsTrue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read DynamicUtil.getBooleanFromInt(vm.loading.getValue()) ? View.GONE : View.VISIBLE
                        stateLayoutAndroidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue) == (1)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                if ((dirtyFlags & 0x2500L) != 0) {

                        if (vm != null) {
                            // read vm.helpeVisible
                            vmHelpeVisible = vm.getHelpeVisible();
                        }
                        updateRegistration(8, vmHelpeVisible);


                        if (vmHelpeVisible != null) {
                            // read vm.helpeVisible.get()
                            androidxDatabindingViewDataBindingSafeUnboxVmHelpeVisibleGet = vmHelpeVisible.get();
                        }
                }
        }
        // mboundView10 depends only on courseType, so a courseType change updates this one view.
        if ((dirtyFlags & 0x2201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemCourseTypeItemCourseTypeGet);
        }
        // When item is null, every text here is set to null and itemErrorVisibility stays 0, which
        // equals View.VISIBLE, so the error container is shown with empty texts.
        if ((dirtyFlags & 0x2200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, courseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, courseTimeItemGetCourseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemCourseCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, itemStudentSignTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, teacherSignTimeItemGetTeacherSignTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, itemTeacherSignOutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, itemStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, itemEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, itemCourseTotalDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, errorInfoRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, itemHomeWork);
            // The raw int from item.getErrorVisibility() is handed to setVisibility, so it must be
            // one of View.VISIBLE, INVISIBLE or GONE.
            this.mboundView35.setVisibility(itemErrorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, errorInfoOperater);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, errorInfoOperateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, errorInfoOperateCourseCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, errorInfoErrorTypeShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, errorInfoReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemTeachType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemCourseProgress);
            // tvTokenCopy shows item.getStudentPasswrod(), and a click on it goes to the presenter
            // through callback id 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTokenCopy, itemStudentPasswrod);
        }
        // commitBTN and mboundView41 always take the same confirmVisiable value; with a null vm
        // this is 0, that is VISIBLE.
        if ((dirtyFlags & 0x2410L) != 0) {

            this.commitBTN.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmConfirmVisiableGet);
            this.mboundView41.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmConfirmVisiableGet);
        }
        // One value from vm.onlineVisible drives all six online-related views.
        if ((dirtyFlags & 0x2420L) != 0) {

            this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOnlineVisibleGet);
            this.mboundView15.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOnlineVisibleGet);
            this.mboundView26.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOnlineVisibleGet);
            this.mboundView27.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOnlineVisibleGet);
            this.mboundView29.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOnlineVisibleGet);
            this.mboundView30.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOnlineVisibleGet);
        }
        // One value from vm.offlineVisible drives the six offline-related views.
        if ((dirtyFlags & 0x2408L) != 0) {

            this.mboundView17.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOfflineVisibleGet);
            this.mboundView18.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOfflineVisibleGet);
            this.mboundView20.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOfflineVisibleGet);
            this.mboundView21.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOfflineVisibleGet);
            this.mboundView23.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOfflineVisibleGet);
            this.mboundView24.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmOfflineVisibleGet);
        }
        // mboundView2 shows the current statusShow string; a null field or vm gives null text.
        if ((dirtyFlags & 0x2402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmStatusShowGet);
        }
        // tvHelper's visibility and its text come from two separate observables with separate
        // bits, so one can change without re-setting the other.
        if ((dirtyFlags & 0x2500L) != 0) {

            this.tvHelper.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmHelpeVisibleGet);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHelper, androidxDatabindingViewDataBindingSafeUnboxVmHelpeShowGet);
        }
        // The callbacks are final fields that never change, so they are attached only on a full
        // refresh; the presenter they call is read at click time.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.commitBTN.setOnClickListener(mCallback32);
            this.reConnectTeacher.setOnClickListener(mCallback30);
            this.tvHelper.setOnClickListener(mCallback29);
            this.tvTokenCopy.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            // Passes the unboxed statusImage int to BindingAdapterUtil.setBackgroundResourseId for
            // imgTip; with a null vm or field the value passed is 0.
            com.pelvavex.ui.databing.BindingAdapterUtil.setBackgroundResourseId(this.imgTip, androidxDatabindingViewDataBindingSafeUnboxVmStatusImageGet);
        }
        if ((dirtyFlags & 0x2480L) != 0) {

            // The included state layout's root is hidden while vm.loading holds 1 and shown
            // otherwise.
            this.mboundView0.getRoot().setVisibility(stateLayoutAndroidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Mask 0x3000: a new refresh handler or a full refresh forwards the current refresh to the
        // include.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.mboundView0.setRefresh(refresh);
        }
        // The include receives the same vm whenever vm is replaced or on a full refresh.
        if ((dirtyFlags & 0x2400L) != 0) {

            this.mboundView0.setVm(vm);
        }
        // Runs after the include's variables are set above, so its pending bindings in this same
        // pass see the new vm and refresh.
        executeBindingsOn(mboundView0);
    }
    /**
     * sourceId is the id given to each callback in the constructor: 1 tvHelper, 2
     * reConnectTeacher, 3 tvTokenCopy, 4 commitBTN. Every case forwards the clicked view to
     * presenter.onClick, so the presenter must tell the views apart itself; any other id does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                // A click that arrives before setPresenter, or after it was set to null, is
                // dropped silently.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.courseType
        flag 1 (0x2L): vm.statusShow
        flag 2 (0x4L): vm.helpeShow
        flag 3 (0x8L): vm.offlineVisible
        flag 4 (0x10L): vm.confirmVisiable
        flag 5 (0x20L): vm.onlineVisible
        flag 6 (0x40L): vm.statusImage
        flag 7 (0x80L): vm.loading
        flag 8 (0x100L): vm.helpeVisible
        flag 9 (0x200L): item
        flag 10 (0x400L): vm
        flag 11 (0x800L): presenter
        flag 12 (0x1000L): refresh
        flag 13 (0x2000L): null
        flag 14 (0x4000L): DynamicUtil.getBooleanFromInt(vm.loading.getValue()) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): DynamicUtil.getBooleanFromInt(vm.loading.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
