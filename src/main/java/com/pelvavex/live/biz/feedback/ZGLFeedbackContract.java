/*
 * Declares the callbacks for the feedback screen: request and offline notices, the list of
 * feedback types, and the success or error of a submission.
 */
package com.pelvavex.live.biz.feedback;

import com.pelvavex.live.bean.ZGLSuggestTypeBean;

import java.util.List;

/**
 * 投诉建议。
 */
public interface ZGLFeedbackContract {
    interface View {
        void onRequestStart();

        void onRequestComplete();

        void onRequestError(int errorCode, String msg);

        void onRequestNetOff();

        void showData(List<ZGLSuggestTypeBean> list);

        void postFeedbackSuc();

        void postFeedbackError(String errorMsg);
    }
}
