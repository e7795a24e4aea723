/*
 * Builds a title bar from the zgl_view_wb_title_right_view layout and passes its taps to a single
 * listener set through setListener. Every constructor calls init, which inflates the layout and
 * looks up the child views, so those fields are filled before any public method runs. The host
 * chooses which controls appear through the video type and room mode and supplies their text. It
 * gets callbacks for back, more, speed rate, the whiteboard-only switch and a finished evaluation.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumVideoType;

public class ZGLWbTitleView extends LinearLayout {

    private static final String TAG = ZGLWbTitleView.class.getSimpleName();

    /**
     * This switch is shown only in lesson mode, by setRoomMode.
     */
    CheckBox mWbOnlySwitch;
    TextView mTvSpeedRate;
    ZGLEvaluateView mTvEvaluate;
    ImageView mIvBack;
    ImageView mIvMore;
    TextView mTvName;
    /**
     * Holds the last dialog opened by clickEvaluate, so a second one is not opened while it is
     * showing.
     */
    private ZGLEvaluateDialog mEvaluateDialog;

    /**
     * May be null; each callback checks it first, so taps made before setListener are dropped.
     */
    private OnWbTitleRightViewClickListener mClickListener;

    public ZGLEvaluateView getTvEvaluate() {
        return mTvEvaluate;
    }

    public interface OnWbTitleRightViewClickListener {
        void onShowSpeedRateView();
        void onEvaluateDone();
        void onActionBack();
        void onActionMore();
        void onWbOnly(boolean isSelect);
    }

    public ZGLWbTitleView(Context context) {
        super(context);
        init(context);
    }

    public ZGLWbTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLWbTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLWbTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then added with match-parent width and wrap-content
        // height, so these layout params are the ones in effect.
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_wb_title_right_view, null);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mWbOnlySwitch = findViewById(R.id.switch_wb_mode);
        mTvEvaluate = findViewById(R.id.tv_evaluate);
        mTvSpeedRate = findViewById(R.id.tv_speedrate);
        mIvBack = findViewById(R.id.iv_back);
        mTvName = findViewById(R.id.tv_name);
        mIvMore = findViewById(R.id.iv_more);


        mWbOnlySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap, so a change made through setWbOnlyChecked
                // does not call onWbOnly.
                if (buttonView.isPressed()) {
                    // 防止被代码设置而导致循环问题
                    toggleWbOnly();
                }
            }
        });
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onActionBack();
                }
            }
        });
        mIvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onActionMore();
                }
            }
        });
        mTvSpeedRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onShowSpeedRateView();
                }
            }
        });
    }

    public void onDestroy() {
        if (mTvEvaluate != null) {
            mTvEvaluate.onDestroy();
        }
    }

    public void setVideoType(ZGLEnumVideoType type) {
        // Only ever makes a view visible: LIVE shows the evaluate view, PLAYBACK and SC_PLAYBACK
        // show the speed-rate text, and any other type changes nothing; nothing here hides them
        // again.
        if (ZGLEnumVideoType.LIVE == type) {
            mTvEvaluate.setVisibility(VISIBLE);
        } else if (ZGLEnumVideoType.PLAYBACK == type
                || ZGLEnumVideoType.SC_PLAYBACK == type) {
            mTvSpeedRate.setVisibility(VISIBLE);
        }
    }

    /**
     * 界面名称
     * @param name
     */
    public void setRoomName(String name) {
        mTvName.setText(name);
    }

    /**
     * 教室模式
     * @param isLesson    是否是教室模式，否则为直播模式
     */
    public void setRoomMode(boolean isLesson) {
        if (isLesson) {
            mWbOnlySwitch.setVisibility(VISIBLE);
        } else {
            mWbOnlySwitch.setVisibility(GONE);
        }
    }

    /**
     * 只看白板点击
     */
    private void toggleWbOnly() {
        if (mClickListener != null) {
            // Reports the switch state after the tap, so true means it has just been checked.
            mClickListener.onWbOnly(mWbOnlySwitch.isChecked());
        }
    }

    public void setWbOnlyChecked(boolean isSelect) {
        mWbOnlySwitch.setChecked(isSelect);
    }

    /**
     * 设置评分状态
     * @param isEnable  true 可以点击，否则不可点击
     * @param msg       文字描述
     */
    public void setEvaluateState(boolean isEnable, String msg){
        mTvEvaluate.setEvaluateState(isEnable, msg);
    }

    /**
     * 弹出评价对话框
     */
    public void clickEvaluate() {
        // Returns early while the previous dialog is still showing, so repeated taps open only
        // one.
        if (mEvaluateDialog != null && mEvaluateDialog.isShowing()) {
            return;
        }
        mEvaluateDialog = ZGLEvaluateDialog.showDialog(getContext(), new ZGLEvaluateDialog.OnEvaluatePostListener() {
            @Override
            public void onPostS() {
                // On a successful post the evaluate view is disabled with this text before the
                // listener hears onEvaluateDone; a failed post changes nothing.
                setEvaluateState(false, "已评价");
                if (mClickListener != null) {
                    mClickListener.onEvaluateDone();
                }
            }

            @Override
            public void onPostF() {
            }
        });
    }

    /**
     * 设置调速描述文字
     */
    public void setSpeedRateDesc(String desc) {
        mTvSpeedRate.setText(desc);
    }

    /**
     * 隐藏"更多"按钮
     */
    public void hideMoreButton() {
        if (mIvMore != null) {
            // GONE also removes the button's space from the layout.
            mIvMore.setVisibility(GONE);
        }
    }

    /**
     * 动作 监听回调
     */
    public void setListener(OnWbTitleRightViewClickListener listener) {
        this.mClickListener = listener;
    }
}
