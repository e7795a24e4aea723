/*
 * Lists the teachers available for private chat. init sets up a vertical RecyclerView with its
 * adapter, then requests the teacher list, whose answer replaces the adapter contents on the main
 * thread. Tapping a row posts EventBus code 114 with that row's ZGLTeacherListBean, which the
 * classroom host handles by opening the private conversation panel.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLChatPmAdapter;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.bean.ZGLTeacherListBeanWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 私聊：可私聊的老师列表（GET api/v1/get_teacher）；点选老师发 EventBus 114 打开私聊面板。
 */
public class ZGLChatPmFragment extends BaseFragment {
    /**
     * Created in init; the response handler checks it for null before filling it.
     */
    private ZGLChatPmAdapter mAdapter;

    public static ZGLChatPmFragment newInstance() {
        return new ZGLChatPmFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_live_chat;
    }

    @Override
    protected void init(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ZGLChatPmAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // Click handlers are set as each row view attaches and cleared on detach, so recycled
        // views never keep an old handler and the adapter needs no click callback.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                child.setOnClickListener(v -> {
                    // The position is read at click time, so it matches the item the view shows at
                    // that moment.
                    int position = recyclerView.getChildAdapterPosition(v);
                    // NO_POSITION occurs while a view is being removed or its data is changing;
                    // such clicks are ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        EventBusUtil.sendEvent(new EventBusCenter<ZGLTeacherListBean>(114, mAdapter.getItem(position)));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                child.setOnClickListener(null);
            }
        });
        // Requested once each time init runs.
        getTeacherList();
    }

    private void getTeacherList() {
        ZGLRetrofitManager.getInstance(getActivity()).getTeacherList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLTeacherListBeanWrapper>(getActivity()) {
                    @Override
                    public void onResponse(ZGLTeacherListBeanWrapper data) {
                        // A null body or list leaves the current rows untouched.
                        if (mAdapter == null || data == null || data.list == null) return;
                        // Clearing first makes each answer replace the list instead of appending
                        // to it.
                        mAdapter.clear();
                        mAdapter.addAll(data.list);
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // No view-side handling on failure; the list keeps whatever rows it had.
                        return true;
                    }
                });
    }
}
