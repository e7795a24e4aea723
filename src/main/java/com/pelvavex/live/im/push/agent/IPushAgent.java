/*
 * Describes one vendor push channel: it checks support, registers with a handler that receives the
 * token, and unregisters.
 */
package com.pelvavex.live.im.push.agent;

import android.content.Context;

/**
 * 厂商推送通道
 */
public interface IPushAgent {

    void register(Context context, IPushHandler handler);

    void unregister(Context context);

    boolean isSupported(Context context);

    IPushHandler getMesHandler();

    void setMesHandler(IPushHandler handler);
}
