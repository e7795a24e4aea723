/*
 * Shows the small-class chat screen as a thin shell around a child chat fragment that its layout
 * declares under the id chat_impl. init looks that child up and forwards two events outward: the
 * back event from the child's detail view and clicks on the empty view. Back presses, the input
 * view and invisibility are all handed to the child, so these calls depend on init having run
 * first.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.view.View;

import com.jyall.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLInputView;

/**
 * 小班课的聊天Fragment
 */
public class ZGLSmallClassChatFragment extends BaseFragment {

    private static final String TAG = ZGLSmallClassChatFragment.class.getSimpleName();

    private static final String INTENT_TYPE = "type";
    private static final int TYPE_PUBLIC = 1;
    private static final int TYPE_PRIVATE = 2;

    private ZGLScChatImplFragment mChatImplFragment;
    private OnEmptyViewClickListener mOnEmptyViewClickListener;
    OnChatImplClickListener mOnDetailViewClickListener;

    public static ZGLSmallClassChatFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Arguments are set only when args is non-null, so a null bundle leaves the fragment with no
     * arguments at all.
     */
    public static ZGLSmallClassChatFragment newInstance(Bundle args) {
        ZGLSmallClassChatFragment fragment = new ZGLSmallClassChatFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    public ZGLScChatImplFragment getChatImplFragment() {
        return mChatImplFragment;
    }

    /**
     * mChatImplFragment is assigned only in init, so calling this before init throws a
     * NullPointerException.
     */
    public ZGLInputView getInputView() {
        return mChatImplFragment.getInputView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_smallclass_chat;
    }

    @Override
    protected boolean setLoadAlways() {
        return false;
    }

    @Override
    protected void onInvisible() {
        // Passes the invisible state down so the child can react when this page is hidden.
        mChatImplFragment.onInvisible();
    }

    @Override
    protected void init(View view) {
        // The child is created from the layout, so it is found by id through the child fragment
        // manager, and the cast assumes the declared class.
        mChatImplFragment = (ZGLScChatImplFragment) getChildFragmentManager()
                .findFragmentById(R.id.chat_impl);
        // The field is read when the event fires, so a listener set later through
        // setOnChatImplClickListener still receives it, and a null listener just drops the event.
        mChatImplFragment.setOnDetailViewClickListener(new ZGLChatPmDetailView.OnDetailViewClickListener() {
            @Override
            public void onBack() {
                if (mOnDetailViewClickListener != null) {
                    mOnDetailViewClickListener.onBack();
                }
            }
        });
        // Empty-view clicks are forwarded in the same way; nothing happens while no listener is
        // set.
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
        // Returns the input view's own answer, so that view alone decides whether the back press
        // is consumed.
        return mChatImplFragment.getInputView().onBackPressed();
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener listener) {
        mOnEmptyViewClickListener = listener;
    }

    public interface OnEmptyViewClickListener {
        void onEmptyClick();
    }

    public interface OnChatImplClickListener {
        void onBack();
    }
}
