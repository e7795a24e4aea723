/*
 * Turns course records from the repository into rows for course lists and passes the rows' button
 * actions through to AppointRepo. Each converter builds CourseInfo rows from ListCourseBean
 * records, and the companion helpers fill in homework, remark, the online badge and the
 * time-window button visibility. SubscribeCourseConvert also groups rows under date headers across
 * pages. It keeps today's rows visible and holds later rows in vmNeedSpread behind the shared
 * moreBean until removeMore moves them into vmList. Its currentDate and the moreBean flags carry
 * over between convertData calls until resetStatus returns them to their start values.
 */
package com.pelvavex.appoint.view.activity.viewmodel

import android.view.View
import androidx.databinding.ObservableArrayList
import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.ListCourseBean
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.appoint.model.request.GetCourseListRequest
import com.pelvavex.appoint.view.viewdata.CourseInfo
import com.pelvavex.appoint.view.viewdata.Datebean
import com.pelvavex.appoint.view.viewdata.MoreBean
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.utils.DateUtils
import com.pelvavex.base.viewdata.ListViewData
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.router.CourseConstant
import com.pelvavex.ui.loadhelper.protocol.IConvertData
import com.pelvavex.ui.utils.ListUtils
import io.reactivex.Flowable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds the list state that SubscribeCourseConvert reads and writes, and forwards lesson actions
 * to repo.
 */
class CourseListViewModel(val repo: AppointRepo) : BaseViewModel() {

    /**
     * One shared "more" row. addMore rewrites its text and flags, and removeMore removes this same
     * instance from vmList, so it must not be replaced while it is shown.
     */
    var moreBean = MoreBean(type_more, "查看更多 （2）")

