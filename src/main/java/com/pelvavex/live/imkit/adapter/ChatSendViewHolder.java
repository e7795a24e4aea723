/*
 * Binds one message the user sent into a row inflated from item_chat_send_2, showing it as text,
 * an image or a file card depending on the message's file type. The constructor inflates the row,
 * caches every child view, installs the long-click handlers once and stores the adapter's
 * listener. setData then runs on each bind to set the timestamp, avatar, resend buttons, send
 * spinner and download overlay. The click handlers cast itemView's tag to Integer when tapped, so
 * that tag must hold an Integer by then. Resend taps post an EventBusCenter event with code 1803
 * that carries the message.
 */
package com.pelvavex.live.imkit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.ButtonUtils;
import com.pelvavex.live.imkit.util.DateUtils;
import com.pelvavex.live.imkit.view.CircleImageView;
import com.pelvavex.live.imkit.view.OIMFileLoadingView;
import com.pelvavex.live.imkit.view.RoundImageView;
import com.pelvavex.live.imkit.view.ZGLLinkTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己发送的消息
 */
public class ChatSendViewHolder extends BaseViewHolder<MessageInfo> {

    private Context mContext;
    TextView chatItemDate;
    CircleImageView chatItemHeader;

    ZGLLinkTextView chatItemContentText;
    ImageView chatItemFail, chatItemFailFile;
    OIMFileLoadingView chatItemPercent;
    ProgressBar chatItemProgress, chatItemProgressFile;
    private ChatAdapter.onItemClickListener onItemClickListener;
    LinearLayout chatItemLayoutContentNormal;
    RoundImageView chatItemImage;
    LinearLayout chatItemLayoutContentFile;
    TextView chatItemFileSize;
    TextView chatItemFileTitle;
    ImageView chatItemFileType;

