/*
 * Turns a one-to-one class record into observable fields for a subscription screen: the title with
 * a finish or refund badge, the course-count line, the progress button text, the teacher name and
 * the empty-state text. The caller stores the record with setOtoClassInfo first. bindData, chat
 * and teacherInfoShow read that shared field and fall back to no change, a toast or a hidden view
 * when it is null. convertToViewDataFor1v1 maps each CourseBean to a SubcribeCourse row by its
 * button type, then applies the stopped and refund-or-finish overrides in that order. The
 * companion show opens the study-progress screen at most once per student and class, remembering
 * this through boolean storage the caller supplies.
 */
package com.pelvavex.course1v1.view.viewmodel

import android.app.Activity
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvavex.appoint.model.data.CourseBean
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.appoint.view.fragment.viewmodel.CourseSubscribeVm
import com.pelvavex.appoint.view.viewdata.SubcribeCourse
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.utils.SpannableStringUtils
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.model.data.ClassInfoBean
import com.pelvavex.course1v1.model.repo.Course1v1Repo
import com.pelvavex.course1v1.view.activity.StudyProcessActivity

class Course1v1SubscribeVm(var repo: AppointRepo, var otoRepo: Course1v1Repo) :
    BaseViewModel() {
    /**
     * Shared state for every method below; while it is null, bindData changes nothing and chat
     * only sets a toast.
     */
    private var otoClassInfo: ClassInfoBean? = null
    fun getOtoClassInfo(): ClassInfoBean? = otoClassInfo
    fun setOtoClassInfo(info: ClassInfoBean?) { otoClassInfo = info }
    /**
     * chat writes its user-facing messages here for the view to show.
     */
    val toast = ObservableField<String>()//toast 显示
    var perfectVisiable = ObservableInt(View.GONE)//完善个人信息按钮


    /**
     * Returns false both when no class record is set and when the record is neither refunded nor
     * finished.
     */
    fun isRefundedRrSuccessFinish(): Boolean {
        return otoClassInfo?.isRefundOrFinishSuccess() ?: false
    }

    //未开课  ||进度4  正在为您安排课程

    var title = ObservableField<CharSequence>("2021年考研半年集训营系列先锋营公共课单科标准02班（英语）-内蒙古-呼和浩特-考研")
    var courseCountShow = ObservableField<String>("已为你安排课程  （5）")//已为你安排课程  （5）
    var courseCountVisiable = ObservableInt(View.VISIBLE)
    var lookProgreeeShow = ObservableField<String>("查看进度")

    var perfectUserInfoVisiable = ObservableInt(View.VISIBLE)

    var teacherName = ObservableField<String>("未分配")

    /**
     * Uses ASCII parentheses, so "(3)" appears where bindData's reset writes full-width "（0）".
     */
    fun refreshCourseCountShow(count: Int) {
        courseCountShow.set("已为你安排课程  (${count})")//已为你安排课程  （5）
    }

    /**
     * INVISIBLE rather than GONE keeps the teacher area's space in the layout; a null record
     * counts as an empty managerId.
     */
    fun teacherInfoShow(): Int {
        return if (otoClassInfo?.managerId.isNullOrEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun chat(
        doChat: (String, String?) -> Unit
    ) {
        if (otoClassInfo == null) {
            toast.set("未获取到老师信息")
            return
        }
        // Chat opens only after the class has moved past wait_allot_teacher and a manager id
        // exists; otherwise the user is told a teacher is still being assigned.
        if (otoClassInfo?.currProcess!! > ClassInfoBean.wait_allot_teacher && !otoClassInfo?.managerId.isNullOrEmpty()) {
            doChat(otoClassInfo?.managerId!!, otoClassInfo?.managerName)
        } else {
            toast.set("正在为您分配教师")
        }
    }

    /**
     * The lambda parameter shadows the field, so later lines use this.otoClassInfo to read the
     * stored record.
     */
    fun bindData(vm: CourseSubscribeVm) {
        val data = otoClassInfo
        data?.let { otoClassInfo ->
            val bu = SpannableStringUtils.getBuilder("")
            // Finished is checked before refunded, so a record matching both gets the graduation
            // badge.
            val drawable = when {
                otoClassInfo.isFinishSuccess() -> {
                    BaseApplication.instance().resources.getDrawable(
                        R.drawable.course1v1_ic_yijieye,
                        BaseApplication.instance()?.theme
                    )
                }
                otoClassInfo.isRedunded() -> {
                    BaseApplication.instance()
                        .getDrawable(R.drawable.course1v1_ic_yituixue)
                }
                else -> {
                    null
                }
            }
            // Gives the drawable bounds at its intrinsic size so it takes up real area when drawn
            // inside the text.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            if (drawable != null) {
                // setDrawable is called right after the one-character "1" is appended, and a space
                // then separates the badge from "courseName-orderCode".
                bu.append("1")
                bu.setDrawable(drawable)
                bu.append(" ")
            }
            bu.append(otoClassInfo.courseName).append("-").append(otoClassInfo.orderCode)
            title.set(bu.create())
            // Resets the count to zero on every bind; refreshCourseCountShow fills in the real
            // number later.
            courseCountShow.set("已为你安排课程  （0）")
            // Both equality checks run before the <= test, so the third branch catches only the
            // remaining stages up to wait_allot_course, and later stages fall into the last
            // branch.
            if (otoClassInfo.currProcess == ClassInfoBean.wait_allot_teacher) {
                courseCountVisiable.set(View.GONE)
                perfectVisiable.set(View.GONE)
                teacherName.set("未分配")
                lookProgreeeShow.set("查看进度")
                dataStatusDes.noDataDesc.set("报名成功正在为您分配教务老师")
                dataStatusDes.emptyIconShow.set(false)
            } else if (otoClassInfo.currProcess == ClassInfoBean.wait_student_full_student_info) {
                courseCountVisiable.set(View.GONE)
                perfectVisiable.set(View.VISIBLE)
                lookProgreeeShow.set("请完善个人信息")
                teacherName.set(otoClassInfo.managerName)
                dataStatusDes.noDataDesc.set("正在为您安排授课")
            } else if (otoClassInfo.currProcess <= ClassInfoBean.wait_allot_course) {
                courseCountVisiable.set(View.GONE)
                perfectVisiable.set(View.GONE)
                lookProgreeeShow.set("正在为您安排课程")
                teacherName.set(otoClassInfo.managerName)
                dataStatusDes.noDataDesc.set("正在为您安排授课")
            } else {
                courseCountVisiable.set(View.VISIBLE)
                perfectVisiable.set(View.GONE)
                lookProgreeeShow.set("查看进度")
                teacherName.set(otoClassInfo.managerName)
                dataStatusDes.noDataDesc.set("正在为您安排授课")
            }
            // A refunded or finished class always ends with "查看进度", whatever text its stage branch
            // set.
            if (this.otoClassInfo?.isRefundOrFinishSuccess() ?: false) {
                lookProgreeeShow.set("查看进度")
            }
        }
    }

    /**
     * The row starts with lessons as "used/total 课时" (for example 3 used of 10 gives "3/10 课时");
     * button types not matched below keep SubcribeCourse's initial field values.
     */
    fun convertToViewDataFor1v1(it: CourseBean): SubcribeCourse {//转化成视图对象
        val subcribe = SubcribeCourse(it, it.subjectName, "${it.useLessonNum}/${it.totalLessonNumber} 课时")
        // A course still being arranged hides the action button and shows only the right-side
        // status.
        if (it.button == CourseBean.btn_Type_in_arranger) {
            subcribe.actionShow.set("")
            subcribe.actionBg.set(com.pelvavex.appoint.R.drawable.appoint_btn_green)
            subcribe.actionVisiable.set(View.GONE)
            subcribe.actionSatus = it.button
            subcribe.hourYet = ""
            subcribe.hourYetVisiable.set(View.GONE)
            subcribe.lookDetailVisiable.set(View.GONE)//查看详情
            subcribe.rightStatusVisiable.set(View.VISIBLE)
            subcribe.clickShow.set(View.GONE)
        } else if (it.button == CourseBean.btn_Type_immediately_subscribe) {
            subcribe.actionShow.set("立即预约")
            subcribe.actionBg.set(handleRedundOrFinishBg())
            subcribe.actionVisiable.set(handleRedundOrFinishisible())

            subcribe.actionSatus = it.button
            subcribe.hourYet = CourseSubscribeVm.subcribeCourseYetParse(it)
            subcribe.hourYetVisiable.set(View.VISIBLE)
            subcribe.lookDetailVisiable.set(View.VISIBLE)//查看详情
            subcribe.rightStatusVisiable.set(View.GONE)
            subcribe.clickShow.set(View.GONE)
        } else if (it.button == CourseBean.btn_Type_continue_subscribe) {
            subcribe.actionShow.set("继续预约")
            subcribe.actionBg.set(handleRedundOrFinishBg())
            subcribe.actionVisiable.set(handleRedundOrFinishisible())

            subcribe.actionSatus = it.button
            // When showEntry is true, hourYet is still computed but hidden, and the click entry is
            // shown in its place.
            if (it.showEntry()) {
                subcribe.hourYet = CourseSubscribeVm.subcribeCourseYetParse(it)
                subcribe.hourYetVisiable.set(View.GONE)
                subcribe.clickShow.set(View.VISIBLE)
            } else {
                subcribe.hourYet = CourseSubscribeVm.subcribeCourseYetParse(it)
                subcribe.hourYetVisiable.set(View.VISIBLE)
                subcribe.clickShow.set(View.GONE)
            }

            subcribe.lookDetailVisiable.set(View.VISIBLE)//查看详情
            subcribe.rightStatusVisiable.set(View.GONE)
        } else if (it.button == CourseBean.btn_Type_playback) {
            subcribe.actionShow.set("已完成")
            subcribe.actionBg.set(com.pelvavex.appoint.R.drawable.appoint_btn_gray)
            subcribe.actionVisiable.set(View.VISIBLE)

            subcribe.actionSatus = it.button
            subcribe.hourYet = ""
            subcribe.hourYetVisiable.set(View.VISIBLE)
            subcribe.lookDetailVisiable.set(View.VISIBLE)//查看详情
            subcribe.rightStatusVisiable.set(View.GONE)
            subcribe.clickShow.set(View.GONE)
        } else if (it.button == CourseBean.btn_Type_lession_use_up) {
            subcribe.actionShow.set("已约满")
            subcribe.actionBg.set(com.pelvavex.appoint.R.drawable.appoint_btn_gray)
            subcribe.actionVisiable.set(View.VISIBLE)

            subcribe.actionSatus = it.button
            subcribe.hourYet = ""
            subcribe.hourYetVisiable.set(View.GONE)
            subcribe.lookDetailVisiable.set(View.VISIBLE)//查看详情
            if (it.showEntry()) {
                subcribe.clickShow.set(View.VISIBLE)
            } else {
                subcribe.clickShow.set(View.GONE)
            }
            subcribe.rightStatusVisiable.set(View.GONE)
        }

        // Runs after the button mapping, so a stopped course overrides every button type with a
        // gray "已停课" action and a visible click entry.
        if (it.stopped == 1) {//已停课
            subcribe.rightStatusVisiable.set(View.GONE)
            subcribe.actionBg.set(com.pelvavex.appoint.R.drawable.appoint_btn_gray)
            subcribe.actionShow.set("已停课")
            subcribe.actionVisiable.set(View.VISIBLE)
            subcribe.actionSatus = it.button
            subcribe.hourYet = ""
            subcribe.hourYetVisiable.set(View.GONE)
            subcribe.lookDetailVisiable.set(View.VISIBLE)//查看详情
            subcribe.rightStatusVisiable.set(View.GONE)
            subcribe.clickShow.set(View.VISIBLE)
        }

        // Applied last, so a refunded or finished class never shows the booked-hours text, even on
        // a stopped course.
        if (isRefundedRrSuccessFinish()) {
            subcribe.hourYet = ""
        }

        return subcribe
    }

    /**
     * Both helpers return fixed values: always visible and always the green background, whatever
     * the class state.
     */
    private fun handleRedundOrFinishisible() =
        View.VISIBLE

    private fun handleRedundOrFinishBg() =
            com.pelvavex.appoint.R.drawable.appoint_btn_green

    companion object {
        /**
         * Opens StudyProcessActivity only when act is non-null, progress equals
         * wait_student_full_student_info and the flag is not yet set; the default progress of 0
         * opens nothing unless that constant is 0.
         */
        fun show(
            act: Activity?,
            progress: Int = 0,
            isSuccessed: Int,
            classId: Int,
            studentId: Int,
            getBooleanValue: (String) -> Boolean,
            putBooleanValue: (String, Boolean) -> Unit
        ) {
            // The key joins the ids, for example studentId 12 and classId 34 give "12_34", so each
            // student and class pair is tracked separately.
            val showData = getBooleanValue("${studentId}_${classId}")
            if (act != null && progress == ClassInfoBean.wait_student_full_student_info && !showData) {
                StudyProcessActivity.start(act, progress, isSuccessed, classId)
                // The flag is written only after the start call, so later calls with the same pair
                // do nothing.
                putBooleanValue("${studentId}_${classId}", true)
            }
        }
    }


}
