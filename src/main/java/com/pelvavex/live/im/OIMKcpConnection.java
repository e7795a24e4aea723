/*
 * Stand-in for the KCP long connection of the IM SDK: its client is native code that no registry
 * serves and that cannot run in this host, so this connection never connects and reports so.
 */
package com.pelvavex.live.im;

import com.pelvavex.live.im.bean.OIMCode;
import com.pelvavex.live.im.bean.ServerBean;
import com.pelvavex.live.im.util.ZGLLogUtils;

class OIMKcpConnection extends OIMLongConnection {
    private static final String TAG = OIMKcpConnection.class.getSimpleName();

    private volatile boolean mClosed;

    OIMKcpConnection(ServerBean serverBean, Listener listener) {
        super(serverBean, listener);
    }

    @Override
    void connect() {
        ZGLLogUtils.ee(TAG, "no KCP client: cannot connect to " + mServerBean.getServer_ip() + ":" + mServerBean.getServer_port_kcp());
        if (!mClosed) {
            mListener.onFailure(OIMCode.Code_IM_Connect_Fail);
        }
    }

    @Override
    void close() {
        mClosed = true;
    }
}
