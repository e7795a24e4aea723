/*
 * Declares the view fields and three bindable variables of the course1v1_subscribe_fragment
 * layout: a Presenter, a Course1v1SubscribeVm and a LoadingInterface. It also has static factories
 * that inflate or bind that layout. The header, list, refresh layout, texts and the photo and chat
 * images are located by the concrete subclass and handed to the constructor, which stores each of
 * them once. The variable setters are abstract so the subclass can mark the change and schedule a
 * rebind. The getters just return the protected fields, so they hold whatever the last setter
 * stored, or null before any setter runs.
 */
package com.pelvavex.course1v1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.course1v1.R;
import com.pelvavex.course1v1.view.viewmodel.Course1v1SubscribeVm;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class Course1v1SubscribeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialHeader header;

    @NonNull
    public final ImageView imageChat;

    @NonNull
    public final ImageView imgMyPhoto;

    @NonNull
    public final View lineTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout rootRL;

    @NonNull
    public final TextView tvLookProgress;

    @NonNull
    public final TextView tvTeacher;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected Presenter mPresenter;

    @Bindable
    protected Course1v1SubscribeVm mVm;

    @Bindable
    protected LoadingInterface mRefresh;

    /**
     * Views are stored in the order the subclass passes them; swapping two arguments of the same
     * type (the three TextViews or the two ImageViews) would still compile but would bind the
     * wrong view.
     */
    protected Course1v1SubscribeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialHeader header, ImageView imageChat, ImageView imgMyPhoto, View lineTop,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ConstraintLayout rootRL,
            TextView tvLookProgress, TextView tvTeacher, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.imageChat = imageChat;
        this.imgMyPhoto = imgMyPhoto;
        this.lineTop = lineTop;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootRL = rootRL;
        this.tvLookProgress = tvLookProgress;
        this.tvTeacher = tvTeacher;
        this.tvTitle = tvTitle;
    }

    /**
     * In Course1v1SubscribeFragmentBindingImpl this stores the field, sets its dirty bit and
     * requests a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setVm(@Nullable Course1v1SubscribeVm vm);

    @Nullable
    public Course1v1SubscribeVm getVm() {
        return mVm;
    }

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    @NonNull
    public static Course1v1SubscribeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root supplies layout parameters and, with
        // attachToRoot true, also receives the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Course1v1SubscribeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Course1v1SubscribeFragmentBinding>inflateInternal(inflater, R.layout.course1v1_subscribe_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static Course1v1SubscribeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Course1v1SubscribeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached; the caller has to add getRoot() to a parent.
        return ViewDataBinding.<Course1v1SubscribeFragmentBinding>inflateInternal(inflater, R.layout.course1v1_subscribe_fragment, null, false, component);
    }

    public static Course1v1SubscribeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Course1v1SubscribeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id makes the library return the binding class registered for
        // course1v1_subscribe_fragment, which is why the cast holds.
        return (Course1v1SubscribeFragmentBinding)bind(component, view, R.layout.course1v1_subscribe_fragment);
    }
}
