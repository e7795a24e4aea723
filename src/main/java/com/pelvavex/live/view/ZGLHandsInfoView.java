/*
 * A LinearLayout that shows who is on the mic, an elapsed-time counter and a volume chart.
 * setHandsInfo labels the speaker, shows the hands-off action only for the current user, and
 * starts two self-rescheduling handler loops. One loop ticks every second to advance the clock and
 * publish the bean; the other feeds random values to the chart every 300 ms. Both loops end
 * through stopTiming, reached from onDestroy, which setVisibility(GONE) calls.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLHandsInfoBean;
import com.pelvavex.live.util.ZGLUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ZGLHandsInfoView extends LinearLayout implements View.OnClickListener {
    ZGLHandsInfoBean mHandsInfoBean;//上麦信息

    private static final int MSG_WHAT_TIME = 0;//计时
    private static final int MSG_WHAT_ANIMATE = 1;//图表动画
    boolean mIsRunning;//是否在计时
    private Date mDate;

    TextView mTvWho, mTvTime, mTvAction;//text

    ZGLVolumeChartView mVolumeChartView;

    private OnHandsOffClickListener mOnHandsOffClickListener;

    /**
     * Fired when the current user taps the hands-off label.
     */
    public interface OnHandsOffClickListener {
        void onHandsOff();
    }

    public ZGLHandsInfoView(Context context) {
        super(context);
        init(context);
    }

    public ZGLHandsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLHandsInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLHandsInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE stops the loops; INVISIBLE leaves the timer and chart running.
        if (visibility == View.GONE) {
            onDestroy();
        }
    }

    public void onDestroy() {
        stopTiming();
        if (mVolumeChartView != null) {
            mVolumeChartView.stop();
        }
        mHandler.removeCallbacksAndMessages(null);
    }


    private void init(Context context) {
        // In a constructor the view has no parent yet, so the root is null and the inflated layout
        // comes back unattached, which is why it is added explicitly below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.zgl_view_hands_info, (ViewGroup) getParent());
        addView(inflate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTvWho = findViewById(R.id.tv_hands_who);
        mTvTime = findViewById(R.id.tv_hands_time);
        mTvAction = findViewById(R.id.tv_hands_off);
        mVolumeChartView = findViewById(R.id.volume_char_view);

        mTvAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hands_off://下麦
                if (mOnHandsOffClickListener != null) {
                    mOnHandsOffClickListener.onHandsOff();
                }
                break;
        }
    }

    /**
     * 设置上麦人信息
     *
     * @param uid
     * @param who
     */
    public void setHandsInfo(String uid, String who) {
        boolean isSelf = ZGLUtils.isSelf(getContext(), uid);
        // The current user is shown as "我", and only they get the hands-off action.
        if (isSelf) {
            who = "我";
        }
        mTvWho.setText(who + " 已上麦");
        mTvAction.setVisibility(isSelf ? VISIBLE : GONE);

        // The bean starts at "00:00:00", and each tick overwrites its curTime.
        mHandsInfoBean = new ZGLHandsInfoBean(who, isSelf, "00:00:00");
        startTiming();
    }

    /**
     * 开始计时
     */
    private void startTiming() {
        // Calling setHandsInfo again while running swaps the bean but neither resets the clock nor
        // starts a second pair of loops.
        if (mIsRunning) {
            return;
        }

        mIsRunning = true;
        // The date is set to today's midnight so that HH:mm:ss formatting reads as elapsed time,
        // e.g. after 65 ticks it shows 00:01:05; past 24 hours it wraps to 00:00:00.
        mDate = new Date();
        mDate.setHours(0);
        mDate.setMinutes(0);
        mDate.setSeconds(0);
        // The first clock tick comes after one second, while the chart animation starts at once.
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_TIME, 1000);
        mHandler.sendEmptyMessage(MSG_WHAT_ANIMATE);
    }

    /**
     * 停止计时
     */
    private void stopTiming() {
        mIsRunning = false;
        mTvTime.setText("00:00:00");
        mHandler.removeCallbacksAndMessages(null);
    }

    public void addVolumeData(int volume) {
        mVolumeChartView.addVolumeData(volume);
    }

    public void setOnHandsOffClickListener(OnHandsOffClickListener onHandsOffClickListener) {
        this.mOnHandsOffClickListener = onHandsOffClickListener;
    }

    WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {

                //更新计时
                case MSG_WHAT_TIME:
                    // Elapsed time counts handled ticks rather than reading the wall clock.
                    mDate = new Date(mDate.getTime() + 1000);
                    SimpleDateFormat mSdf = new SimpleDateFormat("HH:mm:ss");
                    String curTime = mSdf.format(mDate);
                    mTvTime.setText(curTime);
                    mHandsInfoBean.curTime = curTime;

                    // The same bean instance is posted under event code 59 on every tick.
                    EventBusUtil.sendEvent(new EventBusCenter<ZGLHandsInfoBean>(59, mHandsInfoBean));

                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_TIME, 1000);
                    break;

                //更新图表动画
                case MSG_WHAT_ANIMATE:
                    Random random = new Random();
                    // Values lie in the range 0 to 99.
                    int volumeData = random.nextInt(100);//随机
                    mVolumeChartView.addVolumeData(volumeData);
                    EventBusUtil.sendEvent(new EventBusCenter<>(60, volumeData));
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_ANIMATE, 300);//300毫秒间隔
                    break;
            }
        }
    };
    /**
     * This must stay declared after mOnReceiveMessageListener, because field initializers run in
     * order and the listener would otherwise still be null here.
     */
    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
}
