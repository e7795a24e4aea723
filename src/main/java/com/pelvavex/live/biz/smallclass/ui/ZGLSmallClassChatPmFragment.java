/*
 * Shows the small-class private-chat screen in the same way, wrapping a child private-chat
 * fragment found by id in its layout and forwarding its back and empty-view events to outside
 * listeners. It also holds a teacher-list bean for the child. setPmBean can be called before or
 * after init, and either way the child ends up with the latest bean.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.view.View;

import com.jyall.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLInputView;

/**
 * 小班课的聊天-私聊界面 Fragment
 */
public class ZGLSmallClassChatPmFragment extends BaseFragment {

    private static final String TAG = ZGLSmallClassChatPmFragment.class.getSimpleName();

    private ZGLScChatPmImplFragment mChatImplFragment;
    OnChatImplClickListener mOnDetailViewClickListener;
    private OnEmptyViewClickListener mOnEmptyViewClickListener;

    /**
     * The bean is kept here so a value set before init still reaches the child once it exists.
     */
    private ZGLTeacherListBean mPmListBean;

    public static ZGLSmallClassChatPmFragment newInstance() {
        return newInstance(null);
    }

    public static ZGLSmallClassChatPmFragment newInstance(Bundle args) {
        ZGLSmallClassChatPmFragment fragment = new ZGLSmallClassChatPmFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    public ZGLScChatPmImplFragment getChatImplFragment() {
        return mChatImplFragment;
    }

    public ZGLInputView getInputView() {
        return mChatImplFragment.getInputView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_smallclass_chat_pm;
    }

    @Override
    protected boolean setLoadAlways() {
        return false;
    }

    @Override
    protected void onInvisible() {
        mChatImplFragment.onInvisible();
    }

    @Override
    protected void init(View view) {
        // The cast assumes the layout declares the private-chat implementation under chat_impl.
        mChatImplFragment = (ZGLScChatPmImplFragment) getChildFragmentManager()
                .findFragmentById(R.id.chat_impl);
        // Hands over any bean stored before init; this is null if setPmBean has not been called
        // yet.
        mChatImplFragment.setPmBean(mPmListBean);
        // The listener field is read at event time, so it may be set before or after init.
        mChatImplFragment.setOnDetailViewClickListener(new ZGLChatPmDetailView.OnDetailViewClickListener() {
            @Override
            public void onBack() {
                if (mOnDetailViewClickListener != null) {
                    mOnDetailViewClickListener.onBack();
                }
            }
        });
        view.findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmptyViewClickListener != null) {
                    mOnEmptyViewClickListener.onEmptyClick();
                }
            }
        });
    }

    public void setOnChatImplClickListener(OnChatImplClickListener listener) {
        mOnDetailViewClickListener = listener;
    }

    /**
     * 是否拦截返回
     */
    @Override
    public boolean onBackPressed(){
        // Returns the input view's answer; this throws a NullPointerException if it is called
        // before init assigns the child.
        return mChatImplFragment.getInputView().onBackPressed();
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener listener) {
        mOnEmptyViewClickListener = listener;
    }

    public void setPmBean(ZGLTeacherListBean mPmListBean) {
        this.mPmListBean = mPmListBean;
        if (mChatImplFragment != null) {
            mChatImplFragment.setPmBean(this.mPmListBean);
        }
    }

    public interface OnEmptyViewClickListener {
        void onEmptyClick();
    }

    public interface OnChatImplClickListener {
        void onBack();
    }
}
