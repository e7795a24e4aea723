/*
 * Declares the callbacks for the live quiz presenter: request and offline notices, answered or
 * unanswered results keyed by a caller tag, and the state of the current question.
 */
package com.pelvavex.live.biz.answer;

import com.pelvavex.live.bean.ZGLAnswerBean;

/**
 * 直播答题。
 */
public interface ZGLAnswerContract {
    interface View {
        void onRequestStart();

        void onRequestComplete();

        void onRequestError(int errorCode, String msg);

        void onRequestNetOff();

        void answerYes(int tag);

        void answerNo(int tag);

        void answerCurYes();

        void answerCurNo(int qNo);
    }
}
