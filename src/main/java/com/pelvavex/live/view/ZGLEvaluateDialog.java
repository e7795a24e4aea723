/*
 * Collects a course rating and submits it. Changing the stars calls showOptions, which rebuilds
 * the rating text and the adapter's word options. submit reads the stars, the adapter's items and
 * the trimmed suggestion and posts them; on failure the dialog stays open and the button is
 * re-enabled. showDialog is the public way to create it, and it also reports the opening without
 * acting on that request's result.
 */
package com.pelvavex.live.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLEvaluateOptionAdapter;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLEvaluateOptionBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程评价：选星级（1-5），选评价词（4 星及以上为满意词，否则为不满意词），可填建议，
 * 提交到 appraise_add；打开时上报 appraise_click。
 */
public class ZGLEvaluateDialog extends Dialog {
    /**
     * The good words are offered from 4 stars up and the bad words below that.
     */
    static final String[] WORDS_GOOD = {"讲解清晰", "互动有趣", "内容实用", "节奏合适", "重点突出", "答疑耐心"};
    static final String[] WORDS_BAD = {"讲解不清", "互动太少", "内容太难", "节奏太快", "节奏太慢", "画面卡顿"};
    /**
     * Indexed by star count; index 0 is the empty text used before any rating.
     */
    private static final String[] RATING_DESC = {"", "很不满意", "不满意", "一般", "满意", "非常满意"};

    private final OnEvaluatePostListener mListener;
    private final ZGLEvaluateOptionAdapter mAdapter;
    private final RatingBar mRatingBar;
    private final TextView mTvRatingDesc;
    private final EditText mEtContent;
    private final TextView mTvSubmit;

    /**
     * onPostS is called after a successful submit and dismissal, onPostF after each failed submit.
     */
    public interface OnEvaluatePostListener {
        void onPostS();

        void onPostF();
    }

    private ZGLEvaluateDialog(Context context, OnEvaluatePostListener listener) {
        super(context, R.style.ZGLDialog);
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_dialog_evaluate, null);
        setContentView(view);
        mRatingBar = view.findViewById(R.id.rating_bar);
        mTvRatingDesc = view.findViewById(R.id.tv_desc);
        mEtContent = view.findViewById(R.id.et_content);
        mTvSubmit = view.findViewById(R.id.tv_submit);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new ZGLEvaluateOptionAdapter(context);
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The star value is cast to int, so a half star counts down: 3.5 shows the 3-star text and
        // the bad words.
        mRatingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> showOptions((int) rating));
        mTvSubmit.setOnClickListener(v -> submit());
        // Starts with no rating: empty description, no words and the submit button disabled.
        showOptions(0);
    }

    public static ZGLEvaluateDialog showDialog(Context context, OnEvaluatePostListener listener) {
        ZGLEvaluateDialog dialog = new ZGLEvaluateDialog(context, listener);
        dialog.show();
        // The dialog is already showing before this request, and the request's outcome changes
        // nothing in the dialog.
        ZGLRetrofitManager.getInstance(context).postEvaluateClick()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<Object>(context) {
                    @Override
                    public void onResponse(Object data) {
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        return true;
                    }
                });
        return dialog;
    }

    /** The words offered for a rating: none before a star is chosen. */
    static String[] wordsFor(int rating) {
        // Example: 4 or 5 gives WORDS_GOOD, 1 to 3 give WORDS_BAD, and 0 or a negative value gives
        // an empty array.
        if (rating <= 0) return new String[0];
        return rating >= 4 ? WORDS_GOOD : WORDS_BAD;
    }

    private void showOptions(int rating) {
        // Clamped so that any rating maps to one of the six entries.
        mTvRatingDesc.setText(RATING_DESC[Math.max(0, Math.min(5, rating))]);
        List<ZGLEvaluateOptionBean> options = new ArrayList<>();
        for (String word : wordsFor(rating)) {
            ZGLEvaluateOptionBean bean = new ZGLEvaluateOptionBean();
            bean.evaluateValue = word;
            options.add(bean);
        }
        // The adapter's list is cleared before refilling, so the options of the previous rating
        // disappear.
        mAdapter.getList().clear();
        mAdapter.addAll(options);
        mTvSubmit.setEnabled(rating > 0);
    }

    private void submit() {
        // Checked again here even though the button is disabled at 0 stars.
        int satisfaction = (int) mRatingBar.getRating();
        if (satisfaction <= 0) {
            CommonUtils.showToast(getContext(), "请选择满意度");
            return;
        }
        List<String> words = new ArrayList<>();
        // Takes whatever getItemList returns and joins the values with commas; an empty list is
        // sent as null rather than an empty string.
        for (ZGLEvaluateOptionBean bean : mAdapter.getItemList()) words.add(bean.evaluateValue);
        String appraise = mEtContent.getText().toString().trim();
        // Disabled while the request runs so that a second tap cannot submit twice.
        mTvSubmit.setEnabled(false);
        // A blank suggestion is sent as null.
        ZGLRetrofitManager.getInstance(getContext())
                .postEvaluateInfo(satisfaction, TextUtils.isEmpty(appraise) ? null : appraise, 1,
                        words.isEmpty() ? null : TextUtils.join(",", words))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<Object>(getContext()) {
                    @Override
                    public void onResponse(Object data) {
                        CommonUtils.showToast(getContext(), "评价成功");
                        dismiss();
                        if (mListener != null) mListener.onPostS();
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // Re-enabled so the user can try again.
                        mTvSubmit.setEnabled(true);
                        if (mListener != null) mListener.onPostF();
                        return false;
                    }
                });
    }
}
