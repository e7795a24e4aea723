/*
 * Stand-in for com.vivo.push.model.UPSNotificationMessage (vivo push, not served): a pushed
 * notification and the app's payload for its click. The stand-in channel delivers none.
 */
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String skipContent;

    public String getSkipContent() {
        return skipContent;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{skipContent=" + skipContent + "}";
    }
}
