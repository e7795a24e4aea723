/*
 * A Q&A chat entry that is either a question or an answer; a non-empty question_id marks an
 * answer. Ownership checks pass either the sender uuid or questioner_uuid to ZGLUtils.isSelf, and
 * equality depends on id alone.
 */
package com.pelvavex.live.bean;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;

public class ZGLMqttQAChatBean extends ZGLMqttChatBean {
    public String question_id;
    public int status;//0 : 公有
    public String questioner_uuid;

    public ZGLMqttQAChatBean(String nickname, String time, String user_type, List<ZGLMqttContentDataBean> content, String question_id, int status, String id, String uuid, String roomId) {
        // Type is passed as "", so isAnnounceType is always false for these beans.
        super(nickname, time, user_type, content, id, uuid, roomId, "");
        this.question_id = question_id;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ZGLMqttQAChatBean) {
            ZGLMqttQAChatBean bean = (ZGLMqttQAChatBean) obj;
            // Two entries are equal when their ids match, whatever their other fields hold; any
            // non-QA object gives false.
            return bean.id.equals(this.id);
        } else {
            return false;
        }
    }

    /**
     * 判断是否是自己的提问
     */
    public boolean isQuestionMine(Context context) {
        // Only questions count, so an answer sent by the current user never passes this check.
        return !isAnswer() && !TextUtils.isEmpty(uuid) && ZGLUtils.isSelf(context, uuid);
    }

    public boolean isAnswer() {
        return !TextUtils.isEmpty(question_id);
    }

    public boolean isPublic() {
        return status == 0;
    }

    public boolean isOwn(Context context) {
        // Checks questioner_uuid rather than the sender uuid, so it can match answers to the
        // user's own questions.
        return !TextUtils.isEmpty(questioner_uuid) && ZGLUtils.isSelf(context, questioner_uuid);
    }
}
