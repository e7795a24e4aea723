/*
 * Stand-in for com.jyall.base.base.BaseFragment (the in-house base library, not served): inflates
 * getContentViewId(), hands the view to init(), loads lazily (lazyLoad() the first time the fragment
 * is visible, or every time when setLoadAlways()), tells onInvisible(), registers with EventBus when
 * isRegisterEventBus(), and shows loading, empty, error and no-network states over the view named by
 * isNeedEmpty().
 */
package com.jyall.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jyall.base.util.EventBusUtil;
import com.jyall.base.view.CustomProgressDialog;

public abstract class BaseFragment extends Fragment {
    private final StateViews mStateViews = new StateViews();
    private CustomProgressDialog mLoading;
    private boolean mViewCreated;
    private boolean mVisible;
    private boolean mLoaded;

    protected abstract int getContentViewId();

    protected abstract void init(View view);

    /** True: lazyLoad() runs every time the fragment becomes visible, not only the first. */
    protected boolean setLoadAlways() {
        return false;
    }

    protected void lazyLoad() {
    }

    protected void onInvisible() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /** The content view that the empty / error states replace; null for none. */
    protected View isNeedEmpty() {
        return null;
    }

    /** Called once the state views exist, to set their texts and listeners. */
    protected void initEmptyResource() {
    }

    /** The host's back key; true when the fragment used it. */
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getContentViewId(), container, false);
        init(root);
        View content = isNeedEmpty();
        if (content != null) {
            View wrapper = mStateViews.attach(content);
            if (wrapper != null && content == root) root = wrapper;
        }
        initEmptyResource();
        if (isRegisterEventBus()) EventBusUtil.register(this);
        mViewCreated = true;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVisible) onHide();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!mViewCreated || !isResumed()) return;
        if (isVisibleToUser) onVisible();
        else if (mVisible) onHide();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!mViewCreated || !isResumed()) return;
        if (!hidden) onVisible();
        else if (mVisible) onHide();
    }

    private void onVisible() {
        if (mVisible) return;
        mVisible = true;
        if (!mLoaded || setLoadAlways()) {
            mLoaded = true;
            lazyLoad();
        }
    }

    private void onHide() {
        mVisible = false;
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mLoading == null) mLoading = CustomProgressDialog.getInstance(getActivity());
        if (!mLoading.isShowing()) mLoading.show();
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) mLoading.dismiss();
    }

    public void setEmptyRes(String text, int icon) {
        mStateViews.setEmpty(text, icon);
    }

    public void setEmptyRes(int textRes, int icon) {
        mStateViews.setEmpty(getString(textRes), icon);
    }

    public void setErrorRes(String text, int icon) {
        mStateViews.setError(text, icon);
    }

    public void setEmtyClickListner(View.OnClickListener listener) {
        mStateViews.setEmptyClick(listener);
    }

    public void setErrorClickListner(View.OnClickListener listener) {
        mStateViews.setErrorClick(listener);
    }

    public void showEmptyView() {
        mStateViews.showEmpty();
    }

    public void showErrorView() {
        mStateViews.showError();
    }

    public void showNoNetView() {
        mStateViews.showNoNet();
    }

    public void showNormalContent() {
        mStateViews.showContent();
    }
}
