/*
 * Extends the room chat fragment with the classroom's own layout, an input view whose send action
 * calls the inherited send, and a back button that closes the panel and keyboard before notifying
 * the listener set by the host.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.view.View;

import com.pelvavex.live.R;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLInputView;

/**
 * 小班课的公聊：房间聊天（ZGLLiveChatFragment：EventBus 16 的聊天行，发言发到房间的聊天主题），
 * 带自己的输入框与返回键（收起聊天）。
 */
public class ZGLScChatImplFragment extends ZGLLiveChatFragment {
    private ZGLInputView mInputView;
    /**
     * Optional; back still closes the panel and keyboard when it is unset.
     */
    private ZGLChatPmDetailView.OnDetailViewClickListener mOnDetailViewClickListener;

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_sc_chat_impl;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        mInputView = view.findViewById(R.id.input_view);
        mInputView.setOnSendListener(this::send);
        view.findViewById(R.id.container_back).setOnClickListener(v -> {
            mInputView.hidePanelAndKeyboard();
            if (mOnDetailViewClickListener != null) mOnDetailViewClickListener.onBack();
        });
    }

    public ZGLInputView getInputView() {
        return mInputView;
    }

    @Override
    public void onInvisible() {
        // Leaving view also closes the panel and keyboard so they do not stay open over the
        // classroom.
        mInputView.hidePanelAndKeyboard();
    }

    public void setOnDetailViewClickListener(ZGLChatPmDetailView.OnDetailViewClickListener listener) {
        mOnDetailViewClickListener = listener;
    }
}
