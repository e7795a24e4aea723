package com.pelvavex.live.biz.chat.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jyall.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.view.ZGLInputView;

/**
 * 直播间私聊某位老师：对方 id 与底部输入框（输入框可被横屏页借走，用完 backInputView 还回）。
 */
public class ZGLLiveChatPmFragment extends BaseFragment {
    private FrameLayout mInputContainer;
    private ZGLInputView mInputView;
    private String mToId;
    private boolean mIsPm;

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_live_chat_pm;
    }

    @Override
    protected void init(View view) {
        mInputContainer = view.findViewById(R.id.fl_input);
        mInputView = view.findViewById(R.id.input_view);
    }

    public void setPm() {
        mIsPm = true;
    }

    public void setToId(String toId) {
        mToId = toId;
        if (mInputView != null) mInputView.setTAG(toId);
    }

    public String getToId() {
        return mToId;
    }

    public ZGLInputView getInputView() {
        return mInputView;
    }

    /**
     * 取回借出的输入框，放回本页底部。
     */
    public void backInputView(ZGLInputView view) {
        if (view == null || mInputContainer == null || view.getParent() == mInputContainer) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        mInputContainer.addView(view);
        mInputView = view;
    }
}
