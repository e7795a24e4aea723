/*
 * Stand-in for com.jyall.base.util.WeakHandler (the in-house base library, not served): a main-thread
 * Handler that holds its listener weakly, so a pending message does not keep a screen alive.
 */
package com.jyall.base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakHandler {
    private WeakHandler() {
    }

    public interface OnReceiveMessageListener {
        void handlerMessage(Message msg);
    }

    public static class HandlerHolder extends Handler {
        private final WeakReference<OnReceiveMessageListener> mListener;

        public HandlerHolder(OnReceiveMessageListener listener) {
            super(Looper.getMainLooper());
            mListener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            OnReceiveMessageListener listener = mListener.get();
            if (listener != null) {
                listener.handlerMessage(msg);
            }
        }
    }
}
