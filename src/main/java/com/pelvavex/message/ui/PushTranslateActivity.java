/*
 * Handles offline push notifications in two separate ways. As an activity, it reads the "content"
 * extra, stores it on MessageService, routes to the splash screen, and closes itself at once with
 * no transition animation. handleSkip is a static helper that parses push content as an OIMMsg and
 * opens a private chat with the sender, but only for person-to-person messages. Neither path calls
 * the other in this class.
 */
package com.pelvavex.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMSessionTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLParseUtils;
import com.pelvavex.message.service.MessageService;

/**
 * @className: PushTranslateActivity
 * @packageName: com.pelvavex.message.ui
 * @description: 用于接收离线push,然后转发到其他页面（供应用配置）
 */
public class PushTranslateActivity extends AppCompatActivity {
    private static final String TAG = PushTranslateActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String content = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString("content");
        }

        // A missing bundle or an empty "content" extra skips routing; the activity still closes
        // below.
        if (!TextUtils.isEmpty(content)) {
            MessageService.Companion.setNotificationContent(content);
            ZGLLogUtils.e(TAG, "push : " + content);
            ARouter.getInstance().build("/module_main/splashActivity").navigation(PushTranslateActivity.this);
        }

        // finish runs in every case. overridePendingTransition(0, 0) turns off the exit animation
        // so the screen does not flash.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Returns silently when the content is null or empty, when it cannot be parsed into an OIMMsg,
     * when the message is not P2P, or when it has no body.
     */
    public static void handleSkip(String content, Context context) {
        if (content == null || content.isEmpty()) {
            return;
        }
        OIMMsg msg = ZGLParseUtils.parseObjectByGson(content, OIMMsg.class);

        if (msg == null) {
            return;
        }

        if (msg.getType() == OIMSessionTypeEnum.P2P.getType()) {
            OIMMsgBody body = msg.getBody();
            if (body != null) {
                // The sender's cached user info may be missing; then the chat opens with a null
                // display name.
                OIMUserInfo from = OIMSDK.getInstance().getUserInfo(body.getMsg_from());
                OIMSDK.getInstance().startChat(context, OIMSendTypeEnum.PRIVATE, body.getMsg_from(), from == null ? null : from.getName(), 0);
            }
        }
    }
}
