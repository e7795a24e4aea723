/*
 * Exposed to a questionnaire page's JavaScript under ObjectName. When the page reports a
 * successful submit, it posts SubmitQuestionnaireSuccess and closes the detail screen, but only if
 * getUserInfo returns a user.
 */
package com.pelvavex.selectschool.jsinterface

import android.webkit.JavascriptInterface
import com.pelvavex.base.helper.utils.FinishActivityManager
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.selectschool.model.event.SubmitQuestionnaireSuccess
import com.pelvavex.selectschool.ui.QuestionnaireDetailActivity
import com.pelvavex.selectschool.ui.SelectSchoolIndexActivity
import org.greenrobot.eventbus.EventBus

class Questionnaire constructor(
    var activity: QuestionnaireDetailActivity,
    var userInfo: IUserInfoService,
    val fromList: Boolean
) {

    companion object {
        const val ObjectName = "submitQuestionnaire"
    }

    @JavascriptInterface
    fun onSuccess() {
        val userInfo = userInfo.getUserInfo()
        if (userInfo != null) {
            //刷新成功前页面
            EventBus.getDefault().post(SubmitQuestionnaireSuccess())
            // When opened from the list, closing is enough; otherwise any existing
            // SelectSchoolIndexActivity is finished and a new one is started for the user's stuId
            // before closing.
            if (fromList) {
                activity.finish()
            } else {
                FinishActivityManager.getManager().finishActivity(SelectSchoolIndexActivity::class.java)
                SelectSchoolIndexActivity.start(activity, userInfo.stuId.toInt())
                activity.finish()
            }
        }
    }
}
