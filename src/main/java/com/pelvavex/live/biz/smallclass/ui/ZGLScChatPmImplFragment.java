/*
 * Private conversation with one teacher: reuses the public chat's layout, takes its title and
 * target from setPmBean, and its back button closes the input before the host returns to the
 * teacher list.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.view.View;
import android.widget.TextView;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatPmFragment;
import com.pelvavex.live.view.ZGLChatPmDetailView;

/**
 * 小班课的私聊：与所选老师的对话（ZGLLiveChatPmFragment），标题为老师昵称，返回键回到老师列表。
 */
public class ZGLScChatPmImplFragment extends ZGLLiveChatPmFragment {
    private TextView mTvTitle;
    private ZGLChatPmDetailView.OnDetailViewClickListener mOnDetailViewClickListener;

    @Override
    protected int getContentViewId() {
        // Same layout as the public chat, which supplies tv_title and container_back.
        return R.layout.zgl_fragment_sc_chat_impl;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.container_back).setOnClickListener(v -> {
            getInputView().hidePanelAndKeyboard();
            if (mOnDetailViewClickListener != null) mOnDetailViewClickListener.onBack();
        });
    }

    @Override
    public void onInvisible() {
        getInputView().hidePanelAndKeyboard();
    }

    public void setOnDetailViewClickListener(ZGLChatPmDetailView.OnDetailViewClickListener listener) {
        mOnDetailViewClickListener = listener;
    }

    /** 对方老师；null（尚未选）时不变 */
    public void setPmBean(ZGLTeacherListBean bean) {
        if (bean == null) return;
        mTvTitle.setText(bean.nickname);
        // Needs init to have run, since mTvTitle is found there; setToId receives the teacher's
        // uuid.
        setToId(bean.uuid);
    }
}