    companion object {
        // View-type ids for rows: date header 0, course row 1, more row 2, and the hint for no
        // course today 3.
        val type_date = 0
        val type_normal = 1
        val type_more = 2
        val type_no_data = 3


        // Rechecks the time window for each CourseInfo against one shared "now", so every row is
        // judged at the same instant. Other item types are skipped. The value is written only when
        // it changed. origin is dereferenced with !!, and every converter here sets it.
        fun calculateBtnVisiable(list: List<Any>) {
            val currentTime = Date()
            for (item in list) {
                if (item is CourseInfo) {
                    val originVisiable = item.btnActionVisiable.get()
                    val nowVisiable = canShowActionBtn(
                        item.origin!!.startTime,
                        item.origin!!.endTime,currentTime
                    )
                    if (nowVisiable != originVisiable) {
                        item.btnActionVisiable.set(nowVisiable)
                    }
                }
            }
        }


        // A null or empty homework gives an empty text and GONE. Otherwise the homework is shown
        // with a prefix and the row is VISIBLE.
        fun handleHomeWork(courseInfo: CourseInfo, it: ListCourseBean) {
            courseInfo.homeworkShow =
                if (it.homework.isNullOrEmpty()) "" else "作业:${it.homework}"
            courseInfo.homeworkVisiable = if (it.homework.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Same rule as handleHomeWork, applied to the remark.
        fun handleRemark(courseInfo: CourseInfo, it: ListCourseBean) {
            courseInfo.remarkShow =
                if (it.remark.isNullOrEmpty()) "" else "备注:${it.remark}"
            courseInfo.remarkVisiable = if (it.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Online and offline courses get their own badge drawable and label.
        fun handleOnline(
            courseInfo: CourseInfo,
            listCourse: ListCourseBean
        ) {
            if (listCourse.isOnline) {
                courseInfo.onlineBg = R.drawable.appoint_mark
                courseInfo.mark = "线上"
            } else {
                courseInfo.mark = "线下"
                courseInfo.onlineBg = R.drawable.appoint_mark_offline
            }
        }

        // Visible from 30 minutes before the start until just before the end. Example: a course
        // from 10:00 to 11:00 at 9:40 gives a diff of 20 minutes, so it is VISIBLE. At 9:20 the
        // diff is 40 minutes, so it is GONE. At 11:00 currentTime is not below endTime, so it is
        // GONE.
        fun canShowActionBtn(startTime: Date, endTime: Date, currentTime: Date): Int {
            // 开课前30分钟至下课前显示按钮
            val diff = startTime.time - currentTime.time
            if (diff <= 30*60*1000 && currentTime.time < endTime.time) {
                return View.VISIBLE
            }
            return View.GONE
        }
    }

    /**
     * Rows currently displayed; removeMore appends the held-back rows here.
     */
    var vmList = ObservableArrayList<Any>()
    /**
     * Date headers and course rows held back while the "more" row is collapsed, in the order they
     * arrived.
     */
    var vmNeedSpread = ObservableArrayList<Any>()


    var list = ArrayList<CourseInfo>()


    /**
     * Same repo call as playBack, differing only in the second argument; both results go through
     * apiTranslation.
     */
    fun entryRoom(lessonId: Int,studentId:Int) =
        repo.getLiveRoomToken(lessonId, 1).apiTranslation()


    fun confirmGiveLesson(lessonId: Int) =
        repo.confirmGiveLesson(lessonId)


    fun playBack(lessonId: Int) =
        repo.getLiveRoomToken(lessonId, 0).apiTranslation()

    fun studentSing(lessonId:Int,studentId: Int)=repo.studentSing(lessonId).apiTranslation()

    fun getCourseList(request:GetCourseListRequest) =
        repo.getCourseList(request).apiTranslation()

    /**
     * Base for converters that map each record to exactly one row through createNormalCourseBean.
     */
    abstract class BaseDivideByDateCourseConvert(var showToday: Boolean = false) :
        IConvertData<ListCourseBean, ListViewData> {

        var currentDate = ""
        abstract fun createNormalCourseBean(listCourse: ListCourseBean): ListViewData

        // Keeps the input order; an empty input yields an empty list.
        override fun convertData(data: MutableList<ListCourseBean>): MutableList<ListViewData> {
            var list = ArrayList<ListViewData>()
            for (it in data) {
                list.add(createNormalCourseBean(it))
            }
            return list
        }

    }

    class NewAlreadySubscribeCourseConvert() : BaseDivideByDateCourseConvert(true) {
        override fun createNormalCourseBean(it: ListCourseBean): ListViewData {
            val courseInfo = CourseInfo()
            courseInfo.origin = it
            courseInfo.viewType = type_normal
            courseInfo.title = it.subjectName + "/" + it.leafSubjectName
            courseInfo.date =
                "${DateUtils.convertDateFormat(
                    it.startTime,
                    "yyyy-MM-dd HH:mm"
                )}～${DateUtils.convertDateFormat(it.endTime, "HH:mm")}"
            handleHomeWork(courseInfo, it)
            courseInfo.totalLesson = "${it.totalLesson}"
            // Set from the time window first, but handleBtnShow below sets it again in every
            // status branch, so at build time the status decides.
            courseInfo.btnActionVisiable.set(
                canShowActionBtn(it.startTime, it.endTime,Date())
            )
            courseInfo.teacherName = it.teacherName
            handleRemark(courseInfo, it)
            handleBtnShow(courseInfo, it)
            courseInfo.itemBg =
                if (it.isToday) R.drawable.appoint_card_bg else R.drawable.appoint_card_bg
            courseInfo.bottomBg =
                if (it.isToday) R.drawable.appoint_course_bottom else R.drawable.appoint_course_bottom
            handleOnline(
                courseInfo,
                it
            )
            return courseInfo
        }

        /**
         * Picks the labels, actions and visibility of the two buttons from status, online mode and
         * canEntry. Statuses other than the two handled ones get their text from parseStatus and
         * both buttons hidden.
         */
        fun handleBtnShow(courseInfo: CourseInfo, listCourse: ListCourseBean) {
            if (listCourse.status == CourseConstant.status_unConfirm) {
                courseInfo.btnActionShow = "确认授课"
                courseInfo.btnActionVisiable.set(View.VISIBLE)
                courseInfo.actionType = CourseInfo.action_confirm

                // An unconfirmed online course may also offer room entry through the second
                // button. An offline one leaves that button as CourseInfo created it.
                if (listCourse.isOnline) {

                    if (listCourse.canEntry()) {
                        courseInfo.btnActionSignShow = "进入教室"
                        courseInfo.btnActionSignVisiable.set(View.VISIBLE)
                        courseInfo.actionSignType = CourseInfo.action_entryRoom
                        courseInfo.statusShow.set("")
                    } else {
                        courseInfo.btnActionSignVisiable.set(View.GONE)
                    }
                }


            } else if (listCourse.status == CourseConstant.status_subscribe_yet) {
                // Online and booked: enter the room once canEntry allows. Otherwise both buttons
                // are hidden and the booked status text is shown.
                if (listCourse.isOnline) {
                    if (listCourse.canEntry()) {
                        courseInfo.btnActionShow = "进入教室"
                        courseInfo.btnActionVisiable.set(View.VISIBLE)
                        courseInfo.btnActionSignVisiable.set(View.GONE)
                        courseInfo.actionType = CourseInfo.action_entryRoom
                        courseInfo.statusShow.set("")
                    } else {
                        courseInfo.btnActionShow = ""
                        courseInfo.btnActionVisiable.set(View.GONE)
                        courseInfo.btnActionSignVisiable.set(View.GONE)
                        courseInfo.statusShow.set("已预约")
                    }

                } else {
                    // Offline: a completed sign-in is checked first, then the sign button is
                    // offered once canEntry allows, and otherwise the plain booked status is
                    // shown.
                    if (listCourse.alreadySign()) {
                        courseInfo.btnActionVisiable.set(View.GONE)
                        courseInfo.btnActionSignVisiable.set(View.GONE)
                        courseInfo.statusShow.set("已签到")
                    } else if(listCourse.canEntry()){
                        courseInfo.btnActionShow = "签到"
                        courseInfo.actionType = CourseInfo.action_Sign
                        courseInfo.btnActionSignVisiable.set(View.GONE)
                        courseInfo.btnActionVisiable.set(View.VISIBLE)
                        courseInfo.statusShow.set("")
                    }else{
                        courseInfo.btnActionShow = ""
                        courseInfo.btnActionVisiable.set(View.GONE)
                        courseInfo.btnActionSignVisiable.set(View.GONE)
                        courseInfo.statusShow.set("已预约")
                    }
                }
            } else {
                courseInfo.btnActionShow = CourseConstant.parseStatus(listCourse.status)
                courseInfo.btnActionVisiable.set(View.GONE)
                courseInfo.btnActionSignVisiable.set(View.GONE)
            }
            // A fullTime value of 1 picks the full-time label; any other value picks the part-time
            // label.
            courseInfo.teacherNameShow = "${listCourse.teacherName}（${if (listCourse.fullTime == 1) "全职" else "兼职"}）"
        }
    }

    /**
     * Converts finished courses; the buttons do not depend on time or status.
     */
    class FinishCourseConvert : BaseDivideByDateCourseConvert(true) {

        override fun createNormalCourseBean(it: ListCourseBean): ListViewData {
            val courseInfo = CourseInfo()
            courseInfo.origin = it
            courseInfo.viewType = type_normal
            courseInfo.title = it.subjectName + "/" + it.leafSubjectName
            courseInfo.date =
                "${DateUtils.convertDateFormat(
                    it.startTime,
                    "yyyy-MM-dd HH:mm"
                )}～${DateUtils.convertDateFormat(it.endTime, "HH:mm")}"
            handleHomeWork(courseInfo, it)
            // Finished courses show realLesson rather than totalLesson.
            courseInfo.totalLesson = "${it.realLesson}"
            // Only online courses get the playback button; offline ones show no button and no
            // status text.
            if (it.isOnline) {
                courseInfo.statusShow.set("")
                courseInfo.btnActionVisiable.set(View.VISIBLE)
                courseInfo.btnActionShow = "查看回放"
                courseInfo.actionType = CourseInfo.action_playBack
            } else {
                courseInfo.btnActionVisiable.set(View.GONE)
                courseInfo.statusShow.set("")
            }
            courseInfo.teacherName = it.teacherName
            courseInfo.teacherNameShow = "${it.teacherName}（${if (it.fullTime == 1) "全职" else "兼职"}）"
            handleRemark(courseInfo, it)
            courseInfo.itemBg = R.drawable.appoint_card_bg
            courseInfo.bottomBg = R.drawable.appoint_course_bottom
            handleOnline(courseInfo, it)
            return courseInfo
        }
    }

