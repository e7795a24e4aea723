/*
 * Shows a feedback panel where the user either picks a suggestion type from a list or types free
 * text, then submits it; ZGLFeedbackPresenterImpl loads the list and posts the feedback. init
 * binds views, listeners and the presenter, lazyLoad asks for page 1 after 400 ms, and the
 * presenter answers through the contract methods (loading, error, no network, empty, data). The
 * submit button starts disabled and is enabled by typed text or by picking a list item. Every
 * click handler reports to ViewOnClickAspect in a finally block. After a successful post a dialog
 * is shown and dismissed two seconds later through mHandlerHolder.
 */
package com.pelvavex.live.biz.feedback.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLSuggestTypeAdapter;
import com.pelvavex.live.bean.ZGLSuggestTypeBean;
import com.pelvavex.live.biz.feedback.ZGLFeedbackContract;
import com.pelvavex.live.biz.feedback.ZGLFeedbackPresenterImpl;
import com.pelvavex.live.view.ZGLFeedbackSucDialog;
import com.pelvavex.live.view.ZGLLinearLayoutManagerWrapper;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZGLFeedbackFragment extends BaseFragment implements ZGLFeedbackContract.View, View.OnClickListener {

    // 点击切面 ViewOnClickAspect 所需的连接点
    private static JoinPoint.StaticPart sOnClickPart = null;
    /**
     * Built once in the static block below, so they are non-null before any click handler builds a
     * join point from them.
     */
    private static JoinPoint.StaticPart sEmptyClickPart = null;
    private static JoinPoint.StaticPart sErrorClickPart = null;

    static {
        initClickJoinPoints();
    }

    /**
     * Each part describes one onClick signature: the fragment's own method, or the anonymous
     * listener classes ending in $2 and $3, which the empty and error listeners use.
     */
    private static void initClickJoinPoints() {
        Factory factory = new Factory("ZGLFeedbackFragment.java", ZGLFeedbackFragment.class);
        sOnClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment",
                        "android.view.View", "view", "", "void"), 150);
        sEmptyClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment$2",
                        "android.view.View", "view", "", "void"), 75);
        sErrorClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment$3",
                        "android.view.View", "view", "", "void"), 81);
    }

    /**
     * Bound in init; until then they are null, so toListMode and isInputMode must not run before
     * the view is created.
     */
    RecyclerView mRecyclerView;
    TextView mTvSubmit;
    RelativeLayout mRlOutside;
    EditText mEtContent;

    private ZGLSuggestTypeAdapter mTypeAdapter;
    private ZGLFeedbackPresenterImpl mFeedbackPresenter;

    private OnCloseClickListener mOnCloseClickListener;

    private ZGLFeedbackSucDialog mFeedbackSucDialog;

    @Override
    protected boolean setLoadAlways() {
        return false;
    }

    @Override
    protected View isNeedEmpty() {
        return mRecyclerView;
    }

    @Override
    protected void initEmptyResource() {
        // Both the empty and the error state retry the same way, by asking the presenter for page
        // 1 again.
        setEmptyRes("后台未配置数据", 0);
        setEmtyClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The join point is made before the body and handed to the aspect in finally, so
                // the aspect runs once per tap even if getData throws.
                JoinPoint point = Factory.makeJP(sEmptyClickPart, this, this, view);
                try {
                    mFeedbackPresenter.getData(1);
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JoinPoint point = Factory.makeJP(sErrorClickPart, this, this, view);
                try {
                    mFeedbackPresenter.getData(1);
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_suggest;
    }

    @Override
    protected void init(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mEtContent = view.findViewById(R.id.et_content);
        mTvSubmit = view.findViewById(R.id.tv_submit);
        mRlOutside = view.findViewById(R.id.view_outside);

        // Disabled until the text watcher or an adapter item click enables it.
        mTvSubmit.setEnabled(false);
        mTvSubmit.setOnClickListener(this);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any character, whitespace included, enables submit here, while onItemClick and
                // postSuggest trim first, so "  " enables the button but is then refused with a
                // toast.
                if (editable == null || TextUtils.isEmpty(editable.toString()) || editable.toString().length() <= 0) {
                    mTvSubmit.setEnabled(false);
                } else {
                    mTvSubmit.setEnabled(true);
                }
            }
        });
        // The outside area and the close icon share onClick and both end in
        // OnCloseClickListener.onClose.
        mRlOutside.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);

        // The presenter is attached before lazyLoad or a retry calls getData, so its callbacks
        // have a view to reach.
        mFeedbackPresenter = new ZGLFeedbackPresenterImpl(getActivity());
        mFeedbackPresenter.attachView(this);

        initRecyclerView();
    }

    @Override
    protected void lazyLoad() {
        // The Handler is bound to the calling thread's looper, here the main thread, and the first
        // load starts 400 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFeedbackPresenter.getData(1);
            }
        }, 400);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending dismiss message so the two-second dialog timer cannot fire after the
        // view is gone.
        if(mHandlerHolder != null) {
            mHandlerHolder.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(sOnClickPart, this, this, view);
        try {
            int id = view.getId();
            if (id == R.id.view_outside || id == R.id.iv_close) {
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.onClose();
                }
            } else if (id == R.id.tv_submit) {
                postSuggest();
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mTypeAdapter = new ZGLSuggestTypeAdapter(getActivity());
        mRecyclerView.setAdapter(mTypeAdapter);

        mTypeAdapter.setOnSuggestItemClickListener(new ZGLSuggestTypeAdapter.OnSuggestItemClickListener() {
            @Override
            public void onItemClick(boolean isInputMode) {
                // An input-mode item hides the list and shows the text box; submit is enabled only
                // if the trimmed text is non-empty, so earlier text "ok" enables it but "   "
                // leaves it off. Any other item counts as a chosen type and enables submit at
                // once.
                if (isInputMode) {
                    // 切换到输入模式
                    toInputMode();
                    mTvSubmit.setEnabled(!TextUtils.isEmpty(mEtContent.getText().toString().trim()));
                } else {
                    mTvSubmit.setEnabled(true);
                }
            }
        });
    }

    private void toInputMode() {
        mRecyclerView.setVisibility(View.GONE);
        mEtContent.setVisibility(View.VISIBLE);
    }

    public void toListMode() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEtContent.setVisibility(View.GONE);
    }

    public boolean isInputMode() {
        // Input mode has no flag of its own; it is read only from the text box's visibility, which
        // toInputMode and toListMode set.
        return mEtContent.getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏外部点击区域
     */
    public void dismissViewOutside() {
        // The null check lets this run before init; INVISIBLE hides the area but keeps its layout
        // space.
        if (mRlOutside != null) {
            mRlOutside.setVisibility(View.INVISIBLE);
        }
    }

    private void postSuggest() {
        // The network check comes first, so no validation or request happens while offline.
        if (!CommonUtils.isNetConnected(getActivity())) {
            CommonUtils.showToast(getActivity(), R.string.net_off);
            return;
        }

        String submitSuggest;
        if (mEtContent.getVisibility() == View.VISIBLE) {
            submitSuggest = mEtContent.getText().toString().trim();
            if (ValidateUtils.isEmpty(submitSuggest)) {
                CommonUtils.showToast(getActivity(), "请输入吐槽内容");
                return;
            }
        } else {
            // -1 means no item is selected. If the selected item is the input-mode item, the first
            // submit tap only switches to the text box and returns; a second tap posts the text.
            if (mTypeAdapter.getSelectedPos() == -1) {
                CommonUtils.showToast(getActivity(), "请选择反馈类型");
                return;
            } else if (mTypeAdapter.getItem(mTypeAdapter.getSelectedPos()).isInputMode()) {
                // 切换到输入模式
                toInputMode();
                return;
            }
            submitSuggest = mTypeAdapter.getItem(mTypeAdapter.getSelectedPos()).name;
        }

        // The second argument is always the selected item's name; in list mode it equals the
        // content, so picking an item named "A" sends ("A", "A").
        mFeedbackPresenter.postFeedback(submitSuggest, String.valueOf(mTypeAdapter.getItem(mTypeAdapter.getSelectedPos()).name));
    }

    private static final int MSG_WHAT_SUC_DISMISS = 0;
    private WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_SUC_DISMISS:
                    if (mFeedbackSucDialog != null) {
                        mFeedbackSucDialog.dismiss();
                    }
                    break;
            }
        }
    };
    /**
     * Messages sent through this holder are handed to mOnReceiveMessageListener, which only reacts
     * to MSG_WHAT_SUC_DISMISS.
     */
    private WeakHandler.HandlerHolder mHandlerHolder = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);

    @Override
    public void postFeedbackSuc() {
        mFeedbackSucDialog = ZGLFeedbackSucDialog.getInstance(getContext());
        mFeedbackSucDialog.show();

        // 2 * 1000 = 2000 ms; the close listener below fires at once, without waiting for this
        // dismissal.
        mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_SUC_DISMISS, 2 * 1000);

        if (mOnCloseClickListener != null) {
            mOnCloseClickListener.onClose();
        }
    }

    @Override
    public void postFeedbackError(String errorMsg) {

    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestComplete() {
        dismissLoading();
    }

    @Override
    public void onRequestError(int loadType, String throwable) {
        // The error text is set before showErrorView so the error view shows it.
        setErrorRes("请求异常", 0);
        showErrorView();
    }

    @Override
    public void onRequestNetOff() {
        showNoNetView();
    }

    @Override
    public void showData(List<ZGLSuggestTypeBean> list) {
        // A null or empty list shows the empty view, whose tap reloads page 1.
        if (ValidateUtils.isEmpty(list)) {
            showEmptyView();
            return;
        }
        showNormalContent();
        mTypeAdapter.addAll(list);
    }

    /**
     * The listener is called on an outside tap, on the close icon and after a successful post.
     */
    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.mOnCloseClickListener = onCloseClickListener;
    }

    public interface OnCloseClickListener {
        void onClose();
    }

}
