package com.pelvavex.live.imkit.ui;

import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.EventBusCenter;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.util.DateUtils;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.live.imkit.view.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：最近会话（置顶的在前），对方头像、名称、最后一条消息、时间与未读数；点击进入单聊。
 * 新消息（1800）、发出消息（1802）后刷新；会话页打开某会话（1801）时将其标为已读。
 * IM 尚未登录时，主线程每次空闲（登录的应答都回到主线程）再看一次，登录后加载（页面可见期间）。
 */
public class ChatListFragment extends BaseFragment {
    private static final String TAG = ChatListFragment.class.getSimpleName();

    private final List<OIMSessionRecentInfo> mSessions = new ArrayList<>();
    /** While the IM is not logged in: looks again each time the main thread is idle. */
    private final MessageQueue.IdleHandler mWaitForLogIn = () -> {
        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID)) return true;
        refresh();
        return false;
    };
    private boolean mWaiting;
    private SessionAdapter mAdapter;
    private TextView mEmptyView;
    /** the session to pin, and whether the server has pinned it for the current user */
    private String mTopAccid;
    private String mTopSetFor;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init(View view) {
        mEmptyView = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter = new SessionAdapter());
        OIMSDK.getInstance().innerSetRefreshUserDataListener(new OIMCallback.OnRefreshUserDataListener() {
            @Override
            public void onRefreshUserData() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopWaiting();
    }

    private void stopWaiting() {
        if (mWaiting) Looper.myQueue().removeIdleHandler(mWaitForLogIn);
        mWaiting = false;
    }

    /**
     * 将该会话置顶
     */
    public void setSessionTop(String accid) {
        mTopAccid = accid;
        mTopSetFor = null;
        refresh();
    }

    private void refresh() {
        final String user = ZGLIMConstants.USER_ID;
        if (TextUtils.isEmpty(user)) {
            if (isResumed() && !mWaiting) {
                mWaiting = true;
                Looper.myQueue().addIdleHandler(mWaitForLogIn);
            }
            return;
        }
        mWaiting = false;
        if (mTopAccid != null && !user.equals(mTopSetFor)) {
            mTopSetFor = user;
            OIMDataManager.getInstance(getActivity()).setSessionTop(mTopAccid, new OIMCallback.OnHttpCallback<String>() {
                @Override
                public void onResponse(String response) {
                    refresh();
                }

                @Override
                public void onError(int code, String msg) {
                    ZGLLogUtils.e(TAG, "setSessionTop " + code + " " + msg);
                }
            });
            return;
        }
        OIMDataManager.getInstance(getActivity()).getRecentSessions(new OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>>() {
            @Override
            public void onResponse(List<OIMSessionRecentInfo> response) {
                if (getView() == null) return;
                mSessions.clear();
                if (response != null) mSessions.addAll(response);
                mAdapter.notifyDataSetChanged();
                mEmptyView.setVisibility(mSessions.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                ZGLLogUtils.e(TAG, "getRecentSessions " + code + " " + msg);
            }
        });
    }

    /** The chat with targetId is open: what it sent so far is read. */
    private void markRead(String targetId) {
        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID) || TextUtils.isEmpty(targetId)) return;
        OIMDataManager.getInstance(getActivity()).markMsgRead(ZGLIMConstants.USER_ID, targetId, System.currentTimeMillis(), new OIMCallback.OnHttpCallback<String>() {
            @Override
            public void onResponse(String response) {
                refresh();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter center) {
        switch (center.getEvenCode()) {
            case 1800:
            case 1802:
                refresh();
                break;
            case 1801:
                markRead(String.valueOf(center.getData()));
                break;
        }
    }

    private static String lastMessage(OIMMsgBody body) {
        if (body == null || body.getMsg_content() == null) return "";
        int type = body.getMsg_type();
        if (type == OIMMsgTypeEnum.IMAGE.getType()) return "[图片]";
        if (type == OIMMsgTypeEnum.FILE.getType()) return "[文件]";
        return body.getMsg_content().msg == null ? "" : body.getMsg_content().msg;
    }

    private class SessionAdapter extends RecyclerView.Adapter<SessionHolder> {
        @NonNull
        @Override
        public SessionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SessionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SessionHolder holder, int position) {
            final OIMSessionRecentInfo session = mSessions.get(position);
            OIMUserInfo user = KitUtils.getUserInfo(getActivity(), session.getTo());
            final String name = user != null ? user.getName() : session.getToName();
            holder.tvName.setText(TextUtils.isEmpty(name) ? session.getTo() : name);
            Glide.with(holder.itemView).load(user != null ? user.getAvatar() : null).placeholder(R.mipmap.ic_teacher).into(holder.ivHeader);
            holder.tvContent.setText(lastMessage(session.getLast_msg()));
            String time = session.getLast_msg() != null ? session.getLast_msg().getSend_time() : session.getSend_time();
            holder.tvTime.setText(time == null ? "" : DateUtils.formatData(time));
            int unread = session.getUnread_number();
            holder.tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            holder.tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setSelected(session.isIs_top());
            holder.itemView.setOnClickListener(v ->
                    OIMSDK.getInstance().startChat(getActivity(), OIMSendTypeEnum.PRIVATE, session.getTo(), name, 0));
        }

        @Override
        public int getItemCount() {
            return mSessions.size();
        }
    }

    private static class SessionHolder extends RecyclerView.ViewHolder {
        final CircleImageView ivHeader;
        final TextView tvName, tvContent, tvTime, tvUnread;

        SessionHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvUnread = itemView.findViewById(R.id.tv_unread);
        }
    }
}
