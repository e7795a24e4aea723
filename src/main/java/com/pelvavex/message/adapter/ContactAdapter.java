/*
 * Shows a list of contacts in a RecyclerView. The constructor and addAll copy UserBean entries
 * into the adapter's own list, onCreateViewHolder inflates item_contact, and onBindViewHolder
 * fills in the name and loads the avatar with Glide. Row taps go to an
 * AdapterView.OnItemClickListener set through setOnItemClickListener. The listener is read when a
 * tap happens, so it can be set or replaced at any time.
 */
package com.pelvavex.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvavex.message.R;
import com.pelvavex.message.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表：头像与名称，点击按位置回调。
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {
    private final Context mContext;
    /**
     * The adapter owns this copy, so later changes to the caller's list do not change what is
     * shown.
     */
    private final List<UserBean> mUsers = new ArrayList<>();
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public ContactAdapter(Context context, List<UserBean> users) {
        mContext = context;
        if (users != null) mUsers.addAll(users);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Appends after the existing entries, keeping duplicates, and redraws every row.
     */
    public void addAll(List<UserBean> users) {
        mUsers.addAll(users);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        UserBean user = mUsers.get(position);
        holder.tvName.setText(user.getName());
        // Glide shows the placeholder until the avatar image is loaded.
        Glide.with(mContext).load(user.getAvatar()).placeholder(R.mipmap.ic_teacher).into(holder.ivHeader);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at tap time rather than at bind time, so it follows later
                // moves. The parent argument is null, and because this adapter does not enable
                // stable ids, the id passed is RecyclerView.NO_ID.
                mOnItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivHeader;
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
