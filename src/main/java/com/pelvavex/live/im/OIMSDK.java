/*
 * Turns a log-in into a live IM session and keeps it going. The answers to the HTTP requests are
 * observed on the main thread, and long-connection events are posted there through mMainHandler,
 * before they touch SDK state. A generation counter ties every callback to the connect() call that
 * started it, so answers that arrive after a newer connect() or a destroy() do nothing. The user
 * id and token are kept in process-wide ZGLIMConstants fields, which the push registration reads.
 * Those fields are set on login and cleared when the server ends the session or on destroy().
 */
package com.pelvavex.live.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pelvavex.live.im.api.OIMApi;
import com.pelvavex.live.im.api.OIMRetrofitManager;
import com.pelvavex.live.im.api.network.OIMProgressSubscriber;
import com.pelvavex.live.im.bean.OIMCode;
import com.pelvavex.live.im.bean.OIMConnectionTypeEnum;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMServerSetting;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.OIMUserBean;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.bean.ServerBean;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.bean.ZGLPushHttpBean;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.im.dao.ZGLSessionRecentDaoUtil;
import com.pelvavex.live.im.push.agent.IPushHandler;
import com.pelvavex.live.im.push.manager.PushManager;
import com.pelvavex.live.im.util.DuplicateManager;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLDeviceUtils;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 *@Function: IM SDK 入口
 * init once per process, then connect(accid, token) after log-in: GET v1/settings, POST v1/user,
 * then the long connection of the kind the settings name. Incoming messages are filtered for
 * duplicates, stored (message table and recent sessions), broadcast with action ACTION_NEW_MSG
 * and extra "message" to the app's OIMNewMsgReceiver subclasses, and passed to the message
 * listener. A lost connection is retried every RECONNECT_DELAY ms until destroy().
 * After the log-in the vendor push channel of this phone (PushManager) is started; its token is
 * registered with the IM server (v1/devices/register) and unregistered by destroy().
 */
public class OIMSDK {
    private static final String TAG = OIMSDK.class.getSimpleName();

    /** 新消息广播（extra "message"：OIMMsg），receivers are declared in the app's manifest */
    public static final String ACTION_NEW_MSG = "com.pelvavex.im.NEW_MSG";
    /** 会话页面 Uri：oim://&lt;package&gt;/conversation/&lt;OIMSendTypeEnum desc&gt;?targetId&title&lastSeq */
    public static final String SCHEME = "oim";

    /**
     * Milliseconds between a lost connection and the next openConnection attempt. The retry is
     * posted on mMainHandler, so closeConnection's removeCallbacksAndMessages also cancels a
     * pending one.
     */
    private static final long RECONNECT_DELAY = 3000;

    /**
     * Volatile, so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile OIMSDK INSTANCE;
    /**
     * Set only by init. connect reports Code_INIT_PARAM_NULL while it is null, and
     * innerRefreshDBData returns early.
     */
    private static Application sApplication;

    /**
     * Every connection event, push token and reconnect retry is posted here. Clearing it in
     * closeConnection therefore drops all of them at once.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OIMCallback.OnMsgListener mOnMsgListener;
    private OIMCallback.OnUserInfoProvider mUserInfoProvider;
    private OIMCallback.OnUnreadMsgCountChangedListener mOnUnreadMsgCountChangedListener;
    private OIMCallback.OnUnreadMsgCountChangedListener mOnUnreadMsgCountChangedListenerPm;
    private OIMCallback.OnRefreshUserDataListener mOnRefreshUserDataListener;

    private OIMCallback.OnConnectListener mConnectListener;
    /**
     * Non-null while a connection is opening or open. The listener nulls it on onClosed or
     * onFailure, and a delayed retry only opens a new one while it is still null.
     */
    private OIMLongConnection mConnection;
    /**
     * Built once per successful login and reused by every reconnect of that generation. destroy()
     * clears it.
     */
    private ServerBean mServerBean;
    /** the current connect() reached the server once: later losses are retried */
    private boolean mWasConnected;
    /** bumped by connect() and destroy(): answers of an earlier connect are dropped */
    private int mGeneration;
    /** the vendor push token registered for the current user */
    private ZGLPushHttpBean mPushBean;

