/*
 * A text field with an emoji panel for chat or questions. The ban flags and the send type decide
 * through bannedText whether input is open; refreshState applies that to the field, the emoji
 * button and the send button. send repeats the ban check, then checks for empty text, length,
 * interval and listener, and passes the split content to OnSendListener. Faces stay in the text as
 * "face_N.png" names drawn as image spans, and parseContent turns them back into face pieces. When
 * no ancestor has the id container_inputview, the view registers on the event bus while attached
 * and applies emoji taps itself.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.KeyboardUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLEmotionAdapter;
import com.pelvavex.live.bean.ZGLEnumBannedType;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.imkit.view.emotion.Emotions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天/提问输入框：文字加表情（表情面板），发送前检查禁言与发言间隔，把内容拆成
 * text / face 片段交给 OnSendListener（聊天页面负责发出）。
 * Emotion taps (EventBus 10000 / 10001 from ZGLEmotionAdapter) are routed by ZGLBCInputBar to
 * its own input views (those in its container_inputview); any other input view takes them itself
 * while its emotion panel is open.
 */
public class ZGLInputView extends LinearLayout {
    private static final String TAG = ZGLInputView.class.getSimpleName();
    /**
     * Matches the text form of any face, known or not; both deletion and parsing use it.
     */
    private static final Pattern FACE_PATTERN = Pattern.compile("face_\\d+\\.png");
    /** Longest text that can be sent. */
    static final int MAX_LENGTH = 200;

    private EditText mEditText;
    private ImageView mIvEmotion;
    private TextView mTvSend;
    private RecyclerView mRvEmotion;

    /**
     * Defaults to CHAT; setSendType turns null back into CHAT.
     */
    private ZGLEnumInputType mSendType = ZGLEnumInputType.CHAT;
    private String mTag;
    private boolean mIsBCInputBar;
    private boolean mBannedAsk, mBannedAll, mBannedOne;
    private int mIntervalSeconds;
    /**
     * elapsedRealtime of the last message passed to the listener, or 0 before the first one.
     */
    private long mLastSendTime;
    /**
     * Set when an ancestor has the id container_inputview; the event handler then ignores every
     * event.
     */
    private boolean mInBar;
    private OnSendListener mOnSendListener;

    public interface OnSendListener {
        void onSend(ZGLEnumInputType type, String tag, List<ZGLMqttContentDataBean> content);
    }

    public ZGLInputView(Context context) {
        this(context, null);
    }

