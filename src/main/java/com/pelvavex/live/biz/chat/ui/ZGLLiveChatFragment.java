package com.pelvavex.live.biz.chat.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.EventBusCenter;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.util.ZGLConstants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;

/**
 * 直播间互动（公聊）：收到的聊天（EventBus 16）逐条加到列表末尾。
 */
public class ZGLLiveChatFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private ZGLMqttChatTypeAdapter mAdapter;
    private boolean mIsLand;

    public static ZGLLiveChatFragment newInstance(Bundle bundle) {
        ZGLLiveChatFragment fragment = new ZGLLiveChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_live_chat;
    }

    @Override
    protected void init(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ZGLMqttChatTypeAdapter(getActivity());
        mAdapter.setTypeInfo(true, false);
        mAdapter.setLand(mIsLand);
        mAdapter.setTeacherOnly(ZGLConstants.sSwitchChatTOnly);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        if (eventBusCenter.getEvenCode() == 16 && eventBusCenter.getData() instanceof ZGLMqttChatMulTypeBean && mAdapter != null) {
            mAdapter.addAllLast(Collections.singletonList((ZGLMqttChatMulTypeBean) eventBusCenter.getData()));
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    public void setTeacherOnly(boolean teacherOnly) {
        if (mAdapter != null) {
            mAdapter.setTeacherOnly(teacherOnly);
        }
    }

    public void setLand() {
        mIsLand = true;
        if (mAdapter != null) mAdapter.setLand(true);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
