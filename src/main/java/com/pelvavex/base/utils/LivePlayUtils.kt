/*
 * Launches a live or playback session through PelvavexLiveSDK with a fixed empty hook, no
 * extensions and a start position of 0 seconds, logging each quit callback under the "live" tag.
 * An optional caller callback receives at most one of the two quit events.
 */
package com.pelvavex.base.utils

import android.app.Activity
import com.pelvavex.base.log.LogUtils
import com.pelvavex.live.bean.ZGLEnumVideoType
import com.pelvavex.live.util.PelvavexLiveSDK

class LivePlayUtils {
    companion object {
        fun start(
            act: Activity?,
            userName: String,
            uid: String,
            sign: String,
            type: ZGLEnumVideoType,
            callback: PelvavexLiveSDK.OnQuitCallback? = null
        ) {
            // A null activity makes the call a no-op; nothing is logged or forwarded.
            act ?: return
            // The caller's callback is forwarded only once, then released
            var localCallBack = callback
            PelvavexLiveSDK.with(act, userName, uid, sign, type).hook("").extensions(null)
                .quitCallback(object : PelvavexLiveSDK.OnQuitCallback {
                    override fun onLiveCallback(code: String?) {
                        LogUtils.i("live", "onLiveCallback$code")
                        localCallBack?.onLiveCallback(code)
                        // Clearing here means a later playback event is logged but not forwarded.
                        localCallBack = null
                    }

                    override fun onPlaybackCallback(
                        code: String?,
                        recentlyWatchSeconds: Long,
                        maxWatchSeconds: Long,
                        totalSeconds: Long
                    ) {
                        LogUtils.i("live", "onPlaybackCallback$code")
                        localCallBack?.onPlaybackCallback(
                            code,
                            recentlyWatchSeconds,
                            maxWatchSeconds,
                            totalSeconds
                        )
                        // Same release as in onLiveCallback, so whichever event arrives first is
                        // the only one passed on.
                        localCallBack = null
                    }
                }).lastPlaybackTimeSeconds(0).start()
        }
    }
}
