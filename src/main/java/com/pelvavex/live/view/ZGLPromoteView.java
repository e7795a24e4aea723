/*
 * Shows a horizontally paged promotion banner that turns its own pages every five seconds while it
 * holds more than one entry. getData fetches the full list over the network, and processData maps
 * each numeric operation type to a string type before handing the entries to the adapter. addData,
 * deleteData and updateData then change single entries, matched by id, as push messages arrive.
 * Rotation runs on a weak handler whose message reposts itself after each page change, so it keeps
 * going until onDestroy, or a removal that leaves one entry, clears the queue. The visibility of
 * the whole view and of its page indicator follows the adapter's item count.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLPromoteAdapter;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLMqttOperationBean;
import com.pelvavex.live.bean.ZGLOperationBean;
import com.pelvavex.live.bean.ZGLPromoteBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZGLPromoteView extends RelativeLayout {
    private static final String TAG = ZGLPromoteView.class.getSimpleName();

    /**
     * What code of the rotation message; the handler only reacts to this value and ignores any
     * other.
     */
    private static final int MSG_WHAT_ViewPager2 = 1001;
    /**
     * Delay in milliseconds between automatic page changes, used both for the first post and for
     * every repost.
     */
    private static final long GAP_ViewPager2 = 5000;

    /**
     * Every rotation message goes through this holder, so removing its callbacks and messages is
     * the only way the loop stops.
     */
    private WeakHandler.HandlerHolder mWeakHandler;
    private ViewPager2 mViewPager;
    private ZGLCirclePageIndicatorImpl mPageIndicator;
    private ZGLPromoteAdapter mPromoteAdapter;
    private OnPromoteViewClickListener mClickListener;

    private WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_ViewPager2:
                    // Advances one page and wraps to the first page past the end: with three
                    // items, index 2 gives a target of 3, which is reset to 0.
                    int targetIndex = mViewPager.getCurrentItem() + 1;
                    if (targetIndex >= mPromoteAdapter.getItemCount()) {
                        targetIndex = 0;
                    }
                    mViewPager.setCurrentItem(targetIndex, true);
                    // Each handled message schedules exactly one successor, which keeps the loop
                    // alive; posting an extra message from elsewhere would start a second loop
                    // running at the same time.
                    mWeakHandler.sendEmptyMessageDelayed(MSG_WHAT_ViewPager2, GAP_ViewPager2);
                    break;
                default:
                    break;
            }
        }
    };

    public ZGLPromoteView(Context context) {
        super(context);
        init(context);
    }

    public ZGLPromoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLPromoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLPromoteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mWeakHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
        // The layout is inflated without a parent and then added with explicit parameters, so the
        // banner always fills the width and wraps its height.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_promote, null);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager = view.findViewById(R.id.view_pager2);
        mPageIndicator = view.findViewById(R.id.view_pager2_inidicator);
        initOperationViewPager();
    }

    /**
     * Clears every pending message, which stops rotation; the host must call this when it is torn
     * down, because the loop otherwise keeps reposting itself.
     */
    public void onDestroy() {
        if (mWeakHandler != null) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 操作广告栏
     */
    private void initOperationViewPager() {
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mPromoteAdapter = new ZGLPromoteAdapter(getContext());
        mViewPager.setAdapter(mPromoteAdapter);
        // The indicator draws with no outline, using one color for the current page and another
        // for the other pages.
        mPageIndicator.setStrokeWidth(0);
        mPageIndicator.setFillColor(getResources().getColor(R.color.color_99999a));
        mPageIndicator.setPageColor(getResources().getColor(R.color.color_CBCBCB));
        // Binding the indicator to the pager makes its dots follow both manual swipes and
        // automatic page changes.
        mPageIndicator.setViewPager(mViewPager);
    }

    /**
     * Without a network connection it returns at once and leaves the banner unchanged. The request
     * runs on the io scheduler, and its result is delivered on the main thread, so processData can
     * touch views.
     */
    public void getData() {
        if (!CommonUtils.isNetConnected(getContext())) {
            return;
        }

        ZGLRetrofitManager.getInstance(getContext()).getOperationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<List<ZGLOperationBean>>(getContext()) {

                    @Override
                    public void onResponse(List<ZGLOperationBean> result) {
                        // A null result is ignored; an empty list still reaches processData, which
                        // then adds nothing.
                        if (result == null) {
                            return;
                        }
                        processData(result);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public boolean onError(int errorCode, String msg) {
                        // On failure nothing here changes the views, so the banner keeps whatever
                        // it already shows.
                        return true;
                    }
                });
    }

    /**
     * Type 1 becomes "minip", type 2 becomes "qq" and type 3 becomes "text" only if the content or
     * the title is non-empty; any other code is dropped. For example, a type 1 entry, a type 3
     * entry with both fields empty and a type 4 entry give one "minip" entry.
     */
    private void processData(@NonNull List<ZGLOperationBean> operations) {
        List<ZGLPromoteBean> promoteBeanList = new ArrayList<>();
        for (ZGLOperationBean operation : operations) {
            // QQ 群  type 2        小程序  type 1      文字  type 3
            if (operation.type == 2) {
                promoteBeanList.add(new ZGLPromoteBean("qq", operation.content, operation.title, operation.id));
            } else if (operation.type == 1) {
                promoteBeanList.add(new ZGLPromoteBean("minip", operation.content, operation.title, operation.id));
            } else if (operation.type == 3) {
                if (!TextUtils.isEmpty(operation.content) || !TextUtils.isEmpty(operation.title)) {
                    promoteBeanList.add(new ZGLPromoteBean("text", operation.content, operation.title, operation.id));
                }
            }
        }

        // If every operation is dropped, nothing is added and the visibility stays as it was.
        if (!ValidateUtils.isEmpty(promoteBeanList)) {
            mPromoteAdapter.addAll(promoteBeanList);
            setVisibility(VISIBLE);

            // Rotation and the indicator are switched on only when the adapter holds more than one
            // item. Any pending rotation message is dropped first so only one loop runs.
            if (mPromoteAdapter.getItemCount() > 1) {
                mWeakHandler.removeCallbacksAndMessages(null);
                mWeakHandler.sendEmptyMessageDelayed(MSG_WHAT_ViewPager2, GAP_ViewPager2);
                mPageIndicator.setVisibility(VISIBLE);
            }
        }
    }

    //删除操作广告数据
    public void deleteData(ZGLMqttOperationBean operation) {
        if (operation == null) {
            return;
        }

        ZGLPromoteBean deleteBean = null;
        List<ZGLPromoteBean> list = mPromoteAdapter.getList();
        for (ZGLPromoteBean propBean : list) {
            if (propBean.getId().equals(operation.id)) {
                deleteBean = propBean;
                break;
            }
        }

        if (deleteBean == null) {
            return;
        }

        mPromoteAdapter.remove(deleteBean);
        // Zero entries left hides the whole banner, while one entry left hides only the indicator.
        // With two or more, rotation continues, and the handler's wrap check reads the new count
        // on its next run.
        if (mPromoteAdapter.getItemCount() == 0) {
            setVisibility(GONE);
        } else if (mPromoteAdapter.getItemCount() == 1) {
            mPageIndicator.setVisibility(GONE);
        }

        // With a single page left, the pending rotation message is dropped so the page stays
        // still; addData restarts rotation when a second entry arrives.
        if (mWeakHandler != null && mPromoteAdapter.getItemCount() == 1) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }
    }

    //增加操作广告数据
    public void addData(ZGLMqttOperationBean operation) {
        if (operation == null) {
            return;
        }

        ZGLPromoteBean promoteBean = null;
        if (operation.type == 2) {
            promoteBean = new ZGLPromoteBean("qq", operation.content, operation.title, operation.id);
        } else if (operation.type == 1) {
            promoteBean = new ZGLPromoteBean("minip", operation.content, operation.title, operation.id);
        } else if (operation.type == 3) {
            if (!TextUtils.isEmpty(operation.content) || !TextUtils.isEmpty(operation.title)) {
                promoteBean = new ZGLPromoteBean("text", operation.content, operation.title, operation.id);
            }
        }

        if (promoteBean == null) {
            return;
        }

        // The new entry goes after the last one, so the current page and the rotation order of
        // existing entries stay as they were.
        mPromoteAdapter.add(mPromoteAdapter.getItemCount(), promoteBean);

        if (this.getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }

        // A count of exactly two means this add took the banner from one page to two, the only
        // case where no loop is running yet. At higher counts a loop is already going, and posting
        // again would run a second one.
        if (mPromoteAdapter.getItemCount() == 2) {
            mWeakHandler.sendEmptyMessageDelayed(MSG_WHAT_ViewPager2, GAP_ViewPager2);
            mPageIndicator.setVisibility(VISIBLE);
        }
    }

    //更新操作广告数据
    public void updateData(ZGLMqttOperationBean operation) {
        if (operation == null) {
            return;
        }

        ZGLPromoteBean findBean = null;
        List<ZGLPromoteBean> list = mPromoteAdapter.getList();
        for (ZGLPromoteBean promBean : list) {
            if (promBean.getId().equals(operation.id)) {
                findBean = promBean;
                break;
            }
        }

        if (findBean == null) {
            return;
        }

        // The entry's position is needed for notifyItemChanged, and the bean itself is passed as
        // the change payload.
        int findIndex = list.indexOf(findBean);
        findBean.setContent(operation.content);
        findBean.setExtra(operation.title);
        if (operation.type == 2) {
            findBean.setType("qq");
        } else if (operation.type == 1) {
            findBean.setType("minip");
        } else if (operation.type == 3) {
            findBean.setType("text");
        }
        mPromoteAdapter.notifyItemChanged(findIndex, findBean);
    }

    public void setListener(OnPromoteViewClickListener listener) {
        mClickListener = listener;
    }

    public interface OnPromoteViewClickListener {
        void onItemClick(ZGLPromoteBean promoteBean);
    }
}
