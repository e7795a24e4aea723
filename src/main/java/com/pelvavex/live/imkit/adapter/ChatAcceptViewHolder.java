/*
 * Binds one incoming message row: the layout is inflated once with its views cached, and each bind
 * sets the sender's avatar and name, an optional time label, and at most one of three content
 * views chosen by the message's file type. Clicks are wired once in the constructor and report the
 * position read from the itemView tag, which the adapters set before each setData call. File rows
 * also show a download percent for some download states.
 */
package com.pelvavex.live.imkit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.DateUtils;
import com.pelvavex.live.imkit.view.CircleImageView;
import com.pelvavex.live.imkit.view.OIMFileLoadingView;
import com.pelvavex.live.imkit.view.RoundImageView;
import com.pelvavex.live.imkit.view.ZGLLinkTextView;
import com.pelvavex.live.imkit.view.emotion.EmojiSpanBuilder;

import java.util.List;

/**
 * 收到的消息（ChatAdapter、PmChatAdapter 共用）：对方头像与名称、文字（表情）、图片、文件及其下载进度。
 */
class ChatAcceptViewHolder extends BaseViewHolder<MessageInfo> {

    /** What a row's clicks are handed to; the position is the row's tag. */
    interface Listener {
        void onHeaderClick(int position);

        void onImageClick(View view, int position);

        void onFileClick(View view, int position);

        boolean onTextLinkClick(String link);
    }

    /**
     * The inflating context, used for Glide, dp conversion and emoji spans.
     */
    private final Context mContext;
    private final Listener mListener;
    private final TextView chatItemDate, chatItemName, chatItemFileTitle, chatItemFileSize;
    private final CircleImageView chatItemHeader;
    private final ZGLLinkTextView chatItemContentText;
    private final RoundImageView chatItemImage;
    private final LinearLayout chatItemLayoutContentFile;
    private final ImageView chatItemFileType;
    private final OIMFileLoadingView chatItemPercent;

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
     */
    ChatAcceptViewHolder(ViewGroup parent, Listener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_accept, parent, false));
        mContext = parent.getContext();
        mListener = listener;
        chatItemDate = itemView.findViewById(R.id.chat_item_date);
        chatItemName = itemView.findViewById(R.id.chat_item_name);
        chatItemHeader = itemView.findViewById(R.id.chat_item_header);
        chatItemContentText = itemView.findViewById(R.id.chat_item_content_text);
        chatItemImage = itemView.findViewById(R.id.chat_item_content_image);
        chatItemLayoutContentFile = itemView.findViewById(R.id.chat_item_layout_content_file);
        chatItemFileTitle = itemView.findViewById(R.id.chat_item_content_file_title);
        chatItemFileSize = itemView.findViewById(R.id.chat_item_content_file_size);
        chatItemFileType = itemView.findViewById(R.id.chat_item_content_file_type);
        chatItemPercent = itemView.findViewById(R.id.chat_item_file_percent);
        // The tag is read when the click happens, not when the listener is made, so a recycled row
        // reports the position of its current bind.
        chatItemHeader.setOnClickListener(v -> mListener.onHeaderClick((Integer) itemView.getTag()));
        chatItemImage.setOnClickListener(v -> mListener.onImageClick(chatItemImage, (Integer) itemView.getTag()));
        chatItemLayoutContentFile.setOnClickListener(v -> mListener.onFileClick(chatItemLayoutContentFile, (Integer) itemView.getTag()));
        // The listener's boolean is returned as is, so the adapter's listener decides whether the
        // link counts as handled.
        chatItemContentText.setLinkClickListener(link -> mListener.onTextLinkClick(link));
    }

    @Override
    public void setData(MessageInfo data, int position, List<MessageInfo> allData) {
        if (data == null) return;
        // the time shows above the oldest row and where the gap to the older row is over 3 minutes
        boolean showTime = false;
        if (data.getTime() != null) {
            // The time is a number in text; Long.parseLong throws NumberFormatException for
            // anything else.
            chatItemDate.setText(DateUtils.formatTime(Long.parseLong(data.getTime())));
            // The list is newest first, so position + 1 is the older neighbour; the last position
            // is the oldest loaded message and always gets the label, as does a row whose older
            // neighbour has no time.
            showTime = position == allData.size() - 1
                    || allData.get(position + 1).getTime() == null
                    || DateUtils.isShowChatTime(Long.parseLong(data.getTime()), Long.parseLong(allData.get(position + 1).getTime()), 3 * 60);
        }
        // Visibility is set on every bind because rows are recycled, and a message without a time
        // leaves the label hidden.
        chatItemDate.setVisibility(showTime ? View.VISIBLE : View.GONE);
        chatItemName.setText(data.getToName());
        chatItemName.setVisibility(TextUtils.isEmpty(data.getToName()) ? View.GONE : View.VISIBLE);
        // The placeholder shows while loading and also when the header address is null.
        Glide.with(mContext).load(data.getHeader()).placeholder(R.mipmap.ic_teacher).into(chatItemHeader);

        // A switch on a null String throws NullPointerException, so null becomes "" and falls to
        // default with all three content views hidden.
        String type = data.getFileType() == null ? "" : data.getFileType();
        chatItemContentText.setVisibility("text".equals(type) ? View.VISIBLE : View.GONE);
        chatItemImage.setVisibility("image".equals(type) ? View.VISIBLE : View.GONE);
        chatItemLayoutContentFile.setVisibility("file".equals(type) ? View.VISIBLE : View.GONE);
        // Hidden on every bind so a recycled file row never keeps another message's percent; only
        // the file case below can show it again.
        chatItemPercent.setVisibility(View.GONE);
        switch (type) {
            case "text":
                chatItemContentText.setText(EmojiSpanBuilder.buildEmotionSpannable(mContext, data.getContent()));
                break;
            case "image":
                // dontAnimate skips Glide's crossfade, and override requests a 120 by 160 dp size
                // converted to pixels for this screen.
                Glide.with(mContext).load(data.getThumbUrl())
                        .dontAnimate()
                        .override(CommonUtils.dp2px(mContext, 120), CommonUtils.dp2px(mContext, 160))
                        .into(chatItemImage);
                break;
            case "file":
                chatItemFileTitle.setText(data.getName());
                // A size of 1536 bytes shows as 1.5KB.
                chatItemFileSize.setText(ZGLUtils.getFormattedSize(data.getSize()));
                chatItemFileType.setImageResource(data.getFileTypeResId());
                // 6 paused, 7 downloading, 9 started: the percent; 8 done: none
                int state = data.getFileDownloadState();
                if (state == 6 || state == 7 || state == 9) {
                    chatItemPercent.setVisibility(View.VISIBLE);
                    // State 9 shows 0 rather than the stored percent; every other state keeps the
                    // view hidden.
                    chatItemPercent.setPercent(state == 9 ? 0 : data.getFileDownloadPercent());
                }
                break;
            default:
                break;
        }
    }
}
