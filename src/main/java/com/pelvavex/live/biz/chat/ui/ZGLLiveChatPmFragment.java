/*
 * Holds a private conversation with one peer chosen through setToId. Choosing a peer clears the
 * list and loads that peer's history over HTTP; the reply is shown and its newest message is
 * marked read. Sending posts over HTTP and, on success, appends a local copy built from the reply
 * and the activity's intent extras. Each async reply compares the peer captured when the request
 * was made with the current mToId, so replies meant for a previous peer are dropped.
 */
package com.pelvavex.live.biz.chat.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.EventBusCenter;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLMqttPmBean;
import com.pelvavex.live.bean.ZGLPmPostBean;
import com.pelvavex.live.bean.ZGLPostResultBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.view.ZGLInputView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 直播间私聊某位老师：对方 id 与底部输入框（输入框可被横屏页借走，用完 backInputView 还回）；
 * 打开时取历史消息（get_message_history）并标为已读（set_message_status），发出的消息
 * （post_message）与老师经 MQTT 发来的（EventBus 120）加到列表末尾。
 */
public class ZGLLiveChatPmFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private ZGLMqttChatTypeAdapter mAdapter;
    private FrameLayout mInputContainer;
    private ZGLInputView mInputView;
    /**
     * The peer's id, null until setToId. While it is empty, sending does nothing and incoming
     * events are ignored.
     */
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
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ZGLMqttChatTypeAdapter(getActivity());
        mAdapter.setTypeInfo(true, false);
        mRecyclerView.setAdapter(mAdapter);
        // Only the content is used; the input type and tag reported by the input view are ignored.
        mInputView.setOnSendListener((type, tag, content) -> send(content));
        // Covers setToId being called before init, when there was no adapter yet to load history
        // into.
        if (mToId != null) getHistory();
    }

    /**
     * Turns each record into a live chat row, using its numeric id as the message id string. Rows
     * are appended in the given order and the list scrolls to the last row.
     */
    private void show(List<ZGLMqttPmBean> list) {
        List<ZGLMqttChatMulTypeBean> rows = new ArrayList<>();
        for (ZGLMqttPmBean pm : list) {
            rows.add(new ZGLMqttChatMulTypeBean(ZGLMqttChatTypeAdapter.TYPE_CHAT_LIVE, new ZGLMqttChatBean(pm.msg_from_name, pm.send_time,
                    pm.msg_from_role, pm.content, String.valueOf(pm.id), pm.msg_from, pm.room_num, null)));
        }
        mAdapter.addAllLast(rows);
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void getHistory() {
        // Captures the peer so the reply can be checked against mToId, which may have changed by
        // the time the reply arrives.
        final String toId = mToId;
        // Clears the old conversation before the request, so a previous peer's messages do not
        // stay visible while the history loads.
        mAdapter.clear();
        ZGLRetrofitManager.getInstance(getActivity()).getChatPmHistory(toId, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<List<ZGLMqttPmBean>>(getActivity()) {
                    @Override
                    public void onResponse(List<ZGLMqttPmBean> data) {
                        // Drops the reply when the adapter is gone, the body is null, or the user
                        // has switched peers in the meantime.
                        if (mAdapter == null || data == null || !TextUtils.equals(toId, mToId)) return;
                        show(data);
                        // The last element's id is sent as the read mark; for example, ids 5, 8,
                        // 12 send "12". An empty history sends nothing.
                        if (!data.isEmpty()) setRead(toId, String.valueOf(data.get(data.size() - 1).id));
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        return true;
                    }
                });
    }

    /**
     * The reply and any error are ignored; nothing is shown to the user.
     */
    private void setRead(String toId, String lastId) {
        ZGLRetrofitManager.getInstance(getActivity()).postChatPmRead(toId, lastId)
                .subscribe(new ZGLProgressSubscriberCoupon<Object>(getActivity()) {
                    @Override
                    public void onResponse(Object data) {
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        return true;
                    }
                });
    }

    private void send(final List<ZGLMqttContentDataBean> content) {
        // Sending needs a chosen peer and an attached activity.
        if (TextUtils.isEmpty(mToId) || getActivity() == null) return;
        final String toId = mToId;
        // The content list is serialized to JSON and posted with the peer id and the global
        // current room number.
        ZGLRetrofitManager.getInstance(getActivity()).postChatPmMsg(new ZGLPmPostBean(toId, ZGLParseUtils.parseToJson(content), ZGLConstants.sCurRoomNum))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLPostResultBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLPostResultBean data) {
                        // The local copy is built only if the activity is present and the same
                        // peer is still selected.
                        if (mAdapter == null || data == null || getActivity() == null || !TextUtils.equals(toId, mToId)) return;
                        ZGLMqttPmBean pm = new ZGLMqttPmBean();
                        pm.id = data.id;
                        pm.send_time = data.send_time;
                        // Labelled with the student's own uid and nickname from the intent extras
                        // and the fixed student role. The id and send time come from the server
                        // reply.
                        pm.msg_from = getActivity().getIntent().getStringExtra("intent_uid");
                        pm.msg_from_name = getActivity().getIntent().getStringExtra("intent_nickname");
                        pm.msg_from_role = "student";
                        pm.content = content;
                        show(Collections.singletonList(pm));
                    }
                });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /** 老师发来的私聊（EventBus 120）：是当前对方的就加到列表并标为已读 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        if (eventBusCenter.getEvenCode() != 120 || !(eventBusCenter.getData() instanceof ZGLMqttPmBean) || mAdapter == null) return;
        ZGLMqttPmBean pm = (ZGLMqttPmBean) eventBusCenter.getData();
        // Only messages whose sender equals the current peer are shown; messages from anyone else
        // are skipped here.
        if (TextUtils.isEmpty(mToId) || !mToId.equals(pm.msg_from)) return;
        show(Collections.singletonList(pm));
        // Each shown message moves the read mark to its own id.
        setRead(mToId, String.valueOf(pm.id));
    }

    public void setPm() {
        mIsPm = true;
    }

    public void setToId(String toId) {
        mToId = toId;
        if (mInputView != null) mInputView.setTAG(toId);
        // Reloads history only after init; before init, init itself does the load.
        if (mAdapter != null) getHistory();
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
        // Returns early when there is no view or container, or when the view is already in place.
        // Otherwise the view is removed from its current parent first, because a View can have
        // only one parent. It is then added back and becomes this page's input view again.
        if (view == null || mInputContainer == null || view.getParent() == mInputContainer) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        mInputContainer.addView(view);
        mInputView = view;
    }
}
