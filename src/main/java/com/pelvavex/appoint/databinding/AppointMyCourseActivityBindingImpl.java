/*
 * Concrete binding for the my-course screen that keeps four view model observables in sync with
 * the views and routes two clicks to the presenter. setVm and setPresenter set dirty bits 0x10 and
 * 0x20 and request a rebind. Changes from the observables arrive through onFieldChange with local
 * ids 0 to 3 and set bits 0x1 to 0x8. executeBindings swaps out the mask under the lock, re-reads
 * and re-registers only the observables whose own bit, the vm bit or the full-rebind bit 0x40 is
 * set, and then pushes text, visibility and click listeners to the views.
 */
package com.pelvavex.appoint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

public class AppointMyCourseActivityBindingImpl extends AppointMyCourseActivityBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views used only by id get slots 7 to 12, while slots 0 to 6 belong to views with bound
        // expressions or listeners.
        sViewsWithIds.put(R.id.commonTB, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.stickyLL, 9);
        sViewsWithIds.put(R.id.subjectRL, 10);
        sViewsWithIds.put(R.id.magicIndicator, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback22;

    public AppointMyCourseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of slots, 0 through 12, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppointMyCourseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field slots for the four observables registered in executeBindings.
        super(bindingComponent, root, 4
            , (com.pelvavex.ui.CommonTitleBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pelvavex.ui.view.JudgeNestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.pelvavex.ui.view.ViewPagerNoScrollHorizontally) bindings[12]
            );
        this.courseInfoRL.setTag(null);
        this.courseNameTv.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.planTv.setTag(null);
        this.rootLayout.setTag(null);
        this.subjectLL.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, because the first executeBindings attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every section's mask, so this one bit triggers a full
                // rebind.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Any other id returns false, so callers can tell that the variable is not declared here.
        if (BR.vm == variableId) {
            setVm((com.pelvavex.appoint.view.activity.viewmodel.MyCourseViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.MyCourseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new view model dirties all four value sections, because each of the masks 0x51,
            // 0x52, 0x54 and 0x58 contains 0x10.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x20, so a new presenter updates no view; the
            // click handler reads mPresenter at click time instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids match the updateRegistration calls: 0 is the subject, 1 the course name, 2
            // the course hour and 3 the adjust flag. Any other id returns false and leaves the
            // mask unchanged.
            case 0 :
                return onChangeVmMSubject((androidx.databinding.ObservableField<com.pelvavex.base.model.data.SubjectBean>) object, fieldId);
            case 1 :
                return onChangeVmCourseShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMCourseHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsAdjust((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSubject(androidx.databinding.ObservableField<com.pelvavex.base.model.data.SubjectBean> VmMSubject, int fieldId) {
        // Only a whole-object change (BR._all, which an ObservableField reports on set) dirties
        // the subject section, and other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCourseShow(androidx.databinding.ObservableField<java.lang.String> VmCourseShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCourseHour(androidx.databinding.ObservableField<java.lang.String> VmMCourseHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAdjust(androidx.databinding.ObservableBoolean VmIsAdjust, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means that changes arriving during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works against one vm and one presenter even
        // if a setter runs partway through.
        com.pelvavex.appoint.view.activity.viewmodel.MyCourseViewModel vm = mVm;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        java.lang.String vmMSubjectSubjectName = null;
        int courseInfoRLVisibility = 0;
        com.pelvavex.base.model.data.SubjectBean vmMSubject = null;
        java.lang.String vmCourseShowGet = null;
        java.lang.String vmMCourseHourGet = null;
        androidx.databinding.ObservableField<com.pelvavex.base.model.data.SubjectBean> vmMSubject1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmCourseShow = null;
        androidx.databinding.ObservableField<java.lang.String> vmMCourseHour = null;
        androidx.databinding.ObservableBoolean vmIsAdjust = null;
        boolean vmIsAdjustB = false;

        // 0x5f is every input bit except the presenter's 0x20, so when only the presenter changed,
        // nothing is read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // The subject section runs for 0x1 (the observable fired), 0x10 (a new vm) or 0x40 (a
            // full rebind).
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.mSubject
                        vmMSubject1 = vm.getMSubject();
                    }
                    // Registering even a null field drops the listener on whatever observable slot
                    // 0 held before, so an old view model stops triggering rebinds.
                    updateRegistration(0, vmMSubject1);


                    if (vmMSubject1 != null) {
                        // read vm.mSubject.get()
                        vmMSubject = vmMSubject1.get();
                    }


                    // A null at any step (the vm, the field or the bean) leaves the subject name
                    // null, which empties the text view.
                    if (vmMSubject != null) {
                        // read vm.mSubject.get().subjectName
                        vmMSubjectSubjectName = vmMSubject.getSubjectName();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.courseShow
                        vmCourseShow = vm.getCourseShow();
                    }
                    updateRegistration(1, vmCourseShow);


                    if (vmCourseShow != null) {
                        // read vm.courseShow.get()
                        vmCourseShowGet = vmCourseShow.get();
                    }
            }
            // The course hour uses the same read, register and get sequence, under mask 0x54 with
            // local id 2.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.mCourseHour
                        vmMCourseHour = vm.getMCourseHour();
                    }
                    updateRegistration(2, vmMCourseHour);


                    if (vmMCourseHour != null) {
                        // read vm.mCourseHour.get()
                        vmMCourseHourGet = vmMCourseHour.get();
                    }
            }
            // Example: the adjust flag switching to true sets 0x8, and 0x8 & 0x58 is nonzero, so
            // the flag is re-read and the course info block becomes GONE.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.isAdjust
                        vmIsAdjust = vm.isAdjust();
                    }
                    updateRegistration(3, vmIsAdjust);


                    if (vmIsAdjust != null) {
                        // read vm.isAdjust.get()
                        vmIsAdjustB = vmIsAdjust.get();
                    }
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmIsAdjustB) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read vm.isAdjust.get() ? View.GONE : View.VISIBLE
                courseInfoRLVisibility = ((vmIsAdjustB) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // courseInfoRL is hidden when the adjust flag is true and shown otherwise; a missing vm or
        // flag counts as false, so the block stays VISIBLE.
        if ((dirtyFlags & 0x58L) != 0) {

            this.courseInfoRL.setVisibility(courseInfoRLVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameTv, vmCourseShowGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMSubjectSubjectName);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmMCourseHourGet);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers once, and
        // they need no re-attaching because they read the presenter only when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            this.planTv.setOnClickListener(mCallback23);
            this.subjectLL.setOnClickListener(mCallback22);
        }
    }
    /**
     * sourceId 1 comes from subjectLL and 2 from planTv, and in both cases the clicked view is
     * passed on to the presenter unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both callbacks (subjectLL and planTv) forward to the presenter
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            com.pelvavex.base.view.base.Presenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            // A null presenter turns the click into a no-op instead of an error.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {




                presenter.onClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mSubject
        flag 1 (0x2L): vm.courseShow
        flag 2 (0x4L): vm.mCourseHour
        flag 3 (0x8L): vm.isAdjust
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.isAdjust.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): vm.isAdjust.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
