/*
 * Broadcast receiver that only logs each intent it receives; it takes no other action and shares
 * no state with other code.
 */
package com.pelvavex.live.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavex.live.im.util.ZGLLogUtils;

public class OIMNewMsgReceiver extends BroadcastReceiver {

    private static final String TAG = OIMNewMsgReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        ZGLLogUtils.e(TAG, "onReceive " + intent.toString());
    }
}
