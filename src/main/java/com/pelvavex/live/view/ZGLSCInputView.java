/*
 * Inflates a bottom bar of input and menu buttons and turns each click into an EventBusCenter
 * event carrying an integer code, so other components react without a reference to this view. A
 * chat-toggle flag is flipped by clicks, set from outside through setMenuChatShow, and cleared
 * when a bus event with code 109 arrives on the main thread. Each of these three paths redraws the
 * chat icon after changing the flag. Bus registration starts in init, ends on detach and is
 * restored on reattach, with mRegistered preventing a second register or unregister.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZGLSCInputView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ZGLSCInputView.class.getSimpleName();
    public LinearLayout mContainerInput;

    ImageView mIvEmotion;
    TextView mTvHint;

    RelativeLayout mMenuGift;
    RelativeLayout mMenuChat;
    RelativeLayout mMenuPm;
    RelativeLayout mMenuMember;
    RelativeLayout mMenuFile;

    ImageView mIvChatShow;
    public View mUnreadSpot;

    /**
     * Shared by onClick, setMenuChatShow and onEventBus; the chat icon is redrawn from it after
     * every change so the icon and the flag agree.
     */
    private boolean mIsChatShow;

    /**
     * Pairs each register with one unregister across attach and detach cycles; without it, the
     * first onAttachedToWindow after construction would call register a second time.
     */
    private boolean mRegistered;

    public ZGLSCInputView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSCInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLSCInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with a null parent, so the layout root's own parameters are dropped and the
        // MATCH_PARENT width and WRAP_CONTENT height given to addView apply instead.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_sc_input, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Every constructor registers the view, so onEventBus can be called from construction on
        // until the view is detached from its window.
        EventBusUtil.register(this);
        mRegistered = true;
        // findViewById searches this view's subtree, which only holds the inflated layout after
        // addView, so these lookups must follow it.
        mIvEmotion = (ImageView) findViewById(R.id.iv_emotion);
        mTvHint = (TextView) findViewById(R.id.et_msg);

        mMenuGift = (RelativeLayout) findViewById(R.id.menu_gift);
        mMenuChat = (RelativeLayout) findViewById(R.id.menu_chat);
        mMenuPm = (RelativeLayout) findViewById(R.id.menu_pm);
        mMenuMember = (RelativeLayout) findViewById(R.id.menu_member);
        mMenuFile = (RelativeLayout) findViewById(R.id.menu_file);

        mIvChatShow = (ImageView) findViewById(R.id.iv_chat_show);
        mContainerInput = (LinearLayout) findViewById(R.id.container_input);
        mUnreadSpot = findViewById(R.id.unread);

        mIvEmotion.setOnClickListener(this);
        mTvHint.setOnClickListener(this);

        mMenuGift.setOnClickListener(this);
        mMenuChat.setOnClickListener(this);
        mMenuPm.setOnClickListener(this);
        mMenuMember.setOnClickListener(this);
        mMenuFile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves the emoji icon, the hint text and all five menus, and the clicked
        // view's id picks the event; the emoji icon and the hint send the same code, and unmatched
        // ids send nothing.
        int id = view.getId();
        if (id == R.id.iv_emotion || id == R.id.et_msg) {
            //显示键盘和表情
            EventBusUtil.sendEvent(new EventBusCenter(101));
        } else if (id == R.id.menu_chat) {
            // The flag flips before the icon and the event read it: starting from false, one click
            // makes it true, shows the on icon and sends code 100 with true as data; a second
            // click sends false.
            mIsChatShow = !mIsChatShow;
            mIvChatShow.setImageResource(mIsChatShow ? R.mipmap.zgl_ic_menu_chat_on : R.mipmap.zgl_ic_menu_chat_off);

            // 通知显示隐藏聊天列表区域
            EventBusUtil.sendEvent(new EventBusCenter(100, mIsChatShow));
        } else if (id == R.id.menu_gift) {//礼物
            // 显示礼物弹框
            EventBusUtil.sendEvent(new EventBusCenter(115));
        } else if (id == R.id.menu_pm) {// 点对点聊天
            EventBusUtil.sendEvent(new EventBusCenter(116));
        } else if (id == R.id.menu_member) {
            // 显示成员列表
            EventBusUtil.sendEvent(new EventBusCenter(102));
        } else if (id == R.id.menu_file) {
            // 显示文件列表
            EventBusUtil.sendEvent(new EventBusCenter(103));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach the flag is false, so reattaching the same view resumes event delivery;
        // on the first attach after construction it is already true and nothing happens.
        if (!mRegistered) {
            EventBusUtil.register(this);
            mRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before super stops bus events from reaching a view that has left its
        // window.
        if (mRegistered) {
            EventBusUtil.unregister(this);
            mRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Changes the flag and icon without sending code 100, so no subscriber is told of this change.
     */
    public void setMenuChatShow(boolean isChatShow) {
        mIsChatShow = isChatShow;
        mIvChatShow.setImageResource(mIsChatShow ? R.mipmap.zgl_ic_menu_chat_on : R.mipmap.zgl_ic_menu_chat_off);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        String data = String.valueOf(eventBusCenter.getData());
        // Only code 109 is handled: it forces the flag false and the icon to the off image without
        // sending any event back, and every other code is ignored.
        switch (eventBusCenter.getEvenCode()) {
            // 隐藏聊天列表区域
            case 109:
                mIsChatShow = false;
                mIvChatShow.setImageResource(R.mipmap.zgl_ic_menu_chat_off);
                break;
        }
    }
}
