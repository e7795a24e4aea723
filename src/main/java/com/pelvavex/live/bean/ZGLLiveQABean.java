/*
 * Holds a question and its teacher answers. Questions match by id alone. Each answer matches on
 * teacher, time, privacy flag and the type and data of every content piece, in order. The pieces
 * are compared field by field, so two answer lists built separately can still match.
 */
package com.pelvavex.live.bean;

import com.google.gson.annotations.SerializedName;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;
import java.util.Objects;

/**
 * 问答（GET api/v1/questions 的列表元素）：问题及老师的回答。Equal ids mean the same question.
 */
public class ZGLLiveQABean {
    public String id;
    public String questioner;
    public List<ZGLMqttContentDataBean> question;
    public String question_time;
    public List<AnswerBean> answer;

    public ZGLLiveQABean(String id, String questioner, List<ZGLMqttContentDataBean> question, String question_time, List<AnswerBean> answer) {
        this.id = id;
        this.questioner = questioner;
        this.question = question;
        this.question_time = question_time;
        this.answer = answer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ZGLLiveQABean)) return false;
        ZGLLiveQABean that = (ZGLLiveQABean) obj;
        // A null id makes equals false, so questions without ids never merge into one.
        return id != null && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public static class AnswerBean {
        public List<ZGLMqttContentDataBean> answer;
        /**
         * The JSON key is the Java keyword private, so the field takes another name and this
         * annotation maps the key onto it.
         */
        @SerializedName("private")
        public int privateX;//0 公开回答，1 私密回答
        public String answer_created;
        public String teacher;

        public AnswerBean(List<ZGLMqttContentDataBean> answer, int privateX, String answer_created, String teacher) {
            this.answer = answer;
            this.privateX = privateX;
            this.answer_created = answer_created;
            this.teacher = teacher;
        }

        /**
         * The same answer: same teacher, time, privacy and content pieces.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AnswerBean)) return false;
            AnswerBean that = (AnswerBean) obj;
            if (privateX != that.privateX || !Objects.equals(answer_created, that.answer_created)
                    || !Objects.equals(teacher, that.teacher)) {
                return false;
            }
            // If either list is null, the answers match only when both lists are null.
            if (answer == null || that.answer == null) return answer == that.answer;
            // Pieces must line up by position, so the same pieces in another order count as a
            // different answer.
            if (answer.size() != that.answer.size()) return false;
            for (int i = 0; i < answer.size(); i++) {
                ZGLMqttContentDataBean a = answer.get(i);
                ZGLMqttContentDataBean b = that.answer.get(i);
                if (!Objects.equals(a.type, b.type) || !Objects.equals(a.data, b.data)) return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash leaves out the content list, so answers that are equal still hash alike;
            // any field used here must also be compared in equals.
            return Objects.hash(privateX, answer_created, teacher);
        }
    }
}
