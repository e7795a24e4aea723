/*
 * Shows a live room's public chat and sends the student's own messages over MQTT. init builds the
 * list and adapter. onStart finds the input bar in an ancestor layout and routes its send action
 * to send. onEventBus appends each incoming chat row to the end. The landscape flag and the
 * teacher-only switch are pushed to the adapter whenever it exists, so the setters work before or
 * after init.
 */
package com.pelvavex.live.biz.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLInputView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 直播间互动（公聊）：收到的聊天（EventBus 16）逐条加到列表末尾；底部输入栏的发言由本页发出。
 */
public class ZGLLiveChatFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private ZGLMqttChatTypeAdapter mAdapter;
    /**
     * Kept so that setLand called before init still reaches the adapter created in init.
     */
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
        // The adapter starts from the global teacher-only switch; setTeacherOnly changes it
        // afterwards.
        mAdapter.setTeacherOnly(ZGLConstants.sSwitchChatTOnly);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 底部输入栏（本页所在布局里最近的 input_bar）的聊天输入框由本页发出：发到房间的聊天主题，
     * 大厅输入框（chat_public）在转播时发到主房间的聊天主题；自己的消息随订阅回到列表。
     */
    @Override
    public void onStart() {
        super.onStart();
        // Walks up from this fragment's root through each View ancestor and searches that
        // ancestor's subtree for input_bar. It stops at the first match that is a ZGLBCInputBar.
        // If no ancestor has one, no send listener is set.
        for (ViewParent p = getView() == null ? null : getView().getParent(); p instanceof View; p = p.getParent()) {
            View bar = ((View) p).findViewById(R.id.input_bar);
            if (bar instanceof ZGLBCInputBar) {
                // Each of the bar's two input views that exists sends through this fragment.
                for (int id : new int[]{R.id.inputview_1, R.id.inputview_2}) {
                    ZGLInputView input = bar.findViewById(id);
                    if (input != null) input.setOnSendListener(this::send);
                }
                break;
            }
        }
    }

    protected void send(ZGLEnumInputType type, String tag, List<ZGLMqttContentDataBean> content) {
        // Nothing is sent while the fragment has no activity. When the MQTT client is not
        // connected, only a toast is shown.
        if (getActivity() == null) return;
        ZGLMqttManager mqtt = ZGLMqttManager.getInstance(getActivity());
        if (!mqtt.isConnected()) {
            CommonUtils.showToast(getActivity(), R.string.net_off);
            return;
        }
        Intent intent = getActivity().getIntent();
        // Sender name and uid come from the hosting activity's intent extras. The time is the
        // local clock formatted with the US locale. The role is fixed to student, and the room is
        // the global current room number.
        ZGLMqttChatBean bean = new ZGLMqttChatBean(intent.getStringExtra("intent_nickname"),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()), "student", content, null,
                intent.getStringExtra("intent_uid"), ZGLConstants.sCurRoomNum, null);
        // Messages tagged chat_public go to the public chat topic when the client has one. Any
        // other tag, or a missing public topic, falls back to the room's chat topic.
        String topic = "chat_public".equals(tag) && mqtt.getTopicPublicChat() != null ? mqtt.getTopicPublicChat() : mqtt.getTopicChat();
        mqtt.publish(topic, ZGLParseUtils.parseToJson(bean));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        // Only event code 16 carrying a ZGLMqttChatMulTypeBean is handled, and only once init has
        // created the adapter. Each such row is appended and the list scrolls to the new last row.
        if (eventBusCenter.getEvenCode() == 16 && eventBusCenter.getData() instanceof ZGLMqttChatMulTypeBean && mAdapter != null) {
            mAdapter.addAllLast(Collections.singletonList((ZGLMqttChatMulTypeBean) eventBusCenter.getData()));
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    public void setTeacherOnly(boolean teacherOnly) {
        // Has no effect before init, because init reads the global switch itself.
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
