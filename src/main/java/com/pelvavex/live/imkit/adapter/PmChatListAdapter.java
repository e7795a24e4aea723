/*
 * Shows the list of private chat sessions in live rooms: each row joins the peer's name with the
 * room number, the last message's parts as text, the send time and an unread badge. The list
 * belongs to the caller and is read directly. clear() resets a session's unread count in place and
 * redraws only the rows it changed; clicks are reported through an AdapterView-style listener with
 * a null parent view.
 */
package com.pelvavex.live.imkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.OKPmChatListBean;

import java.util.List;

/**
 * 直播间私聊会话列表：对方名称与直播间、最后一条内容、时间、未读数。列表由 PmChatListFragment 持有。
 */
public class PmChatListAdapter extends RecyclerView.Adapter<PmChatListAdapter.Holder> {
    private final Context mContext;
    private final List<OKPmChatListBean> mList;
    /**
     * Borrows the AdapterView listener type; the parent argument is always null here.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public PmChatListAdapter(Context context, List<OKPmChatListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OKPmChatListBean getItem(int position) {
        // Out of range gives null, for example a position of -1 from a row that is being removed.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    /** The session with this peer in this room is read: its unread count goes to 0. */
    public void clear(OKPmChatListBean sessionBean) {
        // Every row that matches both the peer and the room is reset, not only the first, and each
        // one is redrawn on its own.
        for (int i = 0; i < mList.size(); i++) {
            OKPmChatListBean bean = mList.get(i);
            // The row's room number goes through String.valueOf before it is compared with the
            // session's room number.
            if (bean.getMsg_to().equals(sessionBean.getMsg_to()) && String.valueOf(bean.room_num).equals(sessionBean.room_num)) {
                bean.num = 0;
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        OKPmChatListBean bean = mList.get(position);
        // The peer name, then the room number in full-width brackets.
        holder.tvName.setText(String.format("%s（%s）", bean.msg_to_name, bean.room_num));
        StringBuilder content = new StringBuilder();
        List<ZGLMqttContentDataBean> contents = bean.getContentList();
        if (contents != null) {
            // The parts are joined without separators; an image part adds a bracketed placeholder
            // in place of its data, so text "hi" followed by an image reads as hi followed by the
            // placeholder.
            for (ZGLMqttContentDataBean item : contents) content.append(item.isImage() ? "[图片]" : item.data);
        }
        holder.tvContent.setText(content);
        holder.tvTime.setText(bean.send_time);
        // A count of 100 or more shows as "99+", and a count of 0 hides the badge.
        holder.tvUnread.setText(bean.num > 99 ? "99+" : String.valueOf(bean.num));
        holder.tvUnread.setVisibility(bean.num > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read when the click happens, so it is current after inserts and
                // removals.
                mOnItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the four text views of one session row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName, tvContent, tvTime, tvUnread;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvUnread = itemView.findViewById(R.id.tv_unread);
        }
    }
}