    /**
     * findViewByIds must run before setItemLongClick, which dereferences the cached views. The
     * listener field can be assigned afterwards because the handlers read it only when a view is
     * actually long-pressed.
     */
    public ChatSendViewHolder(ViewGroup parent, ChatAdapter.onItemClickListener onItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_2, parent, false));
        findViewByIds(itemView);
        setItemLongClick();
        mContext = parent.getContext();
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches each child view once per holder, so setData can rebind without searching the view
     * tree again; any id missing from item_chat_send_2 leaves its field null.
     */
    private void findViewByIds(View itemView) {
        chatItemDate = (TextView) itemView.findViewById(R.id.chat_item_date);
        chatItemHeader = itemView.findViewById(R.id.chat_item_header);
        chatItemContentText = itemView.findViewById(R.id.chat_item_content_text);
        //重发图标
        chatItemFail = itemView.findViewById(R.id.chat_item_fail);
        chatItemFailFile = itemView.findViewById(R.id.chat_item_file_fail);
        //下载文件view
        chatItemPercent = itemView.findViewById(R.id.chat_item_file_percent);
        //发送消息loading
        chatItemProgress = itemView.findViewById(R.id.chat_item_progress);
        //发送文件loading
        chatItemProgressFile = itemView.findViewById(R.id.chat_item_file_progress);

        chatItemLayoutContentNormal = itemView.findViewById(R.id.chat_item_layout_content_normal);


        chatItemImage = itemView.findViewById(R.id.chat_item_content_image);

        // 文件
        chatItemLayoutContentFile = itemView.findViewById(R.id.chat_item_layout_content_file);
        chatItemFileSize = itemView.findViewById(R.id.chat_item_content_file_size);
        chatItemFileTitle = itemView.findViewById(R.id.chat_item_content_file_title);
        chatItemFileType = itemView.findViewById(R.id.chat_item_content_file_type);


    }

    @Override
    public void setData(MessageInfo data, int position, List<MessageInfo> allData) {
        // A null message returns before any view is touched, so the row keeps whatever the
        // previous bind showed.
        if (null == data) {
            return;
        }
        //处理时间信息
        chatItemDate.setText(((data.getTime() == null) ? "" : data.getTime()));
        // 信息为空，不显示
        if (data.getTime() == null) {
            chatItemDate.setVisibility(View.GONE);
        } else {
            // The empty text set above survives only when the time is null; otherwise it is
            // replaced here, and the time string must parse as a long or Long.parseLong throws
            // NumberFormatException.
            chatItemDate.setText(DateUtils.formatTime(Long.parseLong(data.getTime())));
            // For the last message there is no next time to compare against, so the time is hidden
            // only when the message has neither content nor a big image URL. A file message with
            // null content and no image URL therefore shows no time.
            if (position == allData.size() - 1) {
                // 没有下一条数据的时候
                if (data.getContent() == null && TextUtils.isEmpty(data.getBigImageUrl())) {
                    // 本身也没有显示内容，就不显示时间
                    chatItemDate.setVisibility(View.GONE);
                } else {
                    chatItemDate.setVisibility(View.VISIBLE);
                }
            } else if (position + 1 < allData.size()) {
                // 跟下一条数据比较
                MessageInfo nextMsg = allData.get(position + 1);
                // Shows the time only when DateUtils.isShowChatTime accepts this message's time
                // against the next one's, with a gap value of 180 (3 * 60). If the next message has
                // no time, this time is shown; otherwise it must be numeric too, or parseLong throws.
                if (nextMsg.getTime() == null
                        || DateUtils.isShowChatTime(Long.parseLong(data.getTime()), Long.parseLong(nextMsg.getTime()), 3 * 60)) {
                    chatItemDate.setVisibility(View.VISIBLE);
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            } else {
                // Reached only when position is at or past allData.size(), in which case the time
                // is hidden.
                chatItemDate.setVisibility(View.GONE);
            }
        }


        //加载头像
        Glide.with(mContext).load(data.getHeader()).placeholder(R.mipmap.ic_teacher)
                .into(chatItemHeader);
        // The handler reads itemView's tag when tapped, not at bind time, so it reports whatever
        // Integer the tag holds at that moment.
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onHeaderClick((Integer) itemView.getTag());
            }
        });
        // 重发
        chatItemFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick is keyed by the view id and suppresses repeated taps, so one
                // resend produces one event.
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    // Uses the position and list captured when this bind ran, not itemView's tag,
                    // to pick the message that is resent.
                    MessageInfo messageInfo = allData.get(position);
                    EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, messageInfo));
                }
            }
        });

        // The file card has its own fail icon, which posts the same code-1803 event as the text
        // and image fail icon.
        chatItemFailFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo messageInfo = allData.get(position);
                    EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, messageInfo));
                }
            }
        });

        // A switch on a String throws NullPointerException when getFileType() returns null. Any
        // unrecognised type falls to default, which hides every content view.
        switch (data.getFileType()) {
            case "text":
                chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                chatItemContentText.setText(data.getContent());
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemImage.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);
                // The text case resets the colour and the link listener on each bind, because a
                // recycled row may have been bound to other content before.
                chatItemContentText.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                chatItemContentText.setLinkClickListener(new ZGLLinkTextView.LinkClickListener() {
                    @Override
                    public boolean onLinkClick(String link) {
                        return onItemClickListener.onTextLinkClick(link);
                    }
                });

                // Send state 4 shows the resend icon, 5 hides both the icon and the spinner, and 3
                // shows only the spinner. Any other value leaves both views as the previous bind
                // left them.
                switch (data.getSendState()) {
                    case 4:
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        chatItemProgress.setVisibility(View.VISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }

                break;
            case "image":
                chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                chatItemImage.setVisibility(View.VISIBLE);
                chatItemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemImage, (Integer) itemView.getTag());
                    }
                });
                chatItemContentText.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);
                // Glide loads the thumbnail URL, not the big image, and decodes it at 120×160 dp.
                // dontAnimate avoids a fade when rows are rebound quickly.
                Glide.with(mContext).load(data.getThumbUrl())
                        .dontAnimate()
                        .override(CommonUtils.dp2px(mContext, 120), CommonUtils.dp2px(mContext, 160))
                        .into(chatItemImage);
                // Image messages reuse the same spinner and fail icon as text messages, with the
                // same state mapping.
                switch (data.getSendState()) {
                    case 4:
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        chatItemProgress.setVisibility(View.VISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }

                break;
            case "file":
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                chatItemLayoutContentFile.setVisibility(View.VISIBLE);
                // 文件名称和大小
                String showFileName = data.getName();
                // The title gets two lines of width screen minus 160 dp. For example, a 1080 px
                // screen at density 3 gives 1080 − 480 = 600 px per line before ellipsizeString
                // shortens the name.
                chatItemFileTitle.setText(ellipsizeString(chatItemFileTitle, showFileName,
                        CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mContext, 160)));
                chatItemFileSize.setText(ZGLUtils.getFormattedSize(data.getSize()));

                // 文件类型图标
                chatItemFileType.setImageResource(data.getFileTypeResId());

                chatItemLayoutContentFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onFileClick(chatItemLayoutContentFile, (Integer) itemView.getTag());
                    }
                });
                // File messages drive their own spinner and fail icon inside the card, using the
                // same 3/4/5 mapping as the other types.
                switch (data.getSendState()) {
                    case 4:
                        chatItemProgressFile.setVisibility(View.INVISIBLE);
                        chatItemFailFile.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        chatItemProgressFile.setVisibility(View.INVISIBLE);
                        chatItemFailFile.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        //发送文件
                        chatItemProgressFile.setVisibility(View.VISIBLE);
                        chatItemFailFile.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
                // Download states 6 and 7 both show the overlay with the stored percent, 9 shows
                // it at 0, and 8 and any unknown value hide it.
                switch (data.getFileDownloadState()) {
                    case 6:
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(data.getFileDownloadPercent());
                        break;
                    case 7:
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(data.getFileDownloadPercent());
                        break;
                    case 8:
                        chatItemPercent.setVisibility(View.GONE);

                        break;
                    case 9:
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(0);
                        break;
                    default:
                        // 未知状态
                        chatItemPercent.setVisibility(View.GONE);
                        break;
                }


                break;

            default:
                chatItemLayoutContentNormal.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fits an image view to a 120 dp box. When both sides of the bitmap exceed the box, the
     * bitmap's own size is used. Otherwise the longer side is set to the box and the other side
     * follows the aspect ratio, but never below 100 px.
     */
    private void setLayoutParam(Bitmap bitmap, ImageView image) {
        float maxWidth = CommonUtils.dp2px(mContext, 120);
        float maxHeight = maxWidth;
        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();
        // 如果未定义最大范围
        if (maxWidth <= 0 || maxHeight <= 0)
            return;
        // 如果原图宽高都 大于 最大范围，使用原图尺寸
        else if (imageWidth > maxWidth && imageHeight > maxHeight) {
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.height = (int) imageHeight;
            layoutParams.width = (int) imageWidth;
            image.setLayoutParams(layoutParams);
        }
        // 否则按宽高比缩放到最大范围
        else {
            // Example at density 3, where the box is 360 px. A 400×200 bitmap has ratio 2, giving
            // 360×180. A 100×300 bitmap has ratio 0.33, giving 120×360. A 50×400 bitmap would
            // compute a width of 45, so the width stays at 100.
            float ratio = imageWidth / imageHeight;
            int layoutWidth = 100; //最小宽度
            int layoutHeight; //最小高度 100
            if (ratio > 1) {
                // 则根据最大宽度计算实际高度
                layoutWidth = (int) maxWidth;
                layoutHeight = (int) (maxWidth / ratio);

                if (layoutHeight < 100) {
                    layoutHeight = 100;
                }
            } else {
                // 则根据最大高度计算实际宽度
                layoutHeight = (int) maxHeight;
                int calculatedWidth = (int) (maxHeight * ratio);
                if (calculatedWidth >= 100) {
                    layoutWidth = calculatedWidth;
                }
            }
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.height = layoutHeight;
            layoutParams.width = layoutWidth;
            image.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets the view's width and height in pixels directly, reusing its existing LayoutParams
     * object.
     */
    public void setLayoutParam(int width, int height, ImageView image) {
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        image.setLayoutParams(layoutParams);
    }

    /*
     * 文本内容、消息内容、文件内容的长按事件，回调给外部处理
     * */
    public void setItemLongClick() {
        // Returning true consumes the long press, so no ordinary click follows it on the same
        // view.
        chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickText(v, (Integer) itemView.getTag());
                return true;
            }
        });
        // The normal content container and the file card report through onLongClickItem, while the
        // text view uses onLongClickText, so the receiver can tell a text press from a bubble
        // press.
        chatItemLayoutContentNormal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (Integer) itemView.getTag());
                return true;
            }
        });
        chatItemLayoutContentFile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (Integer) itemView.getTag());
                return true;
            }
        });

    }

    /**
     * Returns the name unchanged if its measured width is under two lines. Otherwise it keeps the
     * first line whole and rebuilds the second line as a prefix, "..." and the name's last 8
     * characters. Any text beyond two lines is dropped.
     */
    private String ellipsizeString(TextView textView, String str, int maxWidth) {
        Paint textPaint = textView.getPaint();
        // 解析字符串并判断是否达到最大宽度
        float textWidth = textPaint.measureText(str);
        // Only text at least twice maxWidth wide goes past this check, so the split below yields
        // at least two chunks and strings.get(1) exists.
        if (textWidth < (maxWidth * 2))
            return str;
        // 先按行宽截取
        List<String> strings = new ArrayList<String>();
        int strLen = 0;
        int end = 0;
        while (strLen < str.length()) {
            // breakText returns how many characters, starting at strLen, fit within maxWidth. Each
            // chunk becomes one line, and strLen advances by that count until the whole string is
            // consumed.
            int count = textPaint.breakText(str, strLen, str.length(), true, maxWidth, null);
            end = strLen + count;
            strings.add(str.substring(strLen, end));
            strLen = end;
        }
        String first = strings.get(0);
        String second = strings.get(1);
        // 第二行截断，末尾保留原字符串最后 8 个字符
        String newSecond = "";
        // Keeps the last 8 characters, so the name must be at least 8 long or substring throws.
        String fullName = str.substring(str.length() - 8);
        float floatWidth = textPaint.measureText(fullName);
        // Finds how much of the second line fits beside the kept tail. Six more characters are
        // then removed to make room for "...". For example, a fit of 30 characters keeps 24, so
        // the result is first line, 24 chars, "...", and the last 8. The fit must be at least 6,
        // or substring throws.
        int newSecondLastWordIndex = textPaint.breakText(second, 0, second.length(), true, maxWidth - (int) floatWidth, null);
        newSecond = second.substring(0, newSecondLastWordIndex - 6) + "..." + fullName;
        return first + newSecond;

    }

}
