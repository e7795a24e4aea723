package com.pelvavex.live.imkit.pm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.api.network.OIMProgressSubscriber;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OKPmMqttBean;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLParseUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.adapter.PmChatListAdapter;
import com.pelvavex.live.imkit.bean.OKPmChatListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表
 */
public class PmChatListFragment extends BaseFragment {
    private static final String TAG = PmChatListFragment.class.getSimpleName();
    TextView mEmptyView;
    RelativeLayout mContainerList;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    PmChatListAdapter mChatListAdapter;
    private List<OKPmChatListBean> dataList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chat_list_pm;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initEmptyResource() {
        setEmptyRes("暂无私聊", 0);
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRefresh(true);
            }
        });
    }

    @Override
    protected void init(View view) {
        mEmptyView = view.findViewById(R.id.view_empty);
        mContainerList = view.findViewById(R.id.container_list);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.smart_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRefresh(true);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mChatListAdapter = new PmChatListAdapter(getActivity(), dataList));
        mChatListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OKPmChatListBean itemBean = mChatListAdapter.getItem(position);
                if (itemBean == null) {
                    CommonUtils.showToast(getActivity(), "该用户信息获取失败");
                } else {
                    String name = itemBean.msg_to_name;
                    String msgTo = itemBean.getMsg_to();
                    String roomNum = itemBean.room_num;
                    OIMSDK.getInstance().startChatPm(getActivity(), msgTo, roomNum, name);
                }
            }
        });

        getListFromDB();

        doRefresh(true);

        OIMSDK.getInstance().innerSetRefreshUserDataListener(new OIMCallback.OnRefreshUserDataListener() {
            @Override
            public void onRefreshUserData() {
                ZGLLogUtils.e(TAG, "onRefreshUserData");
                mChatListAdapter.notifyDataSetChanged();
            }
        });
    }

    public void getListFromDB() {
    }

    @Override
    protected View isNeedEmpty() {
        return null;
    }

    @Override
    protected boolean setLoadAlways() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        int evenCode = eventBusCenter.getEvenCode();
        if (evenCode == 1800) {
            OIMMsg msg = (OIMMsg) eventBusCenter.getData();
            refreshRecentSession(msg);
        } else if (evenCode == 1901) {
            final OKPmChatListBean sessionBean = (OKPmChatListBean) eventBusCenter.getData();
            refreshChatHasRead(sessionBean);
        } else if (evenCode == 1902) {
            doRefresh(false);
        }
    }

    private void doRefresh(boolean showLoading) {
        if (!CommonUtils.isNetConnected(getActivity())) {
            CommonUtils.showToast(getActivity(), R.string.net_off);
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        if (showLoading) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        OKPmRetrofitManager.getInstance(getActivity()).getChatPmList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<List<OKPmChatListBean>>(getActivity()) {
                    @Override
                    public void onResponse(List<OKPmChatListBean> sessions) {
                        dataList.clear();
                        if (ValidateUtils.isEmpty(sessions)) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mContainerList.setVisibility(View.GONE);
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                            mContainerList.setVisibility(View.VISIBLE);
                            dataList.addAll(sessions);
                            mChatListAdapter.notifyDataSetChanged();
                        }
                        invokeUnreadCountCallback();
                    }

                    @Override
                    public boolean onError(int status, String message) {
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        return super.onError(status, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 刷新会话已读
     */
    private void refreshChatHasRead(OKPmChatListBean sessionBean) {
        if (sessionBean == null) {
            return;
        }
        mChatListAdapter.clear(sessionBean);
        invokeUnreadCountCallback();
    }

    private void invokeUnreadCountCallback() {
        int count = 0;
        if (!ValidateUtils.isEmpty(dataList)) {
            for (OKPmChatListBean bean : dataList) {
                count += bean.num;
            }
        }
        if (OIMSDK.getInstance().getOnUnreadMsgCountChangedListenerPm() != null) {
            OIMSDK.getInstance().getOnUnreadMsgCountChangedListenerPm().onCountChanged(count);
        }
    }

    /**
     * 更新消息到ui
     */
    private synchronized void refreshRecentSession(OIMMsg msg) {
        ZGLLogUtils.e(TAG, "refreshRecentSession");
        if (msg == null || msg.getBody() == null || !"10000".equals(msg.getBody().getMsg_from())) {
            ZGLLogUtils.e(TAG, "refreshRecentSession return");
            return;
        }
        if (ValidateUtils.isEmpty(dataList)) {
            doRefresh(true);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mContainerList.setVisibility(View.VISIBLE);
            OIMMsgBody oimMsgBody = msg.getBody();
            OKPmMqttBean mqttBean = ZGLParseUtils.parseObjectByGson(oimMsgBody.getExt(), OKPmMqttBean.class);
            if (mqttBean == null) {
                return;
            }
            ZGLLogUtils.e(TAG, "refreshRecentSession doing");
            boolean isChanged = false;
            for (OKPmChatListBean sessionBean : dataList) {
                if (oimMsgBody.getMsg_to().equals(ZGLIMConstants.USER_ID)
                        && mqttBean.msg_from.equals(sessionBean.getMsg_to())
                        && mqttBean.room_num.equals(sessionBean.room_num)) {//如果收到私聊消息且匹配，有则更新，无则插入
                    sessionBean.contentList = mqttBean.content;
                    sessionBean.num++;
                    isChanged = true;
                }
            }
            if (!isChanged) {
                OKPmChatListBean pmBean = new OKPmChatListBean(mqttBean);
                dataList.add(pmBean);
            }
            Collections.sort(dataList);
            mChatListAdapter.notifyDataSetChanged();
            invokeUnreadCountCallback();
        }
    }
}
