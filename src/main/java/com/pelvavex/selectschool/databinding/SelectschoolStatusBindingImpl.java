/*
 * Implements the status binding by mapping seven slots (0 root, 1 report row, 2 questionnaire row,
 * 3 dot image, 4 to 6 the Groups and tip text) and creating two click listeners with source ids 1
 * and 2. executeBindings reads vm.wenJuanDotVisiable, registers that ObservableInt as slot 0 and
 * uses its int as the dot's visibility. The listeners are attached only on a full invalidate.
 * Clicks arrive at _internalCallbackOnClick, which reads mPresenter at click time and forwards
 * both source ids to it.
 */
package com.pelvavex.selectschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.selectschool.BR;
import com.pelvavex.selectschool.R;

/**
 * Binds the waiting page: the questionnaire dot follows vm.wenJuanDotVisiable, and the report and
 * questionnaire entries send their clicks to the presenter.
 */
public class SelectschoolStatusBindingImpl extends SelectschoolStatusBinding implements com.pelvavex.selectschool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression take slots 4 to 6; the rows and dot image in slots 1
        // to 3 are found by their layout tags.
        sViewsWithIds.put(R.id.gr_header, 4);
        sViewsWithIds.put(R.id.group_wait_school, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public SelectschoolStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectschoolStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot used for wenJuanDotVisiable.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to place these views in slots 1 to 3.
        this.imgWenjuanDot.setTag(null);
        this.lineQuestionnaire.setTag(null);
        this.lineReport.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes both the dot mask 0xd and the listener mask 0x8, so all
                // views are rebound.
                mDirtyFlags = 0x8L;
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
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.selectschool.ui.viewmodel.SelectSchoolStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        // Bit 0x2 is set, but no mask in executeBindings includes it; clicks reach the presenter
        // by reading mPresenter when they happen.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.pelvavex.selectschool.ui.viewmodel.SelectSchoolStatusViewModel Vm) {
        // Bit 0x4 is in the dot mask 0xd, so a new view model makes the next pass read its
        // wenJuanDotVisiable.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmWenJuanDotVisiable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWenJuanDotVisiable(androidx.databinding.ObservableInt VmWenJuanDotVisiable, int fieldId) {
        // Only BR._all marks the dot dirty; other field ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.selectschool.ui.viewmodel.SelectSchoolStatusViewModel vm = mVm;
        androidx.databinding.ObservableInt vmWenJuanDotVisiable = null;
        int vmWenJuanDotVisiableGet = 0;

        // 0xd is the dot observable (0x1), vm (0x4) and a full invalidate (0x8). With vm null the
        // value stays 0, which is View.VISIBLE, so the dot shows.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.wenJuanDotVisiable
                    vmWenJuanDotVisiable = vm.getWenJuanDotVisiable();
                }
                // Re-registers slot 0 on each pass; passing null drops an old ObservableInt, so
                // replacing vm moves observation to the new one.
                updateRegistration(0, vmWenJuanDotVisiable);


                if (vmWenJuanDotVisiable != null) {
                    // read vm.wenJuanDotVisiable.get()
                    vmWenJuanDotVisiableGet = vmWenJuanDotVisiable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.imgWenjuanDot.setVisibility(vmWenJuanDotVisiableGet);
        }
        // The listeners are set only when 0x8 is dirty, which happens after invalidateAll; they
        // still act correctly after a presenter change because the callback reads mPresenter on
        // each click.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.lineQuestionnaire.setOnClickListener(mCallback20);
            // The value is passed to setVisibility as it is, so the view model must hold
            // View.VISIBLE (0), INVISIBLE (4) or GONE (8).
            this.lineReport.setOnClickListener(mCallback19);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources share one branch, so the presenter must tell the rows apart by the clicked
        // view it receives.
        switch(sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // With a null presenter the click does nothing.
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
        flag 0 (0x1L): vm.wenJuanDotVisiable
        flag 1 (0x2L): presenter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
