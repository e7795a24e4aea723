/*
 * Declares the typed handle for the perfect-activity layout. It holds three views as final fields,
 * three bindable variables with getters and abstract setters, and static factories that inflate
 * R.layout.course1v1_perfect_activity or bind an already inflated view. A concrete subclass
 * supplies the setters and the view lookup, and callers go through inflate or bind rather than a
 * constructor.
 */
package com.pelvavex.course1v1.databinding;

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

import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.course1v1.R;
import com.pelvavex.ui.CommonTitleBar;

public abstract class Course1v1PerfectActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar commonTB;
    @NonNull
    public final FragmentContainerView container;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The three m-fields are protected so subclass setters can assign them; each getter returns
     * whatever was last set, or null by default.
     */
    @Bindable
    protected String mItem;
    @Bindable
    protected Presenter mPresenter;
    @Bindable
    protected LoadingInterface mRefresh;
    /**
     * The views arrive already found by the subclass, and _localFieldCount passes through to
     * ViewDataBinding as the number of observable slots.
     */
    protected Course1v1PerfectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar commonTB, FragmentContainerView container, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTB = commonTB;
        this.container = container;
        this.rootLayout = rootLayout;
    }
    public abstract void setItem(@Nullable String Item);
    @Nullable
    public String getItem() {
        return mItem;
    }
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

    /**
     * Uses the default component. With attachToRoot true the inflated layout is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static Course1v1PerfectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Course1v1PerfectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.course1v1_perfect_activity, root, attachToRoot, component);
    }
    @NonNull
    public static Course1v1PerfectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, as the two-argument variant below does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Course1v1PerfectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<Course1v1PerfectActivityBinding>inflateInternal(inflater, R.layout.course1v1_perfect_activity, null, false, component);
    }
    /**
     * view must be the root of a course1v1_perfect_activity layout; bind fetches or builds the
     * binding for that layout id, and the result is cast to this type.
     */
    public static Course1v1PerfectActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Course1v1PerfectActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (Course1v1PerfectActivityBinding)bind(component, view, R.layout.course1v1_perfect_activity);
    }
}
