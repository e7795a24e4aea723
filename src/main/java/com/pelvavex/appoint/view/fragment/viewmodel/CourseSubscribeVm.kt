/*
 * Fetches the bookable course list for a business id and type, and maps each CourseBean into a
 * SubcribeCourse row model. convertToViewData picks one display state from the bean's button code.
 * That state sets the action text and background, action visibility, booked-hours text, detail
 * link, right-side status and entry row. A button code that matches no branch leaves those row
 * fields at whatever SubcribeCourse sets by default. After the branch, a stopped course overrides
 * part of the chosen state.
 */
package com.pelvavex.appoint.view.fragment.viewmodel

import android.view.View
import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.CourseBean
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.appoint.view.viewdata.SubcribeCourse
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.utils.SpannableStringUtils
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.ui.model.data.BaseListData
import com.pelvavex.ui.utils.apiTranslation
import io.reactivex.Single

/**
 * Maps each CourseBean to a SubcribeCourse row model for the booking list.
 */
class CourseSubscribeVm(
        var repo: AppointRepo//课程预约仓库
) : BaseViewModel() {

    /**
     * A shared formatter used by every instance. Booked hours are assignLessonNum minus
     * leftLessonNumber; for example, 10 assigned with 4 left shows 6 hours in green.
     */
    companion object {
        //已约课时展示
        var subcribeCourseYetParse: (CourseBean) -> CharSequence = {
            SpannableStringUtils.getBuilder("已约")
                    .append("${it.assignLessonNum - it.leftLessonNumber}课时")
                    .setForegroundColor(
                        BaseApplication.instance().resources.getColor(R.color.appoint_green))
                    .create()
        }
    }

    /**
     * 预约课程列表
     */
    fun getSubcribleCourseList(businessId: Int,type: Int): Single<BaseListData<CourseBean>> {
        // Only apiTranslation is applied here, with no thread switching, so the caller decides
        // where it runs.
        return repo.getSubcribleCourseList(businessId,type)
                .apiTranslation()
    }

    fun convertToViewData(it: CourseBean): SubcribeCourse {
        // The subtitle is useLessonNum over totalLessonNumber; for example, 4 used of 12 reads
        // "4/12" followed by the hours suffix.
        val course = SubcribeCourse(
            it,
            it.subjectName,
            "${it.useLessonNum}/${it.totalLessonNumber} 课时"
        )
        val button = it.button
        // In the arranging state the action, hours and detail link are hidden, and only the
        // right-side status is shown.
        if(button == CourseBean.btn_Type_in_arranger)
        {
            course.actionShow.set("")
            course.actionBg.set(R.drawable.appoint_btn_green)
            course.actionVisiable.set(View.GONE)
            // Every matched branch copies the button code into actionSatus. An unmatched code
            // leaves it unset by this method.
            course.actionSatus = it.button
            course.hourYet = ""
            course.hourYetVisiable.set(View.GONE)
            course.lookDetailVisiable.set(View.GONE)
            course.rightStatusVisiable.set(View.VISIBLE)
            course.clickShow.set(View.GONE)
        }else if(button == CourseBean.btn_Type_immediately_subscribe)//课程预约
        {
            //未预约
            course.actionShow.set("立即预约")
            course.actionBg.set(R.drawable.appoint_btn_green)
            course.actionVisiable.set(View.VISIBLE)
            course.actionSatus = it.button
            course.hourYet = subcribeCourseYetParse(it)
            course.hourYetVisiable.set(View.VISIBLE)
            course.lookDetailVisiable.set(View.VISIBLE)
            course.rightStatusVisiable.set(View.GONE)
            course.clickShow.set(View.GONE)
        }else if(button == CourseBean.btn_Type_continue_subscribe)//继续预约
        {
            course.actionShow.set("继续预约")
            course.actionBg.set(R.drawable.appoint_btn_green)
            course.actionVisiable.set(View.VISIBLE)
            course.actionSatus = it.button
            // With showEntry true the hours text is still built but hidden, and the entry row is
            // shown instead. Otherwise the hours are visible and the entry row is hidden.
            if(it.showEntry())
            {
                course.hourYet = subcribeCourseYetParse(it)
                course.hourYetVisiable.set(View.GONE)
                course.clickShow.set(View.VISIBLE)
            }else
            {
                course.hourYet = subcribeCourseYetParse(it)
                course.hourYetVisiable.set(View.VISIBLE)
                course.clickShow.set(View.GONE)
            }
            course.lookDetailVisiable.set(View.VISIBLE)
            course.rightStatusVisiable.set(View.GONE)
        }else if(button == CourseBean.btn_Type_playback)//回放
        {
            course.actionShow.set("已完成")
            course.actionBg.set(R.drawable.appoint_btn_gray)
            course.actionVisiable.set(View.VISIBLE)
            course.actionSatus = it.button
            course.hourYet = ""
            course.hourYetVisiable.set(View.VISIBLE)
            course.lookDetailVisiable.set(View.VISIBLE)
            course.rightStatusVisiable.set(View.GONE)
            course.clickShow.set(View.GONE)
        }else if(button == CourseBean.btn_Type_lession_use_up)//课程用完
        {
            course.actionShow.set("已约满")
            course.actionBg.set(R.drawable.appoint_btn_gray)
            course.actionVisiable.set(View.VISIBLE)
            course.actionSatus = it.button
            course.hourYet = ""
            course.hourYetVisiable.set(View.GONE)
            course.lookDetailVisiable.set(View.VISIBLE)
            // In the used-up state the entry row follows showEntry, while the hours are always
            // hidden.
            if(it.showEntry())
            {
                course.clickShow.set(View.VISIBLE)
            }else
            {
                course.clickShow.set(View.GONE)
            }
            course.rightStatusVisiable.set(View.GONE)
        }
        //已停课时覆盖按钮状态
        if(it.stopped == 1)
        {
            course.rightStatusVisiable.set(View.GONE)
            course.actionBg.set(R.drawable.appoint_btn_gray)
            course.actionShow.set("已停课")
            course.actionVisiable.set(View.VISIBLE)
        }
        return course
    }

}
