/*
 * Binds a single answer row inside a question row of ZGLMqttQaAdapter. The text is built by
 * ZGLMqttMsgProcessor, with the teacher and creation time shown below it. If the processor reports
 * an image, the row's image wrapper is shown and loads the URL. Taps on the text post event code
 * 41.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLLiveQABean;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.view.ZGLChatImageViewWrapper;

import java.util.List;

public class ZGLMqttQaAnswersAdapter extends BaseRecyclerViewAdapter<ZGLLiveQABean.AnswerBean> {

    /**
     * Overwritten on each bind, so it refers to the image view of the row bound most recently;
     * ZGLMqttQaAdapter reads it through the getter to release it.
     */
    private ZGLChatImageViewWrapper mChatImageViewWrapper;

    public ZGLMqttQaAnswersAdapter(Context context) {
        super(context);
    }

    public ZGLMqttQaAnswersAdapter(Context context, List list) {
        super(context, list);
    }

    public ZGLChatImageViewWrapper getChatImageViewWrapper() {
        return mChatImageViewWrapper;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_q_a;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil helper, int position) {
        TextView titleTV = helper.getTextView(R.id.tv_title);
        TextView contentTV = helper.getTextView(R.id.tv_text);
        mChatImageViewWrapper = (ZGLChatImageViewWrapper) helper.get(R.id.iv_content);
        // Hidden first because rows are recycled. It only becomes visible again if this answer's
        // content reports an image.
        mChatImageViewWrapper.setVisibility(View.GONE);
        ZGLLiveQABean.AnswerBean bean = getItem(position);
        titleTV.setMovementMethod(LinkMovementMethod.getInstance());
        titleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.sendEvent(new EventBusCenter<>(41));
            }
        });
        // The listener writes to the field rather than a local, so an image reported later targets
        // whichever row was bound last at that moment.
        titleTV.setText(ZGLMqttMsgProcessor.getInstance(mContext).content(bean.answer).imageListener(new ZGLMqttMsgProcessor.OnImageDataListener() {
            @Override
            public void onImage(String url, int width, int height) {
                mChatImageViewWrapper.setVisibility(View.VISIBLE);
                mChatImageViewWrapper.loadUrl(url);
            }
        }).build());
        // Shows the teacher and the creation time separated by a space.
        contentTV.setText(String.format("%s %s", bean.teacher, bean.answer_created));
    }
}
