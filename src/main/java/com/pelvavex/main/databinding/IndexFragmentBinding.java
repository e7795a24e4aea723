/*
 * Holds references to the index screen's views and its two bindable variables, a Presenter and an
 * IndexViewModel, for a subclass that implements the setters and the binding work. The static
 * inflate overloads inflate index_fragment through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view of that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Callers reach the views through the public final fields
 * and the variables through getPresenter and getVm.
 */
package com.pelvavex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.main.view.index.viewmodel.IndexViewModel;

public abstract class IndexFragmentBinding extends ViewDataBinding {

    /**
     * The fourteen view fields are final, so each is assigned once in the constructor and never
     * replaced.
     */
    @NonNull
    public final TextView func1Tv;
    @NonNull
    public final TextView func1Tv1;
    @NonNull
    public final TextView func1Tv3;
    @NonNull
    public final TextView func2Tv;
    @NonNull
    public final TextView func2Tv1;
    @NonNull
    public final TextView func2Tv3;
    @NonNull
    public final ImageView goAdjust;
    @NonNull
    public final ImageView goCourse1v1;
    @NonNull
    public final ImageView goSelectschool;
    @NonNull
    public final TextView roleTv;
    @NonNull
    public final ImageView studentRecordIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView titleTv1;
    @NonNull
    public final TextView titleTv3;
    // variables
    @Bindable
    protected Presenter mPresenter;
    /**
     * Both variables are null until a subclass setter assigns them, and the getters return the
     * stored reference as is.
     */
    @Bindable
    protected IndexViewModel mVm;

    /**
     * Parameter order must match the order in which the subclass passes views from its bindings
     * array, since all fourteen share two types and a swap would still compile.
     */
    protected IndexFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView func1Tv
        , TextView func1Tv1
        , TextView func1Tv3
        , TextView func2Tv
        , TextView func2Tv1
        , TextView func2Tv3
        , ImageView goAdjust
        , ImageView goCourse1v1
        , ImageView goSelectschool
        , TextView roleTv
        , ImageView studentRecordIv
        , TextView titleTv
        , TextView titleTv1
        , TextView titleTv3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.func1Tv = func1Tv;
        this.func1Tv1 = func1Tv1;
        this.func1Tv3 = func1Tv3;
        this.func2Tv = func2Tv;
        this.func2Tv1 = func2Tv1;
        this.func2Tv3 = func2Tv3;
        this.goAdjust = goAdjust;
        this.goCourse1v1 = goCourse1v1;
        this.goSelectschool = goSelectschool;
        this.roleTv = roleTv;
        this.studentRecordIv = studentRecordIv;
        this.titleTv = titleTv;
        this.titleTv1 = titleTv1;
        this.titleTv3 = titleTv3;
    }
    /**
     * Both setters are abstract; the concrete binding decides how a new value is stored and how
     * the views are refreshed.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);
    public abstract void setVm(@Nullable IndexViewModel vm);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Nullable
    public IndexViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IndexFragmentBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.index_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, using the default binding component.
     */
    @NonNull
    public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IndexFragmentBinding>inflateInternal(inflater, com.pelvavex.main.R.layout.index_fragment, null, false, component);
    }
    /**
     * Binds a view already inflated from index_fragment instead of inflating a new one.
     */
    public static IndexFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IndexFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (IndexFragmentBinding)bind(component, view, com.pelvavex.main.R.layout.index_fragment);
    }
}
