/*
 * Lottery dialog with three panels (drawing, result, cancelled) chosen by setState. setPersons
 * starts a self-rescheduling handler loop that shows the next candidate's initial and name every
 * 200 ms. The loop stops only when setState moves to end or cancel, or when dismiss runs.
 * setWinners fills a four-column grid and shows whether the current user's uuid is among the
 * winners. The dialog cannot be cancelled by back or an outside touch, so the close icon is its
 * only built-in exit.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLotteryAdapter;
import com.pelvavex.live.bean.ZGLLotteryUserBean;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;

import java.util.List;

/**
 * 抽奖
 */
public class ZGLLotteryDialog extends Dialog implements View.OnClickListener {

    private static final long DELAY = 200L;

    public static final int STATE_START = 1;
    public static final int STATE_END = 2;
    public static final int STATE_CANCEL = 3;
    /**
     * Each message advances the name and posts the next one, which makes an endless loop at DELAY
     * intervals until its messages are removed.
     */
    WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switchNames();
            mHandlerHolder.sendEmptyMessageDelayed(0, DELAY);
        }
    };
    private WeakHandler.HandlerHolder mHandlerHolder = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
    LinearLayout mContainerStart;
    LinearLayout mContainerEnd;
    LinearLayout mContainerCancel;
    ImageView mIvResult;
    TextView mTvResult;
    TextView mTvName;
    TextView mTvHead;
    RecyclerView mRecyclerView;

    ZGLLotteryAdapter mLotteryAdapter;
    Context mContext;

    private List<ZGLLotteryUserBean> mLotteryBeanList;
    /**
     * Index of the candidate shown; it is kept across setPersons calls.
     */
    private int mCurPosition;

    public ZGLLotteryDialog(Context context) {
        super(context, R.style.ZGLDialog);
        init(context);
    }

    public ZGLLotteryDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ZGLLotteryDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }


    /**
     * Increments before reading, so the first name shown is index 1 (or 0 for a one-item list).
     * For three people the order is 1, 2, 0, 1…
     */
    private void switchNames() {
        mCurPosition++;
        if (mCurPosition > mLotteryBeanList.size() - 1) {
            mCurPosition = 0;
        }
        ZGLLotteryUserBean bean = mLotteryBeanList.get(mCurPosition);
        mTvHead.setText(ZGLUtils.getFirstName(bean.nickname));
        mTvName.setText(ZGLUtils.getTotalNameWithEllipse(bean.nickname));
    }

    private void init(Context context) {
        mContext = context;
        // Inflated without a parent and then set as the content view, so the root's layout params
        // come from the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_lottery, null);
        mContainerStart = view.findViewById(R.id.container_start);
        mContainerEnd = view.findViewById(R.id.container_end);
        mContainerCancel = view.findViewById(R.id.container_cancel);

        mTvHead = view.findViewById(R.id.tv_head);
        mTvName = view.findViewById(R.id.tv_name);
        mIvResult = view.findViewById(R.id.iv_result);
        mTvResult = view.findViewById(R.id.tv_result);

        view.findViewById(R.id.iv_lottery_close).setOnClickListener(this);

        mRecyclerView = view.findViewById(R.id.rv_lottery);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mLotteryAdapter = new ZGLLotteryAdapter(getContext()));

        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        // Showing is skipped silently unless the context is an Activity that is not finishing,
        // which avoids attaching a window to a dying activity.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Clears any pending name-switch message so the loop cannot keep running after the dialog
        // is gone.
        if (mHandlerHolder != null) {
            mHandlerHolder.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_lottery_close) {
            dismiss();
        }
    }

    /**
     * Unknown states leave the panels unchanged. Only end and cancel stop the name loop; start
     * does not begin it, because setPersons does that.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_START:
                mContainerStart.setVisibility(View.VISIBLE);
                mContainerEnd.setVisibility(View.GONE);
                mContainerCancel.setVisibility(View.GONE);
                break;
            case STATE_END:
                mContainerStart.setVisibility(View.GONE);
                mContainerEnd.setVisibility(View.VISIBLE);
                mContainerCancel.setVisibility(View.GONE);
                if (mHandlerHolder != null) {
                    mHandlerHolder.removeCallbacksAndMessages(null);
                }
                break;
            case STATE_CANCEL:
                mContainerStart.setVisibility(View.GONE);
                mContainerEnd.setVisibility(View.GONE);
                mContainerCancel.setVisibility(View.VISIBLE);
                if (mHandlerHolder != null) {
                    mHandlerHolder.removeCallbacksAndMessages(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Call after the list is ready: it is read immediately and on every tick. Calling again while
     * the loop runs posts a second chain, which doubles the switching rate.
     */
    public void setPersons(List<ZGLLotteryUserBean> list) {
        mLotteryBeanList = list;
        switchNames();
        mHandlerHolder.sendEmptyMessageDelayed(0, DELAY);
    }

    public void setWinners(List<ZGLLotteryUserBean> list) {
        mLotteryAdapter.clear();
        mLotteryAdapter.addAll(list);

        // Builds a bean from the logged-in user's uuid and relies on list.contains, so the match
        // depends on ZGLLotteryUserBean's equals.
        if (list.contains(new ZGLLotteryUserBean(ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).uuid))) {
            mIvResult.setImageResource(R.mipmap.zgl_ic_lottery_result_y);
            mTvResult.setText(R.string.zgl_lottery_y);
        } else {
            mIvResult.setImageResource(R.mipmap.zgl_ic_lottery_result_n);
            mTvResult.setText(R.string.zgl_lottery_n);
        }
    }
}
