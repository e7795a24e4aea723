/*
 * Stand-in for com.jyall.base.base.BaseActivity (the in-house base library, not served): sets the
 * layout of getContentViewLayoutId(), runs initViewsAndEvents() then loadData(), keeps itself in
 * AppManager, registers with EventBus when isRegisterEventBus(), hides the keyboard on a touch outside
 * the focused text field when isAutoHideSoftEnable(), slides in and out when isNeedAnimation(), and
 * shows empty, error and no-network states over the view named by isNeedEmpty().
 */
package com.jyall.base.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jyall.base.util.AppManager;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.KeyboardUtils;
import com.jyall.base.view.CustomProgressDialog;

public abstract class BaseActivity extends AppCompatActivity {
    private final StateViews mStateViews = new StateViews();
    private CustomProgressDialog mLoading;

    protected abstract int getContentViewLayoutId();

    protected abstract void initViewsAndEvents();

    protected abstract void loadData();

    protected boolean isAutoHideSoftEnable() {
        return true;
    }

    protected boolean isNeedAnimation() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /** The content view that the empty / error states replace; null for none. */
    protected View isNeedEmpty() {
        return null;
    }

    protected void initEmptyResource() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedAnimation()) overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        AppManager.getAppManager().addActivity(this);
        int layoutId = getContentViewLayoutId();
        if (layoutId != 0) setContentView(layoutId);
        initViewsAndEvents();
        if (isFinishing()) return;
        View content = isNeedEmpty();
        if (content != null) {
            View wrapper = mStateViews.attach(content);
            if (wrapper != null) setContentView(wrapper);
        }
        initEmptyResource();
        if (isRegisterEventBus()) EventBusUtil.register(this);
        loadData();
    }

    @Override
    public void finish() {
        super.finish();
        if (isNeedAnimation()) overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoading != null && mLoading.isShowing()) mLoading.dismiss();
        AppManager.getAppManager().removeActivity(this);
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isAutoHideSoftEnable()) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showLoading() {
        if (isFinishing()) return;
        if (mLoading == null) mLoading = CustomProgressDialog.getInstance(this);
        if (!mLoading.isShowing()) mLoading.show();
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) mLoading.dismiss();
    }

    public void setEmptyRes(String text, int icon) {
        mStateViews.setEmpty(text, icon);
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
