/*
 * Shows announcements, each as selectable text or an image, grouped by creation time. If the next
 * row has the same non-empty create_time, this row's divider and footer are hidden, so only the
 * last row of such a run shows "nickname time". ZGLMqttMsgProcessor builds the content using the
 * current mqtt type. If it reports an image, the image wrapper replaces the text. Text matching
 * ZGLConstants.URL_REGEX is then made into links. setEnumMqttType and addAllPre both redraw the
 * whole list.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.view.ZGLChatImageViewWrapper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZGLLiveAnnounceAdapter extends BaseRecyclerViewAdapter<ZGLAnnounceBean> {

    private ZGLEnumMqttType mEnumMqttType = ZGLEnumMqttType.ANNOUNCE;
    public ZGLLiveAnnounceAdapter(Context context) {
        super(context);
    }

    public ZGLLiveAnnounceAdapter(Context context, List<ZGLAnnounceBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_live_announce;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil holder, int position) {
        final TextView tvContent = holder.getTextView(R.id.tv_content);
        final TextView tvBottom = holder.getTextView(R.id.tv_bottom);
        final ZGLChatImageViewWrapper ivWrapper = (ZGLChatImageViewWrapper) holder.get(R.id.iv_content);
        View viewLine = holder.get(R.id.view_line);

        ZGLAnnounceBean bean = getItem(position);
        // Footer and divider are made visible again on every bind because recycled views may still
        // have them hidden.
        tvBottom.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        String str = bean.create_time;
        //设置显示头与底部规则
        if (position < getItemCount() - 1) {
            ZGLAnnounceBean item = getItem(position + 1);
            if ((!ValidateUtils.isEmpty(item.create_time)) && item.create_time.equals(bean.create_time)) {
                viewLine.setVisibility(View.GONE);
                tvBottom.setVisibility(View.GONE);
                str = "";
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }
        //设置显示信内容
        ivWrapper.setVisibility(View.GONE);
        tvContent.setTextIsSelectable(true);
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(ZGLMqttMsgProcessor
                .getInstance(mContext)
                .content(bean.content)
                .mqttType(mEnumMqttType)
                .createdTimeColor(mContext.getResources().getColor(R.color.color_99999a))
                .imageListener(new ZGLMqttMsgProcessor.OnImageDataListener() {
                    @Override
                    public void onImage(String url, int position, int count) {
                        ivWrapper.setVisibility(View.VISIBLE);
                        ivWrapper.loadUrl(url);
                        tvContent.setVisibility(View.GONE);
                    }
                })
                .build());
        // The footer text is set even when the footer is hidden, and a hidden row's time part is
        // empty.
        tvBottom.setText(String.format("%s %s", bean.nickname, str));

        Linkify.addLinks(tvContent, Pattern.compile(ZGLConstants.URL_REGEX), "",
                null, new Linkify.TransformFilter() {
                    @Override
                    public String transformUrl(Matcher match, String url) {
                        if (url.startsWith("http://") || url.startsWith("https://")
                                || url.startsWith("ftp://")) {

                        } else {
                            url = "http://" + url;
                        }
                        return url;
                    }
                });
    }

    public void setEnumMqttType(ZGLEnumMqttType enumMqttType) {
        this.mEnumMqttType = enumMqttType;
        // Every row is rebound so already visible content is rebuilt with the new mqtt type.
        notifyDataSetChanged();
    }

    public void addAllPre(List<ZGLAnnounceBean> list) {
        // The new items go in ahead of the current ones, and one full redraw follows.
        mList.addAll(0, list);
        this.notifyDataSetChanged();
    }
}
