/*
 * Replays recorded chat from a SQLite file in step with the playback position. setChatDBPath reads
 * every row of the chat table into memory, ordered by progress. setTime appends the rows due by
 * the given time, and mShownCount marks how far it has got in that list. A seek clears the list
 * and replays from the first row. Load failures go to the listener, and setTime does nothing until
 * a load has succeeded and init has created the adapter.
 */
package com.pelvavex.live.biz.chat.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jyall.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.util.ZGLLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 回放聊天 / 大厅聊天 / 公告：从同步库（chat_sync.db 等，表 chat：progress 毫秒、nickname、time、
 * user_type、uuid、room_id、type、content JSON）按播放进度逐条显示。
 */
public class ZGLPlayBackChatFragment extends BaseFragment {
    private static final String TAG = ZGLPlayBackChatFragment.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private ZGLMqttChatTypeAdapter mAdapter;
    private String mDbPath;
    private String mRoomCode;
    private List<ZGLMqttChatBean> mRows;
    /**
     * Index of the first loaded row not yet shown; every row before it is already in the adapter.
     */
    private int mShownCount;
    /**
     * Kept so that setPaddingTopNo called before init is applied in init.
     */
    private boolean mPaddingTopNo;
    private OnChatLoadFailedListener mOnChatLoadFailedListener;

    public interface OnChatLoadFailedListener {
        void onFailed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_live_chat;
    }

    @Override
    protected void init(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ZGLMqttChatTypeAdapter(getActivity());
        mAdapter.setTypeInfo(false, false);
        mRecyclerView.setAdapter(mAdapter);
        if (mPaddingTopNo) mRecyclerView.setPadding(0, 0, 0, 0);
    }

    public void setOnChatLoadFailedListener(OnChatLoadFailedListener listener) {
        mOnChatLoadFailedListener = listener;
    }

    public void setRoomCode(String roomCode) {
        mRoomCode = roomCode;
    }

    public void setPaddingTopNo() {
        mPaddingTopNo = true;
        if (mRecyclerView != null) mRecyclerView.setPadding(0, 0, 0, 0);
    }

    public void setTeacherOnly(boolean teacherOnly) {
        if (mAdapter != null) mAdapter.setTeacherOnly(teacherOnly);
    }

    public void setLocalDb(boolean isLocal, String dbPath) {
        setChatDBPath(isLocal, dbPath);
    }

    /**
     * 读入同步库的全部消息（按进度排序）；读不到时回调 onFailed。
     */
    public void setChatDBPath(boolean isLocal, String dbPath) {
        mDbPath = dbPath;
        // All state is reset first, so after a failed load nothing is shown and setTime returns at
        // once because mRows stays null.
        mRows = null;
        mShownCount = 0;
        if (mAdapter != null) mAdapter.clear();
        // A null, empty or missing path counts as a failure.
        if (TextUtils.isEmpty(dbPath) || !new File(dbPath).exists()) {
            if (mOnChatLoadFailedListener != null) mOnChatLoadFailedListener.onFailed();
            return;
        }
        List<ZGLMqttChatBean> rows = new ArrayList<>();
        // The file is opened read-only, and try-with-resources closes the cursor and the database
        // even when reading throws.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT progress, nickname, time, user_type, uuid, room_id, type, content FROM chat ORDER BY progress", null)) {
            while (cursor.moveToNext()) {
                // Column 7 holds each message's content as a JSON array of content items.
                List<ZGLMqttContentDataBean> content = new Gson().fromJson(cursor.getString(7), new TypeToken<List<ZGLMqttContentDataBean>>() {
                }.getType());
                // The row's position in the sorted result is passed as a string; for example, the
                // third row gets "2". Column 0, the progress in milliseconds, is passed as a long.
                rows.add(new ZGLMqttChatBean(cursor.getString(1), cursor.getString(2), cursor.getString(3), content,
                        String.valueOf(cursor.getPosition()), cursor.getString(4), cursor.getLong(0), cursor.getString(5), cursor.getString(6)));
            }
        } catch (RuntimeException e) {
            ZGLLogUtils.eas(TAG, "setChatDBPath: " + e);
            if (mOnChatLoadFailedListener != null) mOnChatLoadFailedListener.onFailed();
            return;
        }
        mRows = rows;
    }

    /** 公告：只随进度追加 */
    public void setTime(long timeMills) {
        // Without a seek, only rows later than those already shown are appended.
        setTime(timeMills, false);
    }

    /**
     * 显示进度 timeMills 之前的消息；拖动进度时重新排列。
     */
    public void setTime(long timeMills, boolean isSeek) {
        if (mRows == null || mAdapter == null) return;
        // A seek in either direction rebuilds from the first row, because rows after the new
        // position must disappear.
        if (isSeek) {
            mAdapter.clear();
            mShownCount = 0;
        }
        List<ZGLMqttChatMulTypeBean> added = new ArrayList<>();
        // Rows were loaded in progress order, so the scan stops at the first row past timeMills.
        // For example, with progresses 1000, 5000 and 9000 and timeMills 6000, two rows are shown
        // and mShownCount becomes 2. A later call at 9500 adds only the third row.
        while (mShownCount < mRows.size() && mRows.get(mShownCount).progressTime <= timeMills) {
            added.add(new ZGLMqttChatMulTypeBean(ZGLMqttChatTypeAdapter.TYPE_CHAT_BACK, mRows.get(mShownCount)));
            mShownCount++;
        }
        if (!added.isEmpty()) {
            mAdapter.addAllLast(added);
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }
}