    /** 厂商通道的 token（可能来自后台线程）：注册到 IM 服务器 */
    private final IPushHandler mPushHandler = new IPushHandler() {
        @Override
        public void onReceiveToken(Context context, final String vendor, final String token) {
            // Moves the token onto the main thread, where the login callback set USER_ID before
            // push was started.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    registerPush(vendor, token);
                }
            });
        }
    };

    /**
     * Must run before connect, which otherwise fails with Code_INIT_PARAM_NULL. It stores the
     * Application and prepares the database manager; calling it again replaces the stored
     * Application.
     */
    public static void init(Application application, boolean debug) {
        sApplication = application;
        ZGLLogUtils.setLogEnabled(debug);
        ZGLDaoManager.getInstance().init(application);
        ZGLDaoManager.getInstance().setDebug(debug);
    }

    /**
     * Lazily creates the single instance. The synchronized block with its second null check keeps
     * two threads from each creating one.
     */
    public static OIMSDK getInstance() {
        if (INSTANCE == null) {
            synchronized (OIMSDK.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OIMSDK();
                }
            }
        }
        return INSTANCE;
    }

    private OIMSDK() {
    }

    /**
     * 登录 IM 并建立长连接
     *
     * @param accid 用户 id（前缀 + 用户编号）
     * @param token 登录令牌
     */
    public void connect(final String accid, final String token, OIMCallback.OnConnectListener listener) {
        // Drops pending main-thread posts and closes the previous socket before the new attempt
        // begins, so nothing of the old session leaks into the new one.
        closeConnection();
        // Each callback of this attempt captures this number. Any later connect() or destroy()
        // increments mGeneration, and those callbacks then return without effect.
        final int generation = ++mGeneration;
        mConnectListener = listener;
        // Reset so that a failure before the first successful login is reported as a disconnect
        // rather than retried.
        mWasConnected = false;
        // Example: an empty token makes onStateDisconnected fire at once with
        // Code_INIT_PARAM_NULL, and no request is sent.
        if (sApplication == null || accid == null || accid.isEmpty() || token == null || token.isEmpty()) {
            disconnected(OIMCode.Code_INIT_PARAM_NULL, null);
            return;
        }
        final OIMApi api = OIMRetrofitManager.getInstance(sApplication);
        api.getServerSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMServerSetting>(sApplication) {
                    @Override
                    public void onResponse(OIMServerSetting setting) {
                        // A newer connect() or destroy() has already advanced mGeneration, so this
                        // answer belongs to an abandoned attempt.
                        if (generation != mGeneration) return;
                        if (setting == null) {
                            disconnected(OIMCode.Code_Server, null);
                            return;
                        }
                        login(api, setting, accid, token, generation);
                    }

                    @Override
                    public boolean onError(int code, String message) {
                        // httpCode maps 9999 to Code_NET; every other code reaches the listener
                        // unchanged.
                        if (generation == mGeneration) disconnected(httpCode(code), message);
                        return true;
                    }
                });
    }

    /**
     * Posts the credentials and device fields. On success it publishes the user identity, starts
     * the vendor push channel and builds the ServerBean from the settings plus the token returned
     * by the server. It then opens the long connection under the same generation.
     */
    private void login(OIMApi api, final OIMServerSetting setting, final String accid, String token, final int generation) {
        // The same device id goes into the login form and into the ServerBean, so the HTTP login
        // and the long connection name one device.
        final String deviceId = ZGLDeviceUtils.getUniqueId(sApplication);
        Map<String, String> fields = new HashMap<>();
        fields.put("accid", accid);
        fields.put("token", token);
        fields.put("device_type", "android");
        fields.put("deviceid", deviceId);
        api.postLogin(fields)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMUserBean>(sApplication) {
                    @Override
                    public void onResponse(OIMUserBean user) {
                        if (generation != mGeneration) return;
                        if (user == null) {
                            disconnected(OIMCode.Code_Server, null);
                            return;
                        }
                        // The token stored here is the one the server returned, not the token
                        // passed to connect().
                        ZGLIMConstants.USER_ID = accid;
                        ZGLIMConstants.USER_TOKEN = user.getToken();
                        // Started after USER_ID is set, so a push token delivered later passes
                        // registerPush's null check.
                        PushManager.getInstance().init(sApplication, mPushHandler);
                        // Any connection type other than the KCP string, null included, selects
                        // WebSocket, because equals is called on the enum's string.
                        OIMConnectionTypeEnum type = OIMConnectionTypeEnum.KCP.getConnectionType().equals(setting.getConnection_type())
                                ? OIMConnectionTypeEnum.KCP : OIMConnectionTypeEnum.WEBSOCKET;
                        mServerBean = new ServerBean(setting.getServer_ip(), setting.getServer_port_kcp(),
                                setting.getServer_port_ws(), setting.getServer_port_wss(), setting.getApp_id(),
                                accid, user.getToken(), type, deviceId);
                        // Only the exact string "enable" turns TLS on.
                        mServerBean.setTlsEnabled("enable".equals(setting.getTls()));
                        // When hasNull reports true, the attempt ends with Code_INIT_PARAM_NULL
                        // before any socket is opened.
                        if (mServerBean.hasNull()) {
                            disconnected(OIMCode.Code_INIT_PARAM_NULL, null);
                            return;
                        }
                        openConnection(generation);
                    }

                    @Override
                    public boolean onError(int code, String message) {
                        if (generation == mGeneration) disconnected(httpCode(code), message);
                        return true;
                    }
                });
    }

    /**
     * Example: 9999 becomes Code_NET, while 401 stays 401.
     */
    private static int httpCode(int code) {
        return code == 9999 ? OIMCode.Code_NET : code;
    }

    /**
     * Creates the connection through the type factory. Every listener event is re-posted through
     * onMain with this generation, so events from a connection superseded by connect() or
     * destroy() are discarded.
     */
    private void openConnection(final int generation) {
        mConnection = OIMLongConnection.create(mServerBean, new OIMLongConnection.Listener() {
            @Override
            public void onLogin() {
                onMain(generation, new Runnable() {
                    @Override
                    public void run() {
                        // Set only once the server has accepted the login; from then on, losses of
                        // this generation are retried instead of reported as disconnects.
                        mWasConnected = true;
                        if (mConnectListener != null) mConnectListener.onStateConnected();
                        // Runs after every accepted login, reconnects included, so the unread
                        // total is refreshed each time.
                        syncAfterConnect();
                    }
                });
            }

            @Override
            public void onMsg(final OIMMsg msg) {
                onMain(generation, new Runnable() {
                    @Override
                    public void run() {
                        receive(msg);
                    }
                });
            }

            @Override
            public void onClosed(final int code) {
                onMain(generation, new Runnable() {
                    @Override
                    public void run() {
                        // The server ended the session with a code: the identity is cleared and no
                        // retry is scheduled.
                        mConnection = null;
                        ZGLIMConstants.USER_ID = null;
                        ZGLIMConstants.USER_TOKEN = null;
                        disconnected(code, null);
                    }
                });
            }

            @Override
            public void onFailure(final int code) {
                onMain(generation, new Runnable() {
                    @Override
                    public void run() {
                        // Nulling mConnection is what allows the delayed retry below to open a new
                        // connection.
                        mConnection = null;
                        // Example: a wrong port before the first login yields Code_IM_Connect_Fail
                        // in onStateDisconnected, with no retry.
                        if (!mWasConnected) {
                            disconnected(code, null);
                            return;
                        }
                        if (mConnectListener != null) mConnectListener.onStateReconnecting();
                        // If the retry fails again, this path runs once more, because
                        // mWasConnected stays true. It retries every 3000 ms until a login
                        // succeeds, the server closes with a code, or connect() or destroy() bumps
                        // the generation.
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The mConnection check keeps a second connection from being
                                // opened if one was started in the meantime.
                                if (generation == mGeneration && mConnection == null) openConnection(generation);
                            }
                        }, RECONNECT_DELAY);
                    }
                });
            }
        });
        // Events are posted rather than run inline, so even one fired during connect() is handled
        // after mConnection has been assigned.
        mConnection.connect();
    }

    /**
     * The generation is compared when the post runs, not when it is queued, so a connect() or
     * destroy() in between still cancels it.
     */
    private void onMain(final int generation, final Runnable runnable) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation == mGeneration) runnable.run();
            }
        });
    }

    /**
     * The text comes from OIMCode when getCodeDesc returns one. Otherwise the message is used;
     * when that is also null, the listener receives the string "null".
     */
    private void disconnected(int code, String message) {
        String desc = OIMCode.getCodeDesc(sApplication, code);
        ZGLLogUtils.e(TAG, "disconnected " + code + " " + (desc != null ? desc : message));
        if (mConnectListener != null) {
            mConnectListener.onStateDisconnected(code, desc != null ? desc : String.valueOf(message));
        }
    }

    /** After each (re)connection: the recent sessions and the unread total from the server. */
    private void syncAfterConnect() {
        OIMDataManager.getInstance(sApplication).getRecentSessions(new OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>>() {
            @Override
            public void onResponse(List<OIMSessionRecentInfo> response) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        OIMDataManager.getInstance(sApplication).getUnreadCount(new OIMCallback.OnHttpCallback<Integer>() {
            @Override
            public void onResponse(Integer count) {
                // Only a non-null server total is forwarded. Errors and the recent-sessions answer
                // produce no callback here.
                if (mOnUnreadMsgCountChangedListener != null && count != null) {
                    mOnUnreadMsgCountChangedListener.onCountChanged(count);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * The order is: drop a message without a body, drop duplicates, record the id, store the
     * message, broadcast it, then tell the listener.
     */
    private void receive(OIMMsg msg) {
        OIMMsgBody body = msg.getBody();
        if (body == null) return;
        DuplicateManager duplicates = DuplicateManager.getInstance();
        // this device's own sends (by local id) and messages seen before (by msg_id) are dropped
        if (duplicates.containsSend(body.getLocal_msg_id()) || duplicates.contains(body.getMsg_id())) return;
        // The id is recorded before storing, so a later redelivery with the same msg_id stops at
        // the check above.
        duplicates.add(body.getMsg_id());
        ZGLMsgDaoUtil.getInstance(sApplication).insertMsg(msg);
        Intent intent = new Intent(ACTION_NEW_MSG);
        // Limits the broadcast to receivers inside this app's package.
        intent.setPackage(sApplication.getPackageName());
        intent.putExtra("message", msg);
        sApplication.sendBroadcast(intent);
        if (mOnMsgListener != null) mOnMsgListener.onMsg(msg);
    }

    /**
     * A token arriving with no logged-in user is ignored. The bean is kept so that destroy() can
     * unregister exactly what was registered.
     */
    private void registerPush(String vendor, String token) {
        if (ZGLIMConstants.USER_ID == null) return;
        mPushBean = new ZGLPushHttpBean(ZGLIMConstants.USER_ID, ZGLDeviceUtils.getUniqueId(sApplication), "android", vendor, token);
        postPush(OIMRetrofitManager.getInstance(sApplication).postPushRegister(mPushBean));
    }

    /**
     * Fire-and-forget: the response is ignored and errors are only logged. The raw cast lets one
     * subscriber type serve both register and unregister.
     */
    private void postPush(Observable observable) {
        observable.subscribe((Observer) new OIMProgressSubscriber<Object>(sApplication) {
            @Override
            public void onResponse(Object response) {
            }

            @Override
            public boolean onError(int code, String message) {
                ZGLLogUtils.e(TAG, "push device " + code + " " + message);
                return true;
            }
        });
    }

    /**
     * Clears every pending post on the main handler, including a scheduled retry and queued
     * events. It then closes the socket, after which the connection sends no more events.
     */
    private void closeConnection() {
        mMainHandler.removeCallbacksAndMessages(null);
        if (mConnection != null) {
            mConnection.close();
            mConnection = null;
        }
    }

    /**
     * 退出 IM：断开长连接，清除当前用户
     */
    public void destroy() {
        // Bumped first, so HTTP answers still in flight from the last connect() are dropped.
        mGeneration++;
        closeConnection();
        mConnectListener = null;
        mServerBean = null;
        if (sApplication != null) PushManager.getInstance().destroy(sApplication);
        // Unregisters the token with the same user, device and vendor values that were registered.
        if (mPushBean != null) postPush(OIMRetrofitManager.getInstance(sApplication).postPushUnregister(mPushBean));
        mPushBean = null;
        ZGLIMConstants.USER_ID = null;
        ZGLIMConstants.USER_TOKEN = null;
        // Clears the seen-id cache, so the next user's messages are not filtered against the
        // previous user's ids.
        DuplicateManager.getInstance().destroy();
    }

    /**
     * 数据库的最近会话有变化：按其未读数通知未读总数
     */
    public void innerRefreshDBData() {
        // Returns without notifying when no listener is set or init has not run.
        if (mOnUnreadMsgCountChangedListener == null || sApplication == null) return;
        int count = 0;
        // Example: stored sessions with 2, 0 and 5 unread notify a count of 7.
        for (SessionRecentTable table : ZGLSessionRecentDaoUtil.getInstance(sApplication).queryAllOrderDesc()) {
            count += table.getUnread_number();
        }
        mOnUnreadMsgCountChangedListener.onCountChanged(count);
    }

    /**
     * 用户信息有更新，通知列表刷新
     */
    public void refreshUserData() {
        if (mOnRefreshUserDataListener != null) mOnRefreshUserDataListener.onRefreshUserData();
    }

    public void innerSetRefreshUserDataListener(OIMCallback.OnRefreshUserDataListener listener) {
        mOnRefreshUserDataListener = listener;
    }

    /**
     * 打开会话页面
     */
    public void startChat(Context context, OIMSendTypeEnum sendType, String targetId, String title, long lastSeq) {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(context.getPackageName())
                .appendPath("conversation").appendPath(sendType.getDesc())
                .appendQueryParameter("targetId", targetId);
        if (title != null) builder.appendQueryParameter("title", title);
        builder.appendQueryParameter("lastSeq", String.valueOf(lastSeq));
        start(context, builder.build());
    }

    /**
     * 打开直播间私聊页面
     */
    public void startChatPm(Context context, String msgTo, String roomNum, String name) {
        // Unlike startChat, this carries no send type and no lastSeq, only the target, the room
        // number and an optional title.
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(context.getPackageName())
                .appendPath("conversationpm")
                .appendQueryParameter("targetId", msgTo)
                .appendQueryParameter("roomNum", roomNum);
        if (name != null) builder.appendQueryParameter("title", name);
        start(context, builder.build());
    }

    /**
     * setPackage keeps the view intent inside this app. Android requires FLAG_ACTIVITY_NEW_TASK
     * when an activity is started from a context that is not an Activity.
     */
    private static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns null while no provider is set.
     */
    public OIMUserInfo getUserInfo(String accid) {
        return mUserInfoProvider == null ? null : mUserInfoProvider.getUserInfo(accid);
    }

    public OIMUserInfo getUserInfoPm(String id, String roomNum) {
        return mUserInfoProvider == null ? null : mUserInfoProvider.getUserInfoPm(id, roomNum);
    }

    public void setOnMsgListener(OIMCallback.OnMsgListener listener) {
        mOnMsgListener = listener;
    }

    public void setUserInfoProvider(OIMCallback.OnUserInfoProvider provider) {
        mUserInfoProvider = provider;
    }

    public void setOnUnreadMsgCountChangedListener(OIMCallback.OnUnreadMsgCountChangedListener listener) {
        mOnUnreadMsgCountChangedListener = listener;
    }

    public OIMCallback.OnUnreadMsgCountChangedListener getOnUnreadMsgCountChangedListenerPm() {
        return mOnUnreadMsgCountChangedListenerPm;
    }
}
