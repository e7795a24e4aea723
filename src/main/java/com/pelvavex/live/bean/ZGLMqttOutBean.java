package com.pelvavex.live.bean;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.util.ZGLUtils;

/**
 * 踢出房间（mqtt 28）。
 */
public class ZGLMqttOutBean {
    public String uuid;

    /**
     * Whether the kicked user is the current user.
     */
    public boolean isSelf(Context context) {
        return !TextUtils.isEmpty(uuid) && ZGLUtils.isSelf(context, uuid);
    }
}
