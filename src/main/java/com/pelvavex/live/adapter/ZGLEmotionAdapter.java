/*
 * Shows emotion images by name, plus one extra item at the end that shows a delete icon, and turns
 * taps into EventBus events. getItemCount adds one to the base count, so the last position is the
 * delete slot. Every other position loads its bitmap from the ZGLMqttMsgProcessor singleton by
 * name. A tap sends event code 10001 from the delete slot and code 10000 with the name from any
 * other position. Each tap is wrapped so ViewOnClickAspect receives its join point.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZGLEmotionAdapter extends BaseRecyclerViewAdapter<String> {

    // join point of the item click listener's onClick
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        Factory factory = new Factory("ZGLEmotionAdapter.java", ZGLEmotionAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.live.adapter.ZGLEmotionAdapter$1", "android.view.View", "view", "", "void"), 61);
    }

    public ZGLEmotionAdapter(Context context) {
        super(context);
    }

    public ZGLEmotionAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_emotion;
    }

    @Override
    public int getItemCount() {
        // With 5 names this returns 6, so positions 0–4 are emotions and 5 is delete. An empty
        // list still yields the delete item.
        return getBasicItemCount() + 1;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil holder, final int position) {
        ImageView ivEmotion = (ImageView) holder.get(R.id.iv_emotion);
        final String emotionName;
        // emotionName is final so the click listener can capture it, and it stays null for the
        // delete slot.
        if (position == getItemCount() - 1) {
            emotionName = null;
            ivEmotion.setImageResource(R.mipmap.zgl_ic_emotion_del);

        } else {
            emotionName = getItem(position);
            ivEmotion.setImageBitmap(ZGLMqttMsgProcessor.getInstance(mContext).getBitmap(emotionName));
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                try {
                    // The last index is worked out again when the tap happens, from the item count
                    // at that moment rather than at bind time.
                    if (position == getItemCount() - 1) {
                        EventBusUtil.sendEvent(new EventBusCenter(10001));
                    } else {
                        EventBusUtil.sendEvent(new EventBusCenter(10000, emotionName));
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                }
            }
        });
    }
}
