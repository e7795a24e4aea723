/*
 * Declares the view handles and bindable variables of the adjust_perfect_activity layout: a
 * CommonTitleBar, a FragmentContainerView and the RelativeLayout root. An item string, a Presenter
 * and a LoadingInterface are kept in protected fields, which the subclass's setters fill and the
 * getters here read back. The static inflate and bind methods create or attach the binding for
 * that layout and return the subclass instance behind this abstract type.
 */
package com.pelvavex.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.adjust.R;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.CommonTitleBar;

/**
 * 完善信息Activity
 */
public abstract class AdjustPerfectActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar commonTB;
    @NonNull
    public final FragmentContainerView container;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected String mItem;
    @Bindable
    protected Presenter mPresenter;
    @Bindable
    protected LoadingInterface mRefresh;
    /**
     * The subclass locates the views and passes them in; this constructor only stores them and
     * forwards the local field count.
     */
    protected AdjustPerfectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar commonTB, FragmentContainerView container, RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTB = commonTB;
        this.container = container;
        this.rootLayout = rootLayout;
    }
    /**
     * The setters are abstract so that the concrete binding decides what, if anything, a new value
     * triggers.
     */
    public abstract void setItem(@Nullable String Item);
    public abstract void setPresenter(@Nullable Presenter Presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
    public abstract void setRefresh(@Nullable LoadingInterface Refresh);
    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }
    @Nullable
    public String getItem() {
        return mItem;
    }
    @NonNull
    public static AdjustPerfectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdjustPerfectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the new view is added to that parent.
        return (AdjustPerfectActivityBinding)inflateInternal(inflater, R.layout.adjust_perfect_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdjustPerfectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdjustPerfectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached root without container layout
        // params.
        return (AdjustPerfectActivityBinding)inflateInternal(inflater, R.layout.adjust_perfect_activity, null, false, bindingComponent);
    }
    @NonNull
    public static AdjustPerfectActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdjustPerfectActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from adjust_perfect_activity instead of
        // inflating a new one.
        return (AdjustPerfectActivityBinding)bind(bindingComponent, view, R.layout.adjust_perfect_activity);
    }
}
