/*
 * Concrete binding for the subscribe fragment layout. It locates 13 views, one of them an included
 * layout_state binding, observes five properties of Course1v1SubscribeVm and writes their values
 * into text and visibility on the views. Changes are tracked as bits in mDirtyFlags: setters and
 * observable callbacks set bits and request a rebind. executeBindings takes and clears those bits,
 * recomputes only the values whose masks match them, writes the views and then runs the included
 * binding. Clicks on the root and on the chat image reach the current Presenter through numbered
 * callbacks.
 */
package com.pelvavex.course1v1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.course1v1.BR;
import com.pelvavex.ui.R;
import com.pelvavex.ui.databinding.LayoutStateBinding;

public class Course1v1SubscribeFragmentBindingImpl extends Course1v1SubscribeFragmentBinding implements com.pelvavex.course1v1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the number of binding slots; slot 7 (a FrameLayout) includes layout_state, and
        // that included binding goes into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(7, 
            new String[] {"layout_state"},
            new int[] {8},
            new int[] {R.layout.layout_state});
        // Views found only by id take slots 9 to 12; slots 0 to 7 come from the tags mapBindings
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.line_top, 9);
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.refreshLayout, 10);
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.header, 11);
        sViewsWithIds.put(com.pelvavex.course1v1.R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final FrameLayout mboundView7;
    /**
     * Binding of the included layout_state. It receives vm and refresh from this binding and is
     * invalidated, executed and given the lifecycle owner together with this binding.
     */
    @Nullable
    private final LayoutStateBinding mboundView71;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public Course1v1SubscribeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Course1v1SubscribeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, matching registration slots 0 to 4 in
        // executeBindings: title, courseCountShow, lookProgreeeShow, CourseCountVisiable and
        // loading.
        super(bindingComponent, root, 5
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find each view stops them from being read as
        // binding tags again.
        this.imageChat.setTag(null);
        this.imgMyPhoto.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.pelvavex.ui.databinding.LayoutStateBinding) bindings[8];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebinding.
        setContainedBinding(this.mboundView71);
        this.rootRL.setTag(null);
        this.tvLookProgress.setTag(null);
        this.tvTeacher.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelvavex.course1v1.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them under bit 0x100.
        mCallback1 = new com.pelvavex.course1v1.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x100, so this single bit makes
                // every value recompute and every view be written, including the click listeners,
                // which are set only under this bit.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings ends
        // by running that binding.
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id is compared in turn; an id that matches none leaves variableSet false, which
        // tells the caller that this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.pelvavex.course1v1.view.viewmodel.Course1v1SubscribeVm) variable);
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

    public void setVm(@Nullable com.pelvavex.course1v1.view.viewmodel.Course1v1SubscribeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every vm-derived mask (0x121, 0x122, 0x124, 0x120, 0x128, 0x130) contains 0x20, so a
            // new vm rereads all its properties and moves the registrations to the new
            // observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x40; _internalCallbackOnClick reads the
            // presenter at click time, so a new presenter takes effect without any view being
            // rewritten.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x80 falls inside mask 0x180, which hands the new refresh to the included
            // layout_state binding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeVmCourseCountShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLookProgreeeShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCourseCountVisiable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.CharSequence> VmTitle, int fieldId) {
        // Only a whole-object notification (BR._all) marks the title dirty; any other field id is
        // ignored and false is returned. The four handlers below follow the same rule for their
        // own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCourseCountShow(androidx.databinding.ObservableField<java.lang.String> VmCourseCountShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLookProgreeeShow(androidx.databinding.ObservableField<java.lang.String> VmLookProgreeeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCourseCountVisiable(androidx.databinding.ObservableInt VmCourseCountVisiable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // A loading change sets 0x10, which reruns both the loading registration and the
        // visibility of layout_state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a setter or callback that
            // runs during this pass sets fresh bits and causes another pass, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence vmTitleGet = null;
        int teacherInfoShowVmTeacherInfoShowVmVisibilityGone = 0;
        int vmCourseCountVisiableGet = 0;
        java.lang.String vmLookProgreeeShowGet = null;
        java.lang.String vmCourseCountShowGet = null;
        int vmLoadingValueInt0VisibilityVisible = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> vmTitle = null;
        // The variables are copied into locals once, so the whole pass works with one vm,
        // presenter and refresh.
        com.pelvavex.course1v1.view.viewmodel.Course1v1SubscribeVm vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmCourseCountShow = null;
        androidx.databinding.ObservableField<java.lang.String> vmLookProgreeeShow = null;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        androidx.databinding.ObservableInt vmCourseCountVisiable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingValue = null;
        boolean vmLoadingValueInt0 = false;
        com.pelvavex.base.helper.network.LoadingInterface refresh = mRefresh;

        // 0x13f covers the five vm properties, vm itself and 0x100; when only presenter or refresh
        // has changed, no vm value is read.
        if ((dirtyFlags & 0x13fL) != 0) {


            // Example: after setVm the flags are 0x20, and 0x20 & 0x121 is nonzero, so the title
            // is read again; after a change to the title alone (0x1), only this block and the
            // tvTitle write below run.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Runs even when vmTitle is null, so that any observable registered earlier in
                    // slot 0 is released and the old vm's title no longer triggers rebinds.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (vm != null) {
                        // read vm.courseCountShow
                        vmCourseCountShow = vm.getCourseCountShow();
                    }
                    updateRegistration(1, vmCourseCountShow);


                    if (vmCourseCountShow != null) {
                        // read vm.courseCountShow.get()
                        vmCourseCountShowGet = vmCourseCountShow.get();
                    }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (vm != null) {
                        // read vm.lookProgreeeShow
                        vmLookProgreeeShow = vm.getLookProgreeeShow();
                    }
                    updateRegistration(2, vmLookProgreeeShow);


                    if (vmLookProgreeeShow != null) {
                        // read vm.lookProgreeeShow.get()
                        vmLookProgreeeShowGet = vmLookProgreeeShow.get();
                    }
            }
            // teacherInfoShow() is a plain method call, not an observable, so it is recomputed
            // only when vm changes or everything is invalidated; with no vm the value stays 0,
            // which is View.VISIBLE.
            if ((dirtyFlags & 0x120L) != 0) {

                    if (vm != null) {
                        // read vm.teacherInfoShow()
                        teacherInfoShowVmTeacherInfoShowVmVisibilityGone = vm.teacherInfoShow();
                    }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (vm != null) {
                        // read vm.CourseCountVisiable
                        vmCourseCountVisiable = vm.getCourseCountVisiable();
                    }
                    updateRegistration(3, vmCourseCountVisiable);


                    // With no vm the count visibility stays 0 (visible) and each text stays null.
                    if (vmCourseCountVisiable != null) {
                        // read vm.CourseCountVisiable.get()
                        vmCourseCountVisiableGet = vmCourseCountVisiable.get();
                    }
            }
            if ((dirtyFlags & 0x130L) != 0) {


                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // LiveData uses its own registration method, so that observing it follows the
                    // lifecycle owner set on this binding.
                    updateLiveDataRegistration(4, vmLoading);


                    // The value read here is unboxed with safeUnbox, which turns null into 0, so
                    // only a value of exactly 1 hides layout_state; a loading value of null, 0 or
                    // 2 leaves it VISIBLE.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingValue = vmLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                    vmLoadingValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingValue) == 1;
                if((dirtyFlags & 0x130L) != 0) {
                    if(vmLoadingValueInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmLoadingValueInt0VisibilityVisible = ((vmLoadingValueInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // The same int from teacherInfoShow drives the chat image, the photo and the teacher
            // name, so these three always show or hide together.
            this.imageChat.setVisibility(teacherInfoShowVmTeacherInfoShowVmVisibilityGone);
            this.imgMyPhoto.setVisibility(teacherInfoShowVmTeacherInfoShowVmVisibilityGone);
            // layout_state gets vm under the same mask, so it always holds the current vm after a
            // change.
            this.mboundView71.setVm(vm);
            this.tvTeacher.setVisibility(teacherInfoShowVmTeacherInfoShowVmVisibilityGone);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listeners are attached only under 0x100, that is on the first pass and after
            // invalidateAll; a new presenter does not reattach them.
            this.imageChat.setOnClickListener(mCallback2);
            this.rootRL.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // mboundView5 takes its text from courseCountShow here and its visibility from
            // CourseCountVisiable below, under separate masks, so each one updates independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmCourseCountShowGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.mboundView5.setVisibility(vmCourseCountVisiableGet);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            // Visibility is set on the root of the included layout, not on the FrameLayout that
            // contains it.
            this.mboundView71.getRoot().setVisibility(vmLoadingValueInt0VisibilityVisible);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView71.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLookProgress, vmLookProgreeeShowGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        // This runs last so that the included binding sees the vm and refresh set earlier in the
        // same pass.
        executeBindingsOn(mboundView71);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // inlined
        boolean presenterJavaLangObjectNull1 = false;
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;



        // sourceId 1 comes from mCallback1 on rootRL and 2 from mCallback2 on imageChat; both pass
        // the clicked view to the presenter's onClick, and a click made while no presenter is set
        // does nothing.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {
                    // presenter.onClick(callbackArg_0)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(callbackArg_0)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.courseCountShow
        flag 2 (0x4L): vm.lookProgreeeShow
        flag 3 (0x8L): vm.CourseCountVisiable
        flag 4 (0x10L): vm.loading
        flag 5 (0x20L): vm
        flag 6 (0x40L): presenter
        flag 7 (0x80L): refresh
        flag 8 (0x100L): null
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) != 1
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
    flag mapping end*/
}
