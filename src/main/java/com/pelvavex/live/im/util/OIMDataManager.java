/*
 * Turns IM HTTP calls into callbacks and keeps the local database and the in-memory pin set in
 * step with the server. Every call goes through request, which delivers on the main thread, sends
 * a success to a per-call Result and sends an error to the caller's OnHttpCallback. Recent
 * sessions are stored first and then read back from the database with pin flags taken from
 * mTopSessions. Sending posts text at once; any other type first fetches an upload token, uploads
 * the file on an io thread, copies the returned url, thumbnail and pixel size into the content,
 * and then posts it.
 */
package com.pelvavex.live.im.util;

import android.content.Context;

import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.api.OIMApi;
import com.pelvavex.live.im.api.OIMRetrofitManager;
import com.pelvavex.live.im.api.network.OIMProgressSubscriber;
import com.pelvavex.live.im.bean.MsgReadMark;
import com.pelvavex.live.im.bean.MsgSendResponseBean;
import com.pelvavex.live.im.bean.OIMCode;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMMsgSendInfo;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.OIMUploadToken;
import com.pelvavex.live.im.bean.SessionHistoryWrapper;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.bean.SessionRecentWrapper;
import com.pelvavex.live.im.bean.SessionUnreadCount;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.im.dao.ZGLSessionRecentDaoUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 *@Function: IM 数据：最近会话、历史消息、发送、已读、置顶、未读数，经 OIMApi，并存入本地库
 * Answers come on the main thread. The current user is ZGLIMConstants.USER_ID (set by OIMSDK.connect).
 */
public class OIMDataManager {
    private static final String TAG = OIMDataManager.class.getSimpleName();

    /**
     * Double-checked singleton; volatile so no thread sees a half-built instance.
     */
    private static volatile OIMDataManager INSTANCE;

    /**
     * Application context, so the singleton never holds on to an Activity.
     */
    private final Context mContext;
    /** 置顶会话的对方 id，由服务器的最近会话与置顶操作得来 */
    private final Set<String> mTopSessions = new HashSet<>();
    /**
     * Created on the first upload and reused for later ones.
     */
    private OkHttpClient mUploadClient;

