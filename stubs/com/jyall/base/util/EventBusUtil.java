/*
 * Stand-in for com.jyall.base.util.EventBusUtil (the in-house base library, not served): posts and
 * registers through EventBus 3 (org.greenrobot:eventbus).
 */
package com.jyall.base.util;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtil {
    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(EventBusCenter event) {
        EventBus.getDefault().post(event);
    }
}
