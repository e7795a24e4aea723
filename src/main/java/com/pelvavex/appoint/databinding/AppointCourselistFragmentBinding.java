/*
 * Declares the binding type for the appoint_courselist_fragment layout: four view fields, three
 * bindable variables (Presenter, CourseListViewModel, LoadingInterface) with getters, and static
 * factories that inflate or bind the layout. The setters are abstract;
 * AppointCourselistFragmentBindingImpl implements them and decides which variables trigger a view
 * update.
 */
package com.pelvavex.appoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.R;

public abstract class AppointCourselistFragmentBinding extends ViewDataBinding {

    /**
     * View references filled once by the subclass constructor from its slot array; refreshLayout
     * comes from slot 0.
     */
    public final com.scwang.smart.refresh.header.MaterialHeader header;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.pelvavex.ui.view.DatabingWrapLoadSwitch stateRoot;
    /**
     * The m-prefixed fields hold the last values given to the setters; the getters return them as
     * stored, null until set.
     */
    @Bindable
    protected com.pelvavex.base.view.base.Presenter mPresenter;
    @Bindable
    protected com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel mVm;
    @Bindable
    protected com.pelvavex.base.helper.network.LoadingInterface mRefresh;

    protected AppointCourselistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.header.MaterialHeader header,
        androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
        com.pelvavex.ui.view.DatabingWrapLoadSwitch stateRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateRoot = stateRoot;
    }
    public abstract void setPresenter(@Nullable com.pelvavex.base.view.base.Presenter Presenter);
    @Nullable
    public com.pelvavex.base.view.base.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setVm(@Nullable com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel Vm);
    @Nullable
    public com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel getVm() {
        return mVm;
    }

    public abstract void setRefresh(@Nullable com.pelvavex.base.helper.network.LoadingInterface Refresh);
    @Nullable
    public com.pelvavex.base.helper.network.LoadingInterface getRefresh() {
        return mRefresh;
    }

    @NonNull
    public static AppointCourselistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads use the default DataBindingComponent from DataBindingUtil; the
        // deprecated overloads take an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppointCourselistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding typed as this class.
        return ViewDataBinding.<AppointCourselistFragmentBinding>inflateInternal(inflater, R.layout.appoint_courselist_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static AppointCourselistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppointCourselistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so no layout params from a container are applied to the
        // inflated root.
        return ViewDataBinding.<AppointCourselistFragmentBinding>inflateInternal(inflater, R.layout.appoint_courselist_fragment, null, false, component);
    }
    public static AppointCourselistFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppointCourselistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast holds only when the view really
        // is the root of appoint_courselist_fragment.
        return (AppointCourselistFragmentBinding)bind(component, view, R.layout.appoint_courselist_fragment);
    }
}
