/*
 * Backs the private chat list in a live room, sharing its list with the fragment that owns it; the
 * list is newest first, with index 0 the latest message. Send rows get the listener directly, and
 * receive rows pass on only header and image clicks through an adapter that reads the listener at
 * click time. Each bind stores the position in the row tag before setData.
 */
package com.pelvavex.live.imkit.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.imkit.bean.MessageInfo;

import java.util.List;

/**
 * 直播间私聊消息列表：与 PmChatFragment 共用同一个列表，位置 0 为最新一条；自己发出的（type 2）用
 * PmChatSendViewHolder，收到的用 ChatAcceptViewHolder。
 */
public class PmChatAdapter extends RecyclerView.Adapter<BaseViewHolder<MessageInfo>> {
    private static final int TYPE_ACCEPT = 1;
    private static final int TYPE_SEND = 2;

    /** Work tied to the rows on screen; the list drops it while it scrolls. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MessageInfo> messageInfoList;
    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onLongClickText(View view, int position);

        void onImageClick(View view, int position);

        void onLongClickImage(View view, int position);

        void onHeaderClick(int position);

        void onLongClickItem(View view, int position);
    }

    public PmChatAdapter(List<MessageInfo> messageInfoList) {
        // The list is kept as given and not copied, so the fragment and this adapter see the same
        // messages.
        this.messageInfoList = messageInfoList;
    }

    public void addItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<MessageInfo> getMessageInfoList() {
        return messageInfoList;
    }

    /** A new message, at the bottom (position 0). */
    public void add(MessageInfo messageInfo) {
        // Every position moves up by one, so all rows are rebound and their tags refreshed.
        messageInfoList.add(0, messageInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return messageInfoList.get(position).getType() == TYPE_SEND ? TYPE_SEND : TYPE_ACCEPT;
    }

    @NonNull
    @Override
    public BaseViewHolder<MessageInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Send rows use the private chat send holder and receive rows reuse the shared receive
        // holder.
        if (viewType == TYPE_SEND) return new PmChatSendViewHolder(parent, onItemClickListener);
        return new ChatAcceptViewHolder(parent, new ChatAcceptViewHolder.Listener() {
            @Override
            public void onHeaderClick(int position) {
                onItemClickListener.onHeaderClick(position);
            }

            @Override
            public void onImageClick(View view, int position) {
                onItemClickListener.onImageClick(view, position);
            }

            // File clicks do nothing and link clicks report false, so receive rows here pass on
            // only header and image clicks.
            @Override
            public void onFileClick(View view, int position) {
            }

            @Override
            public boolean onTextLinkClick(String link) {
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MessageInfo> holder, int position) {
        // The position tag must be set before setData, because clicks read it.
        holder.itemView.setTag(position);
        holder.setData(messageInfoList.get(position), position, messageInfoList);
    }

    @Override
    public int getItemCount() {
        return messageInfoList.size();
    }
}
