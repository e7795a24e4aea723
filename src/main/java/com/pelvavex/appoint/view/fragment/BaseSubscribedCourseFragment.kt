/*
 * Base fragment for a list of subscribed courses. It builds a multi-type RecyclerView adapter over
 * the view model's vmList and routes row clicks to contacting the teacher, opening details,
 * confirming or giving up, signing in, entering the live room or starting playback. Each network
 * action follows the same chain: a view model call, then requestBaseJson1 bound to lifeOwner(),
 * then a DialogSingleObserver built on loadDialogManager, ending in a toast, a tip dialog or a
 * LivePlayUtils launch. Subclasses supply refreshListDate and can call removeConfirmGiveItem with
 * a ConfirmGiveUpEvent to drop the matching row. Nested MockData classes return fixed pages of
 * ListCourseBean data wrapped in Single.just.
 */
package com.pelvavex.appoint.view.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.CourseListInfo
import com.pelvavex.appoint.model.data.ListCourseBean
import com.pelvavex.appoint.model.event.ConfirmGiveUpEvent
import com.pelvavex.appoint.view.activity.AppointmentCourseDetailActivity
import com.pelvavex.appoint.view.activity.ConfirmCourseGiveUpDetailActivity
import com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel
import com.pelvavex.appoint.view.viewdata.CourseInfo
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.MultiTypeAdapter
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.log.LogUtils
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.DateUtils
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.base.utils.LivePlayUtils
import com.pelvavex.base.viewdata.ListViewData
import com.pelvavex.live.bean.ZGLEnumVideoType
import com.pelvavex.live.util.PelvavexLiveSDK
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.ui.base.NewBaseFragment
import com.pelvavex.ui.dialog.DialogSingleObserver
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements ItemClickPresenter<Any> so the adapter can hand every click inside a row back to
 * onItemClick.
 */
