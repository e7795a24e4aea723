/*
 * Inflates the course-info layout into this LinearLayout and wires the teacher avatar, name and
 * description views, plus the sign-in, evaluate and QQ, WeChat and Weibo buttons, with this view
 * as their click listener. setTeacherInfo fills the teacher section only while the weakly held
 * context is still reachable, and setOpInfo just stores the operation list and marks it received.
 * When mWeakHandler receives a message, the evaluate button is re-enabled and animated. onDestroy
 * clears the context and removes pending handler messages, which stops that late re-enable.
 */
package com.pelvavex.live.view;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.jyall.image.ImageLoader;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLOperationBean;
import com.pelvavex.live.bean.ZGLTeacherBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 课程信息
 */

public class ZGLExpandView extends LinearLayout implements View.OnClickListener{

    private static final String TAG = ZGLExpandView.class.getSimpleName();

    /**
     * Weak hold on the construction context. setTeacherInfo returns early once onDestroy has
     * cleared it or it has been collected.
     */
    private WeakReference<Context> mWeakReference;
    //老师头像，名称
    ImageView mIvAvatar;
    TextView mTvName, mTvContent;
    //签到
    TextView mTvSignIn;
    //评价
    TextView mTvEvaluate;
    //操作
    TextView mTvOpQQ, mTvOpWechat, mTvOpWeibo;
    LinearLayout mLlTop;
    private String room_num;
    //是否拿到老师数据
    private boolean mHasTeacherBean;
    //是否拿到操作数据
    private boolean mHasOperationBean;
    //操作信息对话框
    private View mOpeView;
    private ImageView mOpeIvClose;
    private TextView mOpeTvTitle, mOpeTvTip, mOpeTvAction;

    // 弹出底部dialog
    private ZGLBottomDialogView mOpeQQDialogView;
    private ZGLBottomDialogView mOpeWechatDialogView;
    private ZGLBottomDialogView mOpeWBDialogView;
    private List<ZGLOperationBean> mOperationBean;
    private ZGLEvaluateDialog mEvaluateDialog;

    /**
     * Runs for any message mWeakHandler receives. It re-enables the evaluate button, restores its
     * label, sets the shared ZGLConstants.sEvaluatedEnabled flag for other readers, and plays the
     * tada animation. setRepeatCount(4) means the animation plays five times: once plus four
     * repeats.
     */
    private WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            mTvEvaluate.setEnabled(true);
            mTvEvaluate.setText("评价");
            ZGLConstants.sEvaluatedEnabled = true;
            ObjectAnimator animator = ZGLUtils.tada(mTvEvaluate);
            animator.setRepeatCount(4);
            animator.start();
        }
    };

    /**
     * Field initializers run in textual order, so mOnReceiveMessageListener is already assigned
     * when this holder is built. Placing this declaration above it would pass null.
     */
    private WeakHandler.HandlerHolder mWeakHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);

    public ZGLExpandView(Context context) {
        super(context);
        init(context);
    }

    public ZGLExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ZGLExpandView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setLiveStartTime(String liveStartTime) {
    }

    /**
     * Sets state and label together. A later handler message overrides both back to enabled and
     * "评价".
     */
    public void setEvaluateEnabled(boolean enabled, String text) {
        mTvEvaluate.setEnabled(enabled);
        mTvEvaluate.setText(text);
    }

    public void setRoom_num(String rooNum) {
        room_num = rooNum;
    }

    private void init(Context context) {
        mWeakReference = new WeakReference<>(context);
        // The layout is inflated with a null parent, so its root layout params are dropped. The
        // MATCH_PARENT/WRAP_CONTENT params given to addView decide its size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_expand, null);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //老师信息
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mTvName = view.findViewById(R.id.tv_t_name);
        mTvContent = view.findViewById(R.id.tv_t_content);
        //操作
        mTvOpQQ = view.findViewById(R.id.tv_operation_qq);
        mTvOpWechat = view.findViewById(R.id.tv_operation_wechat);
        mTvOpWeibo = view.findViewById(R.id.tv_operation_weibo);

        mLlTop = view.findViewById(R.id.ll_top);

        //签到
        mTvSignIn = view.findViewById(R.id.tv_signin);
        //评价
        mTvEvaluate = view.findViewById(R.id.tv_evaluate);

        // All five buttons share this view's single onClick, so any per-button behaviour must
        // switch on the clicked view.
        mTvSignIn.setOnClickListener(this);
        mTvEvaluate.setOnClickListener(this);
        mTvOpQQ.setOnClickListener(this);
        mTvOpWeibo.setOnClickListener(this);
        mTvOpWechat.setOnClickListener(this);

        //多主题，设置颜色
        mLlTop.setBackgroundColor(ZGLConstants.THEME.roomInfoBgColor);

    }

    public void onDestroy() {
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
        if (mWeakHandler != null) {
            // A null token removes every pending callback and message, so the evaluate re-enable
            // above cannot fire after destroy.
            mWeakHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    private boolean isContextNull() {
        return mWeakReference == null || mWeakReference.get() == null;
    }

    private Context getContextValue() {
        return mWeakReference.get();
    }

    //老师信息
    public void setTeacherInfo(ZGLTeacherBean data) {
        // Bails out after onDestroy or once the context is gone. The bean itself is not
        // null-checked, so passing null throws on data.pic.
        if (mWeakReference == null || mWeakReference.get() == null) return;
        ImageLoader.getInstance(mWeakReference.get()).displayByUrl(mIvAvatar, data.pic, null);
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the "暂无老师"
        // placeholder.
        if (!TextUtils.isEmpty(data.nickname)) {
            mTvName.setText(data.nickname);
        }else {
            mTvName.setText("暂无老师");
        }
        // An empty description uses GONE rather than INVISIBLE, so the content line takes no
        // space. A later non-empty call makes it visible again.
        if (ValidateUtils.isEmpty(data.desc)) {
            mTvContent.setVisibility(GONE);
        }else {
            mTvContent.setVisibility(VISIBLE);
            mTvContent.setText(data.desc);
        }
    }

    //设置操作信息
    public void setOpInfo(List<ZGLOperationBean> operationBean) {
        // Only records the list and the flag, keeping the caller's list reference. Nothing is
        // drawn from it here.
        mHasOperationBean = true;
        mOperationBean = operationBean;
    }

    @Override
    public void onClick(View view) {
    }

}
