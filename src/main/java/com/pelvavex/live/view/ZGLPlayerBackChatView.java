/*
 * Builds the playback chat panel from a layout: a title, three tabs and three pages. Tabs and
 * pages are index-aligned arrays, and select shows only the page whose index matches the tapped
 * tab. The three ZGLPlayBackChatFragment instances are declared in that layout and looked up in
 * the host activity's support fragment manager. The lobby tab stays hidden until showChatPublic is
 * called. The setIs*Local methods forward to the matching fragment's setLocalDb.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvavex.live.R;
import com.pelvavex.live.biz.chat.ui.ZGLPlayBackChatFragment;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 回放聊天区：房间标题和三个标签页——课堂聊天、大厅聊天（有大厅聊天时才显示）、公告，
 * 每页一个 ZGLPlayBackChatFragment（在布局里声明，tag 为 chat / chat_public / announce）。
 * Each page's fragment gets the local database it replays from through setLocalDb.
 */
public class ZGLPlayerBackChatView extends LinearLayout {
    private TextView mTvTitle;
    /**
     * Index 0 is class chat, 1 is lobby chat and 2 is announcements; mPages uses the same order.
     */
    private TextView[] mTabs;
    private View[] mPages;
    private ZGLPlayBackChatFragment mChatFragment;
    private ZGLPlayBackChatFragment mChatPublicFragment;
    private ZGLPlayBackChatFragment mAnnounceFragment;

    public ZGLPlayerBackChatView(Context context) {
        this(context, null);
    }

    public ZGLPlayerBackChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLPlayerBackChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.zgl_view_player_back_chat, this, true);
        mTvTitle = findViewById(R.id.tv_title);
        mTabs = new TextView[]{findViewById(R.id.tab_back_chat), findViewById(R.id.tab_back_chat_public), findViewById(R.id.tab_back_announce)};
        mPages = new View[]{findViewById(R.id.page_back_chat), findViewById(R.id.page_back_chat_public), findViewById(R.id.page_back_announce)};
        for (int i = 0; i < mTabs.length; i++) {
            // Copies the loop counter into a final local so each lambda selects its own tab.
            final int index = i;
            mTabs[i].setOnClickListener(v -> select(index));
        }
        // The context must resolve to an AppCompatActivity, or this cast fails while the view is
        // being constructed.
        FragmentManager fm = ((AppCompatActivity) ZGLUtils.getActivity(context)).getSupportFragmentManager();
        // The lookups run after inflation, so the fragments declared in the layout must be
        // registered by then. The fields are dereferenced later without a null check.
        mChatFragment = (ZGLPlayBackChatFragment) fm.findFragmentById(R.id.fragment_back_chat);
        mChatPublicFragment = (ZGLPlayBackChatFragment) fm.findFragmentById(R.id.fragment_back_chat_public);
        mAnnounceFragment = (ZGLPlayBackChatFragment) fm.findFragmentById(R.id.fragment_back_announce);
        // Index 1, the lobby chat tab, starts hidden; showChatPublic is what reveals it.
        mTabs[1].setVisibility(GONE);
        // Opens on class chat, so exactly one page is visible from the start.
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            // Selection state and page visibility are set together, so the highlighted tab always
            // matches the page that is shown.
            mTabs[i].setSelected(i == index);
            mPages[i].setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    public ZGLPlayBackChatFragment getPlayBackChatFragment() {
        return mChatFragment;
    }

    public ZGLPlayBackChatFragment getPlayBackChatPublicFragment() {
        return mChatPublicFragment;
    }

    public ZGLPlayBackChatFragment getPlayBackAnnounceFragment() {
        return mAnnounceFragment;
    }

    /** The class chat replays from the database at dbPath (when isLocal). */
    public void setIsChatLocal(boolean isLocal, String dbPath) {
        // Passes both values straight to the class chat fragment.
        mChatFragment.setLocalDb(isLocal, dbPath);
    }

    /** The lobby chat replays from the database at dbPath (when isLocal). */
    public void setIsChatPublicLocal(boolean isLocal, String dbPath) {
        mChatPublicFragment.setLocalDb(isLocal, dbPath);
    }

    /** The announcements replay from the database at dbPath (when isLocal). */
    public void setIsAnnounceLocal(boolean isLocal, String dbPath) {
        mAnnounceFragment.setLocalDb(isLocal, dbPath);
    }

    public void setRoomTitle(String title) {
        mTvTitle.setText(title);
    }

    /** Shows the lobby chat page for the room; a turned (relayed) room opens on it. */
    public void showChatPublic(String code, boolean isTurned) {
        mTabs[1].setVisibility(VISIBLE);
        // Hands the room code to the lobby fragment before it may be selected below.
        mChatPublicFragment.setRoomCode(code);
        // A room that is not turned only reveals the tab and keeps the current selection.
        if (isTurned) select(1);
    }
}