abstract class BaseSubscribedCourseFragment<VB : ViewDataBinding> : NewBaseFragment<VB>(),
    LoadingInterface,
    ItemClickPresenter<Any> {
    /**
     * The Koin view model holds vmList and loading, which the adapter and removeConfirmGiveItem
     * both read and change.
     */
    val mViewModel by viewModel<CourseListViewModel>()
    val imUtils by inject<IMUtils>()
    /**
     * Built lazily on first access and reads mViewModel.vmList directly, so whatever sits in that
     * list is what the adapter shows.
     */
    val mAdapter by lazy {
        MultiTypeAdapter(mContext,
            mViewModel.vmList,
            object : MultiTypeAdapter.MultiViewTyper {
                // Every list item must be a ListViewData; the cast below throws for any other item
                // type.
                override fun getViewType(item: Any): Int {
                    item as ListViewData
                    return item.viewType
                }

            })
            .also {
                // Registers this fragment as the click presenter, so clicks from the bound layouts
                // reach onItemClick.
                it.setItemPresenter(this)
                // Maps each view type constant to its row layout: date header, course, load more
                // and no data.
                it.addViewTypeToLayoutMap(CourseListViewModel.type_date, R.layout.appoint_item_date)
                it.addViewTypeToLayoutMap(CourseListViewModel.type_normal,
                    R.layout.appoint_item_course_subscribe_yet)
                it.addViewTypeToLayoutMap(CourseListViewModel.type_more,
                    R.layout.appoint_item_more)
                it.addViewTypeToLayoutMap(CourseListViewModel.type_no_data,
                    R.layout.appoint_item_nodata)
            }
    }

    /**
     * Subclasses reload their list here; it runs when the user leaves a live room.
     */
    abstract fun refreshListDate()

    /**
     * Dispatches on the clicked view's id, and acts only when the item is a CourseInfo and the
     * view is non-null.
     */
    override fun onItemClick(v: View?, item: Any) {
        if (item is CourseInfo && null != v) {
            when (v.id) {
                R.id.tv_connect_service -> {
                    imUtils.chatWithTeacher(activity,
                        item.origin.teacherId.toString(),
                        item.origin.teacherName)
                }
                R.id.rootRL -> {
                    // Unconfirmed or finished courses open the confirm/give-up page. For example,
                    // tapping the root row of a finished course lands there instead of on the
                    // detail screen.
                    when (item.origin.status) {
                        CourseConstant.status_unConfirm,
                        CourseConstant.status_finish,
                        -> {
                            confirmGiveCourse(item)
                        }
                        else -> {
                            // With no attached activity, activity is null and no navigation
                            // happens.
                            activity?.apply {
                                AppointmentCourseDetailActivity.start(this,
                                    businessId,
                                    type,
                                    item.origin.id)
                            }
                        }
                    }
                }
                R.id.tv_action -> {
                    // Both buttons share one handler: tv_action passes the item's actionType and
                    // tv_action_sign passes its actionSignType.
                    actionOprate(item, item.actionType)
                }
                R.id.tv_action_sign -> {
                    actionOprate(item, item.actionSignType)
                }
                else -> {
                }
            }

        }

    }

    /**
     * 点击底部action按钮后的操作
     */
    private fun actionOprate(item: CourseInfo, actionType: Int) {
        // Action codes matching none of the four branches do nothing.
        if (actionType == CourseInfo.action_playBack) {
            playBack(item)
        } else if (actionType == CourseInfo.action_confirm) {
            confirmGiveCourse(item)
        } else if (actionType == CourseInfo.action_Sign) {
            sign(item)
        } else if (actionType == CourseInfo.action_entryRoom) {
            entryRoom(item)
        }
    }

    /**
     * 直播详情确认/放弃课程页面
     */
    private fun confirmGiveCourse(item: CourseInfo) {
        // Opens the confirm/give-up screen for this lesson id.
        ConfirmCourseGiveUpDetailActivity.start(activity, item.origin.id)
    }

    /**
     * 进入教室
     */
    private fun entryRoom(item: CourseInfo) {
        // Gated on canEntry; when it is false, the tip is shown and no request is sent.
        if (!item.origin.canEntry()) {
            tipDialog.showInfo("课前1小时内才可以进入教室")
            return
        }
        // The response data is the room token that is passed to LivePlayUtils below.
        mViewModel.entryRoom(item.origin.id, item.origin.stuId)
            .requestBaseJson1(lifeOwner())
            .subscribe(object : DialogSingleObserver<BaseJson<String>>(loadDialogManager) {
            override fun onSuccess(t: BaseJson<String>) {
                // Runs the DialogSingleObserver success handling before the fragment's own checks.
                super.onSuccess(t)
                // Checked because userInfo.name is passed to LivePlayUtils in the launch below.
                if (AccountInstance.userInfo == null) {
                    tipDialog.showInfo("用户信息丢失，不能进入教室")
                    return
                }
                // Null data shows a toast asking the user to contact support, and nothing is
                // launched.
                if (t.data == null) {
                    this@BaseSubscribedCourseFragment.toast("未获取到数据，请联系客服")
                } else {
                    // The elvis operator gives a non-null local for the token, since the property
                    // read itself is not smart-cast.
                    val roomToken = t.data ?: return
                    LivePlayUtils.start(this@BaseSubscribedCourseFragment.activity,
                        AccountInstance.userInfo.name,
                        AccountInstance.stuId,
                        roomToken,
                        ZGLEnumVideoType.SMALLCLASS,
                        object : PelvavexLiveSDK.OnQuitCallback {
                            override fun onLiveCallback(url: String) {
                                refreshListDate()
                            }

                            override fun onPlaybackCallback(url: String,
                                                            position: Long,
                                                            currentPostion: Long,
                                                            duration: Long) {

                            }
                        })
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Shows the throwable's message as a toast after the base error handling.
                this@BaseSubscribedCourseFragment.toast(e.message)
            }
        })

    }

    /**
     * 签到
     */
    private fun sign(item: CourseInfo) {
        // Sign-in uses the same canEntry gate as entering the room.
        if (!item.origin.canEntry()) {
            tipDialog.showInfo("课前1小时内才可以签到")
            return
        }
        // Any successful response counts as a sign-in; its body is not inspected.
        mViewModel.studentSing(item.origin.id, item.origin.stuId)
            .requestBaseJson1(lifeOwner())
            .subscribe(object : DialogSingleObserver<Any>(loadDialogManager) {
            override fun onSuccess(t: Any) {
                super.onSuccess(t)
                this@BaseSubscribedCourseFragment.toast("签到成功")
                // Updates the row in place rather than reloading the list.
                signSuccess(item)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                this@BaseSubscribedCourseFragment.toast(e.message)
            }
        })

    }

    /**
     * 签到成功
     */
    fun signSuccess(item: CourseInfo) {
        // Sets the status text to the signed-in label and hides the action button on this
        // CourseInfo only.
        item.statusShow.set("已签到")
        item.btnActionVisiable.set(View.GONE)
    }

    /**
     * 回放
     */
    private fun playBack(item: CourseInfo) {
        // Compares the course end date with today at day granularity, yyyy-MM-dd. A course that
        // ended earlier today formats the same as now, so the recording tip shows and no request
        // is made. A course that ended yesterday goes on to fetch playback.
        val dateFormat = DateUtils.convertDateFormat(item.origin.endTime, "yyyy-MM-dd")

        val dateFormatNow = DateUtils.convertDateFormat(Date(), "yyyy-MM-dd")
        LogUtils.i("dateFormat", "课程结束时间:${dateFormat} 今天日期：${dateFormatNow}")
        if (dateFormat.equals(dateFormatNow)) {
            tipDialog.showInfo("视频正在录制中，请耐心等待")
            return
        }

        // Requests the recorded-video address for this lesson id.
        mViewModel.playBack(item.origin.id).requestBaseJson1(lifeOwner()).subscribe(object :
            DialogSingleObserver<BaseJson<String>>(loadDialogManager) {
            override fun onSuccess(t: BaseJson<String>) {
                super.onSuccess(t)
                if (t.data == null) {
                    this@BaseSubscribedCourseFragment.toast("未获取到数据，请联系客服")
                } else {
                    // Launched as SC_PLAYBACK with no quit callback, so the list is not refreshed
                    // after playback.
                    val recordUrl = t.data ?: return
                    LivePlayUtils.start(this@BaseSubscribedCourseFragment.activity,
                        AccountInstance.userInfo.name,
                        AccountInstance.stuId,
                        recordUrl,
                        ZGLEnumVideoType.SC_PLAYBACK)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                this@BaseSubscribedCourseFragment.toast(e.message)
            }
        })
    }

    /**
     * Finds the first CourseInfo row whose origin.id equals event.lessonId. Date, more and no-data
     * rows cast to null and never match. With no match, nothing changes.
     */
    protected fun removeConfirmGiveItem(event: ConfirmGiveUpEvent) {
        val targetItem = mViewModel.vmList.find {
            (it as? CourseInfo)?.origin?.id == event.lessonId
        }

        targetItem?.let {
            mViewModel.vmList.remove(it)
            // -2: empty list state
            if (mViewModel.vmList.isEmpty())
                mViewModel.loading.set(-2)
        }
    }

    //test mock
    class MockData1 : MockData {
        /**
         * online becomes true only when the argument equals type_online; start and end are both
         * set to the current instant.
         */
        fun createTestBeanToday(online: Int = ListCourseBean.type_online): ListCourseBean {
            val listCourseBean = ListCourseBean()
            listCourseBean.online = online == ListCourseBean.type_online
            listCourseBean.remark = "我是备注"
            listCourseBean.teacherName = "马老师"
            listCourseBean.leafSubjectName = "课程内容，作为标题"
            listCourseBean.totalLesson = 3
            listCourseBean.startTime = Date()
            listCourseBean.endTime = Date()
            return listCourseBean
        }

        /**
         * Same fields as the today bean, but the remark can be set and the time is shifted forward
         * one day.
         */
        fun createTestTomorrowBean(
            online: Int = ListCourseBean.type_online,
            remark: String = "我是备注",
        ): ListCourseBean {
            val listCourseBean = ListCourseBean()
            // Adds one calendar day to now; start and end are set to the same instant.
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, 1)
            listCourseBean.online = online == ListCourseBean.type_online
            listCourseBean.remark = remark
            listCourseBean.teacherName = "马老师"
            listCourseBean.leafSubjectName = "课程内容，作为标题"
            listCourseBean.totalLesson = 3
            listCourseBean.startTime = cal.time
            listCourseBean.endTime = cal.time
            return listCourseBean
        }

        /**
         * Builds one mock page for the given page index, with total fixed at 100.
         */
        override fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>> {
            val baseJson = BaseJson<CourseListInfo>()
            val courseListInfo = CourseListInfo()
            courseListInfo.total = 100
            // The is-check guards the cast. If list is not an ArrayList, the page stays empty
            // while total still reads 100.
            if (courseListInfo.list is ArrayList<ListCourseBean>) {
                val list = courseListInfo.list as ArrayList<ListCourseBean>
                // 0..14 is inclusive, so 15 items. On page 1, indices 0, 1 and 2 are today beans
                // and 3 through 14 are tomorrow beans; other pages get 15 tomorrow beans.
                for (i in 0..14) {
                    if (i < 3 && pagerIndex == 1) {
                        list.add(createTestBeanToday())
                    } else {
                        list.add(createTestTomorrowBean(ListCourseBean.type_offline, ""))
                    }
                }
            }
            baseJson.data = courseListInfo
            return Single.just(baseJson)
        }
    }

    /**
     * Mock source whose every page has total 0 and no list items.
     */
    class MockData2 : MockData {
        override fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>> {
            val baseJson = BaseJson<CourseListInfo>()
            val courseListInfo = CourseListInfo()
            courseListInfo.total = 0
            baseJson.data = courseListInfo
            return Single.just(baseJson)
        }
    }

    /**
     * Mock source that gives 15 offline courses dated tomorrow on every page, whatever pagerIndex
     * is.
     */
    class MockData3 : MockData {
        fun createTestBeanToday(online: Int = ListCourseBean.type_online): ListCourseBean {
            val listCourseBean = ListCourseBean()
            listCourseBean.online = online == ListCourseBean.type_online
            listCourseBean.remark = "我是备注"
            listCourseBean.teacherName = "马老师"
            listCourseBean.leafSubjectName = "课程内容，作为标题"
            listCourseBean.totalLesson = 3
            listCourseBean.startTime = Date()
            listCourseBean.endTime = Date()
            return listCourseBean
        }

        /**
         * Same construction as MockData1's tomorrow bean, but with the remark fixed.
         */
        fun createTestTomorrowBean(online: Int = ListCourseBean.type_online): ListCourseBean {
            val listCourseBean = ListCourseBean()
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, 1)
            listCourseBean.online = online == ListCourseBean.type_online
            listCourseBean.remark = "我是备注"
            listCourseBean.teacherName = "马老师"
            listCourseBean.leafSubjectName = "课程内容，作为标题"
            listCourseBean.totalLesson = 3
            listCourseBean.startTime = cal.time
            listCourseBean.endTime = cal.time
            return listCourseBean
        }

        /**
         * Ignores pagerIndex: each call builds 15 tomorrow offline beans with total 100.
         */
        override fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>> {
            val baseJson = BaseJson<CourseListInfo>()
            val courseListInfo = CourseListInfo()
            courseListInfo.total = 100
            if (courseListInfo.list is ArrayList<ListCourseBean>) {
                val list = courseListInfo.list as ArrayList<ListCourseBean>
                for (i in 0..14) {
                    list.add(createTestTomorrowBean(ListCourseBean.type_offline))
                }
            }
            baseJson.data = courseListInfo
            return Single.just(baseJson)
        }
    }

    /**
     * Mock source that gives 15 online courses dated today on every page.
     */
    class MockData4 : MockData {
        /**
         * Start and end are both the current instant; only online and remark can be set.
         */
        fun createTestBeanToday(
            online: Int = ListCourseBean.type_online,
            remark: String = "我是备注",
        ): ListCourseBean {
            val listCourseBean = ListCourseBean()
            listCourseBean.online = online == ListCourseBean.type_online
            listCourseBean.remark = remark
            listCourseBean.teacherName = "马老师"
            listCourseBean.leafSubjectName = "课程内容，作为标题"
            listCourseBean.totalLesson = 3
            listCourseBean.startTime = Date()
            listCourseBean.endTime = Date()
            return listCourseBean
        }

        fun createTestTomorrowBean(online: Int = ListCourseBean.type_online): ListCourseBean {
            val listCourseBean = ListCourseBean()
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, 1)
            listCourseBean.online = online == ListCourseBean.type_online
            listCourseBean.remark = "我是备注"
            listCourseBean.teacherName = "马老师"
            listCourseBean.leafSubjectName = "课程内容，作为标题"
            listCourseBean.totalLesson = 3
            listCourseBean.startTime = cal.time
            listCourseBean.endTime = cal.time
            return listCourseBean
        }

        /**
         * Ignores pagerIndex: each call builds 15 today beans using the default online type.
         */
        override fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>> {
            val baseJson = BaseJson<CourseListInfo>()
            val courseListInfo = CourseListInfo()
            courseListInfo.total = 100
            if (courseListInfo.list is ArrayList<ListCourseBean>) {
                val list = courseListInfo.list as ArrayList<ListCourseBean>
                for (i in 0..14) {
                    list.add(createTestBeanToday())
                }
            }
            baseJson.data = courseListInfo
            return Single.just(baseJson)
        }
    }

    /**
     * One page of course data for a page index, returned as a Single of BaseJson<CourseListInfo>.
     */
    interface MockData {
        fun loadData(pagerIndex: Int): Single<BaseJson<CourseListInfo>>
    }
}
