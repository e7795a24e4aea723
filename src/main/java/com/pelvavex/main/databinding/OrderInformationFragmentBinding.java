/*
 * Declares the typed binding for the order_information_fragment layout: one final reference per
 * view the layout exposes, plus two bindable variables, an OrderInformationViewModel and a
 * Presenter. A subclass supplies the view objects through the constructor and implements setVm and
 * setPresenter, while the getters here just return the stored fields. The static inflate methods
 * inflate the layout, and the bind methods attach to a view that is already inflated. All of them
 * go through ViewDataBinding with either a supplied component or DataBindingUtil's default
 * component, and return the result cast to this type.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.R;

public abstract class OrderInformationFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView accommodationAmount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout accommodationAmountCl;
    @NonNull
    public final android.widget.TextView accommodationAmountCntTv;
    @NonNull
    public final android.widget.EditText accommodationAmountEt;
    @NonNull
    public final android.widget.ImageView accommodationAmountIv;
    @NonNull
    public final android.view.View accommodationAmountLine;
    @NonNull
    public final android.widget.ImageView accommodationAmountMustIv;
    @NonNull
    public final android.widget.TextView accommodationAmountTipTv;
    @NonNull
    public final android.widget.TextView accommodationAmountTv;
    @NonNull
    public final com.pelvavex.base.view.InfoLayout accommodationFeeIl;
    @NonNull
    public final com.pelvavex.base.view.InfoLayout birthplaceIl;
    @NonNull
    public final com.pelvavex.base.view.InfoLayout consultantIl;
    @NonNull
    public final TextView courseTitleTv;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final com.pelvavex.base.view.InfoLayout orderNumberIl;
    @NonNull
    public final com.pelvavex.base.view.InfoLayout orderStatusIl;
    @NonNull
    public final com.pelvavex.base.view.InfoLayout registrationTimeIl;
    @NonNull
    public final android.widget.TextView selectedCourseTv;
    @NonNull
    public final android.widget.ImageView switchIv;
    /**
     * The implementation's setVm writes this field, marks it dirty and requests a rebind;
     * assigning it directly would skip the rebind, although the inverse text listener still reads
     * the new value.
     */
    @Bindable
    protected com.pelvavex.main.view.record.viewmodel.OrderInformationViewModel mVm;
    /**
     * The implementation reads this when a click happens rather than during rebinding, so while it
     * is null, clicks on the title and the switch icon do nothing.
     */
    @Bindable
    protected com.pelvavex.base.view.base.Presenter mPresenter;

    /**
     * _localFieldCount is the number of observable sources the subclass may register (2 in the
     * implementation); the view arguments arrive in field order, already cast from the mapped
     * bindings array.
     */
    protected OrderInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView accommodationAmount, androidx.constraintlayout.widget.ConstraintLayout accommodationAmountCl, android.widget.TextView accommodationAmountCntTv, android.widget.EditText accommodationAmountEt, android.widget.ImageView accommodationAmountIv, android.view.View accommodationAmountLine, android.widget.ImageView accommodationAmountMustIv, android.widget.TextView accommodationAmountTipTv, android.widget.TextView accommodationAmountTv, com.pelvavex.base.view.InfoLayout accommodationFeeIl, com.pelvavex.base.view.InfoLayout birthplaceIl, com.pelvavex.base.view.InfoLayout consultantIl, TextView courseTitleTv, android.view.View line, com.pelvavex.base.view.InfoLayout orderNumberIl, com.pelvavex.base.view.InfoLayout orderStatusIl, com.pelvavex.base.view.InfoLayout registrationTimeIl, android.widget.TextView selectedCourseTv, android.widget.ImageView switchIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accommodationAmount = accommodationAmount;
        this.accommodationAmountCl = accommodationAmountCl;
        this.accommodationAmountCntTv = accommodationAmountCntTv;
        this.accommodationAmountEt = accommodationAmountEt;
        this.accommodationAmountIv = accommodationAmountIv;
        this.accommodationAmountLine = accommodationAmountLine;
        this.accommodationAmountMustIv = accommodationAmountMustIv;
        this.accommodationAmountTipTv = accommodationAmountTipTv;
        this.accommodationAmountTv = accommodationAmountTv;
        this.accommodationFeeIl = accommodationFeeIl;
        this.birthplaceIl = birthplaceIl;
        this.consultantIl = consultantIl;
        this.courseTitleTv = courseTitleTv;
        this.line = line;
        this.orderNumberIl = orderNumberIl;
        this.orderStatusIl = orderStatusIl;
        this.registrationTimeIl = registrationTimeIl;
        this.selectedCourseTv = selectedCourseTv;
        this.switchIv = switchIv;
    }

    /**
     * Abstract so that the implementation can raise its dirty bit and request a rebind along with
     * storing the value.
     */
    public abstract void setVm(@Nullable com.pelvavex.main.view.record.viewmodel.OrderInformationViewModel vm);
    @Nullable
    public com.pelvavex.main.view.record.viewmodel.OrderInformationViewModel getVm() {
        return mVm;
    }

    public abstract void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter presenter);
    @Nullable
    public com.pelvavex.base.view.base.Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static OrderInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates order_information_fragment and returns the binding built for
        // it; the cast expects that layout to be bound by a subclass of this type.
        return (OrderInformationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_information_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static OrderInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OrderInformationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_information_fragment, null, false, component);
    }
    @NonNull
    public static OrderInformationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderInformationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to build for view.
        return (OrderInformationFragmentBinding)bind(component, view, R.layout.order_information_fragment);
    }
}