    public ZGLInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.zgl_view_input, this, true);
        mEditText = findViewById(R.id.et_msg);
        mIvEmotion = findViewById(R.id.iv_emotion);
        mTvSend = findViewById(R.id.tv_btn);
        mRvEmotion = findViewById(R.id.recycler_view);
        mRvEmotion.setLayoutManager(new GridLayoutManager(context, 7));
        mRvEmotion.setAdapter(new ZGLEmotionAdapter(context, Emotions.getEmotions()));

        mIvEmotion.setOnClickListener(v -> toggleEmotionPanel());
        mTvSend.setOnClickListener(v -> send());
        // Tapping the field closes the emoji panel.
        mEditText.setOnClickListener(v -> showEmotionPanel(false));
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's send action goes through the same checks as the send button.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        // Starts with the landscape look, and with its state computed from no bans.
        setBCInputBar(false);
        refreshState();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setOnSendListener(OnSendListener listener) {
        mOnSendListener = listener;
    }

    /** Closes the emotion panel; the text stays. */
    public void reset() {
        showEmotionPanel(false);
    }

    /** True: the portrait bottom bar's look (light field); false: the landscape look. */
    public void setBCInputBar(boolean isBCInputBar) {
        mIsBCInputBar = isBCInputBar;
        mEditText.setBackgroundResource(isBCInputBar ? R.drawable.zgl_bg_input_light : R.drawable.zgl_bg_input_dark);
        mEditText.setTextColor(isBCInputBar ? 0xFF333333 : 0xFFFFFFFF);
        mEditText.setHintTextColor(isBCInputBar ? 0xFF999999 : 0x99FFFFFF);
    }

    public void setSendType(ZGLEnumInputType type) {
        mSendType = type == null ? ZGLEnumInputType.CHAT : type;
        refreshState();
    }

    public void setTAG(String tag) {
        mTag = tag;
    }

    /** ASK closes questions, CHAT_ALL mutes everyone, CHAT_ONE mutes this user. */
    public void setBannedType(ZGLEnumBannedType type, boolean banned) {
        if (type == null) return;
        switch (type) {
            case ASK:
                mBannedAsk = banned;
                break;
            case CHAT_ALL:
                mBannedAll = banned;
                break;
            case CHAT_ONE:
                mBannedOne = banned;
                break;
        }
        refreshState();
    }

    /** Seconds that must pass between two messages; 0 for none. */
    public void setInterval(int seconds) {
        // A negative value counts as 0, meaning no limit.
        mIntervalSeconds = Math.max(0, seconds);
    }

    /** Why sending is closed now, or null when it is open. */
    String bannedText() {
        // Questions depend only on mBannedAsk. Chat checks the ban on everyone before the personal
        // ban, so with both set the text is "全员禁言中".
        if (mSendType == ZGLEnumInputType.QA) return mBannedAsk ? "提问已关闭" : null;
        if (mBannedAll) return "全员禁言中";
        if (mBannedOne) return "你已被禁言";
        return null;
    }

    private void refreshState() {
        String banned = bannedText();
        boolean open = banned == null;
        mEditText.setEnabled(open);
        mIvEmotion.setEnabled(open);
        mTvSend.setEnabled(open);
        // When input is closed, typed text is cleared, the panel is closed and the reason replaces
        // the hint.
        if (!open) {
            mEditText.setText("");
            showEmotionPanel(false);
        }
        mEditText.setHint(open ? (mSendType == ZGLEnumInputType.QA ? "输入你的问题" : "说点什么吧") : banned);
    }

    /** Inserts a face ("face_N.png") at the cursor, shown as its image. */
    public void addEmotion2EditText(String face) {
        int resId = Emotions.getDrawableResByName(face);
        // An unknown face (-1) or a disabled field leaves the text unchanged.
        if (resId == -1 || !mEditText.isEnabled()) return;
        Editable editable = mEditText.getText();
        int start = Math.max(0, mEditText.getSelectionStart());
        int end = Math.max(start, mEditText.getSelectionEnd());
        // The face replaces the selection, so the check counts the length after replacement.
        // Example: 195 characters, no selection and a 10-character name give 205, over MAX_LENGTH,
        // so nothing is inserted.
        if (editable.length() - (end - start) + face.length() > MAX_LENGTH) return;
        editable.replace(start, end, face);
        int size = (int) (mEditText.getTextSize() * 1.2f);
        android.graphics.drawable.Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, size, size);
        // The span covers the name's characters, so the text keeps the name while the field draws
        // the image at 1.2 times the text size.
        editable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, start + face.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEditText.setSelection(start + face.length());
    }

    /** Deletes the face or character before the cursor. */
    public void delEditTextContent() {
        Editable editable = mEditText.getText();
        int cursor = mEditText.getSelectionStart();
        if (cursor <= 0) return;
        int start = cursor - 1;
        // Looks for a face-shaped name that ends exactly at the cursor and deletes the whole name,
        // otherwise one character. Example: "hi face_3.png" with the cursor at 13 deletes from 3
        // to 13.
        Matcher matcher = FACE_PATTERN.matcher(editable.subSequence(0, cursor));
        while (matcher.find()) {
            if (matcher.end() == cursor) start = matcher.start();
        }
        editable.delete(start, cursor);
    }

    public void hidePanelAndKeyboard() {
        showEmotionPanel(false);
        Activity activity = activity();
        // The keyboard is hidden only when an Activity can be found from the context.
        if (activity != null) KeyboardUtils.hideSoftInput(activity);
        mEditText.clearFocus();
    }

    /** The back key: closes an open emotion panel and returns true, else false. */
    public boolean onBackPressed() {
        if (mRvEmotion.getVisibility() == VISIBLE) {
            showEmotionPanel(false);
            return true;
        }
        return false;
    }

    public void onDestroy() {
        // Drops the listener, so later sends show the "暂时不能发送" toast, and leaves the event bus.
        mOnSendListener = null;
        EventBusUtil.unregister(this);
    }

    private void toggleEmotionPanel() {
        if (mRvEmotion.getVisibility() == VISIBLE) {
            showEmotionPanel(false);
            // Closing the panel from its button brings the keyboard back; opening the panel hides
            // the keyboard first.
            KeyboardUtils.showSoftInput(getContext(), mEditText);
        } else {
            Activity activity = activity();
            if (activity != null) KeyboardUtils.hideSoftInput(activity);
            showEmotionPanel(true);
        }
    }

    private void showEmotionPanel(boolean show) {
        mRvEmotion.setVisibility(show ? VISIBLE : GONE);
        mIvEmotion.setSelected(show);
    }

    private Activity activity() {
        Context c = getContext();
        // Walks the wrapper chain because the view's context can be a wrapper around the Activity.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private void send() {
        String banned = bannedText();
        if (banned != null) {
            CommonUtils.showToast(getContext(), banned);
            return;
        }
        String text = mEditText.getText().toString();
        // Whitespace-only text is rejected, but text that is not blank is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            CommonUtils.showToast(getContext(), "请输入内容");
            return;
        }
        if (text.length() > MAX_LENGTH) {
            CommonUtils.showToast(getContext(), "最多输入" + MAX_LENGTH + "个字");
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // The interval applies only after a first send. Example: with a 5-second interval and the
        // last send 2.5 s ago, wait = (5000 - 2500 + 999) / 1000 = 3, so the wait is rounded up to
        // whole seconds.
        if (mIntervalSeconds > 0 && mLastSendTime > 0 && now - mLastSendTime < mIntervalSeconds * 1000L) {
            long wait = (mIntervalSeconds * 1000L - (now - mLastSendTime) + 999) / 1000;
            CommonUtils.showToast(getContext(), "发言太快，请" + wait + "秒后再试");
            return;
        }
        if (mOnSendListener == null) {
            CommonUtils.showToast(getContext(), "暂时不能发送");
            return;
        }
        // The time is recorded only when the message reaches the listener, so rejected attempts do
        // not restart the interval.
        mLastSendTime = now;
        mOnSendListener.onSend(mSendType, mTag, parseContent(text));
        // The text is cleared and the panel closed once the content has been passed to the
        // listener.
        mEditText.setText("");
        showEmotionPanel(false);
    }

    /**
     * Splits input text into chat content: known faces ("face_N.png") become "face" pieces, the
     * text between them "text" pieces, in order.
     */
    static List<ZGLMqttContentDataBean> parseContent(String text) {
        List<ZGLMqttContentDataBean> list = new ArrayList<>();
        Matcher matcher = FACE_PATTERN.matcher(text);
        int last = 0;
        while (matcher.find()) {
            // A face-shaped name with no drawable stays inside the surrounding text piece, because
            // last is not advanced past it.
            if (Emotions.getDrawableResByName(matcher.group()) == -1) continue;
            // Example: "hi face_1.png!" gives text "hi ", face "face_1.png" and text "!"; empty
            // text gives an empty list.
            if (matcher.start() > last) list.add(new ZGLMqttContentDataBean(text.substring(last, matcher.start()), "text"));
            list.add(new ZGLMqttContentDataBean(matcher.group(), "face"));
            last = matcher.end();
        }
        if (last < text.length()) list.add(new ZGLMqttContentDataBean(text.substring(last), "text"));
        return list;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checks every ancestor, not only the direct parent.
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof View && ((View) p).getId() == R.id.container_inputview) mInBar = true;
        }
        if (!mInBar) EventBusUtil.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on every detach; when attached again outside a bar, onAttachedToWindow
        // registers it anew.
        EventBusUtil.unregister(this);
    }

    /** Emotion taps for an input view that no input bar routes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        // Events are ignored unless this view's panel is open, so only the input view whose panel
        // is showing takes the tap.
        if (mInBar || mRvEmotion.getVisibility() != VISIBLE) return;
        // Code 10000 with data inserts that face name at the cursor; 10001 deletes the face or
        // character before the cursor.
        if (eventBusCenter.getEvenCode() == 10000 && eventBusCenter.getData() != null) {
            addEmotion2EditText(String.valueOf(eventBusCenter.getData()));
        } else if (eventBusCenter.getEvenCode() == 10001) {
            delEditTextContent();
        }
    }
}