    /**
     * Every record gets a visible confirm button, regardless of the time window or status.
     */
    class ConfirmCourseConvert : BaseDivideByDateCourseConvert(false) {

        override fun createNormalCourseBean(it: ListCourseBean): ListViewData {
            val courseInfo = CourseInfo()
            courseInfo.origin = it
            courseInfo.viewType = type_normal
            courseInfo.title = it.subjectName + "/" + it.leafSubjectName
            courseInfo.date =
                "${DateUtils.convertDateFormat(
                    it.startTime,
                    "yyyy-MM-dd HH:mm"
                )}～${DateUtils.convertDateFormat(it.endTime, "HH:mm")}"
            handleHomeWork(courseInfo, it)
            courseInfo.totalLesson = "${it.totalLesson}"
            courseInfo.btnActionVisiable.set(View.VISIBLE)
            courseInfo.btnActionShow = "确认授课"
            courseInfo.actionType = CourseInfo.action_confirm
            courseInfo.teacherName = it.teacherName
            courseInfo.teacherNameShow = "${it.teacherName}（${if (it.fullTime == 1) "全职" else "兼职"}）"
            handleRemark(courseInfo, it)
            courseInfo.itemBg = R.drawable.appoint_card_bg
            courseInfo.bottomBg = R.drawable.appoint_course_bottom
            handleOnline(
                courseInfo,
                it
            )
            return courseInfo
        }
    }

    /**
     * Emits an increasing Long every two seconds. The first tick comes after two seconds, on
     * RxJava's default computation scheduler.
     */
    fun startCaculateBtnShow() = Flowable.interval(2000, TimeUnit.MILLISECONDS)


    /**
     * The lambdas let the caller supply the hidden-row count, say whether this is the first page,
     * and turn paging on or off.
     */
    class SubscribeCourseConvert(
        var viewModel: CourseListViewModel,
        val getMoreCourseCount: () -> Int,
        val isFirstPage: () -> Boolean,
        val enableLoadMore: (enable: Boolean) -> Unit
    ) :
        IConvertData<ListCourseBean, ListViewData> {
        // Last date that received a header. It persists across pages, so a day continuing onto the
        // next page gets no second header.
        var currentDate = ""
        // Example for a first page with spread false and records [today A, today B, tomorrow C].
        // The output is [today header, A, B, more row], and vmNeedSpread holds [C's date header,
        // C]. C's date change after today inserts the "more" row, and because C is not today it is
        // held back.
        override fun convertData(data: MutableList<ListCourseBean>): MutableList<ListViewData> {

            val newDateStr = DateUtils.convertDateFormat(Date(), "yyyy-MM-dd")
            val list = ArrayList<ListViewData>()

            //最前面的当日课程 / 或者是没有数据提示
            if (isFirstPage()) {
                // Starting from today's date means today's records add no header of their own
                // after the green "today" header.
                currentDate = newDateStr
                list.add(
                    Datebean(
                        type_date, "今日 $newDateStr",
                        BaseApplication.instance().resources.getColor(R.color.appoint_green)
                    )
                )

                //没有今日第一节课的提示
                if (!isHaveTodayCourse(data)) {
                    // Shown when the first record is not today or there are no records. The "more"
                    // row follows only when some rows are hidden.
                    list.add(ListViewData(type_no_data))

                    //加上查看更多
                    var moreCount = getMoreCourseCount()

                    if (moreCount > 0) {
                        addMore(list, moreCount)
                    }
                }

            }

            for (it in data) {

                // A header is inserted whenever a record's start date differs from currentDate.
                val dateStr = DateUtils.convertDateFormat(it.startTime, "yyyy-MM-dd")

                /**
                 * 日期变化时需要插入日期标题
                 */
                if (dateStr != currentDate) {

                    //今日课程之后加上查看更多
                    if (currentDate == newDateStr && !viewModel.moreBean.currentAdd) {

                        // Leaving today inserts the "more" row once, because currentAdd blocks
                        // repeats. Unlike the first-page block, this path adds the row whatever
                        // the count.
                        var moreCount =
                            getMoreCourseCount()
                        addMore(list, moreCount)

                    }

                    //在 开始要加入展开的时候 要去判断是不是今天
                    if (showAddToCurrentShow(it)) {
                        // The header follows the same rule as its first course, so a held-back day
                        // keeps its header with its rows.
                        list.add(
                            Datebean(type_date, dateStr)
                        )
                    } else {
                        viewModel.vmNeedSpread.add(
                            Datebean(type_date, dateStr)
                        )
                    }


                    // Updated even when the header was held back, so later records of that day
                    // don't repeat it.
                    currentDate = dateStr
                }

                val courseInfo = createNormalCourseBean(it)
                if (showAddToCurrentShow(it)) {
                    list.add(courseInfo)
                } else {
                    viewModel.vmNeedSpread.add(courseInfo)
                }

            }


            return list
        }

        // Sets only the label and action. Visibility comes from the time window set before this
        // call. Statuses not listed keep CourseInfo's defaults.
        fun handleBtnShow(courseInfo: CourseInfo, listCourse: ListCourseBean) {
            if (listCourse.status == CourseConstant.status_finish) {
                courseInfo.btnActionShow = ""
                courseInfo.actionType = CourseInfo.action_no_click
            } else if (listCourse.status == CourseConstant.status_unConfirm) {
                courseInfo.btnActionShow = "确认授课"
                courseInfo.actionType = CourseInfo.action_confirm
            } else if (listCourse.status == CourseConstant.status_subscribe_yet) {
                if (listCourse.isOnline) {
                    courseInfo.btnActionShow = "进入教室"
                    courseInfo.actionType = CourseInfo.action_entryRoom
                } else {
                    courseInfo.btnActionShow = "签到"
                    courseInfo.actionType = CourseInfo.action_Sign
                }
            }
        }

        // Checks only the first record, so it expects today's courses to come first. The && stops
        // list[0] from being read when ListUtils.isHaveData reports no data.
        fun isHaveTodayCourse(list: List<ListCourseBean>) =
            ListUtils.isHaveData(list) && list[0].isToday


        // Turns paging off while rows are hidden. spread false keeps later rows held back, and
        // currentAdd true stops a second insertion.
        private fun addMore(
            needAdd: MutableList<ListViewData>,
            moreCount: Int
        ) {
            enableLoadMore(false)
            viewModel.moreBean.spread = false
            viewModel.moreBean.currentAdd = true
            viewModel.moreBean.show = "查看更多数据 （${moreCount}）"
            needAdd.add(viewModel.moreBean)
        }

        // Turns paging back on and clears the carried date, the flags and the held-back rows, so
        // the next first page starts from nothing.
        fun resetStatus() {
            enableLoadMore(true)
            currentDate = ""
            viewModel.moreBean.spread = false
            viewModel.moreBean.currentAdd = false
            viewModel.vmNeedSpread.clear()
        }

        // Expands: swaps the "more" row in vmList for the held-back rows. It then sets spread so
        // later pages go straight to the visible list.
        fun removeMore() {
            enableLoadMore(true)
            viewModel.moreBean.spread = true
            viewModel.moreBean.currentAdd = false
            viewModel.vmList.remove(viewModel.moreBean)
            viewModel.vmList.addAll(viewModel.vmNeedSpread)
            viewModel.vmNeedSpread.clear()
        }

        // Today's records always show. Other records show only after the "more" row has been
        // expanded.
        private fun showAddToCurrentShow(it: ListCourseBean) =
            it.isToday || viewModel.moreBean.spread

        private fun createNormalCourseBean(it: ListCourseBean): CourseInfo {

            val courseInfo = CourseInfo()

            courseInfo.origin = it

            courseInfo.viewType = type_normal

            courseInfo.title = it.subjectName + "/" + it.leafSubjectName
            // Shows only times, because the date sits in the header above the row.
            courseInfo.date =
                "上课时间 ${DateUtils.convertDateFormat(it.startTime, "HH:mm")}～${DateUtils.convertDateFormat(
                    it.endTime,
                    "HH:mm"
                )}"
            handleHomeWork(courseInfo, it)
            courseInfo.totalLesson = "${it.totalLesson}"
            courseInfo.btnActionVisiable.set(
                canShowActionBtn(it.startTime, it.endTime,Date())
            )
            courseInfo.teacherName = it.teacherName
            handleRemark(courseInfo, it)
            handleBtnShow(courseInfo, it)

            // Today's rows get the stroked card and bottom drawables; other rows get the plain
            // ones.
            courseInfo.itemBg =
                if (it.isToday) R.drawable.appoint_card_stoke_bg else R.drawable.appoint_card_bg
            courseInfo.bottomBg =
                if (it.isToday) R.drawable.appoint_course_bottom_stoke else R.drawable.appoint_course_bottom
            handleOnline(
                courseInfo,
                it
            )
            return courseInfo
        }


    }


}
