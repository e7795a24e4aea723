/*
 * Stand-in for com.vivo.push.IPushActionListener (vivo push, not served): result of turning push
 * on/off, 0 = success.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
