/*
 * Concrete binding for the second progress fragment layout. One mapBindings pass yields the
 * NestedScrollView root and four views, which the constructor casts and hands up in parameter
 * order. Variables are stored by the typed setters, which setVariable dispatches to. One bit marks
 * the binding dirty, and executeBindings clears it without writing any view.
 */
package com.pelvavex.adjust.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.R;
import com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;

public class AdjustProgree2FragmentBindingImpl extends AdjustProgree2FragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_status, 1);
        sViewsWithIds.put(R.id.img_progress, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        // mapBindings uses these slots as indexes. For example, R.id.img_status goes to slot 1,
        // which the constructor casts to ImageView and passes as imgStatus.
        sViewsWithIds.put(R.id.commitBTN, 4);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public AdjustProgree2FragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers slot 0 for the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdjustProgree2FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's layout marker; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises bit 3 and asks for a rebind, replacing the all-ones value the field initializer
        // left after super returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x8 set by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checks the three ids in order and casts to the expected type, so a mismatched object
        // throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((PerfectInfoViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        }
        else if (BR.refresh == variableId) {
            setRefresh((LoadingInterface) variable);
        }
        else {
            // Reached for any id other than the three above; nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field that getVm reads, with no flag change or rebind.
     */
    public void setVm(@Nullable PerfectInfoViewModel Vm) {
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so any change callback reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock pairs with invalidateAll's lock, so a flag raised during this
            // call is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
