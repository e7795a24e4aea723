/*
 * Shows a room title, prefixed with a live icon, together with the online count, plus an indicator
 * that switches between two layouts. Collapsed, the title is one ellipsized line with the count
 * centered on the right; expanded, the full title wraps and the count moves to the bottom right.
 * mIsExpanded is shared by onClick, toggleIndicator and toggleExpand, and mNumWidth, measured
 * after layout, becomes the title's right margin so that the collapsed title does not run under
 * the count. setRoomInfo fills in the text and applies the first layout once the count has been
 * measured.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLSpanUtils;

public class ZGLRoomInfoView extends LinearLayout implements View.OnClickListener {

    TextView mTvTitle;
    TextView mTvNum;
    ImageView mIvIndicator;
    FrameLayout mFlTitle;

    /**
     * Starts false, so the first toggleExpand after setRoomInfo applies the collapsed layout.
     */
    private boolean mIsExpanded;
    /**
     * Width of the count in pixels plus 5dp of spacing, reserved as the title's right margin while
     * collapsed.
     */
    private int mNumWidth;

    private IOnExpandClickListener mIOnExpandClickListener;

    private int mLogEnabledCurCount = 0;
    private int mLogEnabledTotalCount = 10;
    private long mLogEnabledLastTime = 0;
    private long mLogEnabledCurTime = 0;

    public ZGLRoomInfoView(Context context) {
        super(context);
        init(context);
    }

    public ZGLRoomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLRoomInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLRoomInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_room_info, null);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The lookup runs on this view after addView, which finds the children of the inflated
        // root.
        mTvTitle = findViewById(R.id.tv_topic);
        mTvNum = findViewById(R.id.tv_num);
        mIvIndicator = findViewById(R.id.iv_indicator);
        mFlTitle = findViewById(R.id.fl_title);
        mIvIndicator.setOnClickListener(this);

        setBackgroundColor(ZGLConstants.THEME.roomInfoBgColor);
        mTvTitle.setTextColor(ZGLConstants.THEME.roomInfoTitleColor);
        mTvNum.setTextColor(ZGLConstants.THEME.roomOnlineNumColor);
    }

    /**
     * The state is flipped first, so the listener receives the new state.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_indicator) {
            toggleIndicator(!mIsExpanded);
            if (mIOnExpandClickListener != null) {
                mIOnExpandClickListener.onExpand(mIsExpanded);
            }
        }
    }

    /**
     * Both layout params are cast to the FrameLayout type, so the title and the count must sit
     * directly inside a FrameLayout in the layout.
     */
    private void toggleExpand() {
        FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams) mTvTitle.getLayoutParams();
        FrameLayout.LayoutParams numLayoutParams = (FrameLayout.LayoutParams) mTvNum.getLayoutParams();

        if (mIsExpanded) {
            mIvIndicator.setImageResource(R.mipmap.zgl_ic_video_indi_up);

            final Layout l = mTvTitle.getLayout();
            // The ellipsis count of the last visible line is above zero only when the collapsed
            // title was cut off. Only in that case is the title unfolded; a title that fits keeps
            // the one-line layout while the icon shows the expanded state. This needs the title's
            // layout, so it must run after a layout pass.
            final int lines = l.getEllipsisCount(mTvTitle.getLineCount() - 1);
            if (lines > 0) {
                numLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                titleLayoutParams.rightMargin = 0;
                mTvTitle.setMaxLines(Integer.MAX_VALUE);
            }
        } else {
            mIvIndicator.setImageResource(R.mipmap.zgl_ic_video_indi_down);
            numLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            // For example, a count 120 px wide on a density-2 screen gives 120 + 10 = 130 px of
            // right margin for the title.
            titleLayoutParams.rightMargin = mNumWidth;
            mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
            mTvTitle.setMaxLines(1);
        }
    }

    /**
     * Asking for the current state does nothing, which keeps programmatic calls from reapplying
     * the layout.
     */
    public void toggleIndicator(boolean isExpanded) {
        if (mIsExpanded == isExpanded) {
            return;
        }
        mIsExpanded = isExpanded;
        mIvIndicator.setImageResource(isExpanded ? R.mipmap.zgl_ic_video_indi_up : R.mipmap.zgl_ic_video_indi_down);
        toggleExpand();
    }

    public void setRoomInfo(ZGLRoomInfoBean baseInfoBean) {
        ZGLSpanUtils spanUtils = new ZGLSpanUtils(getContext());
        // The title is built as a span: the live icon, a space, then the room name.
        spanUtils.appendImage(R.mipmap.zgl_ic_videotype_live, 2)
                .append(" ")
                .append(baseInfoBean.room_name);
        mTvTitle.setText(spanUtils.create());

        mTvNum.setText(String.valueOf(baseInfoBean.online_num));
        // The count's width is 0 until it has been laid out, so measuring waits for a global
        // layout pass. The listener removes itself after the first callback, and each setRoomInfo
        // call registers a fresh one.
        mTvNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mNumWidth = mTvNum.getWidth() + CommonUtils.dp2px(getContext(), 5);
                toggleExpand();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * mNumWidth is read right after setText, before any new layout pass, and it reaches the
     * title's margin only when toggleExpand next collapses the view.
     */
    public void setRoomWatchNum(int onlineNum) {
        mTvNum.setText(String.valueOf(onlineNum));
        mNumWidth = mTvNum.getWidth() + CommonUtils.dp2px(getContext(), 5);
    }

    public void setIOnExpandClickListener(IOnExpandClickListener IOnExpandClickListener) {
        mIOnExpandClickListener = IOnExpandClickListener;
    }

    public interface IOnExpandClickListener {
        void onExpand(boolean isExpanded);
    }
}
