package com.pelvavex.live.im;

import com.pelvavex.live.im.bean.OIMConnectionTypeEnum;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.ServerBean;

/**
 *@Function: IM 长连接，按 ServerBean 的连接类型（OIMConnectionTypeEnum）选用 KCP 或 WebSocket。
 * Events come on the connection's own thread; once close() is called none come any more.
 */
abstract class OIMLongConnection {

    interface Listener {
        /**
         * 服务器接受了登录
         */
        void onLogin();

        void onMsg(OIMMsg msg);

        /**
         * 服务器以 OIMCode 结束了连接（被踢下线 8002、Token 失效 5003、用户不存在 5002），不再重连
         */
        void onClosed(int code);

        /**
         * 连不上（1）、超时（4）或异常断开（2）
         */
        void onFailure(int code);
    }

    protected final ServerBean mServerBean;
    protected final Listener mListener;

    OIMLongConnection(ServerBean serverBean, Listener listener) {
        mServerBean = serverBean;
        mListener = listener;
    }

    static OIMLongConnection create(ServerBean serverBean, Listener listener) {
        if (OIMConnectionTypeEnum.KCP.getConnectionType().equals(serverBean.getConnection_type())) {
            return new OIMKcpConnection(serverBean, listener);
        }
        return new OIMWebSocketConnection(serverBean, listener);
    }

    abstract void connect();

    abstract void close();
}
