/*
 * Binds one outgoing private-chat message into a row inflated from item_chat_send_pm. The
 * constructor looks up the child views, attaches long-press handlers, and keeps the parent's
 * context and the adapter's listener. setData then fills the row from one MessageInfo and the
 * message after it in the list. It decides whether the timestamp shows and loads the avatar. By
 * file type it shows either emoji-rendered, linkified text or a thumbnail, and by send state it
 * toggles the progress spinner and the resend icon. Taps and long presses go to the adapter's
 * listener with the position read from the row's tag, and resend taps are posted on the event bus.
 */
package com.pelvavex.live.imkit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.ButtonUtils;
import com.pelvavex.live.imkit.util.DateUtils;
import com.pelvavex.live.imkit.util.KitConstants;
import com.pelvavex.live.imkit.view.CircleImageView;
import com.pelvavex.live.imkit.view.RoundImageView;
import com.pelvavex.live.imkit.view.emotion.EmojiSpanBuilder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PmChatSendViewHolder extends BaseViewHolder<MessageInfo> {


    TextView chatItemDate;
    CircleImageView chatItemHeader;
    TextView chatItemContentText;
    ImageView chatItemFail;
    ProgressBar chatItemProgress;
    RoundImageView chatItemImage;
    LinearLayout chatItemLayoutContent;

    private Context mContext;
    private PmChatAdapter.onItemClickListener onItemClickListener;


    public PmChatSendViewHolder(ViewGroup parent, PmChatAdapter.onItemClickListener onItemClickListener) {
        // Inflating with attachToRoot false lets the list container add the row itself, while the
        // parent still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_pm, parent, false));
        findViewByIds(itemView);
        // This must follow findViewByIds because it sets listeners on the looked-up views.
        // Assigning onItemClickListener afterwards still works, because the handlers read that
        // field only when a long press happens.
        setItemLongClick();
        mContext = parent.getContext();
        this.onItemClickListener = onItemClickListener;
    }

    private void findViewByIds(View itemView) {
        chatItemDate = itemView.findViewById(R.id.chat_item_date);
        chatItemHeader = itemView.findViewById(R.id.chat_item_header);
        chatItemContentText = itemView.findViewById(R.id.chat_item_content_text);
        chatItemFail = itemView.findViewById(R.id.chat_item_fail);
        chatItemProgress = itemView.findViewById(R.id.chat_item_progress);
        chatItemLayoutContent = itemView.findViewById(R.id.chat_item_layout_content);
        chatItemImage = itemView.findViewById(R.id.chat_item_content_image);
    }

    @Override
    public void setData(MessageInfo messageInfo, int position, List<MessageInfo> messageInfoList) {
        // A null message leaves the row showing whatever an earlier bind put there.
        if (messageInfo == null) {
            return;
        }

        //根据状态显示或者隐藏时间
        chatItemDate.setText(messageInfo.getTime() == null ? "" : messageInfo.getTime());
        // The first setText clears stale text from a reused row when the time is null. A present
        // time is overwritten below with the formatted value, so it must be a numeric timestamp or
        // Long.parseLong throws NumberFormatException.
        if (messageInfo.getTime() == null) {
            chatItemDate.setVisibility(View.GONE);
        } else {
            chatItemDate.setText(DateUtils.formatTime(Long.parseLong(messageInfo.getTime())));//时间戳转时间
            if (position == messageInfoList.size() - 1) { //最后一个显示时间
                // The last row hides its time only when it has neither text content nor a big
                // image URL.
                if (messageInfo.getContent() == null && TextUtils.isEmpty(messageInfo.getBigImageUrl())) {
                    chatItemDate.setVisibility(View.GONE);
                } else {
                    chatItemDate.setVisibility(View.VISIBLE);
                }
            } else {
                //下一个时间与当前时间 三分钟以内隐藏
                int next = position + 1;
                if (next < messageInfoList.size()) {
                    // If the next message has no time, this row's time is shown; otherwise
                    // DateUtils.isShowChatTime decides from the two timestamps.
                    MessageInfo nextMsg = messageInfoList.get(next);
                    // The next message's time, when present, must also be numeric. The threshold is 60 * 3 = 180
                    // for a three-minute gap.
                    if (nextMsg.getTime() == null || DateUtils.isShowChatTime(Long.parseLong(messageInfo.getTime()), Long.parseLong(nextMsg.getTime()), (60 * 3))) {
                        chatItemDate.setVisibility(View.VISIBLE);
                    } else {
                        chatItemDate.setVisibility(View.GONE);
                    }
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            }
        }

        // Glide shows the ic_teacher placeholder until the avatar loads.
        Glide.with(mContext)
                .load(messageInfo.getHeader())
                .placeholder(R.mipmap.ic_teacher)
                .into(chatItemHeader);
        //设置重发按钮点击
        chatItemFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick, keyed by the view id, drops rapid repeat taps. The message is
                // read from the list at tap time using the position captured during this bind,
                // then posted as an EventBusCenter with code 1903.
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo msgInfo = messageInfoList.get(position);
                    EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1903, msgInfo));
                }
            }
        });
        //显示消息
        //根据消息类型显示不同的内容
        String type = messageInfo.getFileType();
        // fileType must not be null, because a switch on a null String throws
        // NullPointerException. Any value other than text or image hides the whole content area.
        switch (type) {
            case "text":
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemContentText.setText(EmojiSpanBuilder.buildEmotionSpannable(mContext, messageInfo.getContent()));
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemImage.setVisibility(View.GONE);
                chatItemContentText.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                //自己添加链接解析
                Pattern pattern = Pattern.compile(KitConstants.URL_REGEX);
                Linkify.addLinks(chatItemContentText, pattern, "", null, new Linkify.TransformFilter() {
                    @Override
                    public String transformUrl(Matcher match, String url) {
                        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("ftp://")) {
                            return "http://" + url;
                        }
                        return url;
                    }
                });
                break;
            case "image":
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemImage.setVisibility(View.VISIBLE);
                chatItemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter must have stored an Integer position as itemView's tag, or
                        // this cast fails on tap.
                        onItemClickListener.onImageClick(chatItemImage, (Integer) itemView.getTag());
                    }
                });
                chatItemContentText.setVisibility(View.GONE);
                // The thumbnail is requested at a fixed size of 120 by 160 dp. dontAnimate turns
                // off the transition animation when the image appears.
                Glide.with(mContext)
                        .load(messageInfo.getThumbUrl())
                        .dontAnimate()
                        .override(CommonUtils.dp2px(mContext, 120.0f), CommonUtils.dp2px(mContext, 160.0f))
                        .into(chatItemImage);
                break;
            default:
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                break;
        }
        //根据发送状态显示进度条
        int status = messageInfo.getSendState();
        // Send states other than 3, 4 and 5 leave the spinner and the resend icon as a previous
        // bind of this holder left them.
        switch (status) {
            //发送中
            case 3:
                chatItemProgress.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
                break;
            //发送失败
            case 4:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.VISIBLE);
                break;
            //发送成功
            case 5:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sizes the image view from a bitmap, using 120 dp in pixels as the base length. If both sides
     * exceed the base, the raw pixel size is used. Otherwise the longer side is set to the base,
     * and the other side follows the aspect ratio with a floor of 100 px. With a base of 360 px, a
     * 200 by 100 bitmap gives 360 by 180. A 50 by 200 bitmap gives scale 0.25, height 360 and
     * width 90, which is raised to 100.
     */
    private void setLayoutParam(Bitmap bitmap, ImageView mImageView) {
        float radio = 0;
        float width = 0;
        float height = 0;

        radio = CommonUtils.dp2px(mContext, 120.0f);
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        if (radio <= 0) {
            return;
        }
        //宽高都大于基准长度 则按原尺寸显示
        if ((width > radio) && (height > radio)) {
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            layoutParams.height = (int) height;
            layoutParams.width = (int) width;
            mImageView.setLayoutParams(layoutParams);
        } else {//否则 按比例计算尺寸
            float sureWidth = 0;
            float sureHeight = 0;
            float scale = width / height;
            //如果是横图 根据宽度定
            if (scale > 1) {
                sureWidth = radio;
                sureHeight = sureWidth / scale;
                if (sureHeight < 100) {
                    sureHeight = 100;
                }
            } else {//如果是竖图或正方形 根据高度定
                sureHeight = radio;
                sureWidth = sureHeight * scale;
                if (sureWidth < 100) {
                    sureWidth = 100;
                }
            }
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            layoutParams.height = (int) sureHeight;
            layoutParams.width = (int) sureWidth;
            mImageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Changes and reapplies the view's current layout params, so the view must already have them,
     * as an inflated child of a parent does.
     */
    public void setLayoutParam(int width, int height, ImageView mImageView) {
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        mImageView.setLayoutParams(layoutParams);
    }

    /**
     * Each handler returns true, which consumes the long press so no click follows. The text view
     * has its own handler, so a long press on the text reports onLongClickText rather than
     * onLongClickItem.
     */
    public void setItemLongClick() {
        chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickText(v, (Integer) itemView.getTag());
                return true;
            }
        });
        chatItemLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (Integer) itemView.getTag());
                return true;
            }
        });

    }
}
