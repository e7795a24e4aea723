package com.pelvavex.live.view;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatPmFragment;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Private-chat detail screen. It shows the teacher's name and an unread badge, and drives the chat
 * fragment embedded in its layout.
 */
public class ZGLChatPmDetailView extends LinearLayout {
    
    private static final String TAG = ZGLChatPmDetailView.class.getSimpleName();

    TextView mTvTitle;
    TextView mTvMsgCount;
    OnDetailViewClickListener mOnDetailViewClickListener;

    public ZGLLiveChatPmFragment mChatFragment;
    FrameLayout mContainerBack;

    /**
     * 私聊教师id
     */
    String mToId;
    
    public ZGLChatPmDetailView(Context context) {
        super(context);
        init(context);
    }
    
    public ZGLChatPmDetailView(Context context,
                               AttributeSet attrs) {
        super(context,
              attrs);
        init(context);
    }
    
    public ZGLChatPmDetailView(Context context,
                               AttributeSet attrs,
                               int defStyleAttr) {
        super(context,
              attrs,
              defStyleAttr);

        init(context);
    }
    
    public ZGLChatPmDetailView(Context context,
                               AttributeSet attrs,
                               int defStyleAttr,
                               int defStyleRes) {
        super(context,
              attrs,
              defStyleAttr,
              defStyleRes);

        init(context);
    }
    
    /**
     * Requires the context to be an AppCompatActivity whose fragment manager holds a
     * ZGLLiveChatPmFragment under R.id.fragment_chat; otherwise the cast or setPm fails.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_chat_pm_detail, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Registers with EventBus so that onEventBus can update the unread badge.
        EventBusUtil.register(this);
        
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvMsgCount = view.findViewById(R.id.tv_count);
        mContainerBack = view.findViewById(R.id.container_back);

        mContainerBack.setOnClickListener(new OnClickListener() {
            private final JoinPoint.StaticPart mClickStaticPart;

            {
                Factory factory = new Factory("ZGLChatPmDetailView.java", getClass());
                mClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLChatPmDetailView$1",
                        "android.view.View", "v", "", "void"), 120);
            }

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(mClickStaticPart, this, this, v);
                try {
                    // The panel and keyboard are hidden before onBack runs, so the listener sees
                    // the input already closed.
                    mChatFragment.getInputView().hidePanelAndKeyboard();
                    if (null != mOnDetailViewClickListener) {
                        // Posting with zero delay runs onBack only after this click handling has
                        // returned, through the main thread's queue.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mOnDetailViewClickListener.onBack();
                            }
                        }, 0);
                    }
                } finally {
                    // report the click to the click aspect
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });

        mTvMsgCount.setOnClickListener(new OnClickListener() {
            private final JoinPoint.StaticPart mClickStaticPart;

            {
                Factory factory = new Factory("ZGLChatPmDetailView.java", getClass());
                mClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLChatPmDetailView$2",
                        "android.view.View", "v", "", "void"), 134);
            }

            @Override
            public void onClick(View view) {
                JoinPoint point = Factory.makeJP(mClickStaticPart, this, this, view);
                try {
                    // The unread badge behaves like a back button, the same as the back container.
                    mChatFragment.getInputView().hidePanelAndKeyboard();
                    if (null != mOnDetailViewClickListener) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mOnDetailViewClickListener.onBack();
                            }
                        }, 0);
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
        
        // Setting a listener makes the title clickable, so taps on it are consumed here and are
        // only reported to the aspect.
        view.findViewById(R.id.container_title).setOnClickListener(new OnClickListener() {
            private final JoinPoint.StaticPart mClickStaticPart;

            {
                Factory factory = new Factory("ZGLChatPmDetailView.java", getClass());
                mClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLChatPmDetailView$3",
                        "android.view.View", "v", "", "void"), 157);
            }

            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(mClickStaticPart, this, this, v);
                ViewOnClickAspect.aspectOf().onViewClickAOP(point);
            }
        });

        mChatFragment = (ZGLLiveChatPmFragment) ((AppCompatActivity) getContext()).getSupportFragmentManager().findFragmentById(R.id.fragment_chat);
        mChatFragment.setPm();
    }

    public void inputViewBack(ZGLInputView view) {

        // A null input view is ignored.
        if (null == view) {
            return;
        }
        // The panel and keyboard are hidden first, and then the fragment takes the input view
        // back.
        view.hidePanelAndKeyboard();
        mChatFragment.backInputView(view);
    }
    
    public void setData(ZGLTeacherListBean bean) {
        // A null bean leaves both the title and the recipient id unchanged.
        if (null == bean) {
            return;
        }
        mToId = bean.uuid;

        // The nickname is limited to 12 by the builder before it is styled with the user's role.
        SpannableStringBuilder stringBuilder = ZGLMqttMsgProcessor.getInstance(getContext())
                .nickName(bean.nickname)
                .nickNameLengthLimit(12)
                .nicknameColor(getResources().getColor(R.color.color_333333))
                .userType(bean.role)
                .mqttType(ZGLEnumMqttType.CHAT_LIVE)
                .build();

        mTvTitle.setText(stringBuilder);
        // Passes the teacher id on to the embedded chat fragment.
        mChatFragment.setToId(mToId);
    }

    public void onDestroy() {
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行//
    public void onEventBus(EventBusCenter eventBusCenter){//事件处理
        String data = String.valueOf(eventBusCenter.getData());
        switch (eventBusCenter.getEvenCode()) {
            // unread private message count changed
            case 120:
                // The badge shows the count up to 99 and "99+" above that, e.g. 150 shows "99+". A
                // count of zero or less hides the badge.
                if (ZGLConstants.PM_UNREAD_COUNT > 0) {
                    mTvMsgCount.setVisibility(VISIBLE);
                    if (ZGLConstants.PM_UNREAD_COUNT > 99) {
                        mTvMsgCount.setText("99+");
                    } else {
                        mTvMsgCount.setText(String.valueOf(ZGLConstants.PM_UNREAD_COUNT));
                    }
                } else {
                    mTvMsgCount.setVisibility(GONE);
                }

                break;
        }
    }

    public void setOnDetailViewClickListener(OnDetailViewClickListener listener) {
        mOnDetailViewClickListener = listener;
    }

    public interface OnDetailViewClickListener {
        void onBack();
    }
}