    /**
     * Only the first call's context is used, and only its application context; later calls ignore
     * the argument.
     */
    public static OIMDataManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OIMDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OIMDataManager(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    private OIMDataManager(Context context) {
        mContext = context;
    }

    private OIMApi api() {
        return OIMRetrofitManager.getInstance(mContext);
    }

    /**
     * Raw types let any Observable through; if T does not match what the observable emits, the
     * failure shows up as a ClassCastException when onResult is called.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> void request(Observable observable, final OIMCallback.OnHttpCallback<?> callback, final Result<T> result) {
        // observeOn moves both success and error to the main thread; where the request itself runs
        // is left to the observable.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe((Observer) new OIMProgressSubscriber<T>(mContext) {
            @Override
            public void onResponse(T response) {
                result.onResult(response);
            }

            @Override
            public boolean onError(int code, String message) {
                // The base subscriber handles the error before the caller's callback; a null
                // callback only skips that second step.
                super.onError(code, message);
                if (callback != null) callback.onError(code, message);
                return true;
            }
        });
    }

    /**
     * Per-call success hook, separate from the caller's callback, so the manager can update stored
     * data before it answers.
     */
    private interface Result<T> {
        void onResult(T response);
    }

    /**
     * 最近会话：服务器的列表存入本地库，返回本地库的会话，置顶在前，其余按最后一条消息由新到旧
     */
    public void getRecentSessions(final OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>> callback) {
        request(api().getRecentSessions(ZGLIMConstants.USER_ID), callback, new Result<SessionRecentWrapper>() {
            @Override
            public void onResult(SessionRecentWrapper wrapper) {
                // A null wrapper or list counts as no sessions, which still empties the pin set
                // below.
                List<OIMSessionRecentInfo> sessions = wrapper == null || wrapper.getSessions() == null
                        ? new ArrayList<OIMSessionRecentInfo>() : wrapper.getSessions();
                // Pins are rebuilt from this answer alone, so a pin set locally through
                // setSessionTop lasts only until the next list.
                mTopSessions.clear();
                for (OIMSessionRecentInfo session : sessions) {
                    if (session.isIs_top()) mTopSessions.add(session.getTo());
                }
                ZGLSessionRecentDaoUtil dao = ZGLSessionRecentDaoUtil.getInstance(mContext);
                // Stored before the unread fix-up, so the loop below can find each session's row.
                dao.insertMsgsWithRecentBean(sessions);
                // the server's unread count holds even when no newer message came (read elsewhere)
                for (OIMSessionRecentInfo session : sessions) {
                    SessionRecentTable table = dao.queryBySessionId(session.getSession_id());
                    // Only rows whose count differs are rewritten, for example local 3 becoming 0;
                    // sessions with no local row are skipped.
                    if (table != null && table.getUnread_number() != session.getUnread_number()) {
                        table.setUnread_number(session.getUnread_number());
                        dao.updateMsg(table);
                    }
                }
                // The answer is read back from the database, so it can also hold sessions stored
                // earlier that this reply did not list.
                if (callback != null) callback.onResponse(getRecentSessionsFromDB());
            }
        });
    }

    /**
     * queryAllOrderDesc gives the starting order, and Collections.sort then reorders by
     * OIMSessionRecentInfo's own comparison; the sort is stable, so items that compare equal keep
     * their database order.
     */
    private List<OIMSessionRecentInfo> getRecentSessionsFromDB() {
        List<OIMSessionRecentInfo> list = new ArrayList<>();
        for (SessionRecentTable table : ZGLSessionRecentDaoUtil.getInstance(mContext).queryAllOrderDesc()) {
            OIMSessionRecentInfo info = new OIMSessionRecentInfo(table);
            info.setIs_top(mTopSessions.contains(table.getTo()));
            list.add(info);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * 单聊历史消息，由新到旧；isMore 时取 lastSeq 之前的一页，否则取最新一页。没有消息时返回 null
     */
    public void getSessionHistoryMsg(String targetId, long lastSeq, boolean isMore, final OIMCallback.OnHttpCallback<List<OIMMsgBody>> callback) {
        // lastSeq is sent only when isMore is true; otherwise 0 goes in its place.
        request(api().getSessionHistoryMsg(ZGLIMConstants.USER_ID, targetId, isMore ? lastSeq : 0), callback, new Result<SessionHistoryWrapper>() {
            @Override
            public void onResult(SessionHistoryWrapper wrapper) {
                List<OIMMsgBody> list = wrapper == null ? null : wrapper.getMsgList();
                // An empty list also becomes null, so callers only need to test for null; callback
                // must not be null here.
                callback.onResponse(list == null || list.isEmpty() ? null : list);
            }
        });
    }

    /**
     * 发送消息：图片、文件先上传；服务器接受后存入本地库。isNew 为 false 时是重发失败的消息
     */
    public void sendMsg(final OIMMsgSendInfo info, boolean isNew, final OIMCallback.OnSendMsgCallback callback) {
        // Fails at once, with no network call, when there is nothing to send; callback is
        // required.
        if (info == null || info.getMsg() == null) {
            callback.onError(OIMCode.Code_SEND_NULL, OIMCode.getCodeDesc(mContext, OIMCode.Code_SEND_NULL));
            return;
        }
        // isNew only changes this log line.
        ZGLLogUtils.e(TAG, "sendMsg " + (isNew ? "" : "again ") + info);
        // the server pushes the message back over the long connection too: known by its local id
        DuplicateManager.getInstance().addSend(info.getLocalMsgId());
        // Any msg_type other than TEXT's 1 goes through upload, including values not listed in
        // OIMMsgTypeEnum.
        if (info.getMsg_type() == OIMMsgTypeEnum.TEXT.getType()) {
            post(info, callback);
        } else {
            upload(info, callback);
        }
    }

    private void post(final OIMMsgSendInfo info, final OIMCallback.OnSendMsgCallback callback) {
        // A comma in msg_to_ids marks several recipients: "a,b" goes to the batch endpoint, while
        // "a" or null goes to the single one.
        boolean batch = info.getMsg_to_ids() != null && info.getMsg_to_ids().contains(",");
        Observable observable = batch ? api().postSendBatchMsg(info) : api().postSendMsg(info);
        // This callback only maps errors; the Result below handles success, so onResponse stays
        // empty.
        request(observable, new OIMCallback.OnHttpCallback<MsgSendResponseBean>() {
            @Override
            public void onResponse(MsgSendResponseBean response) {
            }

            @Override
            public void onError(int code, String msg) {
                String desc = OIMCode.getCodeDesc(mContext, code);
                // Uses the local text for the code and falls back to the server's message when
                // getCodeDesc gives null.
                callback.onError(code, desc != null ? desc : msg);
            }
        }, new Result<MsgSendResponseBean>() {
            @Override
            public void onResult(MsgSendResponseBean response) {
                // A success with no body still counts as a failed send.
                if (response == null) {
                    callback.onError(OIMCode.Code_SEND_FAILED, OIMCode.getCodeDesc(mContext, OIMCode.Code_SEND_FAILED));
                    return;
                }
                // Server-given session id, message id, send time and seq are combined with the
                // sender, types and content from the request.
                OIMMsgBody body = new OIMMsgBody(response.getSession_id(), response.getMsg_id(), 1, response.getSend_time(),
                        response.getMsg_seq(), info.getType(), info.getMsg_from(), info.getMsg_type(), info.getMsg(), info.getExt(), 0);
                body.setMsg_to(info.getMsg_to());
                // The local id ties the stored message to the id that sendMsg registered with
                // DuplicateManager.
                body.setLocal_msg_id(info.getLocalMsgId());
                OIMMsg msg = new OIMMsg(info.getType(), body);
                // Stored before onSuccess, so the caller can already read the message from the
                // database.
                ZGLMsgDaoUtil.getInstance(mContext).insertMsg(msg);
                callback.onSuccess(msg);
            }
        });
    }

    /** Upload token, then the file as multipart (token, file) to its upload_url: {"data": content}. */
    private void upload(final OIMMsgSendInfo info, final OIMCallback.OnSendMsgCallback callback) {
        final OIMMsgContent content = info.getMsg();
        // A null path or a path that is not a regular file fails before any request, with the same
        // code as an empty message.
        final File file = content.getSendFilePath() == null ? null : new File(content.getSendFilePath());
        if (file == null || !file.isFile()) {
            callback.onError(OIMCode.Code_SEND_NULL, OIMCode.getCodeDesc(mContext, OIMCode.Code_SEND_NULL));
            return;
        }
        // Every failure on this path, whether the token or the upload, is reported as
        // Code_SEND_UPLOADERROR, and the original code and message are dropped.
        final OIMCallback.OnHttpCallback<OIMUploadToken> failed = new OIMCallback.OnHttpCallback<OIMUploadToken>() {
            @Override
            public void onResponse(OIMUploadToken response) {
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(OIMCode.Code_SEND_UPLOADERROR, OIMCode.getCodeDesc(mContext, OIMCode.Code_SEND_UPLOADERROR));
            }
        };
        request(api().getUploadToken(), failed, new Result<OIMUploadToken>() {
            @Override
            public void onResult(final OIMUploadToken token) {
                if (token == null) {
                    // A null token is treated the same as a failed token request.
                    failed.onError(OIMCode.Code_SEND_UPLOADERROR, null);
                    return;
                }
                // The blocking upload runs on an io thread, and its result comes back on the main
                // thread.
                Observable.fromCallable(() -> uploadFile(token, file))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(uploaded -> {
                            // Only url, thumbnail and pixel size come from the upload answer;
                            // name, byte size and ext keep the values read from the local file.
                            content.setUrl(uploaded.getUrl());
                            content.setThumb_url(uploaded.getThumb_url());
                            content.setW(uploaded.getW());
                            content.setH(uploaded.getH());
                            // Progress jumps straight to 100 once the upload finishes; no earlier
                            // progress is reported here.
                            callback.onProgress(100);
                            // The same content object, now carrying its url, is sent like a text
                            // message.
                            post(info, callback);
                        }, e -> failed.onError(OIMCode.Code_SEND_UPLOADERROR, e.getMessage()));
            }
        });
    }

    /**
     * Blocks the calling thread until the server answers, so it must not run on the main thread.
     */
    private OIMMsgContent uploadFile(OIMUploadToken token, File file) throws IOException {
        if (mUploadClient == null) mUploadClient = new OkHttpClient();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token.getToken())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // try-with-resources closes the response, and its body with it, on every path.
        try (okhttp3.Response response = mUploadClient.newCall(new Request.Builder().url(token.getUpload_url()).post(body).build()).execute()) {
            // The body is parsed even for an HTTP error; a body that is not valid JSON makes Gson
            // throw, which also ends as an upload error.
            UploadResult result = response.body() == null ? null : new Gson().fromJson(response.body().charStream(), UploadResult.class);
            // Success needs a 2xx status and a data object with a url; thumb_url, w and h may be
            // missing and then stay null or 0.
            if (!response.isSuccessful() || result == null || result.data == null || result.data.getUrl() == null) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
            return result.data;
        }
    }

    /**
     * Mirrors the upload answer's top-level object; only data is read.
     */
    private static class UploadResult {
        OIMMsgContent data;
    }

    /**
     * 将与 to 的会话标为已读（time 之前的消息），本地未读清零
     */
    public void markMsgRead(String from, final String to, long time, final OIMCallback.OnHttpCallback<String> callback) {
        // from and time go only to the server; the local row is looked up by to alone.
        request(api().postMarkMsgRead(new MsgReadMark(from, to, time)), callback, new Result<Object>() {
            @Override
            public void onResult(Object response) {
                ZGLSessionRecentDaoUtil dao = ZGLSessionRecentDaoUtil.getInstance(mContext);
                SessionRecentTable table = dao.queryByTo(to);
                // Writes only when there is something to clear; a missing local row is skipped,
                // but the callback still fires.
                if (table != null && table.getUnread_number() != 0) {
                    table.setUnread_number(0);
                    dao.updateMsg(table);
                }
                if (callback != null) callback.onResponse(to);
            }
        });
    }

    /**
     * 会话置顶
     */
    public void setSessionTop(final String targetId, final OIMCallback.OnHttpCallback<String> callback) {
        // The pin is added locally only after the server accepts it.
        request(api().postSetSessionTop(ZGLIMConstants.USER_ID, targetId), callback, new Result<Object>() {
            @Override
            public void onResult(Object response) {
                mTopSessions.add(targetId);
                if (callback != null) callback.onResponse(targetId);
            }
        });
    }

    /**
     * 取消会话置顶
     */
    public void cancelSessionTop(final String targetId, final OIMCallback.OnHttpCallback<String> callback) {
        request(api().postCancelSessionTop(ZGLIMConstants.USER_ID, targetId), callback, new Result<Object>() {
            @Override
            public void onResult(Object response) {
                // Removing a target that was never pinned leaves the set unchanged.
                mTopSessions.remove(targetId);
                if (callback != null) callback.onResponse(targetId);
            }
        });
    }

    /**
     * 当前用户的未读消息总数
     */
    public void getUnreadCount(final OIMCallback.OnHttpCallback<Integer> callback) {
        request(api().getSessionUnreadTotalCount(ZGLIMConstants.USER_ID), callback, new Result<SessionUnreadCount>() {
            @Override
            public void onResult(SessionUnreadCount response) {
                // A null answer reads as 0 unread; callback is required here.
                callback.onResponse(response == null ? 0 : response.getCount());
            }
        });
    }
}
