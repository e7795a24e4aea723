/*
 * Wraps a chat-list fragment with a "no messages" hint and a "no network" banner. init looks up
 * both views, pins one session to the top, and asks for recent sessions in the background to
 * decide whether to show the hint. It then registers a connectivity receiver that toggles the
 * banner and a new-message listener that hides the hint. The newMessageArrived flag is shared
 * between that listener and the sessions callback, so a message that arrives before the callback
 * keeps the hint hidden. onDestroy unregisters both the receiver and the listener.
 */
package com.pelvavex.message.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jyall.base.base.BaseFragment;
import com.pelvavex.base.BaseApplication;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.imkit.ui.ChatListFragment;
import com.pelvavex.message.R;
import com.pelvavex.router.module_message.IMessageService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @ClassName ChatListFragmentWrapper
 * Description: 对chatListFragment的封装，添加自定义功能
 */
public class ChatListFragmentWrapper extends BaseFragment {
    private static final String TAG = ChatListFragmentWrapper.class.getSimpleName();

    private ChatListFragment chatListFragment;
    private View tv_no_message;
    /**
     * Looked up through the ARouter path at field initialization and cast to IMessageService. It
     * is used only to register and unregister the new-message listener.
     */
    private IMessageService messageService = (IMessageService)
            ARouter.getInstance().build("/module_message/MessageService").navigation(BaseApplication.Companion.getInstance());

    /**
     * Set once by the listener and never cleared. It makes the first incoming message outweigh an
     * empty session list that arrives later.
     */
    private boolean newMessageArrived;

    /**
     * Does nothing until init has found the hint view. On the first message after that, it hides
     * the hint, records the arrival and removes itself, so later messages no longer reach it.
     * Returning Unit.INSTANCE satisfies the Kotlin Function0 contract.
     */
    private Function0<Unit> newMessageListener = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            if (tv_no_message != null) {
                newMessageArrived = true;
                tv_no_message.setVisibility(View.GONE);
                messageService.unRegisterNewMessageListener(this);
            }
            return Unit.INSTANCE;
        }
    };

    LinearLayout mNoNetView;
    private ZGLNetworkChangeReceiver mNetworkChangeReceiver;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chat_list_wrapper;
    }

    @Override
    protected boolean setLoadAlways() {
        return false;
    }

    @Override
    protected void init(View view) {
        tv_no_message = view.findViewById(R.id.tv_no_message);
        chatListFragment = (ChatListFragment) getChildFragmentManager().findFragmentById(R.id.chat_list_fragment);
        //设置客服会话在顶部
        chatListFragment.setSessionTop(IMessageService.Companion.getStudyHelper_ID());

        mNoNetView = (LinearLayout) view.findViewById(R.id.container_nonet);

        // The callback may run after the listener has fired, and it reads newMessageArrived at
        // that moment.
        OIMDataManager.getInstance(getActivity()).getRecentSessions(new OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>>() {
            @Override
            public void onResponse(List<OIMSessionRecentInfo> response) {
                // A null or empty session list shows the "no messages" hint, unless a new message
                // already arrived. Any session hides it.
                tv_no_message.setVisibility((!newMessageArrived && (response == null || response.size() == 0)) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });

        // Registered after mNoNetView is assigned, because the receiver's callbacks set that
        // view's visibility.
        registerReceiver();

        // Registered last, after tv_no_message is set, so the listener's null check passes from
        // the start.
        messageService.registerNewMessageListener(newMessageListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();

        messageService.unRegisterNewMessageListener(newMessageListener);
    }

    /**
     * Listens for the CONNECTIVITY_ACTION broadcast. The banner is hidden on connect (Wi-Fi or
     * not) and shown on disconnect.
     */
    private void registerReceiver() {
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mNetworkChangeReceiver, intentFilter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean wifiConnected) {
                ZGLLogUtils.e(TAG,"onConnected");
                mNoNetView.setVisibility(View.GONE);
            }

            @Override
            public void onDisconnected() {
                mNoNetView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Any exception is swallowed, such as the IllegalArgumentException Android throws for a
     * receiver that is not registered, so onDestroy always goes on to remove the message listener.
     */
    private void unregisterReceiver() {
        try {
            if (mNetworkChangeReceiver != null) {
                getActivity().unregisterReceiver(mNetworkChangeReceiver);
            }
        } catch (Exception e) {
        }
    }
}
