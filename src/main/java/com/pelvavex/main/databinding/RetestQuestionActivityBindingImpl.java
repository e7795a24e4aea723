/*
 * Keeps an EditText and the view model's observable question text in step in both directions.
 * setVm and changes to the registered ObservableField set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * vm.subjectContent, registers it as local field 0 and pushes its value into the EditText. The
 * text listener, attached only after invalidateAll, carries edits back into the same field. Three
 * bits are used: 0x1 for the field's contents, 0x2 for the vm reference and 0x4 for the full setup
 * pass.
 */
package com.pelvavex.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.BR;
import com.pelvavex.main.R;

/**
 * Binds the question text both ways: vm.subjectContent fills the field, and typing writes back
 * into vm.subjectContent.
 */
public class RetestQuestionActivityBindingImpl extends RetestQuestionActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array is the title bar, found by id; slot 0 (root) and slot 1
        // (EditText) are not in this table and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.title_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener retestQuestionEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it into vm.subjectContent, doing nothing
        // when vm or its field is null. Setting the field notifies the registration made in
        // executeBindings, so dirty bit 0x1 is set and a rebind follows.
        @Override
        public void onChange() {
            // Inverse of vm.subjectContent.get()
            //         is vm.subjectContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(retestQuestionEt);
            // localize variables for thread safety
            // vm
            com.pelvavex.main.view.record.viewmodel.RetestQuestionViewModel vm = mVm;
            // vm.subjectContent
            androidx.databinding.ObservableField<java.lang.String> vmSubjectContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.subjectContent != null
            boolean vmSubjectContentJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmSubjectContent = vm.getSubjectContent();

                vmSubjectContentJavaLangObjectNull = (vmSubjectContent) != (null);
                if (vmSubjectContentJavaLangObjectNull) {

                    vmSubjectContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public RetestQuestionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RetestQuestionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, slot 0, which executeBindings fills with
        // vm.subjectContent.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.pelvavex.ui.CommonTitleBar) bindings[2]
            );
        this.retestQuestionEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Sets only 0x4, which still passes both the 0x7 and 0x4 tests, so the first
        // executeBindings pass both fills the text and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4; nothing is lost, since 0x4
                // alone already triggers every step of executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only the vm variable is known here; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.pelvavex.main.view.record.viewmodel.RetestQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.main.view.record.viewmodel.RetestQuestionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the text, but the listener is not attached
            // again, since that needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, holding the ObservableField registered in
                // executeBindings.
                return onChangeVmSubjectContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSubjectContent(androidx.databinding.ObservableField<java.lang.String> VmSubjectContent, int fieldId) {
        // Only BR._all is acted on; ObservableField.set notifies with that id, so every value
        // change sets bit 0x1.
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
            // Copying and clearing under the lock means bits set while the rest of this method
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.main.view.record.viewmodel.RetestQuestionViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmSubjectContent = null;
        java.lang.String vmSubjectContentGet = null;

        // Any of the three bits re-reads the field; for example, after setVm the flags are 0x2,
        // 0x2 & 0x7 is nonzero, so the text is refreshed even when the new vm is null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.subjectContent
                    vmSubjectContent = vm.getSubjectContent();
                }
                // Passing null when vm is null removes the listener from a previous view model's
                // field, so that field stops marking this binding dirty.
                updateRegistration(0, vmSubjectContent);

                if (vmSubjectContent != null) {
                    // read vm.subjectContent.get()
                    vmSubjectContentGet = vmSubjectContent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retestQuestionEt, vmSubjectContentGet);
        }
        // The inverse listener is attached only on a pass after invalidateAll, not on every vm or
        // text change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.retestQuestionEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, retestQuestionEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.subjectContent
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
