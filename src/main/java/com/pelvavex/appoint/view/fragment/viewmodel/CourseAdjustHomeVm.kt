/*
 * Loads a student's lesson statistics from the repository and writes formatted counts into
 * observable fields that the view binds to. getAllCourseInfo zips the statistics request with a
 * course-list request supplied by the caller. Only the list is emitted. The statistics reach the
 * screen solely as a side effect in doOnSuccess. The three extension lambdas turn LessonStatistics
 * into styled text. They are vars, so they can be swapped before a response arrives.
 */
package com.pelvavex.appoint.view.fragment.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.CourseBean
import com.pelvavex.appoint.model.data.LessonStatistics
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.async
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.SpannableStringUtils
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.router.CourseConstant
import com.pelvavex.ui.model.data.BaseListData
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class CourseAdjustHomeVm(
    var repo: AppointRepo
) : BaseViewModel() {


    /**
     * Label fields are never reassigned here. The progress fields keep these placeholder values
     * until the first statistics response with non-null data.
     */
    var leftLable = ObservableField<String>("已约课程")
    var leftProgress = ObservableField<CharSequence>("3")

    var rightLable = ObservableField<String>("完成课程")
    var rightProgress = ObservableField<CharSequence>("0/3")

    var needConfirmVisible = ObservableInt(View.GONE)
    var needConfirmShow = ObservableField<CharSequence>("8 确认授课后，才能继续约课上课！")

    fun getAllCourseInfo(
        stuId: Int,
        getSubcribleCourseList: Single<BaseListData<CourseBean>>
    ): Single<BaseListData<CourseBean>> {
        // Both Singles must succeed before the zip emits, and a failure in either fails the
        // result. The statistics value t1 is dropped. Its fields may already have been updated
        // even if the list request later fails.
        return lessonStatistics(stuId)
            .zipWith(
                getSubcribleCourseList,
                BiFunction { t1, t2 -> t2 }
            )
    }

    /**
     * Shows the booked lesson count enlarged 1.2 times; for example, appointLesson 3 displays as
     * "3".
     */
    var todayProgression: LessonStatistics.() -> CharSequence =
        {
            SpannableStringUtils.getBuilder(appointLesson.toString())
                .setProportion(1.2f)
                .create()
        }

    /**
     * Puts the count of lessons awaiting acknowledgement, enlarged and white, in front of the
     * fixed prompt text.
     */
    var needConfirmParse: LessonStatistics.() -> CharSequence =
        {
            SpannableStringUtils.getBuilder(needAckLesson.toString())
                .setProportion(1.5f)
                .setForegroundColor(BaseApplication.instance().resources.getColor(R.color.white))
                .append(" 确认授课后，才能继续约课上课！")
                .create()
        }

    /**
     * Builds "completed/total" from downLesson and allLesson; for example, 2 and 5 give "2/5" with
     * the configured size and colour spans.
     */
    var totalProgression: LessonStatistics.() -> CharSequence =
        {
            SpannableStringUtils
                .getBuilder(downLesson.toString())
                .setProportion(1.2f)
                .append("/")
                .setProportion(1.2f)
                .setForegroundColor(BaseApplication.instance().resources.getColor(R.color.white))
                .append(allLesson.toString())
                .setForegroundColor(BaseApplication.instance().resources.getColor(R.color.white))
                .create()
        }

    fun lessonStatistics(stuId: Int):Single<BaseJson<LessonStatistics>>{
        // The request is tagged with the adjust course type, and the fields are updated in
        // doOnSuccess after the async call.
        return repo.lessonStatistics(stuId, CourseConstant.type_adjust)
            .apiTranslation()//接口转换
            .async()//异步线程执行
            .doOnSuccess {
                val data = it.data
                // A response whose data is null leaves every field at its previous value.
                if (data!=null){
                    leftProgress.set(todayProgression.invoke(data))
                    rightProgress.set(totalProgression.invoke(data))
                    // Visibility and text both depend on needAckLesson being above zero. Zero or a
                    // negative count hides the banner and clears its text.
                    needConfirmVisible.set(if (data.needAckLesson>0) View.VISIBLE else View.GONE)
                    needConfirmShow.set(if (data.needAckLesson>0) needConfirmParse.invoke(data) else "")
                }

            }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
