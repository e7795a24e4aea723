/*
 * Asks the server about quiz answers and turns each reply into a yes or no callback on the
 * attached view. Both requests check connectivity first, receive results on the main thread and
 * drop replies once detachView has cleared the view. Neither request reports start or completion.
 * Errors return true without calling the view.
 */
package com.pelvavex.live.biz.answer;

import android.content.Context;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLAnswerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 直播答题。
 */
public class ZGLAnswerPresenterImpl {
    private final Context mContext;
    private ZGLAnswerContract.View mView;

    public ZGLAnswerPresenterImpl(Context context) {
        mContext = context;
    }

    public void attachView(ZGLAnswerContract.View view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    private boolean netOff() {
        if (CommonUtils.isNetConnected(mContext)) return false;
        if (mView != null) mView.onRequestNetOff();
        return true;
    }

    /** 进行中的答题（GET api/v1/topic）：未作答时 answerCurNo(题号) */
    public void getAnswerCur() {
        if (netOff()) return;
        ZGLRetrofitManager.getInstance(mContext).getAnswerCur()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLAnswerBean>(mContext) {
                    @Override
                    public void onResponse(ZGLAnswerBean data) {
                        if (mView == null) return;
                        // Only a question with a positive number that is still unanswered yields
                        // answerCurNo. A null reply, a q_no of 0 or less, or an answered question
                        // all yield answerCurYes. For example, q_no 3 with answered false calls
                        // answerCurNo(3).
                        if (data != null && data.q_no > 0 && !data.answered) {
                            mView.answerCurNo(data.q_no);
                        } else {
                            mView.answerCurYes();
                        }
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        return true;
                    }
                });
    }

    /** 某题是否已作答（GET api/v1/answer/{qNo}） */
    public void getAnswerYesOrNo(String qNo, final int tag) {
        if (netOff()) return;
        // The tag is passed through unchanged, so the view can match the reply to the question it
        // asked about. A null reply counts as not answered.
        ZGLRetrofitManager.getInstance(mContext).getAnswerOrNot(qNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLAnswerBean>(mContext) {
                    @Override
                    public void onResponse(ZGLAnswerBean data) {
                        if (mView == null) return;
                        if (data != null && data.answered) {
                            mView.answerYes(tag);
                        } else {
                            mView.answerNo(tag);
                        }
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        return true;
                    }
                });
    }
}
