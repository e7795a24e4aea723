/*
 * Opens one WebSocket per attempt on a shared OkHttp client and logs in over it. It turns server
 * frames into Listener calls, which arrive on OkHttp's thread. The mClosed flag is set by close(),
 * by a server end and by the first loss; once it is set, further frames and losses are ignored, so
 * at most one onClosed or onFailure comes from this object.
 */
package com.pelvavex.live.im;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvavex.live.im.bean.OIMCode;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.ServerBean;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 *@Function: WebSocket 长连接（ws，tls 为 enable 时 wss）
 * After opening, the client sends {"cmd":"login","data":ServerBean}; the server answers
 * {"cmd":"login","code":0} or an OIMCode and closes, pushes {"cmd":"msg","data":OIMMsg}, and
 * {"cmd":"kick","code":8002} when the account logs in elsewhere.
 */
class OIMWebSocketConnection extends OIMLongConnection {
    private static final String TAG = OIMWebSocketConnection.class.getSimpleName();

    /**
     * Shared by all connections; a Gson instance is thread-safe.
     */
    private static final Gson GSON = new Gson();
    /**
     * Created lazily by the synchronized client(), then shared by every connection in the process.
     */
    private static OkHttpClient sClient;

    private WebSocket mWebSocket;
    /**
     * Volatile because close() may write it on the caller's thread while OkHttp's thread reads it.
     */
    private volatile boolean mClosed;
    /**
     * Decides in lost() whether a drop counts as a failed connect or as a broken session.
     */
    private volatile boolean mLoggedIn;

    /**
     * Gson fills the fields by name. A frame without "code" leaves code at 0, and only "msg"
     * frames carry data.
     */
    private static class Frame {
        String cmd;
        int code;
        String msg;
        OIMMsg data;
    }

    OIMWebSocketConnection(ServerBean serverBean, Listener listener) {
        super(serverBean, listener);
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            // A read timeout of 0 means an idle socket is never timed out. A failed 30-second ping
            // reports the socket as lost through onFailure.
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(0, TimeUnit.MILLISECONDS)
                    .pingInterval(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    @Override
    void connect() {
        boolean tls = "enable".equals(mServerBean.getTls());
        String url = (tls ? "wss://" : "ws://") + mServerBean.getServer_ip() + ":"
                + (tls ? mServerBean.getServer_port_wss() : mServerBean.getServer_port_ws()) + "/";
        ZGLLogUtils.e(TAG, "connect " + url);
        mWebSocket = client().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                JsonObject login = new JsonObject();
                login.addProperty("cmd", "login");
                // The whole ServerBean is serialized, so its Gson field names are what the server
                // reads.
                login.add("data", GSON.toJsonTree(mServerBean));
                webSocket.send(login.toString());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (mClosed) return;
                Frame frame;
                try {
                    // Malformed JSON is logged and skipped, and the connection stays up.
                    frame = GSON.fromJson(text, Frame.class);
                } catch (RuntimeException e) {
                    ZGLLogUtils.ee(TAG, "bad frame " + text);
                    return;
                }
                // Frames without a cmd, or with a cmd not handled below, are ignored.
                if (frame == null || frame.cmd == null) return;
                switch (frame.cmd) {
                    case "login":
                        if (frame.code == OIMCode.Code_IM_Connect_Ok) {
                            mLoggedIn = true;
                            mListener.onLogin();
                        } else {
                            // Any code other than Code_IM_Connect_Ok ends the connection and is
                            // passed to onClosed, which stops retries.
                            end(webSocket, frame.code);
                        }
                        break;
                    case "kick":
                        end(webSocket, frame.code);
                        break;
                    case "msg":
                        if (frame.data != null) mListener.onMsg(frame.data);
                        break;
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close, then reports a loss, because the server closed
                // without sending a code frame.
                webSocket.close(1000, null);
                lost(null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                ZGLLogUtils.e(TAG, "onFailure " + t);
                lost(t);
            }
        });
    }

    /** Ended by the server with a code: no more events. */
    private void end(WebSocket webSocket, int code) {
        // Set before the close, so the onClosing or onFailure caused by this close stops at
        // lost()'s check.
        mClosed = true;
        webSocket.close(1000, null);
        mListener.onClosed(code);
    }

    /**
     * Example: a timeout gives Code_IM_Connect_Timeout whether or not the login was accepted. A
     * refusal before login gives Code_IM_Connect_Fail, and a drop after login gives
     * Code_IM_Disconnect_Error.
     */
    private void lost(Throwable t) {
        if (mClosed) return;
        mClosed = true;
        int code = t instanceof SocketTimeoutException ? OIMCode.Code_IM_Connect_Timeout
                : mLoggedIn ? OIMCode.Code_IM_Disconnect_Error : OIMCode.Code_IM_Connect_Fail;
        mListener.onFailure(code);
    }

    @Override
    void close() {
        // Set before closing, so the close handshake that follows does not report a failure.
        mClosed = true;
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
        }
    }
}
