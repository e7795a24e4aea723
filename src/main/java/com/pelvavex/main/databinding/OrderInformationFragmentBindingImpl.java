/*
 * Maps the inflated order information view tree into the typed fields, observes the view model's
 * accommodationAmount ObservableField and courseOrderBean LiveData, and copies their values into
 * the info rows, the course title and the amount EditText. Changes reach mDirtyFlags through
 * setVm, setPresenter, onFieldChange or invalidateAll and lead to a rebind request;
 * executeBindings takes and clears those bits and redoes only the groups whose mask matches. Text
 * typed into the amount field flows back to vm.accommodationAmount through an inverse listener,
 * and clicks on the course title and the switch icon are forwarded to the presenter.
 */
package com.pelvavex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.main.BR;
import com.pelvavex.main.R;

public class OrderInformationFragmentBindingImpl extends OrderInformationFragmentBinding implements com.pelvavex.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with ids but no binding expressions; each value is the view's slot in
        // the bindings array (11 to 19), which the constructor reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selected_course_tv, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.accommodation_amount_must_iv, 13);
        sViewsWithIds.put(R.id.accommodation_amount, 14);
        sViewsWithIds.put(R.id.accommodation_amount_tv, 15);
        sViewsWithIds.put(R.id.accommodation_amount_iv, 16);
        sViewsWithIds.put(R.id.accommodation_amount_tip_tv, 17);
        sViewsWithIds.put(R.id.accommodation_amount_cnt_tv, 18);
        sViewsWithIds.put(R.id.accommodation_amount_line, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * These click handlers are created in the constructor with source ids 2 and 1, and
     * _internalCallbackOnClick uses that id to pick its case.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accommodationAmountEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.accommodationAmount.get()
            //         is vm.accommodationAmount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accommodationAmountEt);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.accommodationAmount
            androidx.databinding.ObservableField<java.lang.String> vmAccommodationAmount = null;
            // vm
            com.pelvavex.main.view.record.viewmodel.OrderInformationViewModel vm = mVm;
            // vm.accommodationAmount != null
            boolean vmAccommodationAmountJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmAccommodationAmount = vm.getAccommodationAmount();

                vmAccommodationAmountJavaLangObjectNull = (vmAccommodationAmount) != (null);
                if (vmAccommodationAmountJavaLangObjectNull) {




                    // ObservableField.set notifies its observers unless the value is equal, which
                    // reaches onChangeVmAccommodationAmount and marks bit 0x1 for the next pass.
                    vmAccommodationAmount.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.accommodationAmount
        flag 1 (0x2L): vm.courseOrderBean
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
    @SuppressWarnings({"unchecked", "deprecation"})
    public OrderInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 20 slots: the root at 0, the tagged views with expressions at 1 to 10, and the
        // id-only views from sViewsWithIds at 11 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OrderInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for vm.accommodationAmount and 1 for vm.courseOrderBean,
        // matching the ids used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.pelvavex.base.view.InfoLayout) bindings[8]
            , (com.pelvavex.base.view.InfoLayout) bindings[7]
            , (com.pelvavex.base.view.InfoLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (com.pelvavex.base.view.InfoLayout) bindings[3]
            , (com.pelvavex.base.view.InfoLayout) bindings[4]
            , (com.pelvavex.base.view.InfoLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the view tags that mapBindings used to locate the views holding expressions.
        this.accommodationAmountCl.setTag(null);
        this.accommodationAmountEt.setTag(null);
        this.accommodationFeeIl.setTag(null);
        this.birthplaceIl.setTag(null);
        this.consultantIl.setTag(null);
        this.courseTitleTv.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumberIl.setTag(null);
        this.orderStatusIl.setTag(null);
        this.registrationTimeIl.setTag(null);
        this.switchIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.pelvavex.main.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.pelvavex.main.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which also installs the text watcher and the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value; 0x10 is in every
                // mask of executeBindings, so every group refreshes.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.pelvavex.main.view.record.viewmodel.OrderInformationViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.main.view.record.viewmodel.OrderInformationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both data masks (0x15 and 0x16), so a new view model refetches both
            // observed fields and re-registers their observers against it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings: the click handlers read mPresenter at
            // click time, so a new presenter needs no view updates.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: slot
        // 0 is accommodationAmount, slot 1 is courseOrderBean, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAccommodationAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCourseOrderBean((androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ErpCourseOrderBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAccommodationAmount(androidx.databinding.ObservableField<java.lang.String> VmAccommodationAmount, int fieldId) {
        // Only whole-object changes (BR._all) dirty the field; returning true reports that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCourseOrderBean(androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ErpCourseOrderBean> VmCourseOrderBean, int fieldId) {
        // Same rule for the LiveData slot, setting 0x2 so that the courseOrderBean group reruns.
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
            // Copy and clear under the lock: changes arriving while this pass runs set fresh bits
            // and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAccommodationAmountGet = null;
        int vmCourseOrderBeanValueAccommodationPaid1 = 0;
        com.pelvavex.main.view.record.viewmodel.OrderInformationViewModel vm = mVm;
        long vmCourseOrderBeanValueCreatedTime = 0;
        androidx.databinding.ObservableField<java.lang.String> vmAccommodationAmount = null;
        com.pelvavex.base.view.base.Presenter presenter = mPresenter;
        boolean vmCourseOrderBeanValueAccommodationPaid1Int1VmCourseOrderBeanValueAccommodationPaid1Int1 = false;
        java.lang.String vmCourseOrderBeanValueCourseName = null;
        java.lang.String vmCourseOrderBeanValueAddUsername = null;
        java.lang.Integer vmCourseOrderBeanValueAccommodationPaid = null;
        java.lang.String vmCourseOrderBeanValueProvinceName = null;
        com.pelvavex.main.model.data.ErpCourseOrderBean vmCourseOrderBeanValue = null;
        java.lang.String vmCourseOrderBeanValueAccommodationPaidName = null;
        java.lang.String vmCourseOrderBeanValueDisabledName = null;
        androidx.lifecycle.MutableLiveData<com.pelvavex.main.model.data.ErpCourseOrderBean> vmCourseOrderBean = null;
        java.lang.String vmCourseOrderBeanValueOrderCode = null;

        // 0x17 covers 0x1, 0x2, 0x4 and 0x10, so the reads are skipped entirely when only the
        // presenter bit 0x8 is set.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 means accommodationAmount, vm or full refresh; for example, typing sets
                // only 0x1, so this group runs and the courseOrderBean group below does not.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.accommodationAmount
                            vmAccommodationAmount = vm.getAccommodationAmount();
                        }
                        // Called even with null so that the observer on a previous view model's
                        // field is dropped when vm is replaced or cleared.
                        updateRegistration(0, vmAccommodationAmount);


                        if (vmAccommodationAmount != null) {
                            // read vm.accommodationAmount.get()
                            vmAccommodationAmountGet = vmAccommodationAmount.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.courseOrderBean
                            vmCourseOrderBean = vm.getCourseOrderBean();
                        }
                        // Observing LiveData needs a lifecycle owner on the binding; a null
                        // argument removes the old observer.
                        updateLiveDataRegistration(1, vmCourseOrderBean);


                        if (vmCourseOrderBean != null) {
                            // read vm.courseOrderBean.getValue()
                            vmCourseOrderBeanValue = vmCourseOrderBean.getValue();
                        }


                        // With no bean, every text stays null and createdTime stays 0.
                        if (vmCourseOrderBeanValue != null) {
                            // read vm.courseOrderBean.getValue().accommodationPaidName
                            vmCourseOrderBeanValueAccommodationPaidName = vmCourseOrderBeanValue.getAccommodationPaidName();
                            // read vm.courseOrderBean.getValue().createdTime
                            vmCourseOrderBeanValueCreatedTime = vmCourseOrderBeanValue.getCreatedTime();
                            // read vm.courseOrderBean.getValue().provinceName
                            vmCourseOrderBeanValueProvinceName = vmCourseOrderBeanValue.getProvinceName();
                            // read vm.courseOrderBean.getValue().orderCode
                            vmCourseOrderBeanValueOrderCode = vmCourseOrderBeanValue.getOrderCode();
                            // read vm.courseOrderBean.getValue().accommodationPaid
                            vmCourseOrderBeanValueAccommodationPaid = vmCourseOrderBeanValue.getAccommodationPaid();
                            // read vm.courseOrderBean.getValue().courseName
                            vmCourseOrderBeanValueCourseName = vmCourseOrderBeanValue.getCourseName();
                            // read vm.courseOrderBean.getValue().disabledName
                            vmCourseOrderBeanValueDisabledName = vmCourseOrderBeanValue.getDisabledName();
                            // read vm.courseOrderBean.getValue().addUsername
                            vmCourseOrderBeanValueAddUsername = vmCourseOrderBeanValue.getAddUsername();
                        }


                        // read vm.courseOrderBean.getValue().accommodationPaid == 1
                        vmCourseOrderBeanValueAccommodationPaid1 = androidx.databinding.ViewDataBinding.safeUnbox(vmCourseOrderBeanValueAccommodationPaid);
                        // read (vm.courseOrderBean.getValue().accommodationPaid == 1) ? true : false
                        vmCourseOrderBeanValueAccommodationPaid1Int1VmCourseOrderBeanValueAccommodationPaid1Int1 = ((vmCourseOrderBeanValueAccommodationPaid1) == (1));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // The amount entry block is shown only when accommodationPaid is 1, and the same flag
            // goes to the fee row's seventh argument.
            com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.accommodationAmountCl, vmCourseOrderBeanValueAccommodationPaid1Int1VmCourseOrderBeanValueAccommodationPaid1Int1);
            // The fee row uses SELECT mode with the arrow_right_down drawable, while the other
            // rows use SHOW mode with no drawable; every row is coloured text_minor.
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.accommodationFeeIl, "住宿费", vmCourseOrderBeanValueAccommodationPaidName, com.pelvavex.base.view.InfoLayout.Mode.SELECT, getColorFromResource(accommodationFeeIl, R.color.text_minor), getDrawableFromResource(accommodationFeeIl, R.drawable.arrow_right_down), vmCourseOrderBeanValueAccommodationPaid1Int1VmCourseOrderBeanValueAccommodationPaid1Int1, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.birthplaceIl, "生源地", vmCourseOrderBeanValueProvinceName, com.pelvavex.base.view.InfoLayout.Mode.SHOW, getColorFromResource(birthplaceIl, R.color.text_minor), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.consultantIl, "咨询师", vmCourseOrderBeanValueAddUsername, com.pelvavex.base.view.InfoLayout.Mode.SHOW, getColorFromResource(consultantIl, R.color.text_minor), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitleTv, vmCourseOrderBeanValueCourseName);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.orderNumberIl, "订单号", vmCourseOrderBeanValueOrderCode, com.pelvavex.base.view.InfoLayout.Mode.SHOW, getColorFromResource(orderNumberIl, R.color.text_minor), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.orderStatusIl, "订单状态", vmCourseOrderBeanValueDisabledName, com.pelvavex.base.view.InfoLayout.Mode.SHOW, getColorFromResource(orderStatusIl, R.color.text_minor), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, (java.lang.Long) null, (java.lang.String) null, (java.lang.Long) null, (java.lang.Long) null, false);
            // The time row gets no text and instead passes createdTime with the "yyyy-MM-dd"
            // pattern, so it sends 0 when the bean is missing.
            com.pelvavex.base.helper.extens.BindingsKt.setInfoLayout(this.registrationTimeIl, "报名时间", (java.lang.String) null, com.pelvavex.base.view.InfoLayout.Mode.SHOW, getColorFromResource(registrationTimeIl, R.color.text_minor), (android.graphics.drawable.Drawable) null, (java.lang.Boolean) null, false, (com.pelvavex.base.view.InfoLayout.InputStyle) null, (java.lang.Integer) null, (java.lang.String) null, (java.lang.Boolean) null, vmCourseOrderBeanValueCreatedTime, "yyyy-MM-dd", (java.lang.Long) null, (java.lang.Long) null, false);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Pushes the model's amount into the EditText; together with the inverse listener this
            // keeps the field and the model in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accommodationAmountEt, vmAccommodationAmountGet);
        }
        // Only invalidateAll sets 0x10, so the watcher and click listeners are attached at
        // construction and again on any later full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accommodationAmountEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accommodationAmountEtandroidTextAttrChanged);
            this.courseTitleTv.setOnClickListener(mCallback5);
            this.switchIv.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the clicked view to the same presenter.onClick, so the presenter tells
        // the title from the switch icon by the view rather than by the source id.
        switch(sourceId) {
            case 2: {
                // presenter
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter
                com.pelvavex.base.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
