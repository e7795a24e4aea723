/*
 * Wires the login layout's views to LoginViewModel and Presenter. phone_et and code_et show
 * vm.phone and vm.code and write edits back into them through two inverse listeners, while three
 * views route clicks through _internalCallbackOnClick to presenter.onClick. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags under the lock, then updates only the views whose bits are set. Text watchers
 * and click listeners are attached on the invalidate-all bit, which the constructor sets.
 */
package com.pelvavex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.user.BR;
import com.pelvavex.user.R;

/**
 * Implements the click interface so that one method serves all three callbacks, told apart by the
 * source id each was built with.
 */
public class UserLoginActivityBindingImpl extends UserLoginActivityBinding implements com.pelvavex.user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression get slots 6 to 8 in the mapped array. Slots 0 to
        // 5 belong to the root and the bound views.
        sViewsWithIds.put(R.id.root_cl, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of event: androidTextAttrChanged
            //         Changes vm.phone.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEt);
            // localize variables for thread safety
            // vm.phone
            androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
            // vm
            com.pelvavex.user.view.activity.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;



            // An edit made while vm or vm.phone is null is dropped instead of throwing.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhone = vm.getPhone();

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {




                    // Setting the field notifies this binding through registration 0, which sets
                    // flag 0x1 and schedules setText on phone_et with the same text.
                    // TextViewBindingAdapter.setText skips text equal to what is shown, so this
                    // round trip does not loop.
                    vmPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of event: androidTextAttrChanged
            //         Changes vm.code.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEt);
            // localize variables for thread safety
            // vm.code
            androidx.databinding.ObservableField<java.lang.String> vmCode = null;
            // vm
            com.pelvavex.user.view.activity.viewmodel.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.code != null
            boolean vmCodeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCode = vm.getCode();

                vmCodeJavaLangObjectNull = (vmCode) != (null);
                if (vmCodeJavaLangObjectNull) {




                    // Same path as for phone, but through registration 1 and flag 0x2, so only
                    // code_et is revisited.
                    vmCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public UserLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 9 slots: 0 to 5 are the tagged root and bound views, and 6 to 8 are the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: id 0 is vm.phone and id 1 is vm.code.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.pelvavex.ui.view.VerifyCodeView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags are needed only while the views are mapped. Clearing them leaves each
        // view's tag free for other code.
        this.mboundView0.setTag(null);
        this.codeEt.setTag(null);
        this.loginTv.setTag(null);
        this.phoneEt.setTag(null);
        this.sendCodeView.setTag(null);
        this.tvAgreement.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.user.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelvavex.user.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelvavex.user.generated.callback.OnClickListener(this, 3);
        // Called last, after the three callbacks exist, because the first executeBindings attaches
        // them. It also replaces the all-ones start value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough because every mask in executeBindings includes it, so
                // all text, watchers and listeners are applied again.
                mDirtyFlags = 0x10L;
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
        // This layout has no included bindings, so only this binding's own flags decide the
        // answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pelvavex.user.view.activity.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids this layout does not declare, such as BR.item, so callers can
            // tell that the variable was ignored.
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in none of the executeBindings masks. The presenter is read only at click
            // time, so changing it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setVm(@Nullable com.pelvavex.user.view.activity.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 falls in both masks 0x19 and 0x1a, so a new vm re-reads both fields and
            // moves both registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField.set sends, marks 0x1. Any
        // other field id reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        // Same rule as for phone, but it marks 0x2 so that only code_et's text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a change that arrives during this
            // pass sets fresh bits and triggers a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
        java.lang.String vmPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCode = null;
        java.lang.String vmCodeGet = null;
        com.pelvavex.user.view.activity.viewmodel.LoginViewModel vm = mVm;

        if ((dirtyFlags & 0x1bL) != 0) {


            // Mask 0x19 covers phone, vm and invalidate-all. For example, a phone edit sets 0x1,
            // so 0x19 matches but 0x1a (0x2, 0x8, 0x10) does not, and only phone_et's text is
            // reset.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
                    // Moves observer id 0 to the current vm.phone and drops the old one, or
                    // registers nothing when vm or its phone is null.
                    updateRegistration(0, vmPhone);


                    if (vmPhone != null) {
                        // read vm.phone.get()
                        vmPhoneGet = vmPhone.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.code
                        vmCode = vm.getCode();
                    }
                    // As above, but for id 1 and vm.code, so a replaced vm stops notifying this
                    // binding.
                    updateRegistration(1, vmCode);


                    if (vmCode != null) {
                        // read vm.code.get()
                        vmCodeGet = vmCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEt, vmCodeGet);
        }
        // Runs only on invalidate-all, because the watchers and click listeners depend on no
        // variable and so are not reset on every vm change.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEtandroidTextAttrChanged);
            this.loginTv.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEtandroidTextAttrChanged);
            this.sendCodeView.setOnClickListener(mCallback1);
            this.tvAgreement.setOnClickListener(mCallback3);
        }
        // When vm or vm.phone is null, vmPhoneGet stays null and setText clears any text the field
        // showed.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEt, vmPhoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the constructor: 1 is the send-code view, 2 is the login text and 3
        // is the agreement text. All three forward the clicked view to presenter.onClick, so the
        // presenter tells them apart by that view.
        switch(sourceId) {
            case 1: {
                // The presenter is read at click time, so one set later takes effect without a
                // rebind, and a null presenter drops the click.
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
        flag 0 (0x1L): vm.phone
        flag 1 (0x2L): vm.code
        flag 2 (0x4L): presenter
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
