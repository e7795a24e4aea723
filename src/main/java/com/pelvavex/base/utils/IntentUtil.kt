/*
 * Starts live-room playback through PelvavexLiveSDK for the logged-in user, resuming at playedSec
 * and discarding the SDK's quit results.
 */
package com.pelvavex.base.utils

import android.app.Activity
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.live.bean.ZGLEnumVideoType
import com.pelvavex.live.util.PelvavexLiveSDK
import com.pelvavex.router.module_user.AccountInstance

object IntentUtil {


    /**
     * Opens the playback of a live room; status 3 plays as PLAYBACK, any other as SC_PLAYBACK.
     */
    fun gotoThirdVideoActivity(activity: Activity, url: String? = "", playedSec: Long = 0, status: Int = 3, roomId: String = "") {
        val mActivity = activity
        // Rejects only when both are empty: url="" with roomId="" shows the retry-later toast,
        // while url="x" with roomId="" passes and starts with an empty roomId.
        if (url.isNullOrEmpty() && roomId.isEmpty()) {
            mActivity.toast("回放正在生成中，请稍后刷新重试～")
            return
        }
        // A logged-out user, or a null user profile, gets no feedback at all.
        if (AccountInstance.isLogin()) {
            AccountInstance.getUserInfo()?.let {
                // Only roomId reaches the SDK; url serves just the emptiness check above.
                PelvavexLiveSDK.with(
                    activity,
                    it.name,
                    it.stuId, roomId,
                    if (status == 3) ZGLEnumVideoType.PLAYBACK else ZGLEnumVideoType.SC_PLAYBACK
                ).hook("")
                    .extensions(null)
                    .quitCallback(object : PelvavexLiveSDK.OnQuitCallback {

                        // Both callbacks are empty, so live and playback quit results are ignored.
                        override fun onLiveCallback(code: String?) {

                        }

                        override fun onPlaybackCallback(
                            code: String?,
                            recentlyWatchSeconds: Long,
                            maxWatchSeconds: Long,
                            totalSeconds: Long
                        ) {
                        }
                    }).lastPlaybackTimeSeconds(playedSec).start()
            }
        }
    }
}
