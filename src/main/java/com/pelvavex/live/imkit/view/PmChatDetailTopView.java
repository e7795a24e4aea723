/*
 * A vertical header built in code that shows which live room a private-chat partner came from and
 * its class time. It also has a close label that calls back the listener. setData fills the two
 * text lines from the user's room fields. On close the view does not hide itself; it only notifies
 * onClose.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.live.im.bean.OIMUserInfo;

/**
 * 私聊详情顶部：展开显示对方来自的直播间（房间号、名称、上课时间），点“收起”关闭。
 */
public class PmChatDetailTopView extends LinearLayout {
    private final TextView mTvRoom;
    private final TextView mTvTime;
    private OnPmChatDetailTopViewClickListener mListener;

    public interface OnPmChatDetailTopViewClickListener {
        void onClose();
    }

    public PmChatDetailTopView(Context context) {
        this(context, null);
    }

    public PmChatDetailTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PmChatDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF7F7F7);
        // 12dp in pixels, for example 36 px at density 3; the vertical padding is half of that.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        mTvRoom = new TextView(context);
        mTvRoom.setTextColor(0xFF333333);
        addView(mTvRoom);
        mTvTime = new TextView(context);
        mTvTime.setTextColor(0xFF999999);
        addView(mTvTime);
        TextView close = new TextView(context);
        close.setText("收起");
        close.setTextColor(Color.rgb(0xFF, 0x89, 0x5F));
        close.setGravity(Gravity.END);
        close.setOnClickListener(v -> {
            if (mListener != null) mListener.onClose();
        });
        // Only the close label spans the full width, so its END gravity pushes the text to the
        // right edge.
        addView(close, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(OIMUserInfo user, String roomNum) {
        // A null user leaves whatever text was shown before.
        if (user == null) return;
        // A null room number or an empty room name is shown as blank, so a number with no name
        // leaves a trailing space.
        mTvRoom.setText(String.format("来自直播间：%s %s", roomNum == null ? "" : roomNum,
                TextUtils.isEmpty(user.getRoomName()) ? "" : user.getRoomName()));
        String start = user.getRoomStartTimeStamp();
        String end = user.getRoomEndTimeStamp();
        // Without a start time the whole time line is cleared; a missing end still shows the
        // start, with nothing after the dash.
        mTvTime.setText(TextUtils.isEmpty(start) ? "" : String.format("上课时间：%s - %s", start, end == null ? "" : end));
    }

    public void setOnPmChatDetailTopViewClickListener(OnPmChatDetailTopViewClickListener listener) {
        mListener = listener;
    }
}
