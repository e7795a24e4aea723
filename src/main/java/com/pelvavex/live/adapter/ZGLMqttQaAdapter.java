/*
 * Shows a numbered list of live-session questions, each with the answers to it nested inside a
 * second RecyclerView. Rows come from BaseRecyclerViewAdapter's list. add() merges incoming MQTT
 * chat beans into that list: a question becomes a new row, and an answer is attached to the
 * question whose id matches. bindItemViewHolder splits each stored answer into display pieces and
 * hands them to a fresh ZGLMqttQaAnswersAdapter. Taps on a title, or touches on the nested answer
 * list, post event code 41 through EventBusUtil.
 */
package com.pelvavex.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.bean.ZGLLiveQABean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLMqttQAChatBean;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.util.ZGLSpanUtils;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLChatImageViewWrapper;
import com.pelvavex.live.view.ZGLLinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

public class ZGLMqttQaAdapter extends BaseRecyclerViewAdapter<ZGLLiveQABean> {

    /**
     * Reassigned on every bind, so it holds the image view of whichever row was bound last.
     */
    private ZGLChatImageViewWrapper mChatImageViewWrapper;
    /**
     * Replaced by a new nested adapter each time a row with answers is bound; onDestroy reaches
     * the image wrapper through it.
     */
    private ZGLMqttQaAnswersAdapter mAskAdapter;

    public ZGLMqttQaAdapter(Context context) {
        super(context);
    }

    public ZGLMqttQaAdapter(Context context, List list) {
        super(context, list);

    }

    /**
     * Releases the image wrappers kept from the latest binds. Each null check covers the case
     * where no row, or no answered row, has been bound yet.
     */
    public void onDestroy() {
        if (mChatImageViewWrapper != null) {
            mChatImageViewWrapper.onDestroy();
        }
        if (mAskAdapter != null && mAskAdapter.getChatImageViewWrapper() != null) {
            mAskAdapter.getChatImageViewWrapper().onDestroy();
        }
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_mqtt_ask;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil helper, int position) {
        TextView titleTV = helper.getTextView(R.id.tv_title);
        TextView contentTV = helper.getTextView(R.id.tv_text);
        RecyclerView recyclerView = (RecyclerView) helper.get(R.id.recycler_view);
        FrameLayout frameLayout = (FrameLayout) helper.get(R.id.container_rv);
        View lineView = helper.get(R.id.view_item_q_a_line);
        mChatImageViewWrapper = (ZGLChatImageViewWrapper) helper.get(R.id.iv_content);
        ZGLLiveQABean bean = getItem(position);
        // The divider is hidden on every row of this list.
        lineView.setVisibility(View.GONE);
        // LinkMovementMethod lets link spans in the processed question text respond to taps,
        // alongside the whole-view click listener below.
        titleTV.setMovementMethod(LinkMovementMethod.getInstance());
        titleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.sendEvent(new EventBusCenter<>(41));
            }
        });
        ZGLSpanUtils spanUtils = new ZGLSpanUtils(mContext);
        // Numbering is 1-based, so the item at position 2 is titled "3." followed by the question
        // text that ZGLMqttMsgProcessor built in QA mode.
        spanUtils.append(String.valueOf(position + 1)).append(".").append(ZGLMqttMsgProcessor.getInstance(mContext).content(bean.question).mqttType(ZGLEnumMqttType.QA).build());
        titleTV.setText(spanUtils.create());
        // An empty questioner gives a leading space before the time, for example " 10:05".
        contentTV.setText(String.format("%s %s", ValidateUtils.isEmpty(bean.questioner) ? "" : bean.questioner, bean.question_time));
        // With no answers, the adapter is detached and the container hidden, so a recycled row
        // cannot keep showing the answers of an earlier question.
        if (bean.answer == null || bean.answer.size() == 0) {
            recyclerView.setAdapter(null);
            frameLayout.setVisibility(View.GONE);
        } else {
            //适配器
            ZGLLinearLayoutManagerWrapper manager = new ZGLLinearLayoutManagerWrapper(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            List<ZGLLiveQABean.AnswerBean> answersTemp = new ArrayList<>();
            for (ZGLLiveQABean.AnswerBean answerBean : bean.answer) {
                // One stored answer may turn into several content lists. An answer that yields 3
                // lists becomes 3 rows, each sharing the original privateX, answer_created and
                // teacher.
                List<List<ZGLMqttContentDataBean>> answerEntitys = ZGLUtils.convertChatBean2MultiContentDataList(answerBean.answer);
                for (int i = 0; i < answerEntitys.size(); i++) {
                    ZGLLiveQABean.AnswerBean answerBean1 = new ZGLLiveQABean.AnswerBean(answerEntitys.get(i), answerBean.privateX, answerBean.answer_created, answerBean.teacher);
                    answersTemp.add(answerBean1);
                }
            }
            mAskAdapter = new ZGLMqttQaAnswersAdapter(mContext, answersTemp);
            recyclerView.setAdapter(mAskAdapter);
            // Returning false leaves the touch to the RecyclerView, so scrolling and child clicks
            // still work after event 41 is posted on ACTION_DOWN.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        EventBusUtil.sendEvent(new EventBusCenter<>(41));
                    }
                    return false;
                }
            });
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Answers and questions take different paths, chosen by isAnswer().
     */
    public void add(ZGLMqttQAChatBean data) {
        if (data.isAnswer()) {
            // An answer that arrives while the list is empty, or that matches no question id in
            // the loop, is dropped without any change.
            if (getList().isEmpty()) {
                return;
            }
            for (int i = 0; i < getList().size(); i++) {
                ZGLLiveQABean bean = getList().get(i);
                if (data.question_id.equals(bean.id)) {
                    if (bean.answer == null) {
                        bean.answer = new ArrayList();
                    }
                    ZGLLiveQABean.AnswerBean answerBean = new ZGLLiveQABean.AnswerBean(data.content, data.status, data.time, data.nickname);
                    // Whether an answer counts as already present depends on AnswerBean's equals.
                    // Only a real addition triggers notifyItemChanged, which rebinds the row and
                    // rebuilds its nested adapter.
                    if (!bean.answer.contains(answerBean)) {
                        bean.answer.add(answerBean);
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        } else {
            // A new question starts with a null answer list and is appended at the end, so its
            // index is size minus one after the add.
            ZGLLiveQABean bean = new ZGLLiveQABean(data.id, data.nickname, data.content, data.time, null);
            if (!getList().contains(bean)) {
                getList().add(bean);
                notifyItemInserted(getList().size() - 1);
            }
        }
    }
}
